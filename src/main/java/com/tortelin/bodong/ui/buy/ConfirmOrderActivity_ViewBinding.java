/*
 * Binds ConfirmOrderActivity's views by id into the activity's fields, searching a root view that
 * defaults to the window's decor view. It wires tv_delete to the activity's onClick through a
 * debouncing listener that drops quick repeat taps, while the activity wires its other clickable
 * views itself. unbind clears every field, detaches that click listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.tortelin.bodong.ui.buy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View tvDeleteView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    View view;
    // The same view is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    // Kept so unbind can remove the click listener even after the activity's field is nulled.
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mActivityShopCar = Utils.findRequiredViewAsType(source, R.id.activity_shop_car, "field 'mActivityShopCar'", RelativeLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mView = null;
    target.mRv = null;
    target.mLlAll = null;
    target.mTvDelete = null;
    target.mLlBottom = null;
    target.mActivityShopCar = null;
    target.mTvAll = null;

    // Removing the listener stops a late click from calling onClick on an activity whose bindings
    // are already cleared.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
