/*
 * Loads the three levels of a region picker: provinces, then the cities of one province, then the
 * areas of one city. Each call reads the stored token, and every reply parses into the same
 * SelectProviceEntity type. Only the list for the requested level is passed to the matching view
 * callback. The province and city ids come from the caller, so the view keeps the order, and the
 * caller chooses the progress flag on each call.
 */
package com.tortelin.bodong.ui.me.userinfo.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.SelectProviceEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.SelectProviceContract;
import com.tortelin.bodong.util.SP;

/**
 * describe ：选择省市区
 */
public class SelectProvicePresenter extends SelectProviceContract.Presenter {
    @Override
    public void selectProvice(boolean isShowProgress) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.selectProvice(token).subscribe(new BaseSubscriber<BaseEntity<SelectProviceEntity>>(mContext,isShowProgress) {
            @Override
            protected void _onNext(BaseEntity<SelectProviceEntity> t) {
                // All three levels share this entity type; each method reads only its own list
                // getter, so a changed getter must stay matched to its level.
                SelectProviceEntity entity = t.getData();
                mView.selectProvice(entity.getProvince_list());
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void selectCity(String provinceId, boolean isShowProgress) {
        String token = (String) SP.get(mContext, "token", "");
        // provinceId is passed as given, with no check; an empty or unknown id goes straight to
        // the model call.
        mRxManage.add(mModel.selectCity(token,provinceId).subscribe(new BaseSubscriber<BaseEntity<SelectProviceEntity>>(mContext,isShowProgress) {
            @Override
            protected void _onNext(BaseEntity<SelectProviceEntity> t) {
                SelectProviceEntity entity = t.getData();
                mView.selectCity(entity.getCity_list());
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }

    @Override
    public void selectArea(String cityId, boolean isShowProgress) {
        String token = (String) SP.get(mContext, "token", "");
        // cityId is passed unchecked like provinceId above, and only getArea_list is read from the
        // reply.
        mRxManage.add(mModel.selectArea(token,cityId).subscribe(new BaseSubscriber<BaseEntity<SelectProviceEntity>>(mContext,isShowProgress) {
            @Override
            protected void _onNext(BaseEntity<SelectProviceEntity> t) {
                SelectProviceEntity entity = t.getData();
                mView.selectArea(entity.getArea_list());
            }

            @Override
            protected void _onError(String e, int errCode) {
                mView.showErrorTip(e);
            }
        }));
    }
}
