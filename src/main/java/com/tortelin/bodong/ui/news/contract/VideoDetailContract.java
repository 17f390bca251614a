/*
 * Declares the model, view and presenter roles for the detail of one video, keyed by a string id.
 * Unlike the list contracts, the View receives the whole detail entity rather than a list, and the
 * Presenter takes no paging values or loading flag.
 */
package com.tortelin.bodong.ui.news.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.VideoDetailEntity;

import rx.Observable;

public interface VideoDetailContract {
    interface Model extends BaseModel {

        //资讯视频详情
        Observable<BaseEntity<VideoDetailEntity>> getVideoInfo(String id);
    }

    interface View extends BaseView {

        //资讯视频详情
        void getVideoInfo(VideoDetailEntity video);
    }

    abstract class Presenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> {

        //资讯视频详情
        public abstract void getVideoInfo(String id);
    }
}
