/*
 * The two-argument constructor looks each view up by id under source and stores it in the
 * activity's field. The one-argument form searches the activity's decor view. unbind drops target
 * first and then nulls every field, so a second call throws IllegalStateException.
 */
package com.tortelin.bodong.ui.me.browsehistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

/**
 * Binds BrowseHistoryActivity's view fields by id and clears them again on unbind.
 */
public class BrowseHistoryActivity_ViewBinding implements Unbinder {
  private BrowseHistoryActivity target;

  @UiThread
  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is of another type. The
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mActivityMyCar = Utils.findRequiredViewAsType(source, R.id.activity_my_car, "field 'mActivityMyCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryActivity target = this.target;
    // Only the first unbind gets past here, since that call sets target to null.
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
