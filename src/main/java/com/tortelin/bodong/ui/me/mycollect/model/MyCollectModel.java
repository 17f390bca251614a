/*
 * Turns the two collection requests into calls on the shared Api service, each composed with
 * RxSchedulers.io_main before it goes back to the presenter.
 */
package com.tortelin.bodong.ui.me.mycollect.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.ui.me.mycollect.contract.MyCollectContract;

import rx.Observable;

public class MyCollectModel implements MyCollectContract.Model {
    @Override
    public Observable<BaseEntity<MyCollectEntity>> collectList(int page, int limit, String token) {
        // The service takes the token first, so the arguments are reordered here from (page,
        // limit, token).
        return Api.getInstance().getService().collectList(token, page, limit).compose(RxSchedulers.<BaseEntity<MyCollectEntity>>io_main());
    }

    @Override
    public Observable<BaseEntity> delCollect(String token, String id) {
        return Api.getInstance().getService().delCollect(token, id).compose(RxSchedulers.<BaseEntity>io_main());
    }
}
