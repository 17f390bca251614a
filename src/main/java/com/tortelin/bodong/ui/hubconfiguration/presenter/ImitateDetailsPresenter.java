/*
 * Loads the simulation details for a car and the wheels for a car and size, passing each unwrapped
 * result to its view method and each error message to showErrorTip.
 */
package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.SizeEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.ImitateDetailsContract;
import com.tortelin.bodong.util.SP;

public class ImitateDetailsPresenter extends ImitateDetailsContract.Presenter {

    @Override
    public void simulationIndex(String car_id) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.simulationIndex(token,car_id).subscribe(new BaseSubscriber<BaseEntity<ImitateDetailsEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<ImitateDetailsEntity> baseEntity) {
                mView.simulationIndex(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getWheelBySize(String car_id, String size) {
        // Unlike the other requests, the token is read through the generic SP.get with a default
        // value and a cast to String, rather than through SP.getToken.
        String token = (String) SP.get(mContext, "token", "");
        // This subscriber uses the one-argument BaseSubscriber constructor, while the other calls
        // here pass true as a second argument.
        mRxManage.add(mModel.getWheelBySize(token,car_id,size).subscribe(new BaseSubscriber<BaseEntity<SizeEntity>>(mContext) {
            @Override
            protected void _onNext(BaseEntity<SizeEntity> entity) {
                mView.getWheelBySize(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
