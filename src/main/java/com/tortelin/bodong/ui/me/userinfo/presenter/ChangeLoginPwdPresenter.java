/*
 * Runs account changes for the display name, the login password, the payment password and a
 * forgotten password, each as a single request whose outcome is reported to the view. The password
 * flows have two steps. First a code is sent to a phone, then the phone and code are checked, then
 * the new password and its repeat are sent. The flows share view callbacks: changeInfo for the
 * name change and every code send, changePwdFirst for each first step and changePwdSecond for each
 * second step. The view must therefore track which flow it started. The presenter keeps no step
 * state and does not enforce the order.
 */
package com.tortelin.bodong.ui.me.userinfo.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.ChangeLoginPwdContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ：密码修改，修改名字
 */
public class ChangeLoginPwdPresenter extends ChangeLoginPwdContract.Presenter {
    @Override
    public void changeName(String name) {
        // Reports through changeInfo, the same callback the three code-sending methods use, so
        // these replies cannot be told apart by callback alone.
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
    public void sendPwdCode(String phone) {
        // Sends the login-password verification code to phone; the reply body is discarded and
        // only changeInfo is called.
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.sendPwdCode(token, phone).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
     * First step of changing the login password: token, phone and code go to the model.
     * On success it calls changePwdFirst, which changePayFirst and forgetFirst also use.
     */
    @Override
    public void changePwdFirst(String phone, String code) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePwdFirst(token, phone, code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
     * Second step, sending pwd and rePwd. The model method is spelled changePwdSecend. On
     * success it calls changePwdSecond, which changePaySecond and forgetSecond also use.
     */
    @Override
    public void changePwdSecond(String pwd, String rePwd) {
        // pwd and rePwd are both sent as given; this presenter does not compare them.
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePwdSecend(token, pwd, rePwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
     * Requests the payment-password code; it differs from sendPwdCode only in the model method it
     * calls.
     */
    @Override
    public void sendPayCode(String phone) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.sendPayCode(token, phone).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
     * Payment-password first step; it reports through changePwdFirst, not a callback of its own.
     */
    @Override
    public void changePayFirst(String phone, String code) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePayFirst(token, phone, code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
     * Payment-password second step; it calls model method changePaySecend and reports through
     * changePwdSecond.
     */
    @Override
    public void changePaySecond(String pwd, String rePwd) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.changePaySecend(token, pwd, rePwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
     * Starts the forgotten-password flow. No token is read here or in the two forget calls; they
     * send only mobile and the form values.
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
     * forgetFirst takes mobile and code. forgetSecond takes mobile, pwd and rePwd and calls model
     * method forgetSecend.
     */
    @Override
    public void forgetFirst(String mobile, String code) {
        mRxManage.add(mModel.forgetFirst(mobile, code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
    public void forgetSecond(String mobile, String pwd, String rePwd) {
        // With no token sent, mobile is the only identifying value in these calls, so it is passed
        // again in this step.
        mRxManage.add(mModel.forgetSecend(mobile, pwd, rePwd).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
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
