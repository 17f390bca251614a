/*
 * Loads one page of videos. page and limit go into a GetVideoListRequest, and the model's stream
 * is subscribed through a BaseSubscriber tracked by mRxManage. The view then gets the response's
 * list, or the error message.
 */
package com.tortelin.bodong.ui.news.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.api.request.GetVideoListRequest;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.VideoEntity;
import com.tortelin.bodong.ui.news.contract.VideoContract;

public class VideoPresenter extends VideoContract.Presenter {
    @Override
    public void getVideoList(int page, int limit, boolean showLoading) {
        GetVideoListRequest videoRequest = new GetVideoListRequest();
        videoRequest.limit = limit;
        videoRequest.page = page;
        mRxManage.add(mModel.getVideoList(videoRequest).subscribe(new BaseSubscriber<BaseEntity<VideoEntity>>(mContext,showLoading) {

            @Override
            protected void _onNext(BaseEntity<VideoEntity> entity) {
                VideoEntity videoEntity = entity.getData();
                // The view gets only the items of the requested page; this presenter keeps no list
                // across calls.
                mView.getVideoList(videoEntity.getList());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
