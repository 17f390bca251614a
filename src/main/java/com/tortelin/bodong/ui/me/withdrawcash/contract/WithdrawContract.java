/*
 * Declares the three roles of the withdraw-cash screen together: Model methods return Observables
 * of BaseEntity replies for the balance, a withdrawal, a verification code, an account withdrawal
 * and a paged history. View methods receive each result, and Presenter turns View-level calls into
 * Model calls.
 */
package com.tortelin.bodong.ui.me.withdrawcash.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.WithdrawEntity;

import java.util.List;

import rx.Observable;

public interface WithdrawContract {
    interface Model extends BaseModel {
        Observable<BaseEntity<WithdrawEntity>> getBalance(String token);
        Observable<BaseEntity> cashBalance(String token,String money);
        Observable<BaseEntity> sendCashCode(String token);
        Observable<BaseEntity> cashAccount(String token, String money, String code,String ali_account);
        Observable<BaseEntity<WithdrawEntity>> cashList(String token, int page, int limit);
    }
    /**
     * Each callback gets only the payload it needs, or nothing. Failures reach the View through
     * showErrorTip, which comes from BaseView because the presenter calls it on mView.
     */
    interface View extends BaseView {
        void getBalance(String money);
        void cashBalance();
        void sendCashCode();
        void cashAccount();
        void cashList(List<WithdrawEntity.ListBean> list);
    }
    /**
     * Presenter methods take no token, unlike the Model ones, so the implementation has to supply
     * it itself. The BasePresenter type arguments fix which Model and View it drives.
     */
    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void getBalance();
        public abstract void cashBalance(String money);
        public abstract void sendCashCode();
        public abstract void cashAccount(String money, String code,String ali_account);
        public abstract void cashList(int page,int limit,boolean showLoading);
    }
}
