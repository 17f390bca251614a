package com.tortelin.bodong.ui.me.userinfo.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.ChangeLoginPwdContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ：密码修改，修改名字
 */
public class ChangeLoginPwdPresenter extends ChangeLoginPwdContract.Presenter {
    /**
     * changeName, sendPwdCode, sendPayCode and sendForCode all report success through changeInfo.
     * The view cannot tell them apart by callback and must remember which request it made.
     */
    @Override
    public void changeName(String name) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changeName(token, name).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changeInfo();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void sendPwdCode(String mobile_code) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.sendPwdCode(token, mobile_code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changeInfo();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * First step of changing the login password: token, mobile_code and new_pwd go to the model.
     * On success it calls changePwdFirst, which changePayFirst and forgetFirst also use.
     */
    @Override
    public void changePwdFirst(String mobile_code, String new_pwd) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePwdFirst(token, mobile_code, new_pwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePwdFirst();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Second step, sending old_pwd and new_pwd. The model method is spelled changePwdSecend. On
     * success it calls changePwdSecond, which changePaySecond and forgetSecond also use.
     */
    @Override
    public void changePwdSecond(String old_pwd, String new_pwd) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePwdSecend(token, old_pwd, new_pwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePwdSecond();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void sendPayCode(String mobile_code) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.sendPayCode(token, mobile_code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changeInfo();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * Pay-password counterpart of changePwdFirst, calling model method changePayFirst. It reuses
     * the login-password view callbacks, so the view has to track which password is being changed.
     */
    @Override
    public void changePayFirst(String mobile_code, String new_pwd) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePayFirst(token, mobile_code, new_pwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePwdFirst();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * The model method is spelled changePaySecend. Success is reported through changePwdSecond, as
     * for the login password.
     */
    @Override
    public void changePaySecond(String old_pwd, String new_pwd) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePaySecend(token, old_pwd, new_pwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePwdSecond();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * The forgot-password calls read no token. Only the mobile number, and later the code and new
     * password, are sent.
     */
    @Override
    public void sendForCode(String mobile) {
        mRxManage.add(mModel.sendForCode(mobile).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changeInfo();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    /**
     * forgetFirst takes mobile and new_pwd. forgetSecond adds mobile_code and calls model method
     * forgetSecend.
     */
    @Override
    public void forgetFirst(String mobile, String new_pwd) {
        mRxManage.add(mModel.forgetFirst(mobile, new_pwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePwdFirst();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void forgetSecond(String mobile, String mobile_code, String new_pwd) {
        mRxManage.add(mModel.forgetSecend(mobile, mobile_code, new_pwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.changePwdSecond();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }
}
