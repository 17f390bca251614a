/*
 * Carries out the three BossContract requests. Each one subscribes to the model's Observable with
 * a BaseSubscriber, registers that subscription with mRxManage, and passes the data or the error
 * message on to mView. mModel, mView and mContext come from the base class and are used unchecked,
 * so they must be set before any call.
 */
package com.tortelin.bodong.ui.boss;

import android.widget.Toast;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.util.SP;

import java.util.Map;

public class BossPresenter extends BossContract.Presenter {


    @Override
    public void applyBoss(Map<String, Object> map) {
        mRxManage.add(mModel.applyBoss(map)
                .subscribe(new BaseSubscriber<BaseEntity>(mContext, true) {

                    @Override
                    protected void _onNext(BaseEntity baseEntity) {
                        // The server's message is shown first and then the view is asked to
                        // finish, so the text appears even as the screen closes.
                        Toast.makeText(mContext, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        mView.requestFinish();
                    }

                    @Override
                    protected void _onError(String message,int error) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void applyBossResult(String token) {
        mRxManage.add(mModel.applyBossResult(token)
                .subscribe(new BaseSubscriber<BaseEntity<BossInfo>>(mContext, true) {

                    @Override
                    protected void _onNext(BaseEntity<BossInfo> baseEntity) {
                          // getData is passed through unchecked, so showBossInfo must cope with a
                          // null info.
                          BossInfo info = baseEntity.getData();
                          mView.showBossInfo(info);
                    }

                    @Override
                    protected void _onError(String message,int error) {
                        // A null message ends here without reaching the view; the other two
                        // requests forward the message unchanged.
                        if (message == null){
                            return;
                        }
                        mView.showErrorTip(message);
                    }
                }));

    }

    @Override
    public void uploadImage(String path, int type) {
        // type never reaches the model; the closure keeps it and returns it with the result, so
        // the view can match each reply to the request that caused it.
        mRxManage.add(mModel.uploadImage(path, SP.getToken(mContext))
                .subscribe(new BaseSubscriber<BaseEntity<UploadImageInfo>>(mContext, true) {

                    @Override
                    protected void _onNext(BaseEntity<UploadImageInfo> baseEntity) {
                        UploadImageInfo info = baseEntity.getData();
                        mView.uploadImage(info, type);
                    }

                    @Override
                    protected void _onError(String message,int error) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
