/*
 * Groups the view, model and presenter roles of the collection screen, so the activity,
 * MyCollectModel and MyCollectPresenter agree on one set of calls.
 */
package com.tortelin.bodong.ui.me.mycollect.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;

import java.util.List;

import rx.Observable;

public interface MyCollectContract {
    interface View extends BaseView {
        /**
         * Receives one page of rows; the view decides from its own flags whether to replace or
         * append them.
         */
        void collectList(List<MyCollectEntity.ListBean> list);

        /**
         * id is the collection entry that the server deleted.
         */
        void delCollect(String id);
    }

    interface Model extends BaseModel {
        /**
         * The token is passed in by the presenter, which reads it from stored preferences.
         */
        Observable<BaseEntity<MyCollectEntity>> collectList(int page, int limit, String token);

        Observable<BaseEntity> delCollect(String token, String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isShowDialog is handed to the subscriber; the activity sets it only for its first load.
         */
        public abstract void collectList(int page, int limit, boolean isShowDialog);

        public abstract void delCollect(String id);
    }
}
