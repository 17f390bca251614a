package com.tortelin.bodong.ui.hubconfiguration.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;

import rx.Observable;

public interface TyreConfigInnerfrgContract {
    /**
     * Reuses the hub entity types, so the tyre and hub screens share the same result shapes.
     */
    interface Model extends BaseModel{
//        获取轮胎尺寸信息
        Observable<BaseEntity<HubWheelEntity>> buyTiresGetTires(String token, String carId, String size, String wheelLocation);

//        轮胎选装弹窗
        Observable<BaseEntity<HubInnerWheelEntity>> buyTireGetWheel(String token, String tiresId);

//        轮胎长按弹窗
        Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String token,String tiresId);
    }
    interface View extends BaseView{
//        获取轮胎尺寸信息
        void buyTiresGetTires(HubWheelEntity hubWheelEntity);

//        轮胎选装弹窗
        void buyTireGetWheel(HubInnerWheelEntity hubInnerWheelEntity);

//        轮胎长按弹窗
        void getTiresInfo(WheelLongPressEntity wheelLongPressEntity);
    }
    /**
     * buyTireGetWheel and getTiresInfo take only the tyre id. The presenter adds the token for the
     * model.
     */
    abstract static class Presenter extends BasePresenter<Model, View>{
//        获取轮胎尺寸信息
        public abstract void buyTiresGetTires(String carId, String size, String wheelLocation);

//        轮胎选装弹窗
        public abstract void buyTireGetWheel(String tiresId);

//        轮胎长按弹窗
        public abstract void getTiresInfo(String tiresId);
    }

}
