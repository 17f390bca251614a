/*
 * Binds RefundActivity's views and its submit click from a root view, then releases them on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor finds each required view by id, casts it to the field's type and stores
 * it on the target. It also routes submit clicks to target.onClick through a debouncing listener.
 * unbind clears those fields and the listener, and can succeed only once.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Holds the submit button so unbind can detach the listener set on it.
   */
  private View view7f090082;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mActivityRefund = Utils.findRequiredViewAsType(source, R.id.activity_refund, "field 'mActivityRefund'", LinearLayout.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    // The button is first fetched as a plain View so that one reference can be cast into the
    // field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second call throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mEtReason = null;
    target.mActivityRefund = null;
    target.mTvRefund = null;
    target.mBtnSubmit = null;

    // The anonymous listener captures the activity, so removing it drops that reference along with
    // the fields.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
