/*
 * Fills the five view fields of SelectModelActivity from its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id in the given source and casts it to the stated class. The quoted field name is used in the
 * error raised for a missing or mismatched view.
 */
package com.tortelin.bodong.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class SelectModelActivity_ViewBinding implements Unbinder {
  private SelectModelActivity target;

  @UiThread
  public SelectModelActivity_ViewBinding(SelectModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectModelActivity_ViewBinding(SelectModelActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectModelActivity target = this.target;
    // unbind works once: target is nulled before the fields are cleared, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mEmpty = null;
    target.mTvBrand = null;
  }
}
