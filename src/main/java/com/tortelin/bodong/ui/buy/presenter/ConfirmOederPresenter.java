/*
 * Runs the order-confirmation and payment requests for a view. Each method reads the saved login
 * token and asks the model for an Observable, passing the token first. It subscribes with a
 * BaseSubscriber that hands the response's data to the view method of the same name, or hands the
 * error message to showErrorTip. Each subscription is kept in mRxManage. mContext, mModel and
 * mView come from the base presenter and must be set before any call.
 */
package com.tortelin.bodong.ui.buy.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CreateOrderEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.ui.buy.contract.ConfirmOederContract;
import com.tortelin.bodong.util.SP;

/**
 * Order confirmation and payment. The token read from SP goes to the model first, then the
 * caller's arguments in the order they came: the model forwards by position to the service, which
 * takes the token first.
 */
public class ConfirmOederPresenter extends ConfirmOederContract.Presenter {

    @Override
    public void beforeOrder(String cartIds) {
        // LoginPresenter saves the token under "token" at login. The third argument is the
        // fallback when none is saved, and the cast expects a String to be stored there.
        String token = (String) SP.get(mContext, "token", "");
        // Token first, then cartIds, as the model's beforeOrder takes them. The true flag is the
        // one ShopCarPresenter.shopCarList passes from its showDialog parameter.
        mRxManage.add(mModel.beforeOrder(token, cartIds).subscribe(new BaseSubscriber<BaseEntity<ConfirmOrderEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<ConfirmOrderEntity> entity) {
                mView.beforeOrder(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                // Only the message reaches the view; the int code is ignored in every error
                // callback of this class.
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * The seven strings go to the model after the token, in the order received. Nothing is checked
     * here, so a null or empty value is passed on as it is.
     */
    @Override
    public void createOrder(String address_id, String shoping_cart_ids, String invoice, String invoice_content, String remark, String coupon_id, String tire_brand) {
        String token = (String) SP.get(mContext, "token", "");
        // ConfirmOrderActivity passes (address, cart ids, coupon, "0", comment, "0", pay password);
        // the model drops the two "0"s and sends token, address_id, shopcar_ids, coupon_id,
        // comment and pay_pwd.
        mRxManage.add(mModel.createOrder(token, address_id, shoping_cart_ids, invoice, invoice_content, remark, coupon_id, tire_brand)
                .subscribe(new BaseSubscriber<BaseEntity<CreateOrderEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<CreateOrderEntity> entity) {
                mView.createOrder(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void checkPayOrder(String from) {
        String token = (String) SP.get(mContext, "token", "");
        // from is the only argument besides the token.
        mRxManage.add(mModel.checkPayOrder(token, from).subscribe(new BaseSubscriber<BaseEntity<PayPopEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<PayPopEntity> entity) {
                mView.checkPayOrder(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void choosePayType(String from, String code, String orderId) {
        String token = (String) SP.get(mContext, "token", "");
        // (order ids, balance money, pay type) as the pay popup's callback passes them.
        mRxManage.add(mModel.choosePayType(token, from, code, orderId).subscribe(new BaseSubscriber<BaseEntity<PayEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<PayEntity> entity) {
                mView.choosePayType(entity.getData());
            }

            // Inside this callback, code is the int error code, and it hides the String code
            // parameter of choosePayType.
            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Takes the same three arguments as choosePayType, but the model call yields PayWxEntity data,
     * which goes to the view's separate choosePayTypeWx callback.
     */
    @Override
    public void choosePayTypeWx(String from, String code, String orderId) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.choosePayTypeWx(token, from, code, orderId).subscribe(new BaseSubscriber<BaseEntity<PayWxEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<PayWxEntity> entity) {
                mView.choosePayTypeWx(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
