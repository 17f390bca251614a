/*
 * Binds the coupon-square activity's view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 * unbind sets the same six fields back to null and works only once.
 */
package com.tortelin.bodong.ui.me.couponaquare;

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

public class CouponSquareActivity_ViewBinding implements Unbinder {
  private CouponSquareActivity target;

  @UiThread
  public CouponSquareActivity_ViewBinding(CouponSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSquareActivity_ViewBinding(CouponSquareActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is missing or has another
    // type.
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
    CouponSquareActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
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
