/*
 * Sends the signed-in user's address-book requests and reports each reply to the view. Every
 * method reads the stored token and builds one call on the inherited mModel. It hands the
 * subscription to mRxManage and lets a BaseSubscriber route success to the view callback of the
 * same name. Failure goes to showErrorTip with the message only. The class keeps no state of its
 * own, and no method depends on an earlier one having run.
 */
package com.tortelin.bodong.ui.me.userinfo.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.api.request.CreateAddressRequest;
import com.tortelin.bodong.api.request.EditAddressRequest;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.address.AddressInfoEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.AddressContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ： 地址管理 presenter
 */
public class AddressPresenter extends AddressContract.Presenter {
    /**
     * Loads one page of addresses. page and pageSize go to the model unchanged. loading is passed
     * on to BaseSubscriber, so this is the only call in the class whose progress flag the caller
     * chooses; all others pass true.
     */
    @Override
    public void addressList(int page, int pageSize, boolean loading) {
        // The cast assumes the "token" entry holds a String; any other type would throw
        // ClassCastException here. Whatever the lookup yields, including its default, is sent as
        // the token; nothing here checks it.
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.addressList(page, pageSize, token).subscribe(new BaseSubscriber<BaseEntity<AddressListEntity>>(mContext, loading) {
            @Override
            protected void _onNext(BaseEntity<AddressListEntity> t) {
                // getData() and getList() are called directly, so this path needs the reply to
                // carry data. The view gets only the list, not the whole entity.
                AddressListEntity addressListEntity = t.getData();
                mView.addressList(addressListEntity.getList());
            }

            @Override
            protected void _onError(String e, int errCode) {
                // errCode is not used, here or in any method below, so the view sees only the
                // message text and cannot tell error kinds apart.
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Builds a new address from form values. Request field names differ from the parameters: name
     * goes to uname, code to post_code, address to info and isDefault to def.
     */
    @Override
    public void createAddress(String name, String phone, String code, String province, String city, String area, String address, int isDefault) {
        String token = (String) SP.get(mContext, "token", "");
        // Form values are copied as given; empty or null strings reach the model unchanged, and
        // isDefault is sent as a plain int with no range check.
        CreateAddressRequest request = new CreateAddressRequest();
        request.token = token;
        request.uname = name;
        request.phone = phone;
        request.post_code = code;
        request.province = province;
        request.city = city;
        request.area = area;
        request.info = address;
        request.def = isDefault;
        // The whole BaseEntity goes to the view rather than its data, so any status or message in
        // it is for the view to read.
        mRxManage.add(mModel.createAddress(request).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.createAddress(t);
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Deletes one address by id. The anonymous subscriber captures adrs_id, which must stay
     * effectively final. It is handed back with the reply, so the view learns which id the reply
     * belongs to even when requests overlap.
     */
    @Override
    public void delAddress(String adrs_id) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.delAddress(token, adrs_id).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.delAddress(t, adrs_id);
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Marks one address as default; like delAddress it returns adrs_id to the view alongside the
     * reply.
     */
    @Override
    public void setDefAddress(String adrs_id) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.setDefAddress(token,adrs_id).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.setDefAddress(t, adrs_id);
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Unlike the list call, the whole AddressInfoEntity is passed to the view, and the progress
     * flag is always true.
     */
    @Override
    public void addressInfo(String adrs_id) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.addressInfo(token,adrs_id).subscribe(new BaseSubscriber<BaseEntity<AddressInfoEntity>>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity<AddressInfoEntity> t) {
                AddressInfoEntity entity = t.getData();
                mView.addressInfo(entity);
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Maps fields the same way as createAddress and adds id to name the address to change. The
     * token travels inside the request object here, while delete and set-default pass token and id
     * as separate arguments.
     */
    @Override
    public void editAddress(String name, String phone, String code, String province, String city, String area, String address, int isDefault, String id) {
        String token = (String) SP.get(mContext, "token", "");
        EditAddressRequest request = new EditAddressRequest();
        request.token = token;
        request.uname = name;
        request.phone = phone;
        request.post_code = code;
        request.province = province;
        request.city = city;
        request.area = area;
        request.info = address;
        request.def = isDefault;
        request.id = id;
        mRxManage.add(mModel.editAddress(request).subscribe(new BaseSubscriber<BaseEntity>(mContext,true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.editAddress(t);
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }
}
