/*
 * Loads a coupon page for the view: it reads the token through SP, asks the model for the page and
 * adds the subscription to mRxManage. A reply's data list goes to the view's getMyCouponList, and
 * a failure's message goes to showErrorTip.
 */
package com.tortelin.bodong.ui.me.mycoupon.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.ui.me.mycoupon.contract.MyCouponContract;
import com.tortelin.bodong.util.SP;

public class MyCouponPresenter extends MyCouponContract.Presenter{

    @Override
    public void getMyCouponList(int page, int limit, boolean showLoading) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.getMyCouponList(page, limit, token).subscribe(new BaseSubscriber<BaseEntity<CouponSquareEntity>>(mContext, showLoading){
            @Override
            protected void _onNext(BaseEntity<CouponSquareEntity> t) {
                CouponSquareEntity data = t.getData();
                // Only the list reaches the view.
                mView.getMyCouponList(data.getList());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
