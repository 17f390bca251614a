/*
 * Declares the view, model and presenter roles for a paged commission list: the presenter's
 * commissionList takes a page number, page size and loading flag, asks the model for an Observable
 * of a wrapped CommissionRecordEntity, and hands only the list items to the view.
 */
package com.tortelin.bodong.ui.me.mypartner.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CommissionRecordEntity;

import java.util.List;

import rx.Observable;

public interface CommissionRecordContract {

    interface View extends BaseView {
        void commissionList(List<CommissionRecordEntity.ListBean> commissionLists);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<CommissionRecordEntity>> commissionList(String sessionId, int pageNo, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void commissionList(int pageNo, int pageSize, boolean isShowLoading);
    }
}
