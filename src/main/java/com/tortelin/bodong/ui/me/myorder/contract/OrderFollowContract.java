/*
 * Contract for fetching an order's logistics. The presenter takes an order id and calls the model
 * with the user id and that id. The view's getOderLogistics then receives an OrderFollowEntity,
 * not the BaseEntity wrapper.
 */
package com.tortelin.bodong.ui.me.myorder.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.OrderFollowEntity;

import rx.Observable;

public interface OrderFollowContract {
    interface View extends BaseView {
        void getOderLogistics(OrderFollowEntity entity);
    }

    interface Model extends BaseModel {
        /**
         * The user id comes first and the order id second.
         */
        Observable<BaseEntity<OrderFollowEntity>> getOderLogistics(String userId, String orderId);
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void getOderLogistics(String orderId);
    }
}
