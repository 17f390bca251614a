/*
 * Declares the three roles for the car model screen. View callbacks receive results, Model methods
 * return Rx Observables of BaseEntity responses, and the abstract Presenter starts requests. The
 * Presenter uses BasePresenter to hold one Model and one View.
 */
package com.tortelin.bodong.ui.home.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;

import java.util.List;

import rx.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        void getBrand(CarBrandEntity entity);

        /**
         * The Model returns BaseEntity<CarModelEntity>, while the View receives only the ListBean
         * list, so unwrapping happens between the two.
         */
        void getCar(List<CarModelEntity.ListBean> list);

        /**
         * addCar and editCar carry no data; they only signal that the request completed.
         */
        void addCar();

        void editCar();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {
        Observable<BaseEntity<CarBrandEntity>> getBrand(String token);

        /**
         * The only Model call here without a token.
         */
        Observable<BaseEntity<CarModelEntity>> getCar(String id);

        Observable<BaseEntity> addCar(String token, String model_id);

        Observable<BaseEntity> editCar(String token, String user_carid, String model_id);

    }

    //Presenter定义中介
    abstract class Presenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
        /**
         * The Presenter's addCar and editCar take one argument fewer than the Model's. The leading
         * token is supplied by the presenter.
         */
        public abstract void getBrand(boolean show);

        public abstract void getCar(String id);

        public abstract void addCar(String id);

        /**
         * Argument order is the car being edited, then the new model; SelectModelActivity passes
         * the "updateId" extra first and the tapped model id second.
         */
        public abstract void editCar(String user_carid, String model_id);

    }
}
