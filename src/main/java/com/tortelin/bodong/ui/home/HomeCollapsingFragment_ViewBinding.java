/*
 * Connects HomeCollapsingFragment's bound fields and its click handler to views in an inflated
 * layout, and undoes that again. The constructor looks up each view by id, with Utils failing when
 * a required view is missing or has the wrong type, and stores it in the matching field of the
 * target. The views img, title and ll_modify get debouncing click listeners that forward to
 * target.onClick. The three clickable views are also kept here so unbind can remove their
 * listeners. unbind works only once: it clears the target reference first, then nulls each bound
 * field and listener.
 */
package com.tortelin.bodong.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tortelin.bodong.R;
import com.tortelin.bodong.widget.VerticalSwipeRefreshLayout;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class HomeCollapsingFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which uses it to detect a second call.
   */
  private HomeCollapsingFragment target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View imgClickView;
  private View titleClickView;
  private View modifyClickView;

  @UiThread
  public HomeCollapsingFragment_ViewBinding(final HomeCollapsingFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen together; the quoted text names the field in the error if the view is
    // missing or of the wrong type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    imgClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment's shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", VerticalSwipeRefreshLayout.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    // ll_modify has no field in the fragment, only the click handler, so just the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.ll_modify, "method 'onClick'");
    modifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollapsingFragment target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a failure later in this method still marks the bindings
    // as cleared.
    this.target = null;

    target.mRv = null;
    target.mImg = null;
    target.mToolbar = null;
    target.mConvenientBanner = null;
    target.mLlIndicator = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mTitle = null;
    target.mMainContent = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mLayoutHome = null;
    target.mIvCar = null;
    target.mTvCar = null;
    target.mSr = null;
    target.tvBannerTitle = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    modifyClickView.setOnClickListener(null);
    modifyClickView = null;
  }
}
