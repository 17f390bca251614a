/*
 * Connects ManageAddressActivity to its layout. It looks up each bound view by id inside the given
 * root view, casts it and stores it in the activity's fields. It also sends clicks on the bottom
 * button to the activity's onClick. unbind reverses this: it clears those fields and the listener,
 * and it may run only once.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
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

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  private View viewTvBottom;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    // The bottom view is kept in viewTvBottom as well as in the field, so unbind can remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onClick'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    viewTvBottom = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so fast double
    // taps do not start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mView = null;
    target.mRv = null;
    target.mSr = null;
    target.mEmpty = null;
    target.mTvBottom = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;
  }
}
