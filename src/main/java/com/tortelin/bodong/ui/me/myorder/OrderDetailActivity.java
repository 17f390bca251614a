/*
 * Shows one order's details, its status-dependent actions and its payment flow, with the order id
 * taken from the launching intent. The presenter's orderInfo callback fills the views and calls
 * select, which lays out the icon, texts and buttons for the status code. Button taps dispatch on
 * the stored status to presenter calls. The presenter's callbacks then update the screen locally
 * through select and post "status" MessageEvents for other screens. Payment runs from the pay
 * popup to choosePayType or choosePayTypeWx, and completes either in choosePayType for balance or
 * through the "pay" and "wxpay" events in onMessageEvent, which reuse the fields saved earlier.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.myorder.OrderInfoEntity;
import com.tortelin.bodong.entity.myorder.OrderListEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.buy.PayFinishActivity;
import com.tortelin.bodong.ui.me.myorder.contract.MyOrderContract;
import com.tortelin.bodong.ui.me.myorder.model.MyOrderModel;
import com.tortelin.bodong.ui.me.myorder.presenter.MyOrderPresenter;
import com.tortelin.bodong.util.PopPayUtil;
import com.tortelin.bodong.util.TimeUtil;
import com.tortelin.bodong.util.ToolbarHelper;
import com.tortelin.bodong.util.alipay.AlipaySignUtil;
import com.tortelin.bodong.util.simcpux.WxPayApi;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, mModel and mContext are not declared here, so they come from BaseAct; this class is
 * the View side of MyOrderContract.
 */
