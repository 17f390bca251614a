/*
 * Binds BuildConfigurationActivity's annotated view fields by id, routes clicks on tv_settle to
 * its onClick, and undoes both in unbind. The one-argument constructor looks views up from the
 * window's decor view. Every lookup is required, so a missing id or a view of the wrong type
 * throws while binding. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class BuildConfigurationActivity_ViewBinding implements Unbinder {
  private BuildConfigurationActivity target;

  /**
   * Holds the settle view so unbind can detach its listener after the target's fields have been
   * nulled.
   */
  private View view7f0902a1;

  @UiThread
  public BuildConfigurationActivity_ViewBinding(BuildConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildConfigurationActivity_ViewBinding(final BuildConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mActivityShopCar = Utils.findRequiredViewAsType(source, R.id.activity_shop_car, "field 'mActivityShopCar'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // tv_settle is fetched untyped first because the same view backs both the field and the click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'onClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    view7f0902a1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any repeat call.
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mActivityShopCar = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvSettle = null;
    target.llBottom = null;
    target.empty = null;

    // Removing the listener lets go of the anonymous listener, which holds a reference to target.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
  }
}
