/*
 * Shows the partner earnings screen: balance, the amount being withdrawn, today's and total
 * commission, and a two-tab pager below them. initView wires the presenter and requests the share
 * link and the summary, and the view callbacks getShareUrl and index store the link and fill the
 * header. Every resume goes through onRefresh, which posts an EventBus event carrying the
 * SwipeRefreshLayout and requests the summary again. The invite button needs a loaded link and
 * storage permission before it opens a bottom share popup, whose options send the link through the
 * share utility, copy it, or draw it as a QR code in a full-screen popup.
 */
package com.tortelin.bodong.ui.me.mypartner;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.my_partner.FragmentMyPartnerAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.myparterner.MyParternerEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerIndexEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.me.mypartner.contract.MyPartnerContract;
import com.tortelin.bodong.ui.me.mypartner.model.MyPartnerModel;
import com.tortelin.bodong.ui.me.mypartner.presenter.MyPartnerPresenter;
import com.tortelin.bodong.ui.me.withdrawcash.WithdrawCashActivity;
import com.tortelin.bodong.ui.me.withdrawcash.WithdrawalsRecordActivity;
import com.tortelin.bodong.util.CustomPopWindow;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.RxQRCode;
import com.tortelin.bodong.util.UMengShareUtil;
import com.tortelin.bodong.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Presenter results arrive through the MyPartnerContract.View methods below; mPresenter, mModel
 * and mContext are not declared here, so they come from BaseAct.
 */
