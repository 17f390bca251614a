/*
 * Shows a launch screen and decides where to go next from a flag read through SP.isFirst. When the
 * flag is not set, it waits 2.5 seconds on an RxJava timer, then opens MainActivity and finishes.
 * When the flag is set, it instead shows a modal dialog whose text has two colored, tappable
 * ranges that open web pages. Accepting stores false under "first" and opens MainActivity, while
 * declining closes the screen without going on. onDestroy cancels the timer, which is created only
 * on the non-dialog path.
 */
package com.tortelin.bodong.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.util.SP;
import com.umeng.socialize.utils.ContextUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SplashActivity extends BaseAct {

    private String url;
    private int REQUST_CODE = 142;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initEvent();
    }

    /**
     * Holds the delay subscription so onDestroy can cancel it. It is created only when the dialog
     * is not shown, so it stays null on the dialog path.
     */
    private CompositeSubscription mSubscriptions;
    private Subscription subscription;

    protected void initEvent() {
        // FLAG_TRANSLUCENT_STATUS first exists at API 19, so older devices keep an opaque status
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (SP.isFirst(ContextUtil.getContext())){
            showDialog();
        }else{
            mSubscriptions = new CompositeSubscription();

            // Observable.empty() emits nothing and completes at once. delay shifts that completion
            // by 2500 ms, so onCompleted runs a single time after the wait. onError also
            // navigates, so a failed timer still leaves the splash.
            subscription = Observable.empty()
                    .delay(2500, TimeUnit.MILLISECONDS)
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {
                            goToMain();
                        }

                        @Override
                        public void onError(Throwable e) {
                            goToMain();
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });

            mSubscriptions.add(subscription);
        }

    }

    private void showDialog(){
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.home_agree_dialog,null);
        dialog.setContentView(view);
        // Neither an outside tap nor back closes the dialog, which leaves the two buttons below as
        // the way to answer it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView dialogContext = view.findViewById(R.id.dialog_context);
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("欢迎来到示例汇！\n在您使用示例汇服务前，请务必阅读《用户注册协议》（点击了解详细内容）以便能够更好的使用产品功能。\n同时根据监管要求，我们将会依据《示例汇隐私政策》相关条款来收集、使用您的个人信息。");
        dialogContext.setText(span);
        ClickableSpan clickSigningAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(HubDetailH5Activity.newIntent(mContext,"http://www.app.example/api/index.php/h5/help_info/7"));
            }
        };
        ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(HubDetailH5Activity.newIntent(mContext,"http://www.app.example/api/index.php/h5/help_info/8"));
            }
        };
        // The offsets are character positions in the text appended above, end exclusive. Positions
        // 25 to 33 and 73 to 82 become the two links. The color spans below reuse the same two
        // ranges, so editing that text means recounting all four pairs.
        span.setSpan(clickSigningAgreement,25,33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(clickPrivacyPolicy,73,82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogContext.setText(span);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F35426"));
        ForegroundColorSpan foregroundColorSpanPrivacy = new ForegroundColorSpan(Color.parseColor("#F35426"));
        span.setSpan(foregroundColorSpan,25,33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(foregroundColorSpanPrivacy,73,82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogContext.setMovementMethod(LinkMovementMethod.getInstance());//必须设置对控件进行操作否则不行。
        dialogContext.setText(span);
        TextView tvSignOut = view.findViewById(R.id.tv_signout);
        TextView tvUnSignOut = view.findViewById(R.id.tv_unsignout);
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is recorded before leaving. Declining writes nothing under this key.
                SP.put(ContextUtil.getContext(),"first",false);
                dialog.dismiss();
                goToMain();
            }
        });
        tvUnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining finishes without opening MainActivity. The zero transition right after
                // finish suppresses the exit animation.
                dialog.dismiss();
                finish();
                overridePendingTransition( 0, 0);
            }
        });
    }

    /**
     * 跳转到 主页只页面
     */
    private void goToMain() {
        // Reached from the timer callbacks or the accept button. Calling finish takes the splash
        // off the back stack, so Back from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition( 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After acceptance in the dialog this check can pass while mSubscriptions was never
        // created, which the null check covers. clear unsubscribes a pending delay so goToMain
        // does not run after the activity is destroyed.
        if (!SP.isFirst(ContextUtil.getContext())) {
            if (null != mSubscriptions) {
                mSubscriptions.clear();
            }
        }

    }
}
