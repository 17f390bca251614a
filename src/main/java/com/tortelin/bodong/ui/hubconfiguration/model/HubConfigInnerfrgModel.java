/*
 * Implements the hub wheel calls. Each call passes its token and ids, in the same order, to the
 * Api service method of the same name and composes RxSchedulers.io_main() onto the returned
 * Observable.
 */
package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigInnerfrgContract;

import rx.Observable;

public class HubConfigInnerfrgModel implements HubConfigInnerfrgContract.Model {

    @Override
    public Observable<BaseEntity<HubWheelEntity>> getWheel(String token, String carId, String size, String wheelLocation) {
        // size and wheelLocation are forwarded as given, with no parsing or range check here.
        return Api.getInstance().getService().getWheel(token, carId, size, wheelLocation).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<HubInnerWheelEntity>> getTires(String token, String wheelId) {
        return Api.getInstance().getService().getTires(token, wheelId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String token, String tiresId) {
        // Makes the same service call as TyreConfigInnerfrgModel.getTiresInfo, so both screens get
        // WheelLongPressEntity from one service method.
        return Api.getInstance().getService().getTiresInfo(token, tiresId).compose(RxSchedulers.io_main());
    }
}
