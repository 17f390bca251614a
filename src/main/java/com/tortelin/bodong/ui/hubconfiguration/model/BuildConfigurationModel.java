package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.BuildConfigurationContract;

import rx.Observable;

public class BuildConfigurationModel implements BuildConfigurationContract.Model {

    @Override
    public Observable<BaseEntity> createShopCar(String userId, String parts) {
        // Forwards to the shared Api service and applies RxSchedulers.io_main(). userId and parts
        // are passed without checks.
        return Api.getInstance().getService().createShopCar(userId, parts).compose(RxSchedulers.io_main());
    }
}
