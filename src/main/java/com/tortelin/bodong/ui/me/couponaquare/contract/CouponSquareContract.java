/*
 * Declares the screen contract that splits a coupon screen into view, model and presenter roles.
 * The presenter's three requests each map to a model call that returns an RxJava Observable of a
 * BaseEntity wrapper. The presenter reports each result back through the matching view callback.
 */
package com.tortelin.bodong.ui.me.couponaquare.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CouponBannerEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;

import java.util.List;

import rx.Observable;

public interface CouponSquareContract {
    interface View extends BaseView {
        void getCouponBanner(CouponBannerEntity data);
        void getCouponList(List<CouponSquareEntity.ListBean> list);
        /**
         * Takes no argument, so the view learns only that the request succeeded, not what the
         * server returned.
         */
        void userGetCoupon();
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<CouponBannerEntity>> getCouponBanner(String token);
        /**
         * The page and limit parameters select one slice of the coupon list. The token travels
         * with every call.
         */
        Observable<BaseEntity<CouponSquareEntity>> getCouponList(int page, int limit, String token);
        Observable<BaseEntity> userGetCoupon(String token, String coupon_id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCouponBanner(boolean showLoading);
        public abstract void getCouponList(int page, int limit, boolean showLoading);
        public abstract void userGetCoupon(String coupon_id);
    }
}
