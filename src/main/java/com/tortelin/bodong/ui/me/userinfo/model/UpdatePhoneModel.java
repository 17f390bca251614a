/*
 * Implements the phone-change Model by forwarding each call to the API service with the token
 * first and passing the result through RxSchedulers.io_main(). The methods are listed old number
 * first, then new, though nothing here enforces that order of calls.
 */
package com.tortelin.bodong.ui.me.userinfo.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.UpdatePhoneContract;

import rx.Observable;

public class UpdatePhoneModel implements UpdatePhoneContract.Model{


    @Override
    public Observable<BaseEntity> sendOldCode(String token ,String phone) {
        return Api.getInstance().getService()
                .sendOldCode(token ,phone)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> checkOldPhone(String token ,String phone, String code) {
        return Api.getInstance().getService()
                .checkOldPhone(token,phone,code)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> sendNewCode(String token ,String phone) {
        return Api.getInstance().getService()
                .sendNewCode(token,phone)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The Model name checkNewPhone maps to the service's checkNewCode, unlike the old-number
     * check, whose names match.
     */
    @Override
    public Observable<BaseEntity> checkNewPhone(String token ,String phone, String code) {
        return Api.getInstance().getService()
                .checkNewCode(token ,phone,code)
                .compose(RxSchedulers.io_main());
    }
}
