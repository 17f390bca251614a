/*
 * Connects the activity's five view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. The two-argument form
 * searches under a given root, and Utils.findRequiredViewAsType fails when a view is missing or
 * has the wrong type.
 */
package com.tortelin.bodong.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class HubDetailH5Activity_ViewBinding implements Unbinder {
  private HubDetailH5Activity target;

  @UiThread
  public HubDetailH5Activity_ViewBinding(HubDetailH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HubDetailH5Activity_ViewBinding(HubDetailH5Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mActivityVideoDetail = Utils.findRequiredViewAsType(source, R.id.activity_video_detail, "field 'mActivityVideoDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HubDetailH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above reject a second unbind
    // with IllegalStateException.
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mMyProgressBar = null;
    target.mWeb = null;
    target.mActivityVideoDetail = null;
  }
}
