/*
 * Binds the views of a LoginActivity's layout to the activity's fields and sends the clicks of
 * eleven of them to the activity's single onClick method. The constructor looks up each view by
 * resource id under the source view, casts it to the field's type and stores it on the target.
 * Views that take clicks are also kept in this object's own fields so their listeners can be
 * removed later. unbind reverses the binding: it nulls each field it set on the activity, detaches
 * each listener and drops its own references. Binding must happen on the UI thread after the
 * layout is in place, and unbind may run only once per binding.
 */
package com.tortelin.bodong.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private LoginActivity target;
  /**
   * Each view held in these fields has a click listener. It is kept here so unbind can detach that
   * listener even after the activity's own field is cleared. For the last five views the activity
   * has no field at all, so this is the only reference.
   */
  private View viewTvLogin;
  private View viewTvRegister;
  private View viewBtnSjCode;
  private View viewBtnUserCode;
  private View viewImg;
  private View viewRlAgree;
  private View viewBtnRegisterUser;
  private View viewBtnRegisterSeller;
  private View viewBtnLogin;
  private View viewTvForget;
  private View viewRlLicense;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content. Call this after setContentView, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. A layout change that drops any of these ids therefore fails at bind time, not later
    // with a null pointer.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    // castView throws if the view found for this id is not a TextView. The same check applies to
    // each cast below for its own declared class.
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once. Every listener here forwards to the same onClick,
    // which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mLlRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'mLlRegister'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLlRegisterUser = Utils.findRequiredViewAsType(source, R.id.ll_register_user, "field 'mLlRegisterUser'", LinearLayout.class);
    target.mIvSubLeft = Utils.findRequiredViewAsType(source, R.id.iv_sub_left, "field 'mIvSubLeft'", ImageView.class);
    target.mIvSubRight = Utils.findRequiredViewAsType(source, R.id.iv_sub_right, "field 'mIvSubRight'", ImageView.class);
    target.mTvSjCode = Utils.findRequiredViewAsType(source, R.id.tv_sj_code, "field 'mTvSjCode'", TextView.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mTvUserCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sj_code, "field 'mBtnSjCode' and method 'onClick'");
    target.mBtnSjCode = Utils.castView(view, R.id.btn_sj_code, "field 'mBtnSjCode'", Button.class);
    viewBtnSjCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_code, "field 'mBtnUserCode' and method 'onClick'");
    target.mBtnUserCode = Utils.castView(view, R.id.btn_user_code, "field 'mBtnUserCode'", Button.class);
    viewBtnUserCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    target.mEtSjPhone = Utils.findRequiredViewAsType(source, R.id.et_sj_phone, "field 'mEtSjPhone'", EditText.class);
    target.mEtSjCode = Utils.findRequiredViewAsType(source, R.id.et_sj_code, "field 'mEtSjCode'", EditText.class);
    target.mEtSjPwd = Utils.findRequiredViewAsType(source, R.id.et_sj_pwd, "field 'mEtSjPwd'", EditText.class);
    target.mEtSjConfirm = Utils.findRequiredViewAsType(source, R.id.et_sj_confirm, "field 'mEtSjConfirm'", EditText.class);
    target.mEtPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'mEtPayPwd'", EditText.class);
    target.mEtPayConfirm = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm, "field 'mEtPayConfirm'", EditText.class);
    target.mEtUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'mEtUserCode'", EditText.class);
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'mEtUserPwd'", EditText.class);
    target.mEtUserConfirm = Utils.findRequiredViewAsType(source, R.id.et_user_confirm, "field 'mEtUserConfirm'", EditText.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = Utils.castView(view, R.id.rl_agree, "field 'rlAgree'", RelativeLayout.class);
    viewRlAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field 'tvAgreeContent'", TextView.class);
    // These five views are only wired to onClick and have no activity field, so their descriptions
    // name only the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.btn_register_user, "method 'onClick'");
    viewBtnRegisterUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_seller, "method 'onClick'");
    viewBtnRegisterSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "method 'onClick'");
    viewRlLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated call fail here with a clear message. Without it, a
    // second call would reach the listener fields below, already nulled, and throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that runs after unbind sees null in all of these fields and must not use them.
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mLlLogin = null;
    target.mLlRegister = null;
    target.mToolbar = null;
    target.mLlRegisterUser = null;
    target.mIvSubLeft = null;
    target.mIvSubRight = null;
    target.mTvSjCode = null;
    target.mTvUserCode = null;
    target.mBtnSjCode = null;
    target.mBtnUserCode = null;
    target.mEtUserPhone = null;
    target.mEtSjPhone = null;
    target.mEtSjCode = null;
    target.mEtSjPwd = null;
    target.mEtSjConfirm = null;
    target.mEtPayPwd = null;
    target.mEtPayConfirm = null;
    target.mEtUserCode = null;
    target.mEtUserPwd = null;
    target.mEtUserConfirm = null;
    target.mTel = null;
    target.mPwd = null;
    target.mImg = null;
    target.mIvPic = null;
    target.mLlImg = null;
    target.tvUpload = null;
    target.rlAgree = null;
    target.ivAgree = null;
    target.tvAgreeContent = null;

    // Each anonymous listener holds a reference to the activity. Removing it from the view breaks
    // that link before the view reference is dropped.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtnSjCode.setOnClickListener(null);
    viewBtnSjCode = null;
    viewBtnUserCode.setOnClickListener(null);
    viewBtnUserCode = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewRlAgree.setOnClickListener(null);
    viewRlAgree = null;
    viewBtnRegisterUser.setOnClickListener(null);
    viewBtnRegisterUser = null;
    viewBtnRegisterSeller.setOnClickListener(null);
    viewBtnRegisterSeller = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewRlLicense.setOnClickListener(null);
    viewRlLicense = null;
  }
}
