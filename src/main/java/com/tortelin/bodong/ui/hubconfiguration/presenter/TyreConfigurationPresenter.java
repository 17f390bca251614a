/*
 * Serves the tyre configuration screen: car details, collecting and uncollecting the car, and the
 * tyre purchase data for a car. Each method reads the stored token, subscribes to a model call,
 * registers it with mRxManage and forwards the unwrapped data to the matching view method. Any
 * failure reaches the view only as a message. The first three methods match
 * CarConfigurationPresenter line for line.
 */
package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigurationContract;
import com.tortelin.bodong.util.SP;

public class TyreConfigurationPresenter extends TyreConfigurationContract.Presenter{

    @Override
    public void carInfo(String car_id) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.carInfo(token,car_id).subscribe(new BaseSubscriber<BaseEntity<CarInfoEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<CarInfoEntity> carInfoEntity) {
                mView.carInfo(carInfoEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void carCollect(String car_id) {
        String token = SP.getToken(mContext);
        // carCollect hands the view only the new collection_id, which is the key delCollect
        // expects, not the car_id.
        mRxManage.add(mModel.carCollect(token,car_id).subscribe(new BaseSubscriber<BaseEntity<MyCollectEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<MyCollectEntity> baseEntity) {
                mView.carCollect(baseEntity.getData().getCollection_id());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delCollect(String collection_id) {
        String token = SP.getToken(mContext);
        // Nothing from the response is read; success is signalled by the bare delCollect callback.
        mRxManage.add(mModel.delCollect(token,collection_id).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                mView.delCollect();
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void buyTires(String car_id) {
        // The token is fetched per call, so each request uses whatever token is stored at that
        // moment.
        String token = SP.getToken(mContext);
        // Keyed by car_id, it returns a HubIndexEntity, the same type the hub index request
        // returns.
        mRxManage.add(mModel.buyTires(token,car_id).subscribe(new BaseSubscriber<BaseEntity<HubIndexEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<HubIndexEntity> baseEntity) {
                // Whatever getData returns, including null, is forwarded to the view unchanged.
                mView.buyTires(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
