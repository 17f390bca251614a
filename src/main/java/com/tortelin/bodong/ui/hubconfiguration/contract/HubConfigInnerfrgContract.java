package com.tortelin.bodong.ui.hubconfiguration.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;

import rx.Observable;

public interface HubConfigInnerfrgContract {
    interface Model extends BaseModel {
//        获取轮辋尺寸信息
        Observable<BaseEntity<HubWheelEntity>>getWheel(String userId, String modelCode, String accPackageCode, String simulationWheelCode);

//        轮辋选装弹窗
        Observable<BaseEntity<HubInnerWheelEntity>>getTires(String accPackageCode, String wheelId);

//        轮辋长按弹窗
        Observable<BaseEntity<WheelLongPressEntity>>getTiresInfo(String userId, String wheelId);
    }

    interface View extends BaseView {
//        获取轮辋尺寸信息
        void getWheel(HubWheelEntity hubWheelEntity);

//        轮辋选装弹窗
        void getTires(HubInnerWheelEntity hubInnerWheelEntity);

//        轮辋长按弹窗
        void getTiresInfo(WheelLongPressEntity wheelLongPressEntity);
    }

    /**
     * getTires and getTiresInfo take a single params string, but the model needs two values. The
     * presenter has to produce both from it.
     */
    abstract static class Presenter extends BasePresenter<Model,View> {
//        获取轮辋尺寸信息
        public abstract void getWheel(String modelCode, String accPackageCode, String simulationWheelCode);

//        轮辋选装弹窗
        public abstract void getTires(String params);

//        轮辋长按弹窗
        public abstract void getTiresInfo(String params);
    }
}
