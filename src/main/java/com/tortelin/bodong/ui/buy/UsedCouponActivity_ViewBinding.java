/*
 * Binds the views of UsedCouponActivity: each field is looked up by its id in a root view and cast
 * to the field's type, and unbind later clears those same fields so the activity no longer holds
 * the views.
 */
package com.tortelin.bodong.ui.buy;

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

public class UsedCouponActivity_ViewBinding implements Unbinder {
    private UsedCouponActivity target;

    @UiThread
    public UsedCouponActivity_ViewBinding(UsedCouponActivity target) {
        // With no root given, the activity window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedCouponActivity_ViewBinding(UsedCouponActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the exception thrown when the id is missing or the view
        // has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
        target.activityMyCar = Utils.findRequiredViewAsType(source, R.id.activity_my_car, "field 'activityMyCar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedCouponActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.mRv = null;
        target.empty = null;
        target.sr = null;
        target.activityMyCar = null;
    }
}
