/*
 * Drives the hub configuration screen with six requests: car details, collect and uncollect, the
 * hub index, the simulation index and the advert banner list. Each reads the stored token,
 * subscribes to the model call, adds the subscription to mRxManage and forwards the unwrapped data
 * to one view method. Failures go to showErrorTip, and the error code is dropped. The car, collect
 * and simulation calls match CarConfigurationPresenter and ImitateDetailsPresenter line for line,
 * so a change to one of these requests touches the same code there.
 */
package com.tortelin.bodong.ui.hubconfiguration.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.ui.hubconfiguration.BannerInfo;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigurationContract;
import com.tortelin.bodong.util.SP;

import java.util.List;

public class HubConfigurationPresenter extends HubConfigurationContract.Presenter {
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
        // As in the other presenters, the view gets just the collection_id, the id later given to
        // delCollect.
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
        // Removal is keyed by collection_id rather than car_id, so the view must keep the id from
        // carCollect to call this.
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
    public void hubIndex(String car_id) {
        String token = SP.getToken(mContext);
        // This HubIndexEntity is keyed by car_id, the same type that
        // TyreConfigurationPresenter.buyTires returns for a car_id.
        mRxManage.add(mModel.hubIndex(token,car_id).subscribe(new BaseSubscriber<BaseEntity<HubIndexEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<HubIndexEntity> baseEntity) {
                mView.hubIndex(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void simulationIndex(String car_id) {
        String token = SP.getToken(mContext);
        // ImitateDetailsPresenter handles the same result type.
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
    public void getAdvertList() {
        String token = SP.getToken(mContext);
        // The banner request takes only the token, and unlike every other call in this file its
        // subscriber is built with false as the second argument. The list is handed to advertList
        // as returned, so an empty list reaches the view unchanged.
        mRxManage.add(mModel.getAdvertList(token).subscribe(new BaseSubscriber<BaseEntity<List<BannerInfo>>>(mContext,false) {
            @Override
            protected void _onNext(BaseEntity<List<BannerInfo>> baseEntity) {
                mView.advertList(baseEntity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
