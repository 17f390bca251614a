/*
 * Fetches one page of the user's coupons from the API service, passing token first, then page and
 * limit, and applies RxSchedulers.io_main() before the presenter subscribes.
 */
package com.tortelin.bodong.ui.me.mycoupon.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.ui.me.mycoupon.contract.MyCouponContract;

import rx.Observable;

public class MyCouponModel implements MyCouponContract.Model{


    @Override
    public Observable<BaseEntity<CouponSquareEntity>> getMyCouponList(int page, int limit, String token) {
        return Api.getInstance().getService().myCouponList(token, page, limit)
                .compose(RxSchedulers.io_main());
    }
}
