/*
 * Implements the car detail and favourite calls. Each one passes the same arguments to the Api
 * service method of the same name and composes RxSchedulers.io_main() onto the result.
 */
package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.CarConfigurationContract;

import rx.Observable;

public class CarConfigurationModel implements CarConfigurationContract.Model {
    @Override
    public Observable<BaseEntity<CarInfoEntity>> carInfo(String token, String carId) {
        // token and carId are forwarded without checks, so a null or empty value reaches the
        // service as it was given.
        return Api.getInstance().getService().carInfo(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<MyCollectEntity>> carCollect(String token, String carId) {
        return Api.getInstance().getService().carCollect(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> delCollect(String token, String collectionId) {
        // Returns a raw BaseEntity with no payload type, which fits the View.delCollect callback
        // that takes no data.
        return Api.getInstance().getService().delCollect(token, collectionId).compose(RxSchedulers.io_main());
    }
}
