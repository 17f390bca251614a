/*
 * Drives the withdraw-cash screen. Each public method reads the stored token with SP under the key
 * "token", calls the matching Model request and subscribes a BaseSubscriber that forwards a reply
 * to the View or, on failure, its message to showErrorTip. Every Subscription is added to
 * mRxManage. mModel, mView, mContext and mRxManage come from BasePresenter and must be set before
 * any call, because each method uses them directly.
 */
package com.tortelin.bodong.ui.me.withdrawcash.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.ui.me.withdrawcash.contract.WithdrawContract;
import com.tortelin.bodong.util.SP;

public class WithdrawPresenter extends WithdrawContract.Presenter {
    @Override
    public void getBalance() {
        // The token is read on every call rather than cached, so a token saved after the presenter
        // was created is still picked up.
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.getBalance(token).subscribe(new BaseSubscriber<BaseEntity<WithdrawEntity>>(mContext) {
            @Override
            protected void _onNext(BaseEntity<WithdrawEntity> entity) {
                // Only the balance field of the returned WithdrawEntity reaches the View, as the
                // String its method takes.
                mView.getBalance(entity.getData().getBalance());
            }

            @Override
            protected void _onError(String message, int errorCode) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cashBalance(String money) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.cashBalance(token,money).subscribe(new BaseSubscriber<BaseEntity>(mContext) {
            @Override
            protected void _onNext(BaseEntity entity) {
                // The reply body is ignored: reaching _onNext is itself the success signal the
                // View gets.
                mView.cashBalance();
            }

            @Override
            protected void _onError(String message, int errorCode) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void sendCashCode() {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.sendCashCode(token).subscribe(new BaseSubscriber<BaseEntity>(mContext) {
            @Override
            protected void _onNext(BaseEntity entity) {
                mView.sendCashCode();
            }

            @Override
            protected void _onError(String message, int errorCode) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cashAccount(String money, String code, String ali_account) {
        String token = (String) SP.get(mContext,"token","");
        mRxManage.add(mModel.cashAccount(token, money,code,ali_account).subscribe(new BaseSubscriber<BaseEntity>(mContext) {
            @Override
            protected void _onNext(BaseEntity entity) {
                mView.cashAccount();
            }

            @Override
            protected void _onError(String message, int errorCode) {
                // Every handler here drops errorCode, so the View only ever sees the message text.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cashList(int page, int limit,boolean showLoading) {
        String token = (String) SP.get(mContext,"token","");
        // Only this request hands the loading flag to BaseSubscriber. The others use the
        // context-only constructor.
        mRxManage.add(mModel.cashList(token,page,limit).subscribe(new BaseSubscriber<BaseEntity<WithdrawEntity>>(mContext,showLoading) {
            @Override
            protected void _onNext(BaseEntity<WithdrawEntity> entity) {
                // Only getList() of the reply reaches the View. page and limit are not echoed
                // back, so the View must remember which page it asked for.
                mView.cashList(entity.getData().getList());
            }

            @Override
            protected void _onError(String message, int errorCode) {
                mView.showErrorTip(message);
            }
        }));
    }
}
