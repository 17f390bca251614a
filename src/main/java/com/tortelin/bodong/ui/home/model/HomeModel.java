/*
 * Implements the Model for the car model screen as thin wrappers over the network service. Each
 * method gets the service from the shared Api instance, makes one call with the arguments
 * unchanged, and applies the RxSchedulers.io_main transformer. Responses are neither cached nor
 * reshaped here; callers subscribe to the returned Observable to run the request.
 */
package com.tortelin.bodong.ui.home.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.ui.home.contract.HomeContract;

import rx.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseEntity<CarBrandEntity>> getBrand(String token) {
        return Api.getInstance()
                .getService()
                .getBrand(token)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<CarModelEntity>> getCar(String id) {
        // Sends only the id, with no token, unlike the three other calls in this class.
        return Api.getInstance()
                .getService()
                .getCar(id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> addCar(String token, String model_id) {
        // The Model name addCar maps onto the service's addMyCar; MyCarModel.addCar makes the same
        // call.
        return Api.getInstance()
                .getService()
                .addMyCar(token, model_id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The order token, user_carid, model_id is passed unchanged to editMyCar. Swapping the two ids
     * would edit the wrong car.
     */
    @Override
    public Observable<BaseEntity> editCar(String token, String user_carid, String model_id) {
        return Api.getInstance()
                .getService()
                .editMyCar(token, user_carid, model_id)
                .compose(RxSchedulers.io_main());
    }
}
