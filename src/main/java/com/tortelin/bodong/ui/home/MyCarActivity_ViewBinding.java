/*
 * Connects MyCarActivity's fields and its add-car click to views under a root view, and undoes
 * this in unbind. The one-argument constructor uses the activity window's decor view as that root.
 * The other constructor looks up rv, sr, empty and tv, throwing through findRequiredView when one
 * is missing, and forwards tv clicks through a debouncing listener to onClick.
 */
package com.tortelin.bodong.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View tvView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv, "field 'mTv' and method 'onClick'");
    target.mTv = Utils.castView(view, R.id.tv, "field 'mTv'", TextView.class);
    tvView = view;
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
    MyCarActivity target = this.target;
    // Only the first unbind succeeds; it nulls the fields and removes the tv listener, so the view
    // no longer points back at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSr = null;
    target.mEmpty = null;
    target.mTv = null;

    tvView.setOnClickListener(null);
    tvView = null;
  }
}
