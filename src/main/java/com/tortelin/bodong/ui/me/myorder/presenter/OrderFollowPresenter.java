/*
 * Loads logistics for one order. getOderLogistics reads the saved token, subscribes to
 * mModel.getOderLogistics with a BaseSubscriber created with true and keeps the subscription in
 * mRxManage. It then passes the response data to mView.getOderLogistics, or only the error
 * message, without its code, to mView.showErrorTip.
 */
package com.tortelin.bodong.ui.me.myorder.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.OrderFollowEntity;
import com.tortelin.bodong.ui.me.myorder.contract.OrderFollowContract;
import com.tortelin.bodong.util.SP;

public class OrderFollowPresenter extends OrderFollowContract.Presenter {
    @Override
    public void getOderLogistics(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.getOderLogistics(token,orderId).subscribe(new BaseSubscriber<BaseEntity<OrderFollowEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<OrderFollowEntity> orderFollowEntityBaseEntity) {
                mView.getOderLogistics(orderFollowEntityBaseEntity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
