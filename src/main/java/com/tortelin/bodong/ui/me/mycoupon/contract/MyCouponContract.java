/*
 * Defines the my-coupon screen's roles: the presenter asks for a page of coupons, the model
 * returns that page as an Observable of a wrapped CouponSquareEntity given page, limit and token,
 * and the view receives the page's list.
 */
package com.tortelin.bodong.ui.me.mycoupon.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;

import java.util.List;

import rx.Observable;

public interface MyCouponContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMyCouponList(int page, int limit, boolean showLoading);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<CouponSquareEntity>> getMyCouponList(int page, int limit, String token);
    }

    interface View extends BaseView {
        void getMyCouponList(List<CouponSquareEntity.ListBean> list);
    }

}
