/*
 * Loads a page of help center entries for the view: it reads the saved token from SP, asks the
 * model for that page, hands the entry list to the view on success and the message to showErrorTip
 * on failure, and adds the subscription to mRxManage.
 */
package com.tortelin.bodong.ui.me.help.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.HelpCenterEntity;
import com.tortelin.bodong.ui.me.help.contract.HelpCenterContract;
import com.tortelin.bodong.util.SP;

public class HelpCenterPresenter extends HelpCenterContract.Presenter {

    @Override
    public void getHelpList(int page, int limit, boolean isShowDialog) {
        String token = (String) SP.get(mContext, "token", "");
        mRxManage.add(mModel.getHelpList(token, page, limit).subscribe(new BaseSubscriber<BaseEntity<HelpCenterEntity>>(mContext, isShowDialog) {
            @Override
            protected void _onNext(BaseEntity<HelpCenterEntity> t) {
                // Only the list reaches the view, which decides whether to replace or append.
                mView.getHelpList(t.getData().getList());
            }

            @Override
            protected void _onError(String message, int code) {
                // The view gets only the message; the code is not passed on.
                mView.showErrorTip(message);
            }
        }));
    }
}
