package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.CarConfigurationContract;

import rx.Observable;

/**
 * Thin wrapper over the Api service. Each call applies RxSchedulers.io_main() and passes arguments
 * in the service's own order.
 */
public class CarConfigurationModel implements CarConfigurationContract.Model {
    @Override
    public Observable<BaseEntity<CarInfoEntity>> carInfo(String modelCodes, String userId) {
        // modelCodes goes first here, unlike in carCollect and delCollect.
        return Api.getInstance().getService().carInfo(modelCodes, userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<MyCollectEntity>> carCollect(String userId, String modelCode) {
        return Api.getInstance().getService().carCollect(userId, modelCode).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> delCollect(String userId, String modelCode) {
        return Api.getInstance().getService().delCollect(userId, modelCode).compose(RxSchedulers.io_main());
    }
}
