/*
 * Implements the simulation detail calls. Each forwards the token, car id and size unchanged to
 * the Api service and composes RxSchedulers.io_main() onto the result.
 */
package com.tortelin.bodong.ui.hubconfiguration.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.SizeEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.ImitateDetailsContract;

import rx.Observable;

public class ImitateDetailsModel implements ImitateDetailsContract.Model {

    @Override
    public Observable<BaseEntity<ImitateDetailsEntity>> simulationIndex(String token, String carId) {
        return Api.getInstance().getService().simulationIndex(token, carId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<SizeEntity>> getWheelBySize(String token, String carId, String size) {
        // size is passed as a String with no check, so an empty or null size goes to the service
        // as it is.
        return Api.getInstance().getService().getWheelBySize(token, carId, size).compose(RxSchedulers.io_main());
    }
}
