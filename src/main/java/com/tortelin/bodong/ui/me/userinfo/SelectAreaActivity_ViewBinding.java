/*
 * Connects SelectAreaActivity's fields to the views with the same ids in its layout. Each view is
 * looked up by id inside the root and cast to its field's type. No click listeners are bound here;
 * unbind only clears the fields and may run only once.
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

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.target = target;

    // Every field is required. If any id is missing from the layout, the lookup throws, naming
    // that field.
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
    SelectAreaActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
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
