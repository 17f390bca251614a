/*
 * Declares the roles for the user profile screen: loading the profile and changing sex, birthday
 * and photo. Only getUserInfo hands data back to the View, as a UserInfoEntity; the three change
 * callbacks take no arguments.
 */
package com.tortelin.bodong.ui.me.userinfo.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.UserInfoEntity;

import rx.Observable;

public interface UserInfoContract {


    interface Model extends BaseModel {
        Observable<BaseEntity<UserInfoEntity>> getUserInfo(String token);
        Observable<BaseEntity> changeSex(String token, int sex);
        Observable<BaseEntity> changeBirthday(String token, String birthady);
        Observable<BaseEntity> changePhoto(String token, String photo);
    }

    interface View extends BaseView {
        void changeSex();
        void getUserInfo(UserInfoEntity entity);
        void changeBirthday();
        void changePhoto();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();
        /**
         * Sex is an int here, and like the other Presenter methods this one takes no token, unlike
         * its Model counterpart.
         */
        public abstract void changeSex(int sex);
        public abstract void changeBirthday(String birthady);
        public abstract void changePhoto(String photo);
    }
}
