/*
 * Declares a three-level region picker: provinces, then the cities of a chosen province, then the
 * areas of a chosen city. The Model returns the same SelectProviceEntity wrapper for all three
 * calls, and the View gets the list for the level that was asked for. An id taken from one level's
 * list is the argument of the next level's call.
 */
package com.tortelin.bodong.ui.me.userinfo.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.SelectProviceEntity;

import java.util.List;

import rx.Observable;

public interface SelectProviceContract {


    interface View extends BaseView{
        void selectProvice(List<SelectProviceEntity.ProvinceListBean> list);
        void selectCity(List<SelectProviceEntity.CityListBean> list);
        void selectArea(List<SelectProviceEntity.AreaListBean> list);
    }


    interface Model extends BaseModel {
        Observable<BaseEntity<SelectProviceEntity>> selectProvice(String token);
        Observable<BaseEntity<SelectProviceEntity>> selectCity(String token, String provinceId);
        Observable<BaseEntity<SelectProviceEntity>> selectArea(String token, String cityId);
    }


    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void selectProvice(boolean isShowProgress);
        public abstract void selectCity(String provinceId, boolean isShowProgress);
        public abstract void selectArea(String cityId, boolean isShowProgress);
    }
}
