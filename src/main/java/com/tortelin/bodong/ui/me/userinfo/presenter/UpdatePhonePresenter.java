/*
 * Drives a phone-number change: a code is sent to the old number and checked, then a code is sent
 * to the new number and checked. Every call reads the stored token and passes numbers and codes as
 * given. Both sends report through getCodeSuc and both checks through check, so the view must
 * track whether it is on the old or the new number. The order is not enforced here; each call
 * stands alone.
 */
package com.tortelin.bodong.ui.me.userinfo.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.UpdatePhoneContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ：更换手机号码
 */
public class UpdatePhonePresenter extends UpdatePhoneContract.Presenter {


    /**
     * Sends a code to the current number; the reply body is ignored and only getCodeSuc is called.
     */
    @Override
    public void sendOldCode(String oldPhone) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.sendOldCode(token, oldPhone).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.getCodeSuc();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void checkOldPhone(String oldPhone, String code) {
        String token = (String) SP.get(mContext, "token", "");
        // The old number and its code are checked together. A rejected code comes back through
        // _onError, so check is called only on success.
        mRxManage.add(mModel.checkOldPhone(token, oldPhone, code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.check();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);

            }
        }));
    }

    @Override
    public void sendNewCode(String newPhone) {
        String token = (String) SP.get(mContext, "token", "");
        // Same shape as sendOldCode, but with the new number and model method sendNewCode.
        mRxManage.add(mModel.sendNewCode(token, newPhone).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.getCodeSuc();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void checkNewPhone(String newPhone, String code) {
        String token = (String) SP.get(mContext, "token", "");
        // Checks the new number's code, mirroring checkOldPhone with the new number.
        mRxManage.add(mModel.checkNewPhone(token, newPhone, code).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity t) {
                mView.check();
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }
}
