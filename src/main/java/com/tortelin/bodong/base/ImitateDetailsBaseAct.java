package com.tortelin.bodong.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the fitting preview: like BaseAct it creates the presenter and the model named by the
 * type arguments and hands the presenter its context, but it takes no part in EventBus and sets
 * no refresh listener, as the preview needs neither.
 */
public abstract class ImitateDetailsBaseAct<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
    public Context mContext;
    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
