/*
 * Sends and reads refund requests for one order. Both methods read the saved token, subscribe to
 * the matching mModel call through a BaseSubscriber created with true and keep the subscription in
 * mRxManage. Success goes to the same-named mView method, and any failure message goes to
 * mView.showErrorTip.
 */
package com.tortelin.bodong.ui.me.myorder.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.RefundInfoEntity;
import com.tortelin.bodong.ui.me.myorder.contract.RefundContract;
import com.tortelin.bodong.util.SP;

public class RefundPresenter extends RefundContract.Presenter {
    @Override
    public void orderRefund(String orderId, String reason) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.orderRefund(token,orderId,reason).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                mView.orderRefund();
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void refundInfo(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.refundInfo(token,orderId).subscribe(new BaseSubscriber<BaseEntity<RefundInfoEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<RefundInfoEntity> refundInfoEntityBaseEntity) {
                mView.refundInfo(refundInfoEntityBaseEntity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
