/*
 * Declares the roles for changing the account phone number, with separate send-code and check
 * calls for the old and the new number. Model calls take the token first, and Presenter calls
 * leave it out. The View has two callbacks without arguments, one for a code being sent and one
 * for a check being done.
 */
package com.tortelin.bodong.ui.me.userinfo.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;

import rx.Observable;

public interface UpdatePhoneContract {

    interface Model extends BaseModel {
        Observable<BaseEntity> sendNewCode(String token ,String phone);
        Observable<BaseEntity> sendOldCode(String token ,String phone);
        Observable<BaseEntity> checkNewPhone(String token ,String phone,String code);
        Observable<BaseEntity> checkOldPhone(String token ,String phone,String code);
    }

    interface View extends BaseView {
        void check();
        void getCodeSuc();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void sendNewCode(String phone);
        public abstract void sendOldCode(String phone);
        public abstract void checkNewPhone(String newPhone, String code);
        public abstract void checkOldPhone(String oldPhone,String code);
    }
}
