/*
 * Declares the three roles for applying, fetching the apply result and uploading images. The View
 * calls the Presenter, the Presenter subscribes to the Model's Observables, and results come back
 * through the View callbacks.
 */
package com.tortelin.bodong.ui.boss;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;

import java.util.Map;

import rx.Observable;

public interface BossContract {


    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void applyBoss(Map<String, Object> map);

        public abstract void applyBossResult(String token);
        /**
         * type is not sent to the Model; the presenter keeps it and hands it back through
         * View.uploadImage.
         */
        public abstract void uploadImage(String path, int type);

    }

    interface Model extends BaseModel {

        Observable<BaseEntity> applyBoss(Map<String, Object> map);

        Observable<BaseEntity<BossInfo>> applyBossResult(String token);
        /**
         * The token is the second argument and is supplied by the presenter, not by the view.
         */
        Observable<BaseEntity<UploadImageInfo>> uploadImage(String file, String token);
    }

    interface View extends BaseView {

        void showBossInfo(BossInfo info);
        void uploadImage(UploadImageInfo info, int type);
        void requestFinish();
    }
}
