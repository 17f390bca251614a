/*
 * Shows a bottom payment popup that lets the user combine account balance with WeChat or Alipay.
 * showPop inflates the layout, works out the amount still owed, wires the listeners and hands the
 * final choice to a PayClick callback. The fields selectBalance, payWay and moreMoney are shared
 * between those listeners and the helpers selectTrue and selectFalse. Those helpers must run
 * before moreMoney is used to build a text span. setPayClick must be called before the confirm or
 * back button is tapped, because both handlers call mPayClick directly.
 */
package com.tortelin.bodong.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tortelin.bodong.R;

import java.util.Formatter;

public class PopPayUtil {

    //余额选择支付状态
    private boolean selectBalance;
    //支付方式
    private String payWay = "";
    //微信支付
    private ImageView mImgWxPay;
    //支付宝支付
    private ImageView mImgAliPay;

    /**
     * Formatted "more to pay" text, rebuilt by selectTrue or selectFalse each time the balance
     * switch changes, and rendered into tv_more_money.
     */
    private String moreMoney;

    /**
     * Receiver of the confirmed payment or back action; showPop's button handlers call it without
     * a null check.
     */
    private PayClick mPayClick;

    public PayClick getPayClick() {
        return mPayClick;
    }

    public void setPayClick(PayClick mPayClick) {
        this.mPayClick = mPayClick;
    }

