/*
 * Connects UserInfoActivity to its layout. The constructor looks up each required view by id and
 * assigns the typed view to the activity's fields. It gives eleven clickable views a debouncing
 * listener that forwards to target.onClick. It keeps its own reference to each clickable view,
 * because five of them (update name, address, security setting, phone, exit) have no field on the
 * activity, and unbind needs all eleven to detach the listeners.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private UserInfoActivity target;

  private View tvWomenView;
  private View tvManView;
  private View ivAvatarView;
  private View rlBirthdayView;
  private View rlYinsView;
  private View rlUserAgreeView;
  private View rlUpdateNameView;
  private View rlAddressView;
  private View rlSecuritySettingView;
  private View rlPhoneView;
  private View rlExitView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With only an activity, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the quoted text names the field in
    // the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    // Views that are both a field and a click source are fetched once as View and then cast, so
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_women, "field 'mTvWomen' and method 'onClick'");
    target.mTvWomen = Utils.castView(view, R.id.tv_women, "field 'mTvWomen'", TextView.class);
    tvWomenView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onClick'");
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yins, "field 'rlYins' and method 'onClick'");
    target.rlYins = Utils.castView(view, R.id.rl_yins, "field 'rlYins'", RelativeLayout.class);
    rlYinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agree, "field 'rlUserAgree' and method 'onClick'");
    target.rlUserAgree = Utils.castView(view, R.id.rl_user_agree, "field 'rlUserAgree'", RelativeLayout.class);
    rlUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // There is no activity field for this view; it is reached only through this binding's
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_update_name, "method 'onClick'");
    rlUpdateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security_setting, "method 'onClick'");
    rlSecuritySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onClick'");
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer holds views after unbinding.
    target.mTitle = null;
    target.mToolbar = null;
    target.mIv = null;
    target.mTvWomen = null;
    target.mTvMan = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvAvatar = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.rlYins = null;
    target.rlUserAgree = null;

    // Removes each listener, since each one captures the target activity, then drops the binding's
    // own reference.
    tvWomenView.setOnClickListener(null);
    tvWomenView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlYinsView.setOnClickListener(null);
    rlYinsView = null;
    rlUserAgreeView.setOnClickListener(null);
    rlUserAgreeView = null;
    rlUpdateNameView.setOnClickListener(null);
    rlUpdateNameView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlSecuritySettingView.setOnClickListener(null);
    rlSecuritySettingView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
  }
}
