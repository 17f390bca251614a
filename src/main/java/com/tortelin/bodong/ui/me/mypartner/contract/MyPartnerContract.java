/*
 * Pairs two independent requests, getShareUrl and index. Each has a model method that takes only a
 * session id and a view callback that receives the entity without its BaseEntity wrapper.
 */
package com.tortelin.bodong.ui.me.mypartner.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerIndexEntity;

import rx.Observable;

public interface MyPartnerContract {

    interface View extends BaseView {
        void getShareUrl(MyParternerEntity data);
        void index(MyParternerIndexEntity data);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<MyParternerEntity>> getShareUrl(String sessionId);
        Observable<BaseEntity<MyParternerIndexEntity>> index(String sessionId);
    }

    /**
     * Neither presenter method takes parameters, so finding the session id and choosing the
     * loading behaviour are left to the implementation.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getShareUrl();
        public abstract void index();
    }
}
