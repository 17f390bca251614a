/*
 * Fills EditNameActivity's mEtName from the root view and attaches a listener to btn_save.
 * unbind() nulls the field, detaches the listener and throws if it is called a second time.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Binds EditNameActivity's name field and sends taps on btn_save to its onClick().
 */
public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View viewBtnSave;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // btn_save has no field on the activity, only a listener. Its View is kept in viewBtnSave only
    // so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because EditNameActivity.onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
