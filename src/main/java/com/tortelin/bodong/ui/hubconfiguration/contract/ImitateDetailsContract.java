/*
 * Declares the MVP contract for the simulation details of a car and for the wheels that fit one
 * size. Presenter calls take the car id and the size, the presenter adds the token, and each
 * result goes to the view method of the same name.
 */
package com.tortelin.bodong.ui.hubconfiguration.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.SizeEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;

import rx.Observable;

public interface ImitateDetailsContract {
    /**
     * simulationIndex has the same signature as in HubConfigurationContract.Model.
     */
    interface Model extends BaseModel {
//        模拟装潢详情
        Observable<BaseEntity<ImitateDetailsEntity>>simulationIndex(String token, String carId);

//        获取轮辋尺寸弹窗
        Observable<BaseEntity<SizeEntity>>getWheelBySize(String token, String carId, String size);
    }

    /**
     * The view receives SizeEntity and ImitateDetailsEntity, not the BaseEntity wrapper, so the
     * presenter unwraps them first.
     */
    interface View extends BaseView {
//        模拟装潢详情
        void simulationIndex(ImitateDetailsEntity imitateDetailsEntity);

//        获取轮辋尺寸弹窗
        void getWheelBySize(SizeEntity sizeEntity);
    }

    /**
     * Neither call takes the token, which the presenter must add.
     */
    abstract static class Presenter extends BasePresenter<Model,View> {
//        模拟装潢详情
        public abstract void simulationIndex(String carId);

//        获取轮辋尺寸弹窗
        public abstract void getWheelBySize(String carId, String size);
    }
}
