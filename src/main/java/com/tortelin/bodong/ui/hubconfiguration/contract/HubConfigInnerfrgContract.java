/*
 * Declares the MVP contract for the hub wheel choices: the wheels for a car, size and wheel
 * location, the options for one wheel, and the details for one tyre. Each presenter method maps to
 * the model method of the same name with the token added, and its unwrapped result goes to the
 * view method of the same name.
 */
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
    /**
     * After the token, the arguments keep the presenter's order, so getWheel always receives
     * carId, size and wheelLocation in that sequence.
     */
    interface Model extends BaseModel {
//        获取轮辋尺寸信息
        Observable<BaseEntity<HubWheelEntity>>getWheel(String token, String carId, String size, String wheelLocation);

//        轮辋选装弹窗
        Observable<BaseEntity<HubInnerWheelEntity>>getTires(String token, String wheelId);

//        轮辋长按弹窗
        Observable<BaseEntity<WheelLongPressEntity>>getTiresInfo(String token, String tiresId);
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
     * getTires and getTiresInfo take only the id. The presenter adds the token for the model.
     */
    abstract static class Presenter extends BasePresenter<Model,View> {
//        获取轮辋尺寸信息
        public abstract void getWheel(String carId, String size, String wheelLocation);

//        轮辋选装弹窗
        public abstract void getTires(String wheelId);

//        轮辋长按弹窗
        public abstract void getTiresInfo(String tiresId);
    }
}
