/*
 * Wraps each order request of the service from Api.getInstance().getService() as an Observable,
 * composed with RxSchedulers.io_main() before it is returned. Each method takes the token from its
 * caller and passes it on unchanged, along with the order ids, page values or payment fields. No
 * state is kept between calls, so the methods can be called in any order. Presenters subscribe to
 * the returned streams.
 */
package com.tortelin.bodong.ui.me.myorder.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.myorder.OrderInfoEntity;
import com.tortelin.bodong.entity.myorder.OrderListEntity;
import com.tortelin.bodong.ui.me.myorder.contract.MyOrderContract;

import rx.Observable;

public class MyOrderModel implements MyOrderContract.Model {
    /**
     * Takes the token third but passes it first to the service, so the two parameter orders
     * differ; callers must pass pageNum, pageSize, token and type in this method's order.
     */
    @Override
    public Observable<BaseEntity<OrderListEntity>> getOrderList(int pageNum,int pageSize,String token,int type) {
        return Api.getInstance().getService().getOrderList(token, pageNum, pageSize, type).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<OrderInfoEntity>> orderInfo(String token, String orderId) {
        return Api.getInstance().getService().orderInfo(token, orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> cancelOrder(String token, String orderId) {
        return Api.getInstance().getService().cancelOrder(token, orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> delOrder(String token, String orderId) {
        return Api.getInstance().getService().delOrder(token, orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<PayPopEntity>> checkPayOrder(String token, String orderId) {
        return Api.getInstance().getService().checkPayOrder(token, orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> remindOrder(String token, String orderId) {
        return Api.getInstance().getService().remindOrder(token, orderId).compose(RxSchedulers.io_main());
    }

    /**
     * orderIds is one String passed through as is, so any joining of several ids is left to the
     * caller. The body matches choosePayTypeWx except for the service call and the entity type.
     */
    @Override
    public Observable<BaseEntity<PayEntity>> choosePayType(String token, String orderIds, String payType,
                                                           String payChannel) {
        return Api.getInstance().getService().choosePayType(token, orderIds, payType, payChannel).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<PayWxEntity>> choosePayTypeWx(String token, String orderIds, String payType, String payChannel) {
        return Api.getInstance().getService().choosePayTypeWx(token, orderIds, payType, payChannel).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> receiveOrder(String token, String orderId) {
        return Api.getInstance().getService().receiveOrder(token, orderId).compose(RxSchedulers.io_main());
    }


}
