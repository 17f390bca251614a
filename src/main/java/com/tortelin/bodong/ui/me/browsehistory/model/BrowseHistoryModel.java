/*
 * Implements the history model by forwarding each request to the shared API service, composing
 * every resulting Observable with RxSchedulers.io_main.
 */
package com.tortelin.bodong.ui.me.browsehistory.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.ui.me.browsehistory.contract.BrowseHistoryContract;

import rx.Observable;

public class BrowseHistoryModel implements BrowseHistoryContract.Model {
    @Override
    public Observable<BaseEntity<MyCollectEntity>> browseList(int page, int limit, String token) {
        // Reorders the arguments: the service takes the token first, then page and limit, so a
        // swap here would send the wrong values.
        return Api.getInstance().getService().browseList(token,page,limit)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> del(String token, String promotion_id) {
        return Api.getInstance().getService().delHistory(token,promotion_id)
                .compose(RxSchedulers.io_main());
    }
}
