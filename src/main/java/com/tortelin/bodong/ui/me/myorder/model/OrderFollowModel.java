/*
 * Fetches logistics data for one order: getOderLogistics passes the token and order id to the
 * service call of the same name and returns its Observable composed with RxSchedulers.io_main().
 */
package com.tortelin.bodong.ui.me.myorder.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.OrderFollowEntity;
import com.tortelin.bodong.ui.me.myorder.contract.OrderFollowContract;

import rx.Observable;

public class OrderFollowModel implements OrderFollowContract.Model {
    @Override
    public Observable<BaseEntity<OrderFollowEntity>> getOderLogistics(String token, String orderId) {
        return Api.getInstance().getService().getOderLogistics(token, orderId).compose(RxSchedulers.io_main());
    }
}
