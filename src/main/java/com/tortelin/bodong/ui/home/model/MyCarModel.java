/*
 * Implements the Model for the user's own cars in the same thin style as HomeModel. Each of the
 * six methods gets the service from the shared Api instance, passes its arguments through
 * unchanged, and applies RxSchedulers.io_main. Listing and search take paging values, and the
 * other calls take a single id after the token.
 */
package com.tortelin.bodong.ui.home.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.entity.home.SearchKeyEntity;
import com.tortelin.bodong.ui.home.contract.MyCarContract;

import rx.Observable;

public class MyCarModel implements MyCarContract.Model {
    @Override
    public Observable<BaseEntity<MyCarEntity>> myCarList(String token, int current, int size) {
        // current and size pass straight through as the paging values; no check on page numbering
        // happens here.
        return Api.getInstance()
                .getService()
                .myCarList(token, current, size)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<SearchKeyEntity>> getKw(String token) {
        return Api.getInstance()
                .getService()
                .getKw(token)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<CarModelEntity>> carSearch(String token, String kw, int current, int size) {
        // Same paging pair as myCarList, with the search keyword placed between the token and the
        // page values.
        return Api.getInstance()
                .getService()
                .carSearch(token, kw, current, size)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> addCar(String token, String model_id) {
        // Identical request to HomeModel.addCar; both go to the service's addMyCar.
        return Api.getInstance()
                .getService()
                .addMyCar(token, model_id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<MyCarEntity>> delMyCar(String token, String user_carid) {
        // Returns a typed BaseEntity<MyCarEntity>, unlike addCar and setDefCar, which return a raw
        // BaseEntity.
        return Api.getInstance()
                .getService()
                .delMyCar(token, user_carid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> setDefCar(String token, String user_carid) {
        // Takes the user's car id, not a model id, just as delMyCar does.
        return Api.getInstance()
                .getService()
                .setDefCar(token, user_carid)
                .compose(RxSchedulers.io_main());
    }
}
