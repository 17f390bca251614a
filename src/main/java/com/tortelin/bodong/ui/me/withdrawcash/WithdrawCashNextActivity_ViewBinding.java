/*
 * Binds WithdrawCashNextActivity's views. It stores the code field, the code button and the
 * account field in the activity. Both buttons are routed to the same onClick(View) through
 * debouncing listeners, and unbind detaches them and clears the fields.
 */
package com.tortelin.bodong.ui.me.withdrawcash;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class WithdrawCashNextActivity_ViewBinding implements Unbinder {
  private WithdrawCashNextActivity target;

  private View btnCodeView;

  private View btnNextView;

  @UiThread
  public WithdrawCashNextActivity_ViewBinding(WithdrawCashNextActivity target) {
    // With no source given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashNextActivity_ViewBinding(final WithdrawCashNextActivity target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so the activity's switch can tell the buttons apart by id.
        target.onClick(p0);
      }
    });
    target.mEtAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'mEtAlipay'", EditText.class);
    // The next button has no field in the activity, only the click method, so it is kept here just
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mEtCode = null;
    target.mBtnCode = null;
    target.mEtAlipay = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
