/*
 * Home-screen presenter for picking and saving a car. Each method reads the stored token where the
 * request needs it and asks mModel for an observable. It subscribes with a BaseSubscriber whose
 * success branch hands the unwrapped payload to mView and whose error branch passes the message to
 * mView.showErrorTip. Every subscription is added to mRxManage. The methods keep no state of their
 * own; they rely on mContext, mModel and mView from the contract base being in place before any
 * call.
 */
package com.tortelin.bodong.ui.home.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.ui.home.contract.HomeContract;
import com.tortelin.bodong.util.SP;

public class HomePresenter extends HomeContract.Presenter {
    /**
     * Loads brands with the user's token. The caller's mark goes straight into BaseSubscriber,
     * while the other three calls here pass true in that slot. On success the whole CarBrandEntity
     * goes to the view, not just a list from it.
     */
    @Override
    public void getBrand(boolean mark) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel
                .getBrand( token)
                .subscribe(
                        new BaseSubscriber<BaseEntity<CarBrandEntity>>(mContext,mark) {
                            @Override
                            protected void _onNext(BaseEntity<CarBrandEntity> carBrandEntityBaseEntity) {
                                CarBrandEntity data = carBrandEntityBaseEntity.getData();
                                mView.getBrand(data);
                            }

                            @Override
                            protected void _onError(String error_msg, int result) {
                                mView.showErrorTip(error_msg);
                            }
                        }
                )
        );
    }

    /**
     * Fetches car models for brand_id and, unlike the other calls here, sends no token. The view
     * receives only data.getList(), so the response must carry its data object for the success
     * branch to reach the view.
     */
    @Override
    public void getCar(String brand_id) {
        mRxManage.add(mModel.getCar(brand_id)
                .subscribe(
                        new BaseSubscriber<BaseEntity<CarModelEntity>>(mContext,true) {
                            @Override
                            protected void _onNext(BaseEntity<CarModelEntity> carModelEntityBaseEntity) {
                                CarModelEntity data = carModelEntityBaseEntity.getData();
                                mView.getCar(data.getList());
                            }

                            @Override
                            protected void _onError(String error_msg, int result) {
                                mView.showErrorTip(error_msg);
                            }
                        }
                )
        );
    }

    /**
     * Saves car_id against the user's token. The response body is ignored, and the view is only
     * told that the request succeeded.
     */
    @Override
    public void addCar(String car_id) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.addCar(token,car_id)
                .subscribe(
                        new BaseSubscriber<BaseEntity>(mContext,true) {
                            @Override
                            protected void _onNext(BaseEntity baseEntity) {
                                mView.addCar();
                            }

                            @Override
                            protected void _onError(String error_msg, int result) {
                                mView.showErrorTip(error_msg);
                            }
                        }));
    }

    /**
     * Sends id and car_id with the token to mModel.editCar. As with addCar, success carries no
     * payload to the view and failures go to showErrorTip.
     */
    @Override
    public void editCar(String id, String car_id) {
        String token = SP.getToken(mContext);
        mRxManage.add(mModel.editCar(token,id,car_id)
                .subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
                    @Override
                    protected void _onNext(BaseEntity baseEntity) {
                        mView.editCar();
                    }

                    @Override
                    protected void _onError(String error_msg, int result) {
                        mView.showErrorTip(error_msg);
                    }
                }));
    }


}
