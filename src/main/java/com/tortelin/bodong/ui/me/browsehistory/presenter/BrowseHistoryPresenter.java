/*
 * Presents the browse-history screen. Each request reads the token saved under the key "token",
 * with an empty string if none is stored. It asks the model for an Observable and adds the
 * subscription to mRxManage. Successful data goes to the view, and failures reach the view as an
 * error tip.
 */
package com.tortelin.bodong.ui.me.browsehistory.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.ui.me.browsehistory.contract.BrowseHistoryContract;
import com.tortelin.bodong.util.SP;

public class BrowseHistoryPresenter extends BrowseHistoryContract.Presenter {


    @Override
    public void browseList(int page, int limit, boolean loading) {
        String token = (String) SP.get(mContext,"token","");
        // The loading flag is handed to BaseSubscriber unchanged; the deletion below uses the
        // constructor without it.
        mRxManage.add(mModel.browseList(page,limit,token).subscribe(new BaseSubscriber<BaseEntity<MyCollectEntity>>(mContext,loading) {
            @Override
            protected void _onNext(BaseEntity<MyCollectEntity> myCollectEntity) {
                // Only the list part of the response data reaches the view, so the view must track
                // which page it asked for.
                mView.browseList(myCollectEntity.getData().getList());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void del(String promotion_id) {
        String token = (String) SP.get(mContext,"token","");
        // promotion_id is captured by the subscriber, so the view gets the id that was sent, not
        // one read from the response.
        mRxManage.add(mModel.del(token,promotion_id).subscribe(new BaseSubscriber<BaseEntity>(mContext) {
            @Override
            protected void _onNext(BaseEntity baseEntity) {
                // The view learns which entry the server deleted.
                mView.del(promotion_id);
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));

    }
}
