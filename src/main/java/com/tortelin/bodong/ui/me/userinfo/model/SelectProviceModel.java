/*
 * Implements the region Model by forwarding each lookup to the API service and passing the result
 * through RxSchedulers.io_main(). Each level is a separate request; the province id given to
 * selectCity and the city id given to selectArea are sent as they are, with no check that they
 * came from an earlier reply.
 */
package com.tortelin.bodong.ui.me.userinfo.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.SelectProviceEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.SelectProviceContract;

import rx.Observable;

public class SelectProviceModel implements SelectProviceContract.Model {
    @Override
    public Observable<BaseEntity<SelectProviceEntity>> selectProvice(String token) {
        return Api.getInstance().getService()
                .selectProvice(token)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<SelectProviceEntity>> selectCity(String token, String provinceId) {
        return Api.getInstance().getService()
                .selectCity(token,provinceId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<SelectProviceEntity>> selectArea(String token, String cityId) {
        return Api.getInstance().getService()
                .selectArea(token,cityId)
                .compose(RxSchedulers.io_main());
    }
}
