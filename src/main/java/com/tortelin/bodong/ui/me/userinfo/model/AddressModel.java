/*
 * Implements the address Model by forwarding each call to the API service from
 * Api.getInstance().getService() and passing the returned Observable through
 * RxSchedulers.io_main(). No method adds caching, retries or changes to the server's BaseEntity
 * reply of its own.
 */
package com.tortelin.bodong.ui.me.userinfo.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.request.CreateAddressRequest;
import com.tortelin.bodong.api.request.EditAddressRequest;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.address.AddressInfoEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.AddressContract;

import rx.Observable;

public class AddressModel implements AddressContract.Model {
    /**
     * The interface order is page, size, token, but the service takes the token first; for page 2
     * with size 10 and token t, the call becomes addressList(t, 2, 10). Swapping page and limit
     * would still compile, since both are ints.
     */
    @Override
    public Observable<BaseEntity<AddressListEntity>> addressList(int page, int limit, String token) {
        return Api.getInstance().getService()
                .addressList(token, page, limit)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Create and edit send the output of the request object's params(), so the fields and their
     * names are set by the request classes, not here.
     */
    @Override
    public Observable<BaseEntity> createAddress(CreateAddressRequest createAddressRequest) {
        return Api.getInstance().getService()
                .createAddress(createAddressRequest.params())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> delAddress(String token, String id) {
        return Api.getInstance().getService()
                .delAddress(token,id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> setDefAddress(String token, String id) {
        return Api.getInstance().getService()
                .setDefAddress(token,id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<AddressInfoEntity>> addressInfo(String token, String id) {
        return Api.getInstance().getService()
                .addressInfo(token,id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> editAddress(EditAddressRequest editAddressRequest) {
        return Api.getInstance().getService()
                .editAddress(editAddressRequest.params())
                .compose(RxSchedulers.io_main());
    }
}
