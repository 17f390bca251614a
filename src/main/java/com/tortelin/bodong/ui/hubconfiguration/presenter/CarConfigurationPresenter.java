/*
 * Issues three token-authenticated requests for one car: its details, adding it to the collection,
 * and removing a collection entry. Each method reads the stored token, subscribes to the model's
 * observable with a BaseSubscriber, and registers the subscription with mRxManage. Results go to
 * the matching view method, and every error becomes showErrorTip with the message alone.
 */
package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.CarConfigurationContract;
import com.tortelin.bodong.util.SP;

public class CarConfigurationPresenter extends CarConfigurationContract.Presenter {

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
        // Only the collection_id of the returned MyCollectEntity reaches the view; that id, not
        // the car_id, is what delCollect takes to undo the collection.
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
        // The response body is ignored, so the view learns of success only through the bare
        // delCollect callback.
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
}
