/*
 * Fills MainLvAdp.ViewHolder's letter and name TextViews from a row view by id, and clears them
 * again on unbind.
 */
package com.tortelin.bodong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class MainLvAdp$ViewHolder_ViewBinding implements Unbinder {
  private MainLvAdp.ViewHolder target;

  @UiThread
  public MainLvAdp$ViewHolder_ViewBinding(MainLvAdp.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error.
    target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLvAdp.ViewHolder target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLetter = null;
    target.mTvName = null;
  }
}
