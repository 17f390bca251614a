/*
 * Implements the profile Model by forwarding each call to the API service with the token first and
 * passing the result through RxSchedulers.io_main(). Only getUserInfo yields a typed body; the
 * change calls return a bare BaseEntity.
 */
package com.tortelin.bodong.ui.me.userinfo.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.UserInfoEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.UserInfoContract;

import rx.Observable;

public class UserInfoModel implements UserInfoContract.Model{
    @Override
    public Observable<BaseEntity<UserInfoEntity>> getUserInfo(String token) {
        return Api.getInstance().getService()
                .getUserInfo(token)
                .compose(RxSchedulers.io_main());
    }

    /**
     * sex is forwarded as the int received; any meaning of its values is set by the caller and the
     * service.
     */
    @Override
    public Observable<BaseEntity> changeSex(String token, int sex) {
        return Api.getInstance().getService()
                .changeSex(token,sex)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> changeBirthday(String token, String birthady) {
        return Api.getInstance().getService()
                .changeBirthday(token,birthady)
                .compose(RxSchedulers.io_main());
    }

    /**
     * photo is passed as a string, so any upload or encoding has to happen before this call.
     */
    @Override
    public Observable<BaseEntity> changePhoto(String token, String photo) {
        return Api.getInstance().getService()
                .changePhoto(token,photo)
                .compose(RxSchedulers.io_main());
    }
}
