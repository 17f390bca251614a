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

/**
 * carInfo, carCollect and delCollect match CarConfigurationModel. Only the list, simulation and
 * advert calls are added.
 */
public class HubConfigurationModel implements HubConfigurationContract.Model {
    @Override
    public Observable<BaseEntity<CarInfoEntity>> carInfo(String modelCodes, String userId) {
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

    @Override
    public Observable<BaseEntity<HubIndexEntity>> hubIndex(String modelCode, String userId) {
        // modelCode goes first and userId second, as in carInfo and simulationIndex.
        return Api.getInstance().getService().hubIndex(modelCode, userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<ImitateDetailsEntity>> simulationIndex(String modelCode, String userId) {
        return Api.getInstance().getService().simulationIndex(modelCode, userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<List<BannerInfo>>> getAdvertList(String city) {
        // city goes straight to the service without checks.
        return Api.getInstance().getService().getAdvertList(city).compose(RxSchedulers.io_main());
    }
}
