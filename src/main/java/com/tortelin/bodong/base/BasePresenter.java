package com.tortelin.bodong.base;

import android.content.Context;

/**
 * A screen's presenter: the base activity or fragment creates it and hands it its context; the
 * screen joins it to the view and the model with setVM.
 */
public abstract class BasePresenter<M, V> {
    public Context mContext;
    public M mModel;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
