/*
 * Base RxJava subscriber for network calls. onStart shows a progress dialog that outside touches
 * do not close, and onCompleted or onError dismiss it. onNext forwards each item to _onNext.
 * onError turns a failure into a message and numeric code for _onError. Subclasses supply only
 * those two hooks.
 */
package com.tortelin.bodong.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tortelin.bodong.ui.login.LoginActivity;
import com.tortelin.bodong.util.SP;
import com.google.gson.JsonParseException;

import java.text.ParseException;

import org.json.JSONException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    private ProgressDialog mDialog;
    /**
     * Defaults to true through the one-argument constructor. When false, onStart creates no dialog
     * and the dismiss checks in onCompleted and onError are skipped.
     */
    private boolean showDialog = true;

    public BaseSubscriber(Context context){
        this(context, true);
    }

    public BaseSubscriber(Context context, boolean showDialog){
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onCompleted() {
        if (showDialog && mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog){
            // Failures while building or showing the dialog are printed and swallowed, so the
            // subscription still starts, just without a dialog.
            try {
                // Created on the first onStart only, then reused on later starts instead of being
                // stacked.
                if (mDialog == null){
                    mDialog = new ProgressDialog(mContext);
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setMessage("加载中...");
                }
                if (!mDialog.isShowing()){
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog && mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        Log.w("Subscriber onError", e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // 9997 forces a re-login. "isLogin" is cleared, and the login screen opens as a fresh
            // task with the back stack cleared. NEW_TASK is needed because mContext may not be an
            // Activity. _onError is not called on this path.
            if (apiException.getErrorCode() == 9997){//没有权限需要重新登录
                SP.put(mContext, "isLogin", false);
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }else{
                this._onError(e.getMessage(), apiException.getErrorCode());
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            this._onError("解析数据出错", -1);
        } else {
            // Every other throwable, such as an I/O failure, is reported as a poor-network message
            // with code 0.
            this._onError("网络状况不好", 0);
        }
    }

    @Override
    public void onNext(T t) {
        this._onNext(t);
    }

    protected abstract void _onError(String errorMessage, int code);

    protected abstract void _onNext(T t);
}
