/*
 * Implements the tyre choice calls. Each forwards its arguments in order to the Api service method
 * of the same name and composes RxSchedulers.io_main(). The results reuse the hub entity types, so
 * the hub and tyre views receive the same types.
 */
package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigInnerfrgContract;

import rx.Observable;

public class TyreConfigInnerfrgModel implements TyreConfigInnerfrgContract.Model {
    @Override
    public Observable<BaseEntity<HubWheelEntity>> buyTiresGetTires(String token, String carId, String size, String wheelLocation) {
        // The argument order (token, carId, size, wheelLocation) matches
        // HubConfigInnerfrgModel.getWheel, although a different service method is called.
        return Api.getInstance().getService().buyTiresGetTires(token, carId, size, wheelLocation).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<HubInnerWheelEntity>> buyTireGetWheel(String token, String tiresId) {
        return Api.getInstance().getService().buyTireGetWheel(token, tiresId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String token, String tiresId) {
        return Api.getInstance().getService().getTiresInfo(token, tiresId).compose(RxSchedulers.io_main());
    }
}
