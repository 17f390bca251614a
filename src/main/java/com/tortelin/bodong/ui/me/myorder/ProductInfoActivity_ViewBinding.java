/*
 * The constructor that takes only the activity searches its decor view. The other finds title,
 * toolbar and rv under source and stores them in the activity. unbind clears target before the
 * three fields, so a repeated call fails at the null check.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Butter Knife binding: looks up the toolbar, title and goods list, and clears them again on
 * unbind.
 */
public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or holds another view type. The string names the
    // field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
  }
}
