/*
 * Runs the collection requests for the activity. It reads the token, subscribes to the model's
 * Observable, and passes each result or error message back to the view. Each subscription is added
 * to mRxManage along with the presenter's others.
 */
package com.tortelin.bodong.ui.me.mycollect.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.ui.me.mycollect.contract.MyCollectContract;
import com.tortelin.bodong.util.SP;

public class MyCollectPresenter extends MyCollectContract.Presenter {

    @Override
    public void collectList(int page, int limit, boolean isShowDialog) {
        // The token comes from SP with an empty default, so a missing token is still sent, as an
        // empty string.
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.collectList(page, limit, token).subscribe(new BaseSubscriber<BaseEntity<MyCollectEntity>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseEntity<MyCollectEntity> t) {
                // Only the list inside the data is passed on; the view judges from its size
                // whether more pages follow.
                mView.collectList(t.getData().getList());
            }

            @Override
            protected void _onError(String message, int code) {
                // The error code is dropped; the view only shows the message and unwinds whichever
                // load was pending.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delCollect(String id) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.delCollect(token, id).subscribe(new BaseSubscriber<BaseEntity>(mContext) {
            @Override
            protected void _onNext(BaseEntity t) {
                // Reports the id that was asked for, not one read from the response, so the view
                // removes the row whose id was sent.
                mView.delCollect(id);
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
