/*
 * Implements the activity model. Each method turns its request object into a parameter set with
 * params() and calls the matching method on the shared Api service. The resulting stream is
 * composed with RxSchedulers.io_main() before it is returned, so the presenters subscribe to it
 * without adding any scheduling of their own.
 */
package com.tortelin.bodong.ui.news.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.request.GetFlagNewsRequest;
import com.tortelin.bodong.api.request.GetListNewsRequest;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.ActivityBannerEntity;
import com.tortelin.bodong.entity.news.ActivityListEntity;
import com.tortelin.bodong.ui.news.contract.ActivityContract;

import rx.Observable;

public class ActivityModel implements ActivityContract.Model{

    @Override
    public Observable<BaseEntity<ActivityBannerEntity>> getFlagNews(GetFlagNewsRequest activityBannerRequest) {
        // The type witness on io_main() fixes the transformer's element type to match the type the
        // service returns.
        return Api.getInstance().getService().getFlagNews(activityBannerRequest.params()).compose(RxSchedulers.<BaseEntity<ActivityBannerEntity>>io_main());
    }

    @Override
    public Observable<BaseEntity<ActivityListEntity>> getListNews(GetListNewsRequest activityListRequest) {
        return Api.getInstance().getService().getListNews(activityListRequest.params()).compose(RxSchedulers.<BaseEntity<ActivityListEntity>>io_main());
    }
}
