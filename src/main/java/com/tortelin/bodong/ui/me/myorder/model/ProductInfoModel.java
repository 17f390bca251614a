/*
 * Fetches the product info of one order by passing the token and order id to the service's
 * orderProductInfo call. It returns that Observable composed with RxSchedulers.io_main(), and
 * nothing is cached or held.
 */
package com.tortelin.bodong.ui.me.myorder.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.OrderProductInfoEntity;
import com.tortelin.bodong.ui.me.myorder.contract.ProductInfoContract;

import rx.Observable;

public class ProductInfoModel implements ProductInfoContract.Model {
    @Override
    public Observable<BaseEntity<OrderProductInfoEntity>> orderProductInfo(String token, String orderId) {
        return Api.getInstance().getService().orderProductInfo(token, orderId).compose(RxSchedulers.io_main());
    }
}
