/*
 * Has two constructors: the one-argument form is for an activity and passes the decor view to the
 * second, which does all the lookups. Views that are only fields are found and typed in one step
 * with findRequiredViewAsType. The six that are also clicked are found with findRequiredView,
 * typed with castView, kept in their own View field such as btnOneView and given a
 * DebouncingOnClickListener. unbind() clears the 29 activity fields before taking off the six
 * listeners.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Binds the order detail views and sends clicks on the action buttons, the refund button, the
 * product row and ll_two to OrderDetailActivity.onClick. unbind() reverses both.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which copies it to a local and then sets it null.
   */
  private OrderDetailActivity target;

  /**
   * Views with click listeners are kept so unbind() can remove those listeners later.
   */
  private View btnOneView;
  private View btnTwoLeftView;
  private View btnTwoRightView;
  private View llTwoView;
  private View btnRefundView;
  private View rlDetailView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Views are searched under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener below can call target.onClick with the clicked
   * view.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Holds each clicked view while it is cast for its field, copied to its own View field and
    // given its listener, then is reused for the next one.
    View view;
    // Every id here is required. A layout without one makes construction throw.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'mTvStatusDesc'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvMoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'mTvMoneyBalance'", TextView.class);
    target.mTvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'mTvMoneyTotal'", TextView.class);
    target.mTvMemberReduce = Utils.findRequiredViewAsType(source, R.id.tv_member_reduce, "field 'mTvMemberReduce'", TextView.class);
    target.mTvCouponReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduce, "field 'mTvCouponReduce'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    // Found once and used twice: the same object becomes mBtnOne and gets the listener, so the
    // field and the click target cannot differ.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'onClick'");
    // castView throws if the view is not a Button, rather than leaving mBtnOne null.
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLlOne gets no listener; ll_two below differs, being bound both as a field and as a click
    // target.
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_two_left, "field 'mBtnTwoLeft' and method 'onClick'");
    target.mBtnTwoLeft = Utils.castView(view, R.id.btn_two_left, "field 'mBtnTwoLeft'", Button.class);
    btnTwoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two_right, "field 'mBtnTwoRight' and method 'onClick'");
    target.mBtnTwoRight = Utils.castView(view, R.id.btn_two_right, "field 'mBtnTwoRight'", Button.class);
    btnTwoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A layout, not a button, but it shares the listener; all six call the same onClick, which can
    // tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'mLlTwo' and method 'onClick'");
    target.mLlTwo = Utils.castView(view, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", ScrollView.class);
    target.mRlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'mRlExpress'", RelativeLayout.class);
    // mViewExpress is a plain View, so the untyped lookup is used and no cast can fail.
    target.mViewExpress = Utils.findRequiredView(source, R.id.view_express, "field 'mViewExpress'");
    // btn_refund is bound like the other buttons, so a tap reaches the same onClick as the order
    // actions.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onClick'");
    target.mBtnRefund = Utils.castView(view, R.id.btn_refund, "field 'mBtnRefund'", Button.class);
    btnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvLogisticsMsg and tvTime are display-only and get no listener.
    target.tvLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.tv_logistics_msg, "field 'tvLogisticsMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rl_detail, the product row, is like the buttons both a field and a click target.
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onClick'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If an earlier lookup threw, this field and every later one stay unset and later listeners
    // are never attached.
    target.imgLoc = Utils.findRequiredViewAsType(source, R.id.img_loc, "field 'imgLoc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set null.
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 fields set in the constructor are cleared, including the six click targets; the
    // binding's own View copies are cleared separately below.
    target.mToolbar = null;
    target.mTvStatusDesc = null;
    target.mIvIcon = null;
    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvCar = null;
    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mTvMoneyBalance = null;
    target.mTvMoneyTotal = null;
    target.mTvMemberReduce = null;
    target.mTvCouponReduce = null;
    target.mTvOrderNo = null;
    target.mTvOrderTime = null;
    target.mBtnOne = null;
    target.mLlOne = null;
    target.mBtnTwoLeft = null;
    target.mBtnTwoRight = null;
    target.mLlTwo = null;
    target.mSv = null;
    target.mRlExpress = null;
    target.mViewExpress = null;
    target.mBtnRefund = null;
    target.tvLogisticsMsg = null;
    target.tvTime = null;
    target.rlDetail = null;
    target.imgLoc = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    btnOneView.setOnClickListener(null);
    // Each kept view is dropped right after its listener is removed, so after unbind() the binding
    // holds no view.
    btnOneView = null;
    btnTwoLeftView.setOnClickListener(null);
    btnTwoLeftView = null;
    btnTwoRightView.setOnClickListener(null);
    btnTwoRightView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
