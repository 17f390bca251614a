/*
 * Declares the model, view and presenter roles for the paged video list. The Model fetches a
 * wrapped VideoEntity as an RxJava stream, and the View receives the list of items that entity
 * contains.
 */
package com.tortelin.bodong.ui.news.contract;

import com.tortelin.bodong.api.request.GetVideoListRequest;
import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.VideoEntity;

import java.util.List;

import rx.Observable;

public interface VideoContract {

    interface Model extends BaseModel {

        //资讯视频 列表
        Observable<BaseEntity<VideoEntity>> getVideoList(GetVideoListRequest videoRequest);
    }

    interface View extends BaseView {

        //资讯视频 列表
        void getVideoList(List<VideoEntity.ListBean> videos);
    }

    /**
     * page and limit go into the request, and showLoading goes to the subscriber.
     */
    abstract class Presenter extends BasePresenter<VideoContract.Model, VideoContract.View> {

        //资讯视频 列表
        public abstract void getVideoList(int page, int limit, boolean showLoading);
    }
}
