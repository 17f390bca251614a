/*
 * Contract shared by the refund request and refund detail screens. orderRefund submits a content
 * text for an order and signals success with no data. refundInfo fetches the request's state for
 * display. RefundDetailActivity implements this view and leaves orderRefund empty.
 */
package com.tortelin.bodong.ui.me.myorder.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.RefundInfoEntity;

import rx.Observable;

//退款申请
public interface RefundContract {
    interface View extends BaseView {
        void orderRefund();

        void refundInfo(RefundInfoEntity entity);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity> orderRefund(String userId, String orderId, String content);

        Observable<BaseEntity<RefundInfoEntity>> refundInfo(String userId, String orderId);
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void orderRefund(String orderId, String content);

        public abstract void refundInfo(String orderId);
    }
}
