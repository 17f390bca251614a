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
     * buyTireGetWheel takes wheelId before accPackageCode, the reverse of the hub getTires.
     */
    interface Model extends BaseModel{
//        获取轮胎尺寸信息
        Observable<BaseEntity<HubWheelEntity>> buyTiresGetTires(String userId, String modelCode, String accPackageCode, String simulationWheelCode);

//        轮胎选装弹窗
        Observable<BaseEntity<HubInnerWheelEntity>> buyTireGetWheel(String wheelId, String accPackageCode);

//        轮胎长按弹窗
        Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String userId,String tiresId);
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
     * buyTireGetWheel and getTiresInfo each take one params string, which must yield both model
     * arguments.
     */
    abstract static class Presenter extends BasePresenter<Model, View>{
//        获取轮胎尺寸信息
        public abstract void buyTiresGetTires(String modelCode, String accPackageCode, String simulationWheelCode);

//        轮胎选装弹窗
        public abstract void buyTireGetWheel(String params);

//        轮胎长按弹窗
        public abstract void getTiresInfo(String params);
    }

}
