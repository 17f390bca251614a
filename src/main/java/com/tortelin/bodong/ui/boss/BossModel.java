/*
 * Gives the boss screens their data calls: each method asks the shared Api service for one request
 * and composes RxSchedulers.io_main onto it before handing back the Observable, so callers only
 * subscribe. Applying sends a ready form map, checking the result sends just the token, and a
 * picture goes up as a multipart body.
 */
package com.tortelin.bodong.ui.boss;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.base.RxSchedulers;
import com.tortelin.bodong.entity.BaseEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class BossModel implements BossContract.Model {

    @Override
    public Observable<BaseEntity> applyBoss(Map<String, Object> map) {
        return Api.getInstance().getService()
                .applyBoss(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity<BossInfo>> applyBossResult(String token) {
        return Api.getInstance().getService()
                .applyBossResult(token)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Multipart upload: the token as a text part named "token", the picture as a JPEG file part
     * named "file".
     */
    @Override
    public Observable<BaseEntity<UploadImageInfo>> uploadImage(String file, String token) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        // The path is not checked here; if no file is there, the failure comes when OkHttp writes
        // the body during the request, not at this line.
        File image = new File(file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), image));
        return Api.getInstance().getService()
                .uploadImage(params, part)
                .compose(RxSchedulers.io_main());
    }
}
