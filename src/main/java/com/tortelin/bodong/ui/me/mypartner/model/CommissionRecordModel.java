/*
 * Supplies the commission list by passing the session id and paging unchanged to the shared API
 * service. RxSchedulers.io_main() is applied to the result, so the presenter receives an
 * Observable that is already composed.
 */
package com.tortelin.bodong.ui.me.mypartner.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CommissionRecordEntity;
import com.tortelin.bodong.ui.me.mypartner.contract.CommissionRecordContract;

import rx.Observable;

public class CommissionRecordModel implements CommissionRecordContract.Model {


    @Override
    public Observable<BaseEntity<CommissionRecordEntity>> commissionList(String sessionId, int pageNo, int pageSize) {
        return Api.getInstance().getService().commissionList(sessionId,pageNo,pageSize).compose(RxSchedulers.io_main());
    }
}
