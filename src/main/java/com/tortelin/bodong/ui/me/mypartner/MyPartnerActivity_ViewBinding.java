/*
 * Connects MyPartnerActivity's annotated fields and click handler to its layout. The constructor
 * looks up each of the 16 views by id under the source view, casts it to the field's type and
 * writes it into the activity. The five clickable views are also kept here and given a debouncing
 * listener that forwards to target.onClick. unbind reverses all of this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.tortelin.bodong.ui.me.mypartner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.tortelin.bodong.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private MyPartnerActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View ivBackView;
  private View tvOtherView;
  private View tvPlanView;
  private View btnWithdrawView;
  private View btnInviterView;

  @UiThread
  public MyPartnerActivity_ViewBinding(MyPartnerActivity target) {
    // Uses the window's decor view as the search root, so it finds the views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPartnerActivity_ViewBinding(final MyPartnerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at once, naming the quoted field.
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSr'", SwipeRefreshLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. doClick passes
    // on the clicked view, so the activity's switch can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onClick'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    tvPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inviter, "field 'btnInviter' and method 'onClick'");
    target.btnInviter = Utils.castView(view, R.id.btn_inviter, "field 'btnInviter'", Button.class);
    btnInviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.tvWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPartnerActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives them.
    target.mTl = null;
    target.mVp = null;
    target.mTvToday = null;
    target.mTvAll = null;
    target.mAppbar = null;
    target.mSr = null;
    target.mIvBack = null;
    target.mTvOther = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.tvPlan = null;
    target.tvMoney = null;
    target.btnWithdraw = null;
    target.btnInviter = null;
    target.mainContent = null;
    target.tvWithdrawCash = null;

    // Listeners are also removed from the stored views, because those anonymous listeners hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvPlanView.setOnClickListener(null);
    tvPlanView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnInviterView.setOnClickListener(null);
    btnInviterView = null;
  }
}
