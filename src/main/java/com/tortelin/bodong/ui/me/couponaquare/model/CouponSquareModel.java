/*
 * Builds each coupon request from the service on the shared Api singleton. Each request is then
 * passed through the RxSchedulers.io_main transformer before it goes to the presenter. No call
 * caches or changes the data, so every subscription starts a fresh request.
 */
package com.tortelin.bodong.ui.me.couponaquare.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CouponBannerEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.ui.me.couponaquare.contract.CouponSquareContract;

import rx.Observable;

public class CouponSquareModel implements CouponSquareContract.Model {
    @Override
    public Observable<BaseEntity<CouponBannerEntity>> getCouponBanner(String token) {
        return Api.getInstance().getService()
                .getCouponBanner(token)
                .compose(RxSchedulers.<BaseEntity<CouponBannerEntity>>io_main());
    }

    @Override
    public Observable<BaseEntity<CouponSquareEntity>> getCouponList(int page, int limit, String token) {
        return Api.getInstance().getService()
                .getCouponList(token,page,limit)
                .compose(RxSchedulers.<BaseEntity<CouponSquareEntity>>io_main());
    }

    @Override
    public Observable<BaseEntity> userGetCoupon(String token, String coupon_id) {
        return Api.getInstance().getService()
                .userGetCoupon(token, coupon_id)
                .compose(RxSchedulers.<BaseEntity>io_main());
    }
}
