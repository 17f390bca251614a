/*
 * Built with the fragment and its inflated root when MeFragment.onCreateView calls
 * ButterKnife.bind(this, view); unlike an activity binding it has no one-argument constructor. It
 * sets mIvAvatar and mTvName, then for each of the 13 row ids finds the view, keeps it in its own
 * field and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind() clears
 * the two fields, then removes each listener and drops each kept view, and may run only once after
 * construction.
 */
package com.tortelin.bodong.ui.me.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Binds MeFragment's header views from the fragment's view and sends clicks on the header and on
 * every row to MeFragment.onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here is how unbind() knows the bindings were
   * already cleared.
   */
  private MeFragment target;

  /**
   * The 13 fields below hold the clicked views only so unbind() can take their listeners off;
   * MeFragment itself has no field for them.
   */
  private View llHeadView;
  private View rlOrderView;
  private View llWaitPayView;
  private View llWaitSendView;
  private View llWaitReceiveView;
  private View llRefundView;
  private View rlCollectView;
  private View rlHistoryView;
  private View rlCouponView;
  private View rlCouponSquareView;
  private View rlPartnerView;
  private View rlBossView;
  private View rlHelpView;

  /**
   * target is final because each anonymous listener captures it; source is the fragment's root
   * view, searched for every id.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clicked id: the lookup lands here, is copied to its own field, and is then
    // overwritten by the next id.
    View view;
    // Throws if the id is absent or the view is not an ImageView, so construction fails instead of
    // leaving the field null.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // These ids have no field and are bound only for their click.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    llHeadView = view;
    // ButterKnife's debouncing ignores further clicks until a re-enable posted to the main thread
    // has run, so a double tap on a row starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards here with the clicked view, so MeFragment.onClick tells the 13 rows
        // apart only by view.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows from ll_wait_pay to ll_refund all reach MyOrderActivity; onClick gives them index
    // extras 1 to 4.
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "method 'onClick'");
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_send, "method 'onClick'");
    llWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_receive, "method 'onClick'");
    llWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onClick'");
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "method 'onClick'");
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_square, "method 'onClick'");
    rlCouponSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_partner, "method 'onClick'");
    rlPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_boss, "method 'onClick'");
    rlBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    rlHelpView = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;

    // Removing each listener drops the anonymous class that captured target, so the row views no
    // longer reach the fragment; then the kept reference goes too.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitSendView.setOnClickListener(null);
    llWaitSendView = null;
    llWaitReceiveView.setOnClickListener(null);
    llWaitReceiveView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlCouponSquareView.setOnClickListener(null);
    rlCouponSquareView = null;
    rlPartnerView.setOnClickListener(null);
    rlPartnerView = null;
    rlBossView.setOnClickListener(null);
    rlBossView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
  }
}
