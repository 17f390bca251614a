/*
 * Fills OrderFollowActivity's four view fields from source, which is the decor view when only the
 * activity is given, and nulls them on unbind. Each lookup is required, so a layout that lacks one
 * of these ids, or holds another view type there, fails at binding time.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Butter Knife binding: looks up the toolbar, title, record list and empty view, and clears them
 * again on unbind.
 */
public class OrderFollowActivity_ViewBinding implements Unbinder {
  private OrderFollowActivity target;

  @UiThread
  public OrderFollowActivity_ViewBinding(OrderFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFollowActivity_ViewBinding(OrderFollowActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFollowActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mEmpty = null;
  }
}
