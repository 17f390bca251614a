/*
 * Holds the two refund requests for an order. Each passes the caller's token straight to the
 * service and composes the result with RxSchedulers.io_main(); no state is kept.
 */
package com.tortelin.bodong.ui.me.myorder.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.RefundInfoEntity;
import com.tortelin.bodong.ui.me.myorder.contract.RefundContract;

import rx.Observable;

public class RefundModel implements RefundContract.Model {

    /**
     * The note text goes to the service unchanged as the third argument, and the result carries no
     * typed data.
     */
    @Override
    public Observable<BaseEntity> orderRefund(String token, String orderId, String note) {
        return Api.getInstance().getService().orderRefund(token, orderId, note).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<RefundInfoEntity>> refundInfo(String token, String orderId) {
        return Api.getInstance().getService().refundInfo(token, orderId).compose(RxSchedulers.io_main());
    }
}