public class OrderDetailActivity extends BaseAct<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Order id from the intent extra "id"; it is passed to every presenter call and carried in
     * every "status" event posted here.
     */
    String id;
    /**
     * Status code "0" to "5", set by select; clickOne, clickLeft and clickRight switch on it, so
     * it must be set by orderInfo before a button tap, since a switch on a null String throws
     * NullPointerException.
     */
    String status;
    @BindView(R.id.tv_status_desc)
    TextView mTvStatusDesc;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_money_balance)
    TextView mTvMoneyBalance;
    @BindView(R.id.tv_money_total)
    TextView mTvMoneyTotal;
    @BindView(R.id.tv_member_reduce)
    TextView mTvMemberReduce;
    @BindView(R.id.tv_coupon_reduce)
    TextView mTvCouponReduce;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.btn_two_left)
    Button mBtnTwoLeft;
    @BindView(R.id.btn_two_right)
    Button mBtnTwoRight;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.sv)
    ScrollView mSv;
    @BindView(R.id.rl_express)
    RelativeLayout mRlExpress;
    @BindView(R.id.view_express)
    View mViewExpress;
    @BindView(R.id.btn_refund)
    Button mBtnRefund;
    /**
     * Amount from getShould_pay, forwarded as the "money" extra when opening RefundActivity.
     */
    private String shouldPay;
    @BindView(R.id.tv_logistics_msg)
    TextView tvLogisticsMsg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    /**
     * Refund code from the server: 0 none asked, 1 in progress, 2 succeeded, 3 failed, going by
     * the button texts set in orderInfo; onMessageEvent also sets it to 1.
     */
    int refund;
    /**
     * "1" once the refund window has passed; with refund code 0 the refund button then stays
     * hidden whatever the status.
     */
    String exceedRefund;
    @BindView(R.id.img_loc)
    ImageView imgLoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Views are bound before initView starts the request whose callback fills them.
        initView();
    }

    private void initView() {
        // Connects the presenter to this view and the model; this must precede orderInfo(id),
        // whose result comes back through this view.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, getString(R.string.order_center), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        id = getIntent().getStringExtra("id");
        mPresenter.orderInfo(id);
    }

    @OnClick({R.id.btn_one, R.id.btn_two_left, R.id.btn_two_right, R.id.btn_refund, R.id.rl_detail, R.id.ll_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_detail:
                startActivity(new Intent(mContext, ProductInfoActivity.class).putExtra("id", id));
                break;
            case R.id.btn_one:
                clickOne();
                break;
            case R.id.btn_two_left:
                clickLeft();
                break;
            case R.id.btn_two_right:
                clickRight();
                break;
            // With no refund asked yet (code 0) the tap starts a new refund for shouldPay; any
            // other code opens the existing refund's detail.
            case R.id.btn_refund:
                if (refund == 0) {
                    startActivity(new Intent(mContext, RefundActivity.class).putExtra("money", shouldPay).putExtra("id", id));
                } else {
                    startActivity(new Intent(mContext, RefundDetailActivity.class).putExtra("id", id));
                }
                break;
        }
    }

    private void clickOne() {
        // The single button's meaning follows select: "0" and "5" delete, "2" reminds the seller
        // to ship, "4" opens logistics; select hides this button row for "1" and "3".
        switch (status) {
            case "0":
                mPresenter.delOrder(id);
                break;
            case "2":
                mPresenter.remindOrder(id);
                break;
            case "4":
                startActivity(OrderFollowActivity.newIntent(mContext, id));
                break;
            case "5":
                mPresenter.delOrder(id);
                break;
        }
    }

    private void clickRight() {
        // For "1" this starts payment: the presenter's checkPayOrder callback opens the pay popup;
        // for "3" it confirms receipt.
        switch (status) {
            case "1":
                mPresenter.checkPayOrder(id);
                break;
            case "3":
                mPresenter.receiveOrder(id);
                break;
        }
    }

    private void clickLeft() {
        // "1" cancels the unpaid order; "3" opens logistics tracking.
        switch (status) {
            case "1":
                mPresenter.cancelOrder(id);
                break;
            case "3":
                startActivity(OrderFollowActivity.newIntent(mContext, id));
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void getOrderList(List<OrderListEntity.ListBean> mList) {

    }

    @Override
    public void orderInfo(OrderInfoEntity entity) {
        // refund and exceedRefund are stored before select runs, because refundVisibility reads
        // both fields.
        refund = entity.getInfo().getRefund();
        exceedRefund = entity.getInfo().getExceed_refund();
        // Codes outside 0 to 3 leave the button text as it was; for code 0 an exceed flag other
        // than "0" or "1" leaves visibility unchanged here.
        switch (refund) {
            case 0:
                mBtnRefund.setText("退款");
                if (TextUtils.equals(entity.getInfo().getExceed_refund(), "0")) {
                    mBtnRefund.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(entity.getInfo().getExceed_refund(), "1")) {
                    mBtnRefund.setVisibility(View.GONE);
                }
                break;
            case 1:
                mBtnRefund.setText("退款中");
                break;
            case 2:
                mBtnRefund.setText("退款成功");
                break;
            case 3:
                mBtnRefund.setText("退款失败");
                break;
        }
        status = entity.getInfo().getStatus();
        // money is the amount shown in the pay popup by checkPayOrder.
        money = entity.getInfo().getMoney();
        shouldPay = entity.getInfo().getShould_pay();
        if (status.equals("1")) {
            // Appending "000" turns the remaining seconds into milliseconds, e.g. "90" becomes
            // 90000; the value must be an integer string or parseLong throws
            // NumberFormatException.
            millionSeconds = Long.parseLong(entity.getInfo().getRemain_pay_time() + "000");
            // The first tick runs after one second; until then the description is not set here,
            // since select's case "1" leaves mTvStatusDesc alone.
            handler.postDelayed(runnable, 1000);
        }
        // select() runs after the refund switch and sets the refund button's visibility again for
        // every status from "0" to "5". For those statuses, its choice is the one that shows; for
        // "2" to "5" it keeps the button hidden when refund is 0 and the window has passed.
        select(status);

        mTvName.setText("收货人：" + entity.getInfo().getUname());
        mTvPhone.setText(entity.getInfo().getPhone());
        mTvAddress.setText("收货地址：" + entity.getInfo().getAddr());

        // Falls back to the zw_car image if the photo fails to load.
        Glide.with(this).load(entity.getInfo().getPhoto()).error(R.mipmap.zw_car).into(mIvCar);
        mTvTitle.setText(entity.getInfo().getTitle());
        // Joins intro and quantity, e.g. intro "Red" and quantity 2 give "Redx2".
        mTvDetail.setText(entity.getInfo().getIntro() + "x" + entity.getInfo().getOrder_info_num());


        // Amounts are shown as the server sends them, with only a ￥ or -￥ prefix and no number
        // formatting.
        mTvMoneyBalance.setText("￥" + entity.getInfo().getTotal());
        mTvMoneyTotal.setText("￥" + entity.getInfo().getMoney());
        mTvMemberReduce.setText("-￥" + entity.getInfo().getMember_reduce());
        mTvCouponReduce.setText("-￥" + entity.getInfo().getCoupon_reduce());

        mTvOrderNo.setText("订单编号：" + entity.getInfo().getOrder_no());
        mTvOrderTime.setText("下单时间：" + TimeUtil.stampToSec(entity.getInfo().getTimeline()));

        // The scroll view is made visible only here, after all fields are filled.
        mSv.setVisibility(View.VISIBLE);
        tvLogisticsMsg.setText(entity.getInfo().getLogistics_msg());
        tvTime.setText(entity.getInfo().getLogistics_time());

    }

    /**
     * Single place where status-dependent views change; orderInfo calls it with the server's
     * status, and the cancel, pay and receive callbacks call it with the new code so the screen
     * updates without reloading. A status outside "0" to "5" only stores the value and stops the
     * countdown.
     */
    private void select(String status) {
        this.status = status;
        // Only an unpaid order counts down; any other status ends the countdown, which would
        // otherwise write its pay-within prompt over the new description.
        if (!this.status.equals("1")) {
            handler.removeCallbacks(runnable);
        }
        switch (this.status) {
            case "0":
                mTvStatusDesc.setText("您的订单已关闭");
                mTvStatus.setText("订单关闭");
                Glide.with(this).load(R.mipmap.me_order_closed).into(mIvIcon);

                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.GONE);
                mBtnOne.setText("删除订单");
                mBtnOne.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                mBtnOne.setBackgroundResource(R.drawable.select_stroke_black2gray);

                mRlExpress.setVisibility(View.GONE);
                mViewExpress.setVisibility(View.GONE);
                // A closed order hides the refund button whatever the refund code.
                mBtnRefund.setVisibility(View.GONE);
                break;
            case "1":
                // The description is left to the countdown runnable, which rewrites it each
                // second.
                mTvStatus.setText("待付款");
                Glide.with(this).load(R.mipmap.me_order_wait_pay).into(mIvIcon);

                mRlExpress.setVisibility(View.GONE);
                mViewExpress.setVisibility(View.GONE);
                mLlOne.setVisibility(View.GONE);
                mLlTwo.setVisibility(View.VISIBLE);
                mBtnTwoLeft.setText("取消订单");
                mBtnTwoLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text_level4));
                mBtnTwoLeft.setBackgroundResource(R.drawable.select_stroke_gray2black);
                mBtnTwoRight.setText("立即付款");
                mBtnTwoRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                mBtnTwoRight.setBackgroundResource(R.drawable.select_stroke_red2gray);
                // An unpaid order has nothing to refund, so the button is hidden.
                mBtnRefund.setVisibility(View.GONE);
                break;
            case "2":
                mTvStatusDesc.setText("您的订单已经成功支付，我们会尽快为您发货");
                mTvStatus.setText("待发货");
                Glide.with(this).load(R.mipmap.me_order_wait_delivered).into(mIvIcon);

                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.GONE);
                mBtnOne.setText("提醒发货");
                mBtnOne.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                mBtnOne.setBackgroundResource(R.drawable.select_stroke_black2gray);
                mRlExpress.setVisibility(View.GONE);
                mViewExpress.setVisibility(View.GONE);

                mBtnRefund.setVisibility(refundVisibility());
                break;
            case "3":
                mTvStatusDesc.setText("您的订单已经发货，请及时查收");
                mTvStatus.setText("待收货");
                Glide.with(this).load(R.mipmap.me_order_wait_receipt).into(mIvIcon);

                mLlOne.setVisibility(View.GONE);
                mLlTwo.setVisibility(View.VISIBLE);
                mBtnTwoLeft.setText("查看物流");
                mBtnTwoLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                mBtnTwoLeft.setBackgroundResource(R.drawable.select_stroke_black2gray);
                mBtnTwoRight.setText("确认收货");
                mBtnTwoRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                mBtnTwoRight.setBackgroundResource(R.drawable.select_stroke_red2gray);
                mRlExpress.setVisibility(View.VISIBLE);
                mViewExpress.setVisibility(View.VISIBLE);

                mBtnRefund.setVisibility(refundVisibility());
                break;
            case "4":
                mTvStatusDesc.setText("您的订单已签收");
                mTvStatus.setText("已完成");
                Glide.with(this).load(R.mipmap.me_order_complete).into(mIvIcon);

                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.GONE);
                mBtnOne.setText("查看物流");
                mBtnOne.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                mBtnOne.setBackgroundResource(R.drawable.select_stroke_black2gray);

                mRlExpress.setVisibility(View.VISIBLE);
                mViewExpress.setVisibility(View.VISIBLE);

                mBtnRefund.setVisibility(refundVisibility());
                break;
            case "5":
                mTvStatusDesc.setText("感谢您的支持");
                mTvStatus.setText("已退款");
                Glide.with(this).load(R.mipmap.me_order_refunds).into(mIvIcon);

                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.GONE);
                mBtnOne.setText("删除订单");
                mBtnOne.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                mBtnOne.setBackgroundResource(R.drawable.select_stroke_black2gray);

                mRlExpress.setVisibility(View.GONE);
                mViewExpress.setVisibility(View.GONE);
                mBtnRefund.setVisibility(refundVisibility());
                break;
        }
    }

    /**
     * The refund button shows on a paid order unless no refund was asked (code 0) and the refund
     * window has passed.
     */
    private int refundVisibility() {
        return refund == 0 && TextUtils.equals(exceedRefund, "1") ? View.GONE : View.VISIBLE;
    }

    @Override
    public void cancelOrder(String orderId) {
        // Switching to "0" also stops the payment countdown, since select removes the runnable for
        // any status other than "1".
        select("0");
        // The "status" events carry the same codes select() uses and this order's id, so other
        // screens can update this order without reloading.
        EventBus.getDefault().post(new MessageEvent("status", "0", id));
    }

    @Override
    public void delOrder(String orderId) {
        // "-1" is outside select's codes; this screen closes rather than showing a deleted order.
        finish();
        EventBus.getDefault().post(new MessageEvent("status", "-1", id));
    }

    @Override
    public void remindOrder() {

    }

    /**
     * Popup handed back by the pay callback; onMessageEvent dismisses it on "pay" and "wxpay", so
     * those events depend on a pay choice having been made first.
     */
    private PopupWindow popupWindow;
    /**
     * Saved by choosePayType and sent to PayFinishActivity when the "pay" event arrives.
     */
    private PayEntity mEntity;
    /**
     * Saved by choosePayTypeWx; its fields are copied into a PayEntity on the "wxpay" event.
     */
    private PayWxEntity mWxEntity;
    String money = "";
    /**
     * Pay method chosen in the popup: "" balance, "alipay" or "wx"; choosePayType reads it to pick
     * its branch.
     */
    String payType = "";

    @Override
    public void checkPayOrder(PayPopEntity entity) {
        PopPayUtil popPayUtil = new PopPayUtil();
        popPayUtil.showPop(mContext, mToolbar, entity.getIs_balance(), entity.getBalance(), entity.getFrozen_money(), money, true);
        popPayUtil.setPayClick(new PopPayUtil.PayClick() {
            @Override
            public void pay(String type, boolean is_balance, String password, PopupWindow popup_window) {
                payType = type;
                popupWindow = popup_window;
                // Maps the popup's choice to the presenter's pay code: "" to "1", "alipay" to "2",
                // "wx" to "6" through the separate WeChat call; any other type sends nothing.
                switch (payType) {
                    case "":
                        mPresenter.choosePayType(id, password, "1");
                        break;
                    case "alipay":
                        mPresenter.choosePayType(id, password, "2");
                        break;
                    case "wx":
                        mPresenter.choosePayTypeWx(id, password, "6");
                        break;
                }
            }

            @Override
            public void back() {
                // Leaving the popup this way posts "orderFrag" with an empty payload and closes
                // this screen.
                EventBus.getDefault().post(new MessageEvent("orderFrag", ""));
                finish();
            }
        });
    }

    @Override
    public void choosePayType(PayEntity entity) {
        this.mEntity = entity;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        // Balance payment completes here: the order becomes "2", other screens are told, and
        // PayFinishActivity gets the PayEntity under "data". The Alipay branch only starts the
        // Alipay payment with the server's sign.
        switch (payType) {
            case "":
                select("2");
                EventBus.getDefault().post(new MessageEvent("status", "2", id));
                startActivity(new Intent(mContext, PayFinishActivity.class).putExtras(bundle));
                break;
            case "alipay":
                new AlipaySignUtil(mContext).aliPay(entity.getSign(), this);
                break;
        }
    }

    @Override
    public void choosePayTypeWx(PayWxEntity entity) {
        this.mWxEntity = entity;
        // The completion step runs in onMessageEvent on "wxpay", which reads the mWxEntity saved
        // above.
        new WxPayApi(mContext, entity).wxPayMethod();
    }

    @Override
    public void receiveOrder(String orderId) {
        // Confirming receipt moves the order to "4", completed.
        select("4");
        EventBus.getDefault().post(new MessageEvent("status", "4", id));
    }

    /**
     * Remaining payment time in milliseconds, lowered by 1000 on each tick.
     */
    long millionSeconds;
    Handler handler = new Handler();
    // Counts down the remaining payment time once per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Shown once the remaining time reaches zero or below.
            String time = "00时00分00秒";
            if (millionSeconds > 0) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // Formats the remaining milliseconds as a time of day in the default zone;
                // subtracting the zone's raw offset cancels the shift so HH:mm:ss reads as the
                // duration, e.g. 90000 gives "00:01:30". HH is the hour of the day, so the shown
                // value is the duration modulo 24 hours.
                String dateString = formatter.format(new Date(Long.parseLong(String.valueOf(millionSeconds - TimeZone.getDefault().getRawOffset()))));
                // Positions 0-2, 3-5 and 6-8 of "HH:mm:ss" are the hours, minutes and seconds,
                // e.g. "00时01分30秒".
                time = dateString.substring(0, 2) + "时" + dateString.substring(3, 5) + "分" + dateString.substring(6, 8) + "秒";
            } else {
                handler.removeCallbacks(runnable);
            }
            millionSeconds -= 1000;
            String str = "请在" + time + "内完成支付，超时订单自动取消";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // The span starts after the two-character prefix "请在" and covers exactly the time
            // text, e.g. indexes 2 to 11 for a nine-character time.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.status_color)), 2, time.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvStatusDesc.setText(builder);
            // Reposts itself each second; select for any status other than "1" and onDestroy
            // remove the pending post.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending post keeps the runnable from writing to views after the activity is
        // destroyed.
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Delivered on the main thread because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getType().equals("refund")) {
            // With code 1 the next refund-button tap opens RefundDetailActivity instead of
            // starting a new refund.
            refund = 1;
            mBtnRefund.setText("退款中");
        } else if (event.getType().equals("pay")) {
            // Marks the order paid locally and tells other screens, the same way as the balance
            // branch of choosePayType, but with the mEntity saved there.
            popupWindow.dismiss();
            select("2");
            EventBus.getDefault().post(new MessageEvent("status", "2", id));
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", mEntity);
            startActivity(new Intent(mContext, PayFinishActivity.class).putExtras(bundle));
        } else if (event.getType().equals("wxpay")) {
            popupWindow.dismiss();
            select("2");
            EventBus.getDefault().post(new MessageEvent("status", "2", id));
            Bundle bundle = new Bundle();
            PayEntity entity = new PayEntity();
            // The WeChat result is repacked as a PayEntity so that PayFinishActivity gets the same
            // "data" extra type as for the other pay methods.
            entity.setSign(mWxEntity.getSign().getSign());
            entity.setAddress(mWxEntity.getAddress());
            entity.setOrder_list(mWxEntity.getOrder_list());
            bundle.putParcelable("data", entity);
            startActivity(new Intent(mContext, PayFinishActivity.class).putExtras(bundle));
        }
    }
}
