/*
 * Forwards team-list requests, with the session id and paging unchanged, to the shared API service
 * and applies RxSchedulers.io_main() before returning the Observable to the presenter.
 */
package com.tortelin.bodong.ui.me.mypartner.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.myparterner.MyTeamEntity;
import com.tortelin.bodong.ui.me.mypartner.contract.MyGroupContract;

import rx.Observable;

public class MyGroupModel implements MyGroupContract.Model {


    @Override
    public Observable<BaseEntity<MyTeamEntity>> myTeam(String sessionId, int pageNo, int pageSize) {
        return Api.getInstance().getService().myTeam(sessionId,pageNo,pageSize).compose(RxSchedulers.io_main());
    }
}
