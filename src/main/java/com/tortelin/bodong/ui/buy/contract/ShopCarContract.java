/*
 * Declares the model, view and presenter roles for the shopping cart: listing it, deleting
 * entries, checking the pay password, loading tire details and fetching pre-order data. The Model
 * takes a token or user id on each call; the Presenter leaves it out.
 */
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

public interface ShopCarContract {

    interface Model extends BaseModel {
        /**
         * The token comes last here, unlike in the other calls.
         */
        Observable<BaseEntity<ShopCarListEntity>> shopCarList(int page, int pageSize, String token);

        /**
         * Returns a bare BaseEntity with no typed payload.
         */
        Observable<BaseEntity> del(String token, String ids);

        Observable<BaseEntity> checkUserPayPwd(String from, String userId);

        Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(String token, String goods_id);

        /**
         * The token comes first here, whereas ConfirmOederContract.Model.beforeOrder takes cartIds
         * first.
         */
        Observable<BaseEntity<ConfirmOrderEntity>> beforeOrder(String token,String cartIds);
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

        /**
         * showDialog has no counterpart in Model.shopCarList.
         */
        public abstract void shopCarList(int page, int pageSize,boolean showDialog);

        /**
         * Takes ids, while View.del reports a single id.
         */
        public abstract void del(String ids);

        public abstract void checkUserPayPwd(String from);

        public abstract void getTiresInfo(String goods_id);

        public abstract void beforeOrder(String cartIds);
    }
}
