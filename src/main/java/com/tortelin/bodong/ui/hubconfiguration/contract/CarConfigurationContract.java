/*
 * Declares the model, view and presenter for one car's details and for adding or removing it as a
 * favourite. A presenter method gets only an id, adds the token for the model call of the same
 * name, and the unwrapped result goes to the view method of the same name.
 */
package com.tortelin.bodong.ui.hubconfiguration.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;

import rx.Observable;

public interface CarConfigurationContract {
    /**
     * Each call takes the token first and returns an Observable of BaseEntity, which the caller
     * must subscribe to and unwrap.
     */
    interface Model extends BaseModel {
//        获取车型信息详情
        Observable<BaseEntity<CarInfoEntity>> carInfo(String token, String carId);

//        添加收藏
        Observable<BaseEntity<MyCollectEntity>>carCollect(String token, String carId);

//        删除收藏
        Observable<BaseEntity>delCollect(String token, String collectionId);
    }

    /**
     * carCollect receives a String although the model yields MyCollectEntity, so the presenter has
     * to turn that result into a String.
     */
    interface View extends BaseView {
//        获取车型信息详情
        void carInfo(CarInfoEntity carInfo);

//        添加收藏
        void carCollect(String result);

//        删除收藏
        void delCollect();
    }

    /**
     * These methods take no token, so one must be added before each model call.
     */
    abstract static class Presenter extends BasePresenter<Model, View> {
//        获取车型信息详情
        public abstract void carInfo(String carId);

//        添加收藏
        public abstract void carCollect(String carId);

//        删除收藏
        public abstract void delCollect(String collectionId);
    }
}
