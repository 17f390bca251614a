/*
 * Loads the products of one order. orderProductInfo reads the saved token, subscribes to the model
 * request through a BaseSubscriber created with true and keeps the subscription in mRxManage.
 * Failures reach mView.showErrorTip as a message only.
 */
package com.tortelin.bodong.ui.me.myorder.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.OrderProductInfoEntity;
import com.tortelin.bodong.ui.me.myorder.contract.ProductInfoContract;
import com.tortelin.bodong.util.SP;

public class ProductInfoPresenter extends ProductInfoContract.Presenter {

    @Override
    public void orderProductInfo(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.orderProductInfo(token,orderId).subscribe(new BaseSubscriber<BaseEntity<OrderProductInfoEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<OrderProductInfoEntity> orderProductInfoEntityBaseEntity) {
                // The data must be present, because the list is read from getData() without a
                // check. Only that list reaches the view, not the rest of OrderProductInfoEntity.
                mView.orderProductInfo(orderProductInfoEntityBaseEntity.getData().getList());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
