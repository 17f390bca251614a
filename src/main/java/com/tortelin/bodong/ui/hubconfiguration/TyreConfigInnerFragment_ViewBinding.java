/*
 * Looks up the fragment's two RecyclerViews, its root LinearLayout and a TextView in the inflated
 * view and assigns them to the fragment's fields. It throws if any id is missing or has the wrong
 * type. unbind nulls those fields once and throws on a repeat call.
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

public class TyreConfigInnerFragment_ViewBinding implements Unbinder {
  private TyreConfigInnerFragment target;

  @UiThread
  public TyreConfigInnerFragment_ViewBinding(TyreConfigInnerFragment target, View source) {
    this.target = target;

    target.mRvHub = Utils.findRequiredViewAsType(source, R.id.rv_hub, "field 'mRvHub'", RecyclerView.class);
    target.mRvHubInner = Utils.findRequiredViewAsType(source, R.id.rv_hub_inner, "field 'mRvHubInner'", RecyclerView.class);
    target.mActivityCarConfiguration = Utils.findRequiredViewAsType(source, R.id.activity_car_configuration, "field 'mActivityCarConfiguration'", LinearLayout.class);
    target.mTvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'mTvPt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing it lets a second call detect the null and throw.
    TyreConfigInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHub = null;
    target.mRvHubInner = null;
    target.mActivityCarConfiguration = null;
    target.mTvPt = null;
  }
}
