package com.tortelin.bodong.ui.login.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.UserInfoEntity;
import com.tortelin.bodong.ui.login.contract.LoginContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ：登录，注册
 */
public class LoginPresenter extends LoginContract.Presenter {

    /**
     * On success the session is stored for the other screens: "token" (sent by every later call),
     * "phone", "identity" as an Integer (1 user, 2 merchant), "name" and "photo". The view then
     * stores the login mark and moves on; it gets the identity as its type.
     */
    @Override
    public void login(String phone, String pwd) {
        mRxManage.add(mModel.login(phone, pwd).subscribe(new BaseSubscriber<BaseEntity<UserInfoEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<UserInfoEntity> t) {
                UserInfoEntity entity = t.getData();
                UserInfoEntity.UinfoBean uinfo = entity.getUinfo();
                SP.put(mContext, "token", entity.getToken());
                SP.put(mContext, "phone", uinfo.getPhone());
                SP.put(mContext, "identity", uinfo.getIdentity());
                SP.put(mContext, "name", uinfo.getUname());
                SP.put(mContext, "photo", uinfo.getPhoto());
                mView.login(uinfo.getIdentity());
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Success starts the view's countdown; the code itself goes to the phone.
     */
    @Override
    public void getRegCode(String phone) {
        mRxManage.add(mModel.getRegCode(phone).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.getRegCode();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void userReg(String phone, String code, String pwd, String rePwd) {
        mRxManage.add(mModel.userReg(phone, code, pwd, rePwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.userRegSuc();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * The seller registration reports success through userRegSuc too; the view shows the auditing
     * popup for it.
     */
    @Override
    public void businessReg(String phone, String code, String pwd, String rePwd,
                            String payPwd, String rePayPwd, String businessLicense) {
        mRxManage.add(mModel.businessReg(phone, code, pwd, rePwd, payPwd, rePayPwd, businessLicense)
                .subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
                    @Override
                    protected void _onNext(BaseEntity t) {
                        mView.userRegSuc();
                    }

                    @Override
                    protected void _onError(String e, int errCode) {
                        mView.showErrorTip(e);
                    }
                }));
    }
}
