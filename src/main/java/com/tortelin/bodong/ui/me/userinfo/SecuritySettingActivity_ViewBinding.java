/*
 * Binds SecuritySettingActivity's views. The pay row is stored in the activity's field, and both
 * rows have a listener that calls onClick with the tapped view. unbind clears the field and both
 * listeners, and it may run only once.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  private SecuritySettingActivity target;

  private View viewRlPay;

  private View viewRlLogin;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'mRlPay' and method 'onClick'");
    target.mRlPay = Utils.castView(view, R.id.rl_pay, "field 'mRlPay'", RelativeLayout.class);
    viewRlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, because onClick switches on the view's id.
        target.onClick(p0);
      }
    });
    // The login row is looked up only to attach its listener. No activity field is bound to it, so
    // unbind only clears the listener and this reference.
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
    viewRlLogin = view;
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
    SecuritySettingActivity target = this.target;
    // Throws when unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPay = null;

    viewRlPay.setOnClickListener(null);
    viewRlPay = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
  }
}
