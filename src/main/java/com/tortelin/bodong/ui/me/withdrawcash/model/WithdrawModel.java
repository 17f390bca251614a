/*
 * Builds each withdraw-cash request from the shared Api service and returns the Observable to the
 * caller without subscribing. Every method passes its arguments through unchanged and applies the
 * RxSchedulers.io_main transformer, so callers get a request already set up with the project's
 * scheduler pair and add nothing but a subscriber.
 */
package com.tortelin.bodong.ui.me.withdrawcash.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.ui.me.withdrawcash.contract.WithdrawContract;

import rx.Observable;

public class WithdrawModel implements WithdrawContract.Model {
    @Override
    public Observable<BaseEntity<WithdrawEntity>> getBalance(String token) {
        return Api.getInstance().getService().getBalance(token)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> cashBalance(String token, String money) {
        return Api.getInstance().getService().cashBalance(token,money)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> sendCashCode(String token) {
        return Api.getInstance().getService().sendCashCode(token)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> cashAccount(String token, String money, String code, String ali_account) {
        return Api.getInstance().getService().cashAccount(token, money, code, ali_account)
                .compose(RxSchedulers.io_main());
    }

    /**
     * page and limit pass through exactly as given. This layer neither checks nor clamps them, so
     * the paging rules live with the caller.
     */
    @Override
    public Observable<BaseEntity<WithdrawEntity>> cashList(String token, int page, int limit) {
        return Api.getInstance().getService().cashList(token,page,limit)
                .compose(RxSchedulers.io_main());
    }
}
