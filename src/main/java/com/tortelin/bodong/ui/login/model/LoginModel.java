/*
 * Turns the arguments for login, the registration code and the two registrations into service
 * requests. LoginPresenter subscribes to what these methods return and handles both success and
 * errors. No method here checks its arguments, so empty or mismatched passwords are sent as given.
 */
package com.tortelin.bodong.ui.login.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.request.BusinessRegRequest;
import com.tortelin.bodong.api.request.GetRegCodeRequest;
import com.tortelin.bodong.api.request.LoginRequest;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.UserInfoEntity;
import com.tortelin.bodong.ui.login.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Each method fills the request's fields, hands its params() to the @FieldMap service method and
 * composes RxSchedulers.io_main().
 */
public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseEntity<UserInfoEntity>> login(String phone, String pwd) {
        // A fresh request object is made on each call, so no values carry over from an earlier
        // login.
        LoginRequest request = new LoginRequest();
        request.phone = phone;
        request.pwd = pwd;
        return Api.getInstance().getService()
                .login(request.params())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> getRegCode(String phone) {
        GetRegCodeRequest request = new GetRegCodeRequest();
        request.phone = phone;
        return Api.getInstance().getService()
                .getRegCode(request.params())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> userReg(String phone, String code, String pwd, String rePwd) {
        // No request class exists for this call; the keys are those of BusinessRegRequest.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        // Only these four keys go out; there is no pay password or license, unlike businessReg.
        params.put("re_pwd", rePwd);
        return Api.getInstance().getService()
                .userReg(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> businessReg(String phone, String code, String pwd, String rePwd,
                                              String payPwd, String rePayPwd, String businessLicense) {
        // The first four fields carry the same values as userReg's keys; the last three are sent
        // only for a seller.
        BusinessRegRequest request = new BusinessRegRequest();
        request.phone = phone;
        request.code = code;
        request.pwd = pwd;
        request.re_pwd = rePwd;
        request.pay_pwd = payPwd;
        request.re_pay_pwd = rePayPwd;
        request.business_license = businessLicense;
        return Api.getInstance().getService()
                .businessReg(request.params())
                .compose(RxSchedulers.io_main());
    }
}