    /**
     * type 1 means the balance switch is forced on and locked, and the remaining amount is
     * measured against frozen_money. Any other type starts with the switch off and clickable, and
     * measures against total_balance. The money strings are parsed as numbers, so they must be
     * numeric.
     */
    public void showPop(Context mContext, View view, int type, String total_balance, String frozen_money, String money, boolean useBalance) {
        final Context mContext1 = mContext;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay, null);
        final Resources mResources = mContext.getResources();
        String helpMoney = String.format(mResources.getString(R.string.pop_pay_money), money);
        String accountMoney = String.format(mResources.getString(R.string.pop_balance_money), total_balance);
        TextView mTvpayMoney = (TextView) popView.findViewById(R.id.tv_pay_money);
        TextView mTvBalance = (TextView) popView.findViewById(R.id.tv_balance_money);
        final TextView mTvMore = (TextView) popView.findViewById(R.id.tv_more_money);
        LinearLayout mLlBack = (LinearLayout) popView.findViewById(R.id.ll_back);
        Button mBtnSure = (Button) popView.findViewById(R.id.btn_sure);
        ImageView mImgClose = (ImageView) popView.findViewById(R.id.img_pop_bck);
        mImgWxPay = (ImageView) popView.findViewById(R.id.img_wx_right);
        mImgAliPay = (ImageView) popView.findViewById(R.id.img_alipay_right);
        RelativeLayout mRlWx = (RelativeLayout) popView.findViewById(R.id.rl_wx);
        RelativeLayout mRlAliPay = (RelativeLayout) popView.findViewById(R.id.rl_alipay);
        final ImageView mIvSwitch = (ImageView) popView.findViewById(R.id.iv_switch);
        // Amount left after balance is applied. For example, type 1 with money "100" and
        // frozen_money "30" gives 70. Any other type with money "100" and total_balance "120"
        // gives -20, which means the balance covers everything.
        final float diff;
        if (type == 1) {
            diff = Float.valueOf(money) - Float.valueOf(frozen_money);
        } else {
            diff = Float.valueOf(money) - Float.valueOf(total_balance);
        }
        mIvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectBalance) {
                    selectTrue(mIvSwitch, diff, mResources, frozen_money);
                } else {
                    selectFalse(mIvSwitch, mResources, money);
                }
                // The switch handler rebuilds the span here because moreMoney has just been
                // replaced by selectTrue or selectFalse.
                SpannableStringBuilder builder3 = new SpannableStringBuilder(moreMoney);
                ForegroundColorSpan redSpan3 = new ForegroundColorSpan(ContextCompat.getColor(mContext1, R.color.text_red));
                builder3.setSpan(redSpan3, 6, moreMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvMore.setText(builder3);
            }
        });
        // This call must come after mImgWxPay and mImgAliPay are assigned, since selectTrue may
        // reset their icons. It must also come before builder2 is built, which reads moreMoney.
        if (type == 1) {
            //传入switch开启的时候
            selectTrue(mIvSwitch, diff, mResources, frozen_money);
            mIvSwitch.setClickable(false);
        } else {
            //传入switch不开启的时候
            selectBalance = false;
            selectFalse(mIvSwitch, mResources, money);
            mIvSwitch.setClickable(true);
        }


        mRlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When balance is on and covers the whole amount (diff ≤ 0), external payment
                // cannot be chosen, so taps on this row are ignored.
                if (diff <= 0 && selectBalance) {
                    return;
                }
                // Tapping the selected method again clears it. Either way the other method's tick
                // is cleared, so at most one is ticked.
                if (payWay.equals("wx")) {
                    mImgWxPay.setImageResource(R.mipmap.select_tick_off);
                    payWay = "";
                } else {
                    mImgWxPay.setImageResource(R.mipmap.select_tick_on);
                    payWay = "wx";
                }
                mImgAliPay.setImageResource(R.mipmap.select_tick_off);
            }
        });

        mRlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diff <= 0 && selectBalance) {
                    return;
                }
                if (payWay.equals("alipay")) {
                    mImgAliPay.setImageResource(R.mipmap.select_tick_off);
                    payWay = "";
                } else {
                    mImgAliPay.setImageResource(R.mipmap.select_tick_on);
                    payWay = "alipay";
                }
                mImgWxPay.setImageResource(R.mipmap.select_tick_off);
            }
        });

        // Everything from character 5 to the end is coloured red, so the formatted resource text
        // must be at least 5 characters long.
        SpannableStringBuilder builder = new SpannableStringBuilder(helpMoney);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_red));
        builder.setSpan(redSpan, 5, helpMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvpayMoney.setText(builder);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(accountMoney);
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_red));
        builder1.setSpan(redSpan1, 5, accountMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBalance.setText(builder1);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(moreMoney);
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_red));
        // The offset is 6 here, unlike the 5 used for the two lines above.
        builder2.setSpan(redSpan2, 6, moreMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMore.setText(builder2);

        //创建PopupWindow
        final PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        // Paired with the call in onDismiss, which passes 1, so the 0.7 value lasts only while the
        // popup is shown.
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1, mContext);
            }
        });

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance on but short, e.g. total_balance 50 and money 80: a method is required,
                // and pay gets "50" as the balance part. Balance on and enough: pay gets money,
                // and payWay may be "". Balance off: a method is required, and pay gets "0".
                if (selectBalance) {
                    if (Double.valueOf(total_balance) < Double.valueOf(money)) {
                        if (TextUtils.equals(payWay, "")) {
                            Toast.makeText(mContext, "余额不足以支付", Toast.LENGTH_SHORT).show();
                        } else {
                            mPayClick.pay(payWay, selectBalance, total_balance, mPopupWindow);
                        }
                    } else {
                        mPayClick.pay(payWay, selectBalance, money, mPopupWindow);
                    }
                } else {
                    if (TextUtils.equals(payWay, "")) {
                        Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    } else {
                        mPayClick.pay(payWay, selectBalance, "0", mPopupWindow);
                    }
                }
            }
        });
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayClick.back();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Turns balance use off: the whole money amount is shown as still to pay.
     */
    private void selectFalse(ImageView mIvSwitch, Resources mResources, String money) {
        selectBalance = false;
        moreMoney = String.format(mResources.getString(R.string.pop_more_money), money);
        mIvSwitch.setImageResource(R.mipmap.switch_off);
    }

    /**
     * Turns balance use on. If the balance covers everything, any chosen method is cleared and "0"
     * is shown as still to pay. Otherwise diff is shown with two decimals, e.g. 70 becomes
     * "70.00".
     */
    private void selectTrue(ImageView mIvSwitch, float diff, Resources mResources, String frozen_money) {
        selectBalance = true;
        mIvSwitch.setImageResource(R.mipmap.switch_on);
        if (diff <= 0) {
            mImgAliPay.setImageResource(R.mipmap.select_tick_off);
            mImgWxPay.setImageResource(R.mipmap.select_tick_off);
            payWay = "";
            moreMoney = String.format(mResources.getString(R.string.pop_more_money), "0");
        } else {
            moreMoney = String.format(mResources.getString(R.string.pop_more_money), new Formatter().format("%.2f", diff).toString());
        }
    }

    /**
     * Implemented by the caller. The popup is passed in so the caller decides when to dismiss it
     * after paying. back is followed by a dismiss in showPop.
     */
    public interface PayClick {
        void pay(String payWay, boolean selectBalance, String money, PopupWindow popupWindow);

        void back();
    }
}
