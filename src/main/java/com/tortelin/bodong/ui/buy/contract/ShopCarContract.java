package com.tortelin.bodong.ui.buy.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;

import java.util.List;

import rx.Observable;

/**
 * MVP contract for the shopping cart: listing, deletion, pay-password check, tire lookup and
 * pre-order.
 */
public interface ShopCarContract {

    interface Model extends BaseModel {
        /**
         * The Model takes page before pageSize. The Presenter's shopCarList takes pageSize first,
         * so the two swap when passed through.
         */
        Observable<BaseEntity<ShopCarListEntity>> shopCarList(int page, int pageSize, String userId);

        /**
         * Deletion and the pay-password check return a bare BaseEntity with no payload type. Their
         * View callbacks take no arguments.
         */
        Observable<BaseEntity> del(String ids, String userId);

        Observable<BaseEntity> checkUserPayPwd(String from, String userId);

        Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String goods_id, String userId);

        Observable<BaseEntity<ConfirmOrderEntity>> beforeOrder(String cartIds,String userId);
    }

    interface View extends BaseView {
        void shopCarList(List<ShopCarListEntity.ListBean> shopCarListEntity);

        /**
         * id is the cart entry that the server deleted.
         */
        void del(String id);

        void checkUserPayPwd();

        void getTiresInfo(WheelLongPressEntity shopCarListEntity);

        void beforeOrder(ConfirmOrderEntity confirmOrderEntity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void shopCarList(int pageSize, int page,boolean isLoadMore);

        public abstract void del(String ids);

        public abstract void checkUserPayPwd(String from);

        public abstract void getTiresInfo(String goods_id);

        public abstract void beforeOrder(String cartIds);
    }
}
