/*
 * Declares the model, view and presenter roles for the activity news screen, which loads a banner
 * list and a paged activity list. A presenter calls the Model's RxJava requests and hands the
 * unwrapped lists to the View. The same method names run through all three roles, so a rename has
 * to be made in each of them.
 */
package com.tortelin.bodong.ui.news.contract;

import com.tortelin.bodong.api.request.GetFlagNewsRequest;
import com.tortelin.bodong.api.request.GetListNewsRequest;
import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.ActivityBannerEntity;
import com.tortelin.bodong.entity.news.ActivityListEntity;

import java.util.List;

import rx.Observable;

public interface ActivityContract {

    interface Model extends BaseModel {

        //资讯活动 banner 列表
        Observable<BaseEntity<ActivityBannerEntity>> getFlagNews(GetFlagNewsRequest activityBannerRequest);

        //资讯活动 列表
        Observable<BaseEntity<ActivityListEntity>>  getListNews(GetListNewsRequest activityListRequest);
    }

    interface View extends BaseView {

        //资讯活动 banner 列表
        void getFlagNews(List<ActivityBannerEntity.ListBean> activityBanners);

        //资讯活动 列表
        void getListNews(List<ActivityListEntity.ListBean> activities);
    }

    /**
     * Both methods take showLoading, which the implementation forwards to its subscriber;
     * getListNews also takes a page number and a page size that go into the request.
     */
    abstract class Presenter extends BasePresenter<ActivityContract.Model, ActivityContract.View> {

        //资讯活动 banner 列表
        public abstract void getFlagNews(boolean showLoading);

        //资讯活动 列表
        public abstract void getListNews(int page,int limit,boolean showLoading);
    }
}
