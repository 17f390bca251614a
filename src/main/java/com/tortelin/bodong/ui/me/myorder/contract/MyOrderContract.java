/*
 * Defines the MVP contract for the order list screen and its order actions. The screen calls
 * presenter methods with order ids, paging values or payment choices. Those signatures carry no
 * user id, while most model methods take one, so the presenter must supply it. Each model call
 * returns an RxJava Observable of a BaseEntity wrapper. The presenter then reports to the view:
 * delete, cancel and receive hand back the order id, remindOrder passes nothing, and the rest pass
 * a typed entity.
 */
package com.tortelin.bodong.ui.me.myorder.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.myorder.OrderInfoEntity;
import com.tortelin.bodong.entity.myorder.OrderListEntity;

import java.util.List;

import rx.Observable;

public interface MyOrderContract {
    interface View extends BaseView {
        /**
         * orderId is the order that the server deleted; cancelOrder and receiveOrder likewise name
         * the order they changed.
         */
        //删除订单
        void delOrder(String orderId);

        //获取订单列表
        void getOrderList(List<OrderListEntity.ListBean> list);

        //取消订单
        void cancelOrder(String orderId);

        /**
         * Receives the full details of one order.
         */
        void orderInfo(OrderInfoEntity entity);

        void choosePayType(PayEntity entity);

        void choosePayTypeWx(PayWxEntity entity);

        void checkPayOrder(PayPopEntity payPopEntity);

        //提醒发货
        void remindOrder();

        //确认收货
        void receiveOrder(String orderId);
    }

    /**
     * Delete, cancel, receive and remind return an untyped BaseEntity, because their callbacks
     * need no payload from the server.
     */
    interface Model extends BaseModel {
        Observable<BaseEntity> delOrder(String userId, String orderId);

        /**
         * Order is currentPage, pageSize, userId, type. The presenter's ints follow the same
         * order.
         */
        Observable<BaseEntity<OrderListEntity>> getOrderList(int currentPage,
                                                             int pageSize,
                                                             String userId,
                                                             int mOrderType);

        Observable<BaseEntity> cancelOrder(String userId, String orderId);

        Observable<BaseEntity<OrderInfoEntity>> orderInfo(String userId, String orderId);

        /**
         * The two payment calls take the order id first and the user id second, which is the
         * reverse of every other method here.
         */
        Observable<BaseEntity<PayEntity>> choosePayType(String orderId, String userId, String payType, String couponId);

        Observable<BaseEntity<PayWxEntity>> choosePayTypeWx(String orderId, String userId, String payType, String couponId);

        /**
         * receiveOrder and remindOrder take the user id first and the order id second.
         */
        Observable<BaseEntity> receiveOrder(String mUserId, String id);

        Observable<BaseEntity> remindOrder(String mUserId, String id);

        Observable<BaseEntity<PayPopEntity>> checkPayOrder(String userId, String orderId);
    }

    /**
     * Presenter methods take only values the screen holds; the user id the model needs is not a
     * parameter here.
     */
    abstract static class Presenter extends BasePresenter<Model, View> {
        //删除订单
        public abstract void delOrder(String id);

        //获取订单列表
        public abstract void getOrderList(int currentPage, int pageSize, int mOrderType, boolean isShowDialog);

        //取消订单
        public abstract void cancelOrder(String id);

        public abstract void orderInfo(String id);

        //选择支付方式
        public abstract void choosePayType(String orderId, String payType, String addressId);

        //支付类型
        public abstract void choosePayTypeWx(String orderId, String payType, String addressId);

        public abstract void receiveOrder(String id);//确认收货

        public abstract void remindOrder(String id);

        /**
         * Reports through the view's checkPayOrder with a PayPopEntity.
         */
        public abstract void checkPayOrder(String orderId);
    }
}
