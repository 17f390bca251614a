/*
 * Implements the cart model by passing each call to the service from the shared Api instance and
 * applying RxSchedulers.io_main() to the Observable it returns. Only shopCarList changes the
 * argument order; the other methods forward arguments in the order received.
 */
package com.tortelin.bodong.ui.buy.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.buy.contract.ShopCarContract;

import rx.Observable;

public class ShopCarModel implements ShopCarContract.Model {
    @Override
    public Observable<BaseEntity<ShopCarListEntity>> shopCarList(int page, int pageSize, String token) {
        // The service takes token first, then page and pageSize, so the arguments are reordered
        // here.
        return Api.getInstance().getService().shopCarList(token, page, pageSize)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> del(String token, String ids) {
        // The service method is delShopCar, and ids is passed on as one string, unchanged.
        return Api.getInstance().getService().delShopCar(token, ids)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<BaseEntity> checkUserPayPwd(String from, String userId) {
        // Unlike the other calls here, no token is passed; from and userId go through as given.
        return Api.getInstance().getService().checkUserPayPwd(from, userId)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String token, String goods_id) {
        return Api.getInstance().getService().getTiresInfo(token, goods_id)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<BaseEntity<ConfirmOrderEntity>> beforeOrder(String token, String cartIds) {
        return Api.getInstance().getService().beforeOrder(token, cartIds)
                .compose(RxSchedulers.io_main());
    }
}
