/*
 * Binds HubConfigFragment's tab layout, pager and root layout from the fragment's inflated view,
 * throwing if any id is missing. unbind nulls those three fields, and a second unbind throws
 * IllegalStateException.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.tortelin.bodong.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class HubConfigFragment_ViewBinding implements Unbinder {
  private HubConfigFragment target;

  @UiThread
  public HubConfigFragment_ViewBinding(HubConfigFragment target, View source) {
    this.target = target;

    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CustomViewPager.class);
    target.mActivityCarConfiguration = Utils.findRequiredViewAsType(source, R.id.activity_car_configuration, "field 'mActivityCarConfiguration'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HubConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl = null;
    target.mVp = null;
    target.mActivityCarConfiguration = null;
  }
}
