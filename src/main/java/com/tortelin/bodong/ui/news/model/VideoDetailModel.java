/*
 * Fetches one video's detail by handing the id straight to the shared Api service, with no request
 * object or params() step, and composes the stream with RxSchedulers.io_main().
 */
package com.tortelin.bodong.ui.news.model;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.VideoDetailEntity;
import com.tortelin.bodong.ui.news.contract.VideoDetailContract;

import rx.Observable;

public class VideoDetailModel implements VideoDetailContract.Model{

    @Override
    public Observable<BaseEntity<VideoDetailEntity>> getVideoInfo(String id) {
        return Api.getInstance().getService().getVideoInfo(id).compose(RxSchedulers.<BaseEntity<VideoDetailEntity>>io_main());
    }
}
