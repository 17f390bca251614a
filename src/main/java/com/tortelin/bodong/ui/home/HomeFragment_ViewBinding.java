/*
 * Connects HomeFragment's annotated fields and click handler to views found under a root view, and
 * undoes it later. The constructor looks up each required view by id and casts it into the
 * fragment's field. For the title, image and modify link it installs a debouncing listener that
 * forwards to HomeFragment.onClick, and it keeps those three views so unbind can clear their
 * listeners.
 */
package com.tortelin.bodong.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.tortelin.bodong.widget.SideLetterBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View titleView;
  private View imgView;
  private View modifyView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, naming the field and method
    // from the description string.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLetterbar = Utils.findRequiredViewAsType(source, R.id.letterbar, "field 'mLetterbar'", SideLetterBar.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify, "method 'onClick'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mLetterbar = null;
    target.mImg = null;
    target.mLv = null;

    // Listeners are removed as well as the fields nulled, so the views no longer reach the
    // fragment through the forwarding listeners.
    titleView.setOnClickListener(null);
    titleView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
