/*
 * Loads the user's profile and sends single-field edits for sex, birthday and photo. Each call
 * reads the stored token, runs one model request and reports to the view. Only getUserInfo passes
 * reply data on; the edit callbacks take no arguments, so showing the new value is up to the view.
 */
package com.tortelin.bodong.ui.me.userinfo.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.UserInfoEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.UserInfoContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ：用户信息 presenter
 */
public class UserInfoPresenter extends UserInfoContract.Presenter {
    @Override
    public void getUserInfo() {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.getUserInfo(token).subscribe(new BaseSubscriber<BaseEntity<UserInfoEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<UserInfoEntity> t) {
                // The whole UserInfoEntity from getData() goes to the view as is, with no null
                // check.
                mView.getUserInfo(t.getData());
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void changeSex(int sex) {
        String token = (String) SP.get(mContext, "token", "");
        // sex is sent as the given int with no range check.
        mRxManage.add(mModel.changeSex(token, sex).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changeSex();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void changeBirthday(String birthday) {
        String token = (String) SP.get(mContext, "token", "");
        // birthday goes to the model unchanged; its format is set by the caller.
        mRxManage.add(mModel.changeBirthday(token, birthday).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changeBirthday();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void changePhoto(String photo) {
        String token = (String) SP.get(mContext, "token", "");
        // The caller must pass bare Base64 data, because this adds a data URI prefix: "AAAA"
        // becomes "data:image/png;base64,AAAA". A string that already has the prefix would get it
        // twice, and the type is always stated as PNG whatever the image's real format.
        photo = "data:image/png;base64," + photo;
        mRxManage.add(mModel.changePhoto(token, photo).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePhoto();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }
}
