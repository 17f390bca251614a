/*
 * Drives the activity news screen. Each method builds a request, subscribes to the model's stream
 * through a BaseSubscriber and passes the response's list to the view. Every subscription is added
 * to mRxManage. Failures from either call reach the view only as an error tip message.
 */
package com.tortelin.bodong.ui.news.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.api.request.GetFlagNewsRequest;
import com.tortelin.bodong.api.request.GetListNewsRequest;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.ActivityBannerEntity;
import com.tortelin.bodong.entity.news.ActivityListEntity;
import com.tortelin.bodong.ui.news.contract.ActivityContract;
import com.tortelin.bodong.util.SP;

public class ActivityPresenter extends ActivityContract.Presenter {

    @Override
    public void getFlagNews(boolean showLoading) {
        GetFlagNewsRequest activityBannerRequest = new GetFlagNewsRequest();
        // Only the banner request carries the stored token. It is read from SP under the key
        // "token", with "" as the default, and cast to String.
        activityBannerRequest.token = (String) SP.get(mContext,"token","");
        // showLoading is forwarded to BaseSubscriber unchanged, and the subscription is registered
        // with mRxManage as soon as it is made.
        mRxManage.add(mModel.getFlagNews(activityBannerRequest).subscribe(new BaseSubscriber<BaseEntity<ActivityBannerEntity>>(mContext,showLoading) {
            @Override
            protected void _onNext(BaseEntity<ActivityBannerEntity> entity) {
                ActivityBannerEntity activityBannerEntity = entity.getData();
                mView.getFlagNews(activityBannerEntity.getList());
            }

            @Override
            protected void _onError(String message, int code) {
                // The error code is not passed on; the view only gets the message.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getListNews(int page, int limit, boolean showLoading) {
        GetListNewsRequest activityListRequest = new GetListNewsRequest();
        activityListRequest.limit = limit;
        activityListRequest.page = page;
        mRxManage.add(mModel.getListNews(activityListRequest).subscribe(new BaseSubscriber<BaseEntity<ActivityListEntity>>(mContext,showLoading) {

            @Override
            protected void _onNext(BaseEntity<ActivityListEntity> entity) {
                ActivityListEntity activityListEntity = entity.getData();
                mView.getListNews(activityListEntity.getList());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
