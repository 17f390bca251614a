package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigInnerfrgContract;
import com.tortelin.bodong.util.SP;

/**
 * Requests for the inner hub fragment: wheels filtered by size, tires, and the
 * WheelLongPressEntity for a tyre. Each result goes to the view as it arrives.
 */
public class HubConfigurationfrgPresenter extends HubConfigInnerfrgContract.Presenter{

    @Override
    public void getWheel(String car_id, String size, String wheel_location) {
        String token = SP.getToken(mContext);
        // size and wheel_location are passed on as strings without parsing, so their format
        // is whatever the caller supplies and the server accepts.
        mRxManage.add(mModel.getWheel(token,car_id,size,wheel_location).subscribe(new BaseSubscriber<BaseEntity<HubWheelEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<HubWheelEntity> baseEntity) {
                mView.getWheel(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getTires(String wheel_id) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.getTires(token,wheel_id).subscribe(new BaseSubscriber<BaseEntity<HubInnerWheelEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<HubInnerWheelEntity> baseEntity) {
                mView.getTires(baseEntity.getData());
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
        // Looked up by tires_id, while the wheel and tire calls take their own ids.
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
