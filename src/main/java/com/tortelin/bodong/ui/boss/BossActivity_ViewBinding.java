/*
 * Connects BossActivity's view fields to the views in its layout and clears them again in unbind.
 * The one-argument constructor searches the activity's window decor view, so the content view must
 * already be set. The two-argument one searches any given root. Each typed lookup throws at once,
 * naming the field, when a view is missing or of another type.
 */
package com.tortelin.bodong.ui.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class BossActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private BossActivity target;

  @UiThread
  public BossActivity_ViewBinding(BossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossActivity_ViewBinding(BossActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound as a plain View, so no type check is made for this one.
    target.llRemark = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the check above instead of running
    // again.
    this.target = null;

    // After this the activity holds none of these views, and any use of the fields throws
    // NullPointerException.
    target.tvSubmit = null;
    target.etTitle = null;
    target.etName = null;
    target.tvCity = null;
    target.etAddress = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.mToolbar = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.tvSuccess = null;
  }
}
