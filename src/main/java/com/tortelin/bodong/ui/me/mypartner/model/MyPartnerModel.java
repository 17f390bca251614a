/*
 * Backs both partner-screen requests with the shared API service. Each method passes the session
 * id straight through and applies the same RxSchedulers.io_main() transformer, so the two calls
 * differ only in the service endpoint and payload type.
 */
package com.tortelin.bodong.ui.me.mypartner.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerIndexEntity;
import com.tortelin.bodong.ui.me.mypartner.contract.MyPartnerContract;

import rx.Observable;

public class MyPartnerModel implements MyPartnerContract.Model {


    @Override
    public Observable<BaseEntity<MyParternerEntity>> getShareUrl(String sessionId) {
        return Api.getInstance().getService().getShareUrl(sessionId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<MyParternerIndexEntity>> index(String sessionId) {
        return Api.getInstance().getService().index(sessionId).compose(RxSchedulers.io_main());
    }
}
