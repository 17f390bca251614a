package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigurationContract;

import rx.Observable;

/**
 * carInfo, carCollect and delCollect make the same service calls as CarConfigurationModel.
 */
public class TyreConfigurationModel implements TyreConfigurationContract.Model{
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
    public Observable<BaseEntity<HubIndexEntity>> buyTires(String userId, String modelCode) {
        // userId comes before modelCode, the reverse of HubConfigurationModel.hubIndex, although
        // both yield HubIndexEntity.
        return Api.getInstance().getService().buyTires(userId, modelCode).compose(RxSchedulers.io_main());
    }
}
