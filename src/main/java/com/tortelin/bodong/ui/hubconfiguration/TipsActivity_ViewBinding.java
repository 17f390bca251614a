/*
 * Binds TipsActivity's root layout to its mRlRootView field and makes a tap on that root call
 * clickClose. unbind reverses both and throws if it is called a second time.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class TipsActivity_ViewBinding implements Unbinder {
  private TipsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the root view.
   */
  private View view7f090239;

  @UiThread
  public TipsActivity_ViewBinding(TipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so the layout must contain this id as a RelativeLayout or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.tips_rootview, "field 'mRlRootView' and method 'clickClose'");
    target.mRlRootView = Utils.castView(view, R.id.tips_rootview, "field 'mRlRootView'", RelativeLayout.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced click ignores the clicked view and always calls clickClose.
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRootView = null;

    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
