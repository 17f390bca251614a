/*
 * Sends the given json with the stored token to the model's cart-creation request. When the
 * response arrives it calls the view's createShopCar without reading the response body, and a
 * failure shows only its message.
 */
package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.BuildConfigurationContract;
import com.tortelin.bodong.util.SP;

/**
 * Presenter for the build screen. Its one request creates a cart entry from the parts' json.
 */
public class BuildConfigurationPresenter extends BuildConfigurationContract.Presenter{

    @Override
    public void createShopCar(String json) {
        // The token is read on each call, so a change to the stored token takes effect on the next
        // request.
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.createShopCar(token,json).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                mView.createShopCar();
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

}
