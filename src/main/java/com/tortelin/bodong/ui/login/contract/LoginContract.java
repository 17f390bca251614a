package com.tortelin.bodong.ui.login.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.UserInfoEntity;

import rx.Observable;

/**
 * Login, the registration code, and registration as a user or as a seller. None of these calls
 * sends a token: the token is what a successful login hands out.
 */
public interface LoginContract {

    interface Model extends BaseModel {
        Observable<BaseEntity<UserInfoEntity>> login(String phone, String pwd);
        Observable<BaseEntity> getRegCode(String phone);
        Observable<BaseEntity> userReg(String phone, String code, String pwd, String rePwd);
        Observable<BaseEntity> businessReg(String phone, String code, String pwd, String rePwd,
                                           String payPwd, String rePayPwd, String businessLicense);
    }

    /**
     * userRegSuc answers both registrations; the view tells them apart by its own flag.
     */
    interface View extends BaseView {
        void login(int type);
        void userRegSuc();
        void getRegCode();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String phone, String pwd);
        public abstract void getRegCode(String phone);
        public abstract void userReg(String phone, String code, String pwd, String rePwd);
        public abstract void businessReg(String phone, String code, String pwd, String rePwd,
                                         String payPwd, String rePayPwd, String businessLicense);
    }
}
