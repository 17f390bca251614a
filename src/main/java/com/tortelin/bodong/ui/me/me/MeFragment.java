package com.tortelin.bodong.ui.me.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.boss.BossActivity;
import com.tortelin.bodong.ui.me.browsehistory.BrowseHistoryActivity;
import com.tortelin.bodong.ui.me.couponaquare.CouponSquareActivity;
import com.tortelin.bodong.ui.me.help.HelpCenterActivity;
import com.tortelin.bodong.ui.me.mycollect.MyCollectActivity;
import com.tortelin.bodong.ui.me.mycoupon.MyCouponActivity;
import com.tortelin.bodong.ui.me.myorder.MyOrderActivity;
import com.tortelin.bodong.ui.me.mypartner.MyPartnerActivity;
import com.tortelin.bodong.ui.me.userinfo.UserInfoActivity;
import com.tortelin.bodong.util.GlideCircle;
import com.tortelin.bodong.util.SP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "me" tab, shown only to a logged-in user. The header shows the stored name and photo and
 * follows the changes UserInfoActivity posts; the rows open the me-area screens.
 */
public class MeFragment extends BaseFragment {

    /**
     * MyOrderActivity's "index" extra picks its tab: 0 all, 1 awaiting payment, 2 awaiting
     * shipment, 3 awaiting receipt, 4 after-sales.
     */
    private static final String INDEX = "index";
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, as a view made again registers again.
        // Events are delivered on the main thread.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        mTvName.setText(SP.getName(mContext));
        showPhoto(SP.getPhoto(mContext));
    }

    /**
     * photo is a server URL or, right after an upload, the local file; both load the same way.
     */
    private void showPhoto(String photo) {
        Glide.with(this).load(photo).placeholder(R.mipmap.me_avatar).error(R.mipmap.me_avatar).transform(new GlideCircle(mContext)).into(mIvAvatar);
    }

    @OnClick({R.id.ll_head, R.id.rl_order, R.id.ll_wait_pay, R.id.ll_wait_send, R.id.ll_wait_receive, R.id.ll_refund,
            R.id.rl_collect, R.id.rl_history, R.id.rl_coupon, R.id.rl_coupon_square, R.id.rl_partner, R.id.rl_boss, R.id.rl_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.rl_order:
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra(INDEX, 0));
                break;
            case R.id.ll_wait_pay:
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra(INDEX, 1));
                break;
            case R.id.ll_wait_send:
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra(INDEX, 2));
                break;
            case R.id.ll_wait_receive:
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra(INDEX, 3));
                break;
            case R.id.ll_refund:
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra(INDEX, 4));
                break;
            case R.id.rl_collect:
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.rl_history:
                startActivity(new Intent(mContext, BrowseHistoryActivity.class));
                break;
            case R.id.rl_coupon:
                startActivity(new Intent(mContext, MyCouponActivity.class));
                break;
            case R.id.rl_coupon_square:
                startActivity(new Intent(mContext, CouponSquareActivity.class));
                break;
            case R.id.rl_partner:
                startActivity(new Intent(mContext, MyPartnerActivity.class));
                break;
            case R.id.rl_boss:
                startActivity(new Intent(mContext, BossActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(mContext, HelpCenterActivity.class));
                break;
        }
    }

    /**
     * "changeName" carries the new name and "photo" the path of the new avatar. The name is also
     * stored, so the header keeps it the next time the tab is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (MessageEvent.CHANGENAME.equals(event.getType())) {
            String name = (String) event.getData();
            SP.put(mContext, "name", name);
            mTvName.setText(name);
        } else if (MessageEvent.PHOTO.equals(event.getType())) {
            showPhoto((String) event.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
