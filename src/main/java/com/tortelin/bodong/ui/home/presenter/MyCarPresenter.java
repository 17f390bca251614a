/*
 * Presenter for the user's own cars, keyword hints and car search. Each method reads the access
 * token through SP.getToken, calls the matching mModel request and subscribes a BaseSubscriber.
 * That subscriber forwards the unwrapped result to mView on success or the error text to
 * mView.showErrorTip on failure. Subscriptions are collected in mRxManage. The paged calls
 * myCarList and carSearch take page, pageSize and mark from the caller and pass mark on to
 * BaseSubscriber; the remaining calls pass true.
 */
package com.tortelin.bodong.ui.home.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.entity.home.SearchKeyEntity;
import com.tortelin.bodong.ui.home.contract.MyCarContract;
import com.tortelin.bodong.util.SP;

public class MyCarPresenter extends MyCarContract.Presenter {
    /**
     * Requests one page of the user's cars. page and pageSize reach the model unchanged, so any
     * page counting belongs to the caller. Only the list inside MyCarEntity reaches the view.
     */
    @Override
    public void myCarList(int page, int pageSize, boolean mark) {
        String token = SP.getToken(mContext);

        mRxManage.add(mModel.myCarList(token,page,pageSize)
                .subscribe(
                        new BaseSubscriber<BaseEntity<MyCarEntity>>(mContext,mark) {
                            @Override
                            protected void _onNext(BaseEntity<MyCarEntity> myCarEntityBaseEntity) {
                                MyCarEntity data = myCarEntityBaseEntity.getData();
                                mView.myCarList(data.getList());
                            }

                            @Override
                            protected void _onError(String error_msg, int result) {
                                mView.showErrorTip(error_msg);
                            }
                        }));
    }


    /**
     * Deletes the car entry id. Unlike the other success handlers, this one returns the whole
     * response together with the same id. The anonymous subscriber can read id because the
     * parameter is effectively final.
     */
    @Override
    public void delMyCar(String id) {
        String accessToken = SP.getToken(mContext);
        mRxManage.add(mModel.delMyCar(accessToken,id)
                .subscribe(
                        new BaseSubscriber<BaseEntity<MyCarEntity>>(mContext,true) {
                            @Override
                            protected void _onNext(BaseEntity<MyCarEntity> myCarEntityBaseEntity) {
                                mView.delMyCar(myCarEntityBaseEntity, id);
                            }

                            @Override
                            protected void _onError(String error_msg, int result) {
                                mView.showErrorTip(error_msg);
                            }
                        }));
    }

    /**
     * Loads search keywords for the user; the view gets only the list held in SearchKeyEntity.
     */
    @Override
    public void getKw() {
        String accessToken = SP.getToken(mContext);
        mRxManage.add(mModel.getKw(accessToken)
                .subscribe(
                        new BaseSubscriber<BaseEntity<SearchKeyEntity>>(mContext,true) {
                            @Override
                            protected void _onNext(BaseEntity<SearchKeyEntity> searchKeyEntityBaseEntity) {
                                SearchKeyEntity data = searchKeyEntityBaseEntity.getData();
                                mView.getKw(data.getList());
                            }

                            @Override
                            protected void _onError(String error_msg, int result) {
                                mView.showErrorTip(error_msg);
                            }
                        }));
    }


    /**
     * Searches by kw with paging. The result is read as a CarModelEntity, the same shape
     * HomePresenter.getCar receives, and only its list is passed to the view.
     */
    @Override
    public void carSearch(String kw,int page ,int pageSize,boolean mark) {
        String accessToken = SP.getToken(mContext);
        mRxManage.add(mModel.carSearch(accessToken,kw,page,pageSize)
                .subscribe(new BaseSubscriber<BaseEntity<CarModelEntity>>(mContext,mark) {
                    @Override
                    protected void _onNext(BaseEntity<CarModelEntity> carModelEntityBaseEntity) {
                        mView.carSearch(carModelEntityBaseEntity.getData().getList());
                    }

                    @Override
                    protected void _onError(String error_msg, int result) {
                        mView.showErrorTip(error_msg);
                    }
                }));
    }

    /**
     * Marks entry id as the user's default car. Success carries no payload, so the view must
     * refresh its own state if it needs to.
     */
    @Override
    public void setDefCar(String id) {
        String accessToken = SP.getToken(mContext);
        mRxManage.add(mModel.setDefCar(accessToken,id)
                .subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
                    @Override
                    protected void _onNext(BaseEntity baseEntity) {
                        mView.setDefCar();
                    }

                    @Override
                    protected void _onError(String error_msg, int result) {
                        mView.showErrorTip(error_msg);
                    }
                }));
    }

    /**
     * Same shape as HomePresenter.addCar, a token plus one id with the body ignored, but it goes
     * through this contract's model and view.
     */
    @Override
    public void addCar(String id) {
        String accessToken = SP.getToken(mContext);
        mRxManage.add(mModel.addCar(accessToken,id)
                .subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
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
}
