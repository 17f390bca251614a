/*
 * Defines the address-book screen's three roles: a Presenter that takes plain form values and ids,
 * a Model that returns each server call as an rx Observable of a BaseEntity, and a View that
 * receives the results. The Presenter methods carry no token, while every Model call except create
 * and edit takes one as an argument, so a presenter implementation has to supply the token itself.
 * On the Model side, create and edit take request objects instead of loose fields.
 */
package com.tortelin.bodong.ui.me.userinfo.contract;

import com.tortelin.bodong.api.request.CreateAddressRequest;
import com.tortelin.bodong.api.request.EditAddressRequest;
import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.address.AddressInfoEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;

import java.util.List;

import rx.Observable;

public interface AddressContract {

    interface View extends BaseView{
        void addressList(List<AddressListEntity.ListBean> list);
        void createAddress(BaseEntity entity);
        /**
         * id is the address that the server deleted or made the default.
         */
        void delAddress(BaseEntity entity, String id);
        void setDefAddress(BaseEntity entity, String id);
        void addressInfo(AddressInfoEntity entity);
        void editAddress(BaseEntity entity);
    }


    interface Model extends BaseModel {
        /**
         * Paging values come first and the token last here; AddressModel reorders them for the
         * service call.
         */
        Observable<BaseEntity<AddressListEntity>> addressList(int page, int pageSize, String token);
        Observable<BaseEntity> createAddress(CreateAddressRequest createAddressRequest);
        Observable<BaseEntity> delAddress(String token, String id);
        Observable<BaseEntity> setDefAddress(String token, String id);
        Observable<BaseEntity<AddressInfoEntity>> addressInfo(String token, String id);
        Observable<BaseEntity> editAddress(EditAddressRequest editAddressRequest);

    }


    /**
     * The loading argument of addressList belongs to the presenter only; the Model's addressList
     * has no matching parameter.
     */
    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void addressList(int page, int pageSize,boolean loading);
        /**
         * is_default is passed as an int; the Model side takes a CreateAddressRequest instead of
         * these separate values.
         */
        public abstract void createAddress(String name,String phone,String zip_code,
                                           String province_id,String city_id,String county_id,
                                           String detail,int is_default);
        public abstract void delAddress(String id);
        public abstract void setDefAddress(String id);
        public abstract void addressInfo(String id);
        /**
         * The same fields as createAddress, then the id of the address being edited.
         */
        public abstract void editAddress(String name,String phone,String zip_code,
                                           String province_id,String city_id,String county_id,
                                           String detail,int is_default,String id);
    }
}
