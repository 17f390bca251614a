/*
 * Backs the inner tyre fragment with three lookups: wheels for a car filtered by size and wheel
 * location, the HubInnerWheelEntity for a tires_id, and the WheelLongPressEntity for a tires_id.
 * Each method reads the stored token, subscribes to the model call, adds the subscription to
 * mRxManage, and forwards the unwrapped data to the view method of the same name. Errors are shown
 * by message only.
 */
package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigInnerfrgContract;
import com.tortelin.bodong.util.SP;

public class TyreConfigurationfrgPresenter extends TyreConfigInnerfrgContract.Presenter {
    @Override
    public void buyTiresGetTires(String car_id, String size, String wheel_location) {
        String token = SP.getToken(mContext);
        // size and wheel_location are sent as raw strings alongside car_id, with no
        // checks before the request.
        mRxManage.add(mModel.buyTiresGetTires(token,car_id,size,wheel_location).subscribe(new BaseSubscriber<BaseEntity<HubWheelEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<HubWheelEntity> entity) {
                // This HubWheelEntity is the same type that HubConfigurationfrgPresenter.getWheel
                // returns for the same car_id, size and wheel_location arguments.
                mView.buyTiresGetTires(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                // The error code from BaseSubscriber is dropped; only the message reaches the
                // view.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void buyTireGetWheel(String tires_id) {
        String token = SP.getToken(mContext);
        // Keyed by tires_id, it yields the HubInnerWheelEntity type that
        // HubConfigurationfrgPresenter.getTires fetches by wheel_id.
        mRxManage.add(mModel.buyTireGetWheel(token,tires_id).subscribe(new BaseSubscriber<BaseEntity<HubInnerWheelEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<HubInnerWheelEntity> baseEntity) {
                mView.buyTireGetWheel(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getTiresInfo(String tires_id) {
        String token = SP.getToken(mContext);
        // The same tires_id lookup as in HubConfigurationfrgPresenter.
        mRxManage.add(mModel.getTiresInfo(token,tires_id).subscribe(new BaseSubscriber<BaseEntity<WheelLongPressEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<WheelLongPressEntity> baseEntity) {
                mView.getTiresInfo(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
