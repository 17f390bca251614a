/*
 * Declares the presenter, model and view roles for a name change and three code-then-password
 * flows: changing the login password, changing the pay password, and resetting a forgotten
 * password. Each flow has a send-code call, a first step with phone and code, and a second step
 * with the new password given twice. The forget calls take no token, while every other Model call
 * does, and no Presenter method takes one.
 */
package com.tortelin.bodong.ui.me.userinfo.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;

import rx.Observable;

public interface ChangeLoginPwdContract {


    interface Model extends BaseModel {
        Observable<BaseEntity> changeName(String token, String name);
        Observable<BaseEntity> sendPwdCode(String token, String phone);
        Observable<BaseEntity> changePwdFirst(String token, String phone, String code);
        Observable<BaseEntity> changePwdSecend(String token, String pwd, String rePwd);
        Observable<BaseEntity> sendPayCode(String token, String phone);
        Observable<BaseEntity> changePayFirst(String token, String phone, String code);
        Observable<BaseEntity> changePaySecend(String token, String pwd, String rePwd);
        Observable<BaseEntity> sendForCode(String phone);
        Observable<BaseEntity> forgetFirst(String phone, String code);
        /**
         * The Model's second steps are spelled Secend while the Presenter's are spelled Second, so
         * a search for one spelling misses the other.
         */
        Observable<BaseEntity> forgetSecend(String phone, String pwd, String rePwd);
    }

    /**
     * Every callback takes no arguments, so the View learns only that a step finished, not what
     * the server replied.
     */
    interface View extends BaseView {
        void changeInfo();
        void changePwdFirst();
        void changePwdSecond();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void changeName(String name);
        public abstract void sendPwdCode(String phone);
        public abstract void changePwdFirst(String phone, String code);
        public abstract void changePwdSecond(String pwd, String rePwd);
        public abstract void sendPayCode(String phone);
        public abstract void changePayFirst(String phone, String code);
        public abstract void changePaySecond(String pwd, String rePwd);
        public abstract void sendForCode(String phone);
        public abstract void forgetFirst(String phone, String code);
        public abstract void forgetSecond(String phone, String pwd, String rePwd);
    }
}
