/*
 * Requests one page of help center entries from the API service with the given token, page and
 * limit, and applies RxSchedulers.io_main before returning the Observable that HelpCenterPresenter
 * subscribes to.
 */
package com.tortelin.bodong.ui.me.help.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.HelpCenterEntity;
import com.tortelin.bodong.ui.me.help.contract.HelpCenterContract;

import rx.Observable;

public class HelpCenterModel implements HelpCenterContract.Model {
    @Override
    public Observable<BaseEntity<HelpCenterEntity>> getHelpList(String token, int page, int limit) {
        return Api.getInstance().getService().helpCenter(token, page, limit).compose(RxSchedulers.<BaseEntity<HelpCenterEntity>>io_main());
    }
}
