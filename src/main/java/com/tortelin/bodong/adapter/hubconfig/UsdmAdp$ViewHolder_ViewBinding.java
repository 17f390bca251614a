/*
 * Binds the two views of a UsdmAdp row into its holder's fields and clears those fields again on
 * unbind.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class UsdmAdp$ViewHolder_ViewBinding implements Unbinder {
  private UsdmAdp.ViewHolder target;

  @UiThread
  public UsdmAdp$ViewHolder_ViewBinding(UsdmAdp.ViewHolder target, View source) {
    this.target = target;

    // These are required lookups, so ButterKnife throws if either id is missing and names the
    // field in the message.
    target.tvUsdm = Utils.findRequiredViewAsType(source, R.id.tv_usdm, "field 'tvUsdm'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsdmAdp.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsdm = null;
    target.view = null;
  }
}
