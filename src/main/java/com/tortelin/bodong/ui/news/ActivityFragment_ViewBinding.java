/*
 * Fills ActivityFragment's three view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id as the expected type. findRequiredViewAsType fails, naming
 * the quoted field, if a view is missing or has another type. unbind nulls the fields and may run
 * only once.
 */
package com.tortelin.bodong.ui.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.mRv = null;
    target.mSr = null;
    target.mEmpty = null;
  }
}
