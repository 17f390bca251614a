/*
 * Drives the order screens. Each method reads the saved token, calls the same-named request on
 * mModel, subscribes with a BaseSubscriber and keeps that subscription in mRxManage. On success
 * the response data goes to the matching mView method. For cancel, delete and receive, the view
 * gets the order id the caller passed instead, and remindOrder shows a toast. Every failure
 * handler passes only the message to mView.showErrorTip and drops the code. mContext, mModel,
 * mView and mRxManage are inherited and are used directly, so they must be set before any method
 * runs.
 */
package com.tortelin.bodong.ui.me.myorder.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.myorder.OrderInfoEntity;
import com.tortelin.bodong.entity.myorder.OrderListEntity;
import com.tortelin.bodong.ui.me.myorder.contract.MyOrderContract;
import com.tortelin.bodong.util.SP;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    @Override
    public void getOrderList(int pageNum,int pageSize,int type,boolean isShowDialog) {
        // The stored "token" entry is read on each call rather than cached, with "" passed to
        // SP.get as the default. The result is cast to String, so a stored value of another type
        // would throw ClassCastException.
        String token = (String) SP.get(mContext,"token","");
        // Only this method passes the caller's isShowDialog flag to BaseSubscriber; every other
        // method here passes true. The subscription is kept in mRxManage with this presenter's
        // other requests.
        mRxManage.add(mModel.getOrderList(pageNum,pageSize,token,type).subscribe(new BaseSubscriber<BaseEntity<OrderListEntity>>(mContext,isShowDialog) {
            @Override
            protected void _onNext(BaseEntity<OrderListEntity> orderListEntityBaseEntity) {
                // Only entity.getList() reaches the view, so other fields of OrderListEntity are
                // not passed on. getData() must return data here, because it is dereferenced
                // without a check.
                OrderListEntity entity = orderListEntityBaseEntity.getData();
                mView.getOrderList(entity.getList());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void orderInfo(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.orderInfo(token,orderId).subscribe(new BaseSubscriber<BaseEntity<OrderInfoEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<OrderInfoEntity> entityBaseEntity) {
                OrderInfoEntity entity = entityBaseEntity.getData();
                mView.orderInfo(entity);
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cancelOrder(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.cancelOrder(token,orderId).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                // The response body is ignored. The view gets back the orderId this call was made
                // with, so it learns which order succeeded from the argument, not from the server.
                mView.cancelOrder(orderId);
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delOrder(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.delOrder(token,orderId).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                // As with cancelOrder, success is reported with the requested orderId and not with
                // anything from the response.
                mView.delOrder(orderId);
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void checkPayOrder(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.checkPayOrder(token,orderId).subscribe(new BaseSubscriber<BaseEntity<PayPopEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<PayPopEntity> baseEntity) {
                mView.checkPayOrder(baseEntity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void remindOrder(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.remindOrder(token,orderId).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            // Success here does not call mView. The toast goes through mContext cast to BaseAct,
            // so the presenter must hold a BaseAct context, or the cast throws ClassCastException.
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                ((BaseAct)mContext).showToast("提醒发货成功");
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void choosePayType(String orderIds, String payType, String payChannel) {
        String token = (String) SP.get(mContext,"token","");
        // orderIds, payType and payChannel go to the model unchanged after the token, and the view
        // receives the PayEntity from the response.
        mRxManage.add(mModel.choosePayType(token,orderIds,payType,payChannel).subscribe(new BaseSubscriber<BaseEntity<PayEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<PayEntity> baseEntity) {
                mView.choosePayType(baseEntity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void choosePayTypeWx(String orderIds, String payType, String payChannel) {
        String token = (String) SP.get(mContext,"token","");
        // Same flow as choosePayType, but the view is handed a PayWxEntity through its
        // choosePayTypeWx method.
        mRxManage.add(mModel.choosePayTypeWx(token,orderIds,payType,payChannel).subscribe(new BaseSubscriber<BaseEntity<PayWxEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<PayWxEntity> payWxEntityBaseEntity) {
                mView.choosePayTypeWx(payWxEntityBaseEntity.getData());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void receiveOrder(String orderId) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.receiveOrder(token,orderId).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                // Like cancelOrder and delOrder, receipt is confirmed to the view with the
                // requested orderId.
                mView.receiveOrder(orderId);
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }


}
