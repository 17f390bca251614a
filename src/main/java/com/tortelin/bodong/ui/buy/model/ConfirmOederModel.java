/*
 * Implements the order-confirmation model by forwarding each call to the service from the shared
 * Api instance. It applies RxSchedulers.io_main() to each returned Observable, so every request
 * here gets the same scheduling. No state is kept between calls.
 */
package com.tortelin.bodong.ui.buy.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CreateOrderEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.ui.buy.contract.ConfirmOederContract;

import rx.Observable;

public class ConfirmOederModel implements ConfirmOederContract.Model {

        @Override
        public Observable<BaseEntity<ConfirmOrderEntity>> beforeOrder(String cartIds, String userId) {
                return Api.getInstance().getService().beforeOrder(cartIds, userId)
                        .compose(RxSchedulers.io_main());
        }

        @Override
        public Observable<BaseEntity<CreateOrderEntity>> createOrder(String address_id, String shoping_cart_ids, String invoice, String invoice_content, String
                remark, String coupon_id, String tire_brand, String tokenId) {
                return Api.getInstance().getService().createOrder( address_id,shoping_cart_ids,invoice,invoice_content,coupon_id,tokenId)
                        .compose(RxSchedulers.io_main());
        }

        @Override
        public Observable<BaseEntity<PayPopEntity>> checkPayOrder(String from, String userId) {
                return Api.getInstance().getService().checkPayOrder(from, userId)
                        .compose(RxSchedulers.io_main());
        }

        @Override
        public Observable<BaseEntity<PayEntity>> choosePayType(String code, String from, String orderId, String userId) {
                return Api.getInstance().getService().choosePayType(code,from, orderId, userId)
                        .compose(RxSchedulers.io_main());
        }

        @Override
        public Observable<BaseEntity<PayWxEntity>>choosePayTypeWx(String code, String from, String orderId, String userId) {
                return Api.getInstance().getService().choosePayTypeWx(code,from, orderId, userId)
                        .compose(RxSchedulers.io_main());
        }

}
