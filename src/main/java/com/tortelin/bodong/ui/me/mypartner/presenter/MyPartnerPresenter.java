/*
 * Runs the two partner-screen requests independently. Each reads the session id from
 * SP.getToken(mContext), subscribes through a BaseSubscriber with the loading flag fixed to true,
 * and registers the subscription in mRxManage. On success the whole data entity goes to the
 * matching view method. A failure in either request goes to the same showErrorTip, so the view
 * cannot tell from that callback which request failed.
 */
package com.tortelin.bodong.ui.me.mypartner.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerIndexEntity;
import com.tortelin.bodong.ui.me.mypartner.contract.MyPartnerContract;
import com.tortelin.bodong.util.SP;

public class MyPartnerPresenter extends MyPartnerContract.Presenter {

    @Override
    public void getShareUrl() {
        String sessionId=SP.getToken(mContext);
        mRxManage.add(mModel.getShareUrl(sessionId).subscribe(new BaseSubscriber<BaseEntity<MyParternerEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<MyParternerEntity> entity) {
                mView.getShareUrl(entity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void index() {
        String sessionId=SP.getToken(mContext);
        // index shares no state with getShareUrl, so the two can be called in either order.
        mRxManage.add(mModel.index(sessionId).subscribe(new BaseSubscriber<BaseEntity<MyParternerIndexEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<MyParternerIndexEntity> entity) {
                mView.index(entity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
