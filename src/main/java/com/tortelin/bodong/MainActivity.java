/*
 * Hosts four tab fragments (home, news, buy, me) in one container and switches among them by
 * hiding the current one and adding or showing the chosen one in a single transaction. The start
 * tab comes from the launching intent's "index" extra, while a reused instance reads it from SP.
 * Taps on the radio buttons reach onClick, where the buy and me tabs need login and otherwise fall
 * back to the previous tab and start login. A "gotohome" event records a pending tab that fires
 * only once the activity is also resumed, by a delayed click on the matching button. Back presses
 * are consumed and exit only on a second press within two seconds.
 */
package com.tortelin.bodong;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.h5.WebviewActivity;
import com.tortelin.bodong.ui.buy.BuyFragment;
import com.tortelin.bodong.ui.home.HomeCollapsingFragment;
import com.tortelin.bodong.ui.me.me.MeFragment;
import com.tortelin.bodong.ui.news.NewsFragment;
import com.tortelin.bodong.util.ActivityUtil;
import com.tortelin.bodong.util.LoginUtil;
import com.tortelin.bodong.util.SP;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAct {
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_news)
    RadioButton mRbNews;
    @BindView(R.id.rb_buy)
    RadioButton mRbBuy;
    @BindView(R.id.rb_me)
    RadioButton mRbMe;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * Start tab taken from the intent or, on a new intent, from SP, and handed to setSelect.
     */
    private int index;
    /**
     * Set by a gotohome event; together with isResume it gates select, and it is cleared after the
     * switch runs.
     */
    private boolean isSelect;
    /**
     * Set in onResume and cleared only after a pending switch fires, so a second event while the
     * activity is still in front waits for the next onResume.
     */
    private boolean isResume;
    /**
     * Tab of the pending switch: 1 home, 2 buy.
     */
    private int selectTab;
    /**
     * Event type matched in onMessageEvent.
     */
    private static final String GOTOHOME = "gotohome";

    HomeCollapsingFragment mHomeFragment;
    NewsFragment mNewsFragment;
    BuyFragment mBuyFragment;
    MeFragment mMeFragment;
    FragmentTransaction mTransaction;
    Fragment mCurrentFragment;
    /**
     * The index in this list is the position used by setSelect and onClick: 0 home, 1 news, 2 buy,
     * 3 me.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brings an existing task to the front ends here, before the layout,
        // the bindings or the ActivityUtil registration are set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //异常情况的处理
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragment();
        // Defaults to 0, the home tab.
        index = getIntent().getIntExtra("index", 0);
        setSelect(index);
        ActivityUtil.addActivity(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the tab from SP instead of from the new intent's extras, so it is whatever was
        // last stored under "index", or 0 if nothing was.
        index = (int) SP.get(mContext, "index", 0);
        System.out.println("index ============> " + index);
        setSelect(index);
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {
        super.onMessageEvent(msg);
        // Data "yes" queues tab 1 (home) and "gouwuche" queues tab 2 (buy); any other event gets
        // only the superclass handling.
        if (msg.getType().equals(GOTOHOME) && msg.getData().equals("yes")) {
            isSelect = true;
            select(1);
        } else if (msg.getType().equals(GOTOHOME) && msg.getData().equals("gouwuche")) {
            isSelect = true;
            select(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Resuming fires any pending switch, to the tab its event asked for.
        select(selectTab);
    }

    /**
     * Records the tab, then posts a click 300 ms later only when an event has asked (isSelect) and
     * the activity is resumed. The click goes through onClick, so tab 2 still checks login. These
     * numbers differ from setSelect positions: 1 clicks home (position 0) and 2 clicks buy
     * (position 2). Any other value clicks nothing but still clears both flags.
     */
    private void select(final int tab) {
        selectTab = tab;
        if (isSelect && isResume) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tab == 1) {
                        mRbHome.performClick();
                    } else if (tab == 2) {
                        mRbBuy.performClick();
                    }
                    // Clearing both flags makes the pending switch one-shot: onResume calls select
                    // again, but nothing fires until a new event sets isSelect.
                    isResume = false;
                    isSelect = false;
                }
            }, 300);
        }
    }

    private void initFragment() {
        mHomeFragment = new HomeCollapsingFragment();

        mBuyFragment = new BuyFragment();
        mMeFragment = new MeFragment();
        mNewsFragment = new NewsFragment();

        mFragments.add(mHomeFragment);
        mFragments.add(mNewsFragment);
        mFragments.add(mBuyFragment);
        mFragments.add(mMeFragment);
    }

    int position;

    /**
     * position must be 0 to 3, or mFragments.get throws IndexOutOfBoundsException.
     */
    private void setSelect(int position) {
        this.position = position;
        // Position 1 can arrive from the intent or SP with no tap, so the news button is checked
        // here to match.
        if (this.position == 1) {
            mRbNews.setChecked(true);
        }
        mTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏当前选中fragment(mCurrentFragment)
        if (mCurrentFragment != null) {
            mTransaction.hide(mCurrentFragment);
        }
        // Prefers a fragment the FragmentManager already holds under the class-name tag, such as
        // one restored after recreation, over the fresh instance from initFragment, so no second
        // copy is added.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(
                mFragments.get(position).getClass().getName());
        if (mFragment == null) {
            mFragment = mFragments.get(position);
        }
        if (!mFragment.isAdded()) {
            // 使用add()，进行添加fragment
            mTransaction.add(R.id.container, mFragment, mFragment.getClass().getName());
        } else {
            // 使用show()，进行显示fragment
            mTransaction.show(mFragment);
        }
        // Remembered so the next call hides it.
        mCurrentFragment = mFragment;
        // 提交添加、显示、隐藏后的事务
        mTransaction.commit();
    }


    @OnClick({R.id.rb_home, R.id.rb_news, R.id.rb_buy, R.id.rb_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                setSelect(0);
                break;
            case R.id.rb_news:
                setSelect(1);
                break;
            case R.id.rb_buy:
                // Without login the tapped buy button is already checked, so the button for the
                // current position is checked again before login starts. For example, from news
                // (position 1) the news button is re-checked and the shown fragment stays.
                if (SP.isLogin(mContext)) {
                    setSelect(2);
                } else {//没有登录,返回上一个
                    if (position == 0) {
                        mRbHome.setChecked(true);
                    }
                    if (position == 1) {
                        mRbNews.setChecked(true);
                    }
                    if (position == 3) {
                        mRbMe.setChecked(true);
                    }
                    LoginUtil.login(mContext);
                }
                break;
            case R.id.rb_me:
                // Same fallback as the buy tab, with position 2 mapped back to the buy button.
                if (SP.isLogin(mContext)) {
                    setSelect(3);
                } else {
                    if (position == 0) {
                        mRbHome.setChecked(true);
                    }
                    if (position == 1) {
                        mRbNews.setChecked(true);
                    }
                    if (position == 2) {
                        mRbBuy.setChecked(true);
                    }
                    LoginUtil.login(mContext);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event is consumed, so default back handling never finishes the activity. Only
        // the first down event of a press counts toward exiting, not auto-repeats or the up event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitFirst();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Shows a dialog that touching outside does not close. Characters 16 to 22 are the bracketed
     * agreement title at the end of the 22-character text, and tapping them opens WebviewActivity.
     * Both buttons only dismiss the dialog.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        View inflate = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.home_agree_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_agree = inflate.findViewById(R.id.dialog_context);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("请您在使用进球哨前仔细阅读并同意《隐私协议》");
        style.setSpan(style, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_agree.setText(style);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContextUtil.getContext(), WebviewActivity.class));
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        style.setSpan(span, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_agree.setMovementMethod(LinkMovementMethod.getInstance());//必须设置此句
        dialog_agree.setText(style);

        TextView tv_unsignout = inflate.findViewById(R.id.tv_unsignout);
        TextView tv_signout = inflate.findViewById(R.id.tv_signout);
        tv_unsignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A first press at time t shows the toast and stores t. A press at t + 1500 ms gives 1500, not
     * over 2000, so the activity finishes, while one at t + 2500 shows the toast again and starts
     * a new window.
     */
    private void exitFirst() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
