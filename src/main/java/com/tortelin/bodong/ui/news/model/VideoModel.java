/*
 * Fetches the paged video list. The request's params() go to the Api service's getVideoList, and
 * the returned stream is composed with RxSchedulers.io_main() before the presenter subscribes to
 * it.
 */
package com.tortelin.bodong.ui.news.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.request.GetVideoListRequest;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.VideoEntity;
import com.tortelin.bodong.ui.news.contract.VideoContract;

import rx.Observable;

public class VideoModel implements VideoContract.Model{

    @Override
    public Observable<BaseEntity<VideoEntity>> getVideoList(GetVideoListRequest videoRequest) {
        return Api.getInstance().getService().getVideoList(videoRequest.params()).compose(RxSchedulers.<BaseEntity<VideoEntity>>io_main());
    }
}
