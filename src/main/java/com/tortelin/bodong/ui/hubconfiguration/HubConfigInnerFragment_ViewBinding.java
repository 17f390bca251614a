/*
 * Connects the fragment's four view fields to views in its inflated layout and later clears them.
 * The constructor looks up each id in the source view and requires a view of the expected type.
 * unbind nulls those fields and the stored target, so calling it a second time throws.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class HubConfigInnerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private HubConfigInnerFragment target;

  @UiThread
  public HubConfigInnerFragment_ViewBinding(HubConfigInnerFragment target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing from the layout or has the wrong view type.
    target.mRvHub = Utils.findRequiredViewAsType(source, R.id.rv_hub, "field 'mRvHub'", RecyclerView.class);
    target.mRvHubInner = Utils.findRequiredViewAsType(source, R.id.rv_hub_inner, "field 'mRvHubInner'", RecyclerView.class);
    target.mActivityCarConfiguration = Utils.findRequiredViewAsType(source, R.id.activity_car_configuration, "field 'mActivityCarConfiguration'", LinearLayout.class);
    target.mTvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'mTvPt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HubConfigInnerFragment target = this.target;
    // Refuses a second unbind instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.mRvHub = null;
    target.mRvHubInner = null;
    target.mActivityCarConfiguration = null;
    target.mTvPt = null;
  }
}
