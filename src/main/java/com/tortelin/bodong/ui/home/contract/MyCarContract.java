package com.tortelin.bodong.ui.home.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.entity.home.SearchKeyEntity;

import java.util.List;

import rx.Observable;

/**
 * The user's car list contract: paged listing, keyword lookup, search, adding, deleting and
 * choosing a default car.
 */
public interface MyCarContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        void myCarList(List<MyCarEntity.ListBean> list);

        void getKw(List<SearchKeyEntity.ListBean> list);

        void carSearch(List<CarModelEntity.ListBean> list);

        void addCar();

        /**
         * delMyCar hands the view the whole response with its MyCarEntity, and the id of the car
         * that request deleted. addCar and setDefCar report completion only.
         */
        void delMyCar(BaseEntity<MyCarEntity> baseEntity, String id);

        void setDefCar();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {
        /**
         * current and size page the list. The presenter's myCarList takes page and rows and maps
         * them onto these.
         */
        Observable<BaseEntity<MyCarEntity>> myCarList(String token, int current, int size);

        Observable<BaseEntity<SearchKeyEntity>> getKw(String token);

        Observable<BaseEntity<CarModelEntity>> carSearch(String token, String kw, int current, int size);

        Observable<BaseEntity> addCar(String token, String model_id);

        Observable<BaseEntity<MyCarEntity>> delMyCar(String token, String user_carid);

        Observable<BaseEntity> setDefCar(String token, String user_carid);
    }

    //Presenter定义中介
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The Model calls take a leading token that these methods do not, so the presenter supplies
         * it.
         */
        public abstract void myCarList(int page, int rows, boolean show);

        public abstract void getKw();

        public abstract void carSearch(String kw, int current, int size, boolean show);

        public abstract void addCar(String id);

        public abstract void delMyCar(String id);

        public abstract void setDefCar(String id);
    }
}
