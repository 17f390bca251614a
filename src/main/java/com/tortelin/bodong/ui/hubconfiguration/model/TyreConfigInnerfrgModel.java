package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigInnerfrgContract;

import rx.Observable;

/**
 * Applies the same transformer as the hub models and returns the hub entity types.
 */
public class TyreConfigInnerfrgModel implements TyreConfigInnerfrgContract.Model {
    @Override
    public Observable<BaseEntity<HubWheelEntity>> buyTiresGetTires(String userId, String modelCode, String accPackageCode, String simulationWheelCode) {
        return Api.getInstance().getService().buyTiresGetTires(userId, modelCode, accPackageCode, simulationWheelCode).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<HubInnerWheelEntity>> buyTireGetWheel(String wheelId, String accPackageCode) {
        // wheelId comes before accPackageCode, the reverse of HubConfigInnerfrgModel.getTires.
        return Api.getInstance().getService().buyTireGetWheel(wheelId, accPackageCode).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String userId, String tiresId) {
        // tiresId fills the service parameter that the hub model fills with wheelId.
        return Api.getInstance().getService().getTiresInfo(userId, tiresId).compose(RxSchedulers.io_main());
    }
}
