/*
 * Declares the model, view and presenter roles for order confirmation and payment. Model methods
 * return Observables of BaseEntity wrappers, and View methods receive the unwrapped entity.
 * Presenter methods take the same values as the Model, minus the trailing userId. The contract
 * itself fixes no order between pre-order, order creation, pay check and payment choice.
 */
package com.tortelin.bodong.ui.buy.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CreateOrderEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;

import rx.Observable;

public interface ConfirmOederContract {
    interface Model extends BaseModel {
        Observable<BaseEntity<ConfirmOrderEntity>> beforeOrder(String cartIds, String userId);

        Observable<BaseEntity<CreateOrderEntity>> createOrder(String address_id, String shoping_cart_ids
                , String invoice, String invoice_content, String remark, String coupon_id, String tire_brand, String userId);

        Observable<BaseEntity<PayPopEntity>> checkPayOrder(String from, String userId);

        /**
         * Here from comes before code, while choosePayTypeWx lists code first; arguments pass by
         * position, so a caller must follow each signature as declared.
         */
        Observable<BaseEntity<PayEntity>> choosePayType(String from, String code, String orderId, String userId);

        Observable<BaseEntity<PayWxEntity>> choosePayTypeWx(String code, String from, String orderId, String userId);

    }

    interface View extends BaseView {
        void beforeOrder(ConfirmOrderEntity confirmOrderEntity);

        void createOrder(CreateOrderEntity createOrderEntity);

        void checkPayOrder(PayPopEntity payPopEntity);

        void choosePayType(PayEntity payEntity);

        void choosePayTypeWx(PayWxEntity payWxEntity);

    }

    /**
     * Typed by Model and View, so a presenter subclass sees its model and view only through these
     * two interfaces.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void beforeOrder(String cartIds);
        public abstract void createOrder( String address_id, String shoping_cart_ids, String invoice
                , String invoice_content, String remark, String coupon_id, String tire_brand);

        public abstract void checkPayOrder( String from);

        public abstract void choosePayType(String from, String code, String orderId);

        public abstract void choosePayTypeWx(String from, String code, String orderId);
    }
}
