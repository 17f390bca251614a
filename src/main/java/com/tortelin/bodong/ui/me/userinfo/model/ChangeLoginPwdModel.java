/*
 * Implements the Model for passwords and the profile name by forwarding each call to the API
 * service and passing the returned Observable through RxSchedulers.io_main(). Several methods map
 * to differently named service calls: sendPwdCode to sendChangePwdCode, sendPayCode to
 * sendChangePayCode, sendForCode to sendForgetCode, and the forget steps to forgetPwdFirst and
 * forgetPwdSecend. The three forget methods are the only calls here made without a token.
 */
package com.tortelin.bodong.ui.me.userinfo.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.ChangeLoginPwdContract;

import rx.Observable;

public class ChangeLoginPwdModel implements ChangeLoginPwdContract.Model {

    @Override
    public Observable<BaseEntity> changeName(String token, String name) {
        return Api.getInstance().getService()
                .changeName(token,name)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> sendPwdCode(String token, String phone) {
        return Api.getInstance().getService()
                .sendChangePwdCode(token, phone)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> changePwdFirst(String token, String phone, String code) {
        // The login and pay first steps both pass token, phone, code in that order.
        return Api.getInstance().getService()
                .changePwdFirst(token, phone, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * pwd and rePwd are both passed through; nothing here checks that they match, so any
     * comparison has to happen before this call or on the server.
     */
    @Override
    public Observable<BaseEntity> changePwdSecend(String token, String pwd, String rePwd) {
        return Api.getInstance().getService()
                .changePwdSecend(token, pwd, rePwd)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> sendPayCode(String token, String phone) {
        return Api.getInstance().getService()
                .sendChangePayCode(token, phone)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> changePayFirst(String token, String phone, String code) {
        return Api.getInstance().getService()
                .changePayFirst(token, phone, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same shape as the login second step, but aimed at the pay-password service call.
     */
    @Override
    public Observable<BaseEntity> changePaySecend(String token, String pwd, String rePwd) {
        return Api.getInstance().getService()
                .changePaySecend(token, pwd, rePwd)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> sendForCode(String phone) {
        return Api.getInstance().getService()
                .sendForgetCode(phone)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> forgetFirst(String phone, String code) {
        return Api.getInstance().getService()
                .forgetPwdFirst(phone, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes the phone where the other second steps take a token.
     */
    @Override
    public Observable<BaseEntity> forgetSecend(String phone, String pwd, String rePwd) {
        return Api.getInstance().getService()
                .forgetPwdSecend(phone, pwd, rePwd)
                .compose(RxSchedulers.io_main());
    }

}
