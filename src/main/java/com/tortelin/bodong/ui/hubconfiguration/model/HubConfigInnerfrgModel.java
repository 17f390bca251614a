package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigInnerfrgContract;

import rx.Observable;

/**
 * Arguments are passed through unchanged, with RxSchedulers.io_main() applied to each call.
 */
public class HubConfigInnerfrgModel implements HubConfigInnerfrgContract.Model {

    @Override
    public Observable<BaseEntity<HubWheelEntity>> getWheel(String userId, String modelCode, String accPackageCode, String simulationWheelCode) {
        return Api.getInstance().getService().getWheel(userId, modelCode, accPackageCode, simulationWheelCode).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<HubInnerWheelEntity>> getTires(String accPackageCode, String wheelId) {
        // accPackageCode comes before wheelId here. TyreConfigInnerfrgModel.buyTireGetWheel uses
        // the reverse order.
        return Api.getInstance().getService().getTires(accPackageCode, wheelId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String userId, String wheelId) {
        // This is the same service call as TyreConfigInnerfrgModel.getTiresInfo, with the id in
        // the same slot.
        return Api.getInstance().getService().getTiresInfo(userId, wheelId).compose(RxSchedulers.io_main());
    }
}
