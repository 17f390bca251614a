/*
 * Loads one page of commission records. The session id comes from SP.getToken(mContext), and the
 * model's Observable is subscribed with a BaseSubscriber. A successful response delivers that
 * page's list to the view, and a failure shows its message through showErrorTip. mModel, mView,
 * mContext and mRxManage are not declared here; they come from BasePresenter.
 */
package com.tortelin.bodong.ui.me.mypartner.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CommissionRecordEntity;
import com.tortelin.bodong.ui.me.mypartner.contract.CommissionRecordContract;
import com.tortelin.bodong.util.SP;

public class CommissionRecordPresenter extends CommissionRecordContract.Presenter {


    @Override
    public void commissionList(int pageNo, int pageSize, boolean isShowLoading) {
        String sessionId= SP.getToken(mContext);
        // Each page request is registered with mRxManage alongside the presenter's other
        // subscriptions; isShowLoading goes to BaseSubscriber unchanged.
        mRxManage.add(mModel.commissionList(sessionId,pageNo,pageSize).subscribe(new BaseSubscriber<BaseEntity<CommissionRecordEntity>>(mContext, isShowLoading) {
            @Override
            protected void _onNext(BaseEntity<CommissionRecordEntity> entity) {
                mView.commissionList(entity.getData().getList());
            }

            @Override
            protected void _onError(String message,int code) {
                // The error code is ignored; only the message reaches the view.
                mView.showErrorTip(message);
            }
        }));
    }
}
