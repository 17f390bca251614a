/*
 * Backs BrandStoryContract.Model. It passes the request's params() to the shared Api service's
 * getBrandList and composes the returned stream with RxSchedulers.io_main() before handing it to
 * the presenter.
 */
package com.tortelin.bodong.ui.news.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.request.GetBrandListRequest;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.BrandStoryEntity;
import com.tortelin.bodong.ui.news.contract.BrandStoryContract;

import rx.Observable;

public class BrandStoryVideoModel implements BrandStoryContract.Model {

    @Override
    public Observable<BaseEntity<BrandStoryEntity>> getBrandList(GetBrandListRequest brandListRequest) {
        return Api.getInstance().getService().getBrandList(brandListRequest.params()).compose(RxSchedulers.<BaseEntity<BrandStoryEntity>>io_main());
    }
}
