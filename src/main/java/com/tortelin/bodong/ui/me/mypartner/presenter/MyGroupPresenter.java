/*
 * Fetches one page of team members using the session id from SP.getToken(mContext). It passes the
 * page's list straight to the view, or the error message to showErrorTip; the error code is not
 * used.
 */
package com.tortelin.bodong.ui.me.mypartner.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.myparterner.MyTeamEntity;
import com.tortelin.bodong.ui.me.mypartner.contract.MyGroupContract;
import com.tortelin.bodong.util.SP;

public class MyGroupPresenter extends MyGroupContract.Presenter {
    @Override
    public void myTeam(int pageNo, int pageSize, boolean isShowLoading) {
        String sessionId=SP.getToken(mContext);
        mRxManage.add(mModel.myTeam(sessionId,pageNo,pageSize).subscribe(new BaseSubscriber<BaseEntity<MyTeamEntity>>(mContext,isShowLoading) {
            @Override
            protected void _onNext(BaseEntity<MyTeamEntity> entity) {
                // Only the list is forwarded, so any other fields of MyTeamEntity go unused here.
                mView.myTeam(entity.getData().getList());
            }

            @Override
            protected void _onError(String message,int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
