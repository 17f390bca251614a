/*
 * Butter Knife binding for the team list fragment. The constructor takes the list and the empty
 * view from the given root, which must contain both, and stores them in the fragment; unbind sets
 * those fields to null and drops the target.
 */
package com.tortelin.bodong.ui.me.mypartner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

/**
 * Binds the list and the empty view from the fragment's inflated view; unbind clears them.
 */
public class MyGroupFragment_ViewBinding implements Unbinder {
  private MyGroupFragment target;

  @UiThread
  public MyGroupFragment_ViewBinding(MyGroupFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupFragment target = this.target;
    // Because target is set to null just below, any unbind after the first one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mEmpty = null;
  }
}
