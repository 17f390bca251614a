/*
 * Declares the model, view and presenter roles for the paged brand story list. The Model returns
 * an RxJava stream of the wrapped response, and the Presenter's getBrandList(page, limit,
 * showLoading) feeds the unwrapped list to the View.
 */
package com.tortelin.bodong.ui.news.contract;

import com.tortelin.bodong.api.request.GetBrandListRequest;
import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.BrandStoryEntity;

import java.util.List;

import rx.Observable;

public interface BrandStoryContract {
    interface Model extends BaseModel {

        //资讯品牌故事 列表
        Observable<BaseEntity<BrandStoryEntity>> getBrandList(GetBrandListRequest brandListRequest);
    }

    /**
     * Each call receives the item list taken from a single response.
     */
    interface View extends BaseView {

        //资讯品牌故事 列表
        void getBrandList(List<BrandStoryEntity.ListBean> brandLists);
    }

    abstract class Presenter extends BasePresenter<BrandStoryContract.Model, BrandStoryContract.View> {

        //资讯品牌故事 列表
        public abstract void getBrandList(int page, int limit, boolean showLoading);
    }

}