public class MyPartnerActivity extends BaseAct<MyPartnerPresenter, MyPartnerModel> implements MyPartnerContract.View {


    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    NoScrollViewPager mVp;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_inviter)
    Button btnInviter;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    /**
     * Invite link from the presenter. It is null until getShareUrl arrives, and the invite button
     * does not share while it is empty.
     */
    private String shareUrl;
    /**
     * Full-screen QR popup, built on the first QR tap and reused after that.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Sign layout holding the QR image and its close button; showSharePop inflates it again each
     * time it runs.
     */
    private View contentView;
    private ImageView ivSign;
    private ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_partner);
        // Binding must follow setContentView because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // setVM has to come before any request so the presenter has a view and a model to report
        // to.
        mPresenter.setVM(this, mModel);
        mPresenter.getShareUrl();
        mPresenter.index();
        // 只有 AppBar 完全展开时才允许下拉刷新
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.e("tag", "verticalOffset==" + i);
                // Offset 0 means the bar is fully expanded; collapsing gives negative values such
                // as -120, which also stops a spinner that is already running.
                if (i >= 0) {
                    mSr.setEnabled(true);
                } else {
                    mSr.setRefreshing(false);
                    mSr.setEnabled(false);
                }
            }
        });
        mTvTitle.setText("我的合伙人");
        mTvOther.setText("提现记录");
        mTvOther.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));

        setSwipeRefreshLayout(mSr);
        //今日佣金
        SpannableStringBuilder todaySpan = new SpannableStringBuilder("150元");
        // The span end of 3 matches the length of "150", so only the digits are drawn at 16dp and
        // "元" keeps the default size; index() replaces this text.
        todaySpan.setSpan(new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 16)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvToday.setText(todaySpan);

        //累计佣金
        SpannableStringBuilder allSpan = new SpannableStringBuilder("150元");
        allSpan.setSpan(new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 16)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAll.setText(allSpan);

        //viewpager 加Tablayout
        String[] tabs = {"佣金记录", "我的团队"};
        FragmentMyPartnerAdp adp = new FragmentMyPartnerAdp(getSupportFragmentManager(), tabs);
        mVp.setAdapter(adp);
        // setupWithViewPager builds the tab row from the adapter's pages, and MODE_FIXED spreads
        // both tabs across the width.
        mTl.setupWithViewPager(mVp);
        mTl.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, so the summary is requested both from initView and from
        // here.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Posts the refresh under the "myPartner" key together with mSr, so any EventBus
        // subscriber can act on it and reach the same spinner; index() reloads the header.
        EventBus.getDefault().post(new MessageEvent("myPartner", mSr));
        mPresenter.index();
    }

    @OnClick({R.id.iv_back, R.id.tv_other, R.id.tv_plan, R.id.btn_withdraw, R.id.btn_inviter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_other:
                //提现记录
                Intent intent = new Intent(mContext, WithdrawalsRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_withdraw:
                //提现
                Intent intent1 = new Intent(mContext, WithdrawCashActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_inviter:
                //邀请好友
                if (TextUtils.isEmpty(shareUrl)) {
                    mPresenter.getShareUrl();
                    return;
                }
                // The share popup opens only after WRITE_EXTERNAL_STORAGE is granted; a denial
                // shows a toast instead.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    showSharePop();
                                } else {
                                    showToast("没有权限,无法分享");
                                }
                            }
                        });
                break;
        }
    }



    private void showSharePop() {
        View view = getLayoutInflater().inflate(R.layout.pop_share, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvWx = view.findViewById(R.id.tv_wx);
        TextView tvFriend = view.findViewById(R.id.tv_friend);
        TextView tvQq = view.findViewById(R.id.tv_qq);
        TextView tvZone = view.findViewById(R.id.tv_zone);
        TextView tvCopy = view.findViewById(R.id.tv_copy);
        TextView tvSign = view.findViewById(R.id.tv_sign);
        // Because the popup is focusable and outside-touchable and has a non-null background, a
        // tap outside it or Back closes it.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Dims the activity to half alpha while the popup is up. The dismiss listener below sets
        // it back to 1, which covers every path that closes the popup.
        PopAlphaUtils.backgroundAlpha(0.5f, mContext);
        mPopupWindow.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, mContext);
            }
        });
        // One share helper per popup, used by all four share buttons; each of them also closes the
        // popup.
        final UMengShareUtil uMengShareUtil = new UMengShareUtil(mContext);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uMengShareUtil.share(SHARE_MEDIA.WEIXIN, shareUrl);
                mPopupWindow.dismiss();
            }
        });
        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uMengShareUtil.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl);
                mPopupWindow.dismiss();
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uMengShareUtil.share(SHARE_MEDIA.QQ, shareUrl);
                mPopupWindow.dismiss();
            }
        });
        tvZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uMengShareUtil.share(SHARE_MEDIA.QZONE, shareUrl);
                mPopupWindow.dismiss();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the raw link as plain text with the label "text".
                ClipboardManager cmbManager = (ClipboardManager) MyPartnerActivity.this.getSystemService(CLIPBOARD_SERVICE);
                cmbManager.setPrimaryClip(ClipData.newPlainText("text", shareUrl));
                mPopupWindow.dismiss();
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR popup is built once from contentView, and later taps only show it again
                // below mIvBack.
                if (mListPopWindow == null) {
                    mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    }).setView(contentView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).create().showAsDropDown(mIvBack, 0, 0);
                } else {
                    mListPopWindow.showAsDropDown(mIvBack, 0, 0);
                }
                mPopupWindow.dismiss();
                // Draws shareUrl as an 800-pixel QR code, black on white, into ivSign after the
                // popup is shown.
                RxQRCode.builder(shareUrl).backColor(getResources().getColor(R.color.white))
                        .codeColor(getResources().getColor(R.color.black)).codeSide(800).into(ivSign);
            }
        });

        // This runs while the popup opens, before any button can be tapped, so contentView and
        // ivSign are already set when the QR handler uses them.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.sign, null);
        ivSign = contentView.findViewById(R.id.iv_sign);
        ivClose = contentView.findViewById(R.id.iv_colse);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListPopWindow is non-null here because the close icon is only visible inside
                // that popup.
                mListPopWindow.dismiss();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享结果交给 UMShareAPI 处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void getShareUrl(MyParternerEntity shareUrlEntity) {
        // Stored for the share popup; an empty or null URL keeps the invite button on its
        // fetch-only path.
        shareUrl = shareUrlEntity.getUrl();
    }

    @Override
    public void index(MyParternerIndexEntity myPartnerEntity) {
        MyParternerIndexEntity.InfoBean info = myPartnerEntity.getInfo();
        // Concatenating with "" turns the balance into a string, whatever its type.
        tvMoney.setText("" + info.getBalance());
        tvWithdrawCash.setText("提现中的金额：¥" + info.getCash_money());

        //今日佣金
        SpannableStringBuilder todaySpan = new SpannableStringBuilder(info.getToday_commission() + "元");
        // The span length follows the commission string: "12.50" gives 0..5, so only the number is
        // enlarged and the trailing "元" is not.
        todaySpan.setSpan(new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 16)), 0, info.getToday_commission().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvToday.setText(todaySpan);

        //累计佣金
        SpannableStringBuilder allSpan = new SpannableStringBuilder(info.getTotal_commission() + "元");
        // The total commission gets the same rule: only its own characters are drawn at 16dp.
        allSpan.setSpan(new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 16)), 0, info.getTotal_commission().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAll.setText(allSpan);
    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors appear only as a toast; the header keeps its last values.
        showToast(msg);
    }
}
