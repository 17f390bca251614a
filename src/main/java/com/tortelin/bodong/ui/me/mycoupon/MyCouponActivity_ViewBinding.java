/*
 * Looks up the MyCouponActivity views by id, assigns them to its fields, and nulls them again on
 * unbind. ButterKnife.bind(this) in the activity's onCreate creates it over the window's decor
 * view. Every lookup must find a view of the declared type, or binding fails at once.
 */
package com.tortelin.bodong.ui.me.mycoupon;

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

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    // Here activity_my_car must be a RelativeLayout; a layout with another type there makes the
    // lookup fail with a message naming mActivityMyCar.
    target.mActivityMyCar = Utils.findRequiredViewAsType(source, R.id.activity_my_car, "field 'mActivityMyCar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected even if the activity object is still
    // held.
    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mSr = null;
    target.mEmpty = null;
    target.mActivityMyCar = null;
  }
}
