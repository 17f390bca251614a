/*
 * Turns view requests into model calls. Each method reads the stored token, subscribes to the
 * model's Observable through a BaseSubscriber, and hands that subscription to mRxManage. A success
 * unwraps the BaseEntity and calls the matching view method. Any failure ends in the view's
 * showErrorTip. The presenter relies on setVM having supplied mModel and mView before any of these
 * methods runs.
 */
package com.tortelin.bodong.ui.me.couponaquare.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CouponBannerEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.ui.me.couponaquare.contract.CouponSquareContract;
import com.tortelin.bodong.util.SP;

public class CouponSquarePresenter extends CouponSquareContract.Presenter {
    @Override
    public void getCouponBanner(boolean showLoading) {
        // If no token has been saved, SP returns the given default, and that value is sent as is.
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel
                .getCouponBanner(token)
                .subscribe(new BaseSubscriber<BaseEntity<CouponBannerEntity>>(mContext,showLoading) {
                    @Override
                    protected void _onNext(BaseEntity<CouponBannerEntity> t) {
                        CouponBannerEntity data = t.getData();
                        mView.getCouponBanner(data);
                    }

                    @Override
                    protected void _onError(String msg, int code) {
                        // The numeric error code is dropped; the view only gets the message text.
                        mView.showErrorTip(msg);
                    }
                }));
    }

    @Override
    public void getCouponList(int page, int limit, boolean showLoading) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel
                .getCouponList( page,limit,token)
                .subscribe(new BaseSubscriber<BaseEntity<CouponSquareEntity>>(mContext,showLoading) {
                    @Override
                    protected void _onNext(BaseEntity<CouponSquareEntity> t) {
                        CouponSquareEntity data = t.getData();
                        // Only the list field of the response reaches the view; any other fields
                        // in CouponSquareEntity are ignored.
                        mView.getCouponList(data.getList());
                    }

                    @Override
                    protected void _onError(String msg, int code) {
                        mView.showErrorTip(msg);
                    }
                }));
    }

    @Override
    public void userGetCoupon(String coupon_id) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel
                .userGetCoupon(token,coupon_id)
                .subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
                    @Override
                    protected void _onNext(BaseEntity t) {
                        // The response body is not read; reaching _onNext is itself the success
                        // signal.
                        mView.userGetCoupon();
                    }

                    @Override
                    protected void _onError(String msg, int code) {
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
