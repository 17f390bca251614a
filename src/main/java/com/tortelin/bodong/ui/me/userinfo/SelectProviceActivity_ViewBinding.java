/*
 * Looks up the province activity's title, toolbar, list, refresh layout, empty view and root
 * layout by id and stores them in its fields. A missing view or one of the wrong type stops
 * binding with an error. unbind clears all six fields and is allowed only once.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class SelectProviceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private SelectProviceActivity target;

    @UiThread
    public SelectProviceActivity_ViewBinding(SelectProviceActivity target) {
        // Without an explicit root view, the lookup runs over the whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectProviceActivity_ViewBinding(SelectProviceActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
        target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
        target.mActivityMyCar = Utils.findRequiredViewAsType(source, R.id.activity_my_car, "field 'mActivityMyCar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProviceActivity target = this.target;
        // A repeated unbind throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolbar = null;
        target.mRv = null;
        target.mSr = null;
        target.mEmpty = null;
        target.mActivityMyCar = null;
    }
}
