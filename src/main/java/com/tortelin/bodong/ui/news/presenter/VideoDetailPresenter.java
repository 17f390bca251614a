/*
 * Fetches a video's detail by id and delivers the whole VideoDetailEntity to the view, or the
 * error message to showErrorTip. The subscription is kept in mRxManage.
 */
package com.tortelin.bodong.ui.news.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.VideoDetailEntity;
import com.tortelin.bodong.ui.news.contract.VideoDetailContract;

public class VideoDetailPresenter extends VideoDetailContract.Presenter {
    @Override
    public void getVideoInfo(String id) {
        // The loading flag is fixed to true here, because the contract's method takes no
        // showLoading argument.
        mRxManage.add(mModel.getVideoInfo(id).subscribe(new BaseSubscriber<BaseEntity<VideoDetailEntity>>(mContext,true) {

            @Override
            protected void _onNext(BaseEntity<VideoDetailEntity> entity) {
                VideoDetailEntity videoDetailEntity = entity.getData();
                mView.getVideoInfo(videoDetailEntity);
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
