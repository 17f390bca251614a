/*
 * Resolves the second phone step's code button and two inputs from a root view into the activity's
 * fields, and wires btn_code and btn_next to its click handler. Every lookup is required, so
 * binding must follow setContentView. unbind() reverses all of it and can run only once.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Binds UpdatePhoneNextActivity's fields. Taps on btn_code and btn_next go to the same
 * onClick(View), which switches on the view id.
 */
public class UpdatePhoneNextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). After that, a repeat call throws instead of touching cleared fields.
   */
  private UpdatePhoneNextActivity target;

  private View viewBtnCode;

  private View viewBtnNext;

  @UiThread
  public UpdatePhoneNextActivity_ViewBinding(UpdatePhoneNextActivity target) {
    // Searches from the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNextActivity_ViewBinding(final UpdatePhoneNextActivity target, View source) {
    this.target = target;

    View view;
    // btn_code is needed both as a field, for the countdown text, and as a click target. It is
    // found once and cast.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // btn_next only takes clicks, so it gets no field, just a saved View for unbind().
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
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
    UpdatePhoneNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mBtnCode is null, the activity's countdown callbacks see null and skip their update.
    target.mBtnCode = null;
    target.mEtPhone = null;
    target.mEtCode = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
