/*
 * Implements the six calls of the hub configuration screen. Each is a single forward to the Api
 * service method of the same name, with its arguments unchanged and RxSchedulers.io_main()
 * composed onto the result. Nothing is cached or combined here, so every presenter call starts a
 * fresh service call.
 */
package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.ui.hubconfiguration.BannerInfo;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigurationContract;

import java.util.List;

import rx.Observable;

public class HubConfigurationModel implements HubConfigurationContract.Model {
    @Override
    public Observable<BaseEntity<CarInfoEntity>> carInfo(String token, String carId) {
        // The body is the same as CarConfigurationModel.carInfo and
        // TyreConfigurationModel.carInfo, so a change to the service signature must be made in all
        // three copies.
        return Api.getInstance().getService().carInfo(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<MyCollectEntity>> carCollect(String token, String carId) {
        return Api.getInstance().getService().carCollect(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> delCollect(String token, String collectionId) {
        // The removal is keyed on collectionId, not on carId.
        return Api.getInstance().getService().delCollect(token, collectionId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<HubIndexEntity>> hubIndex(String token, String carId) {
        // Returns HubIndexEntity, the same type that TyreConfigurationModel.buyTires gets from a
        // different service method.
        return Api.getInstance().getService().hubIndex(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<ImitateDetailsEntity>> simulationIndex(String token, String carId) {
        // The body is the same as ImitateDetailsModel.simulationIndex, line for line.
        return Api.getInstance().getService().simulationIndex(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<List<BannerInfo>>> getAdvertList(String token) {
        // token goes straight to the service without checks.
        return Api.getInstance().getService().getAdvertList(token).compose(RxSchedulers.io_main());
    }
}
