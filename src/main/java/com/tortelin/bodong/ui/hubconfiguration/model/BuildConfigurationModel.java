package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.BuildConfigurationContract;

import rx.Observable;

public class BuildConfigurationModel implements BuildConfigurationContract.Model {

    @Override
    public Observable<BaseEntity> createShopCar(String token, String json) {
        // Forwards to the shared Api service and applies RxSchedulers.io_main(). token and json
        // are passed without checks.
        return Api.getInstance().getService().createShopCar(token, json).compose(RxSchedulers.io_main());
    }
}
