/*
 * Binds SelectBrandActivity's layout views into its fields and sends taps on the search icon to
 * its no-argument onClick. Every lookup is required, so a missing view or one of the wrong type
 * fails at bind time. unbind clears every bound field, detaches the one listener and throws if it
 * is called twice.
 */
package com.tortelin.bodong.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class SelectBrandActivity_ViewBinding implements Unbinder {
  private SelectBrandActivity target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View ivSearchView;

  @UiThread
  public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
    // With no explicit root, views are found under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBrandActivity_ViewBinding(final SelectBrandActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    // The search icon is the only view given a listener here. The debounce drops quick repeat
    // taps, so a double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandActivity target = this.target;
    // A second unbind finds target null and throws rather than touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvSearch = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mEmpty = null;
    target.mSr = null;

    // Removing the listener releases its reference to the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
