package com.tortelin.bodong.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base of the app's fragments: the host activity is mContext, and the presenter and the model named
 * by the type arguments are created in onCreateView, which subclasses call first.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {
    public Context mContext;
    public P mPresenter;
    public M mModel;
    /**
     * The list row that a pending request acts on.
     */
    protected int index;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
        }
        if (mPresenter != null) {
            mPresenter.mContext = mContext;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
