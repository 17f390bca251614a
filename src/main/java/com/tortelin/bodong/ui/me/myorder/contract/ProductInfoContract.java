/*
 * Contract for listing the products in one order. The presenter passes an order id, and the model
 * queries with the user id and that id. The view receives only the entity's item list, not the
 * wrapper or the entity itself.
 */
package com.tortelin.bodong.ui.me.myorder.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.OrderProductInfoEntity;

import java.util.List;

import rx.Observable;

public interface ProductInfoContract {
    interface View extends BaseView {
        /**
         * Receives only the ListBean items, so any other data on the entity stays with the
         * presenter.
         */
        void orderProductInfo(List<OrderProductInfoEntity.ListBean> list);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<OrderProductInfoEntity>> orderProductInfo(String userId, String orderId);
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void orderProductInfo(String orderId);
    }
}
