package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.BuildConfigurationContract;
import com.tortelin.bodong.util.SP;

/**
 * Presenter for the build screen. Its one request creates a cart entry from a tires_buy_id.
 */
public class BuildConfigurationPresenter extends BuildConfigurationContract.Presenter{

    @Override
    public void createShopCar(String tires_buy_id) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.createShopCar(token,tires_buy_id).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                // The response body is not read. The view is only told that the request succeeded.
                mView.createShopCar();
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

}
