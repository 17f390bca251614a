/*
 * Binds WithdrawCashActivity's views. The constructor looks up each required view by id under the
 * source view, stores it in the activity's field, and routes taps on the next button to the
 * activity's onClick through a debouncing listener. unbind reverses this and may run only once.
 */
package com.tortelin.bodong.ui.me.withdrawcash;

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

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  private View btnNextView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // With no source given, lookups start at the window's decor view, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // The button is kept here so that unbind can still detach its listener after the activity's
    // field has been cleared.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mActivityWithdrawCash = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_cash, "field 'mActivityWithdrawCash'", LinearLayout.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'mEtBalance'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mBtnNext = null;
    target.mActivityWithdrawCash = null;
    target.mEtBalance = null;

    // Removing the listener drops the anonymous class, and with it the button's reference to the
    // old activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
