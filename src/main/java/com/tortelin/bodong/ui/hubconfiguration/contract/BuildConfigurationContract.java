package com.tortelin.bodong.ui.hubconfiguration.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;

import rx.Observable;

/**
 * Confirms the chosen parts. The view callback carries no data. The presenter takes the json of
 * the parts, while the model also needs the token.
 */
public interface BuildConfigurationContract {
    interface Model extends BaseModel {
//        货帽选装确定
        Observable<BaseEntity> createShopCar(String token, String json);
    }

    interface View extends BaseView {
//        货帽选装确定
        void createShopCar();
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
//        货帽选装确定
        public abstract void createShopCar(String json);
    }
}
