package com.tortelin.bodong.ui.buy.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.buy.contract.ShopCarContract;
import com.tortelin.bodong.util.SP;

/**
 * Cart requests. Each one reads the token from SP under "token" and hands it to the model in the
 * place the model forwards to the service's token field: last for shopCarList (the model reorders
 * it), first for the others (the model passes them on as they come).
 */
public class ShopCarPresenter extends ShopCarContract.Presenter {

    @Override
    public void shopCarList(int page, int pageSize, boolean showDialog) {
        String token = (String) SP.get(mContext, "token", "");
        // BuyFragment calls this with (curPage, limit, showDialog), so the first two go on in the
        // order they came, as the model's page and pageSize.
        mRxManage.add(mModel.shopCarList(page, pageSize, token).subscribe(new BaseSubscriber<BaseEntity<ShopCarListEntity>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseEntity<ShopCarListEntity> entity) {
                mView.shopCarList(entity.getData().getList());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void del(String ids) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.del(token, ids).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                mView.del(ids);
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void checkUserPayPwd(String from) {
        String token = (String) SP.get(mContext, "token", "");
        // A wrong password comes back as an error, so only a right one reaches the view.
        mRxManage.add(mModel.checkUserPayPwd(token, from).subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                mView.checkUserPayPwd();
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getTiresInfo(String goods_id) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.getTiresInfo(token, goods_id).subscribe(new BaseSubscriber<BaseEntity<WheelLongPressEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<WheelLongPressEntity> entity) {
                mView.getTiresInfo(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void beforeOrder(String cartIds) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.beforeOrder(token, cartIds).subscribe(new BaseSubscriber<BaseEntity<ConfirmOrderEntity>>(mContext, true) {
            @Override
            protected void _onNext(BaseEntity<ConfirmOrderEntity> entity) {
                mView.beforeOrder(entity.getData());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
