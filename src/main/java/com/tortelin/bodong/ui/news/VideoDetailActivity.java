/*
 * Shows one video's detail screen. It loads the cover from the "imageUrl" extra and asks the
 * presenter for details of the "id" extra. The presenter answers through getVideoInfo, which fills
 * the title, view count and content and keeps the url, title and photo for playback. Tapping the
 * video area starts VideoPlayJcActivity with those values, but only after the answer has stored a
 * non-empty url. Until then the tap shows a toast. The back key and the arrow both finish the
 * screen with the activity_down animation.
 */
package com.tortelin.bodong.ui.news;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.news.VideoDetailEntity;
import com.tortelin.bodong.ui.news.contract.VideoDetailContract;
import com.tortelin.bodong.ui.news.model.VideoDetailModel;
import com.tortelin.bodong.ui.news.presenter.VideoDetailPresenter;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.StatusBarUtil;
import com.tortelin.bodong.util.TranspatentUtil;
import com.bumptech.glide.Glide;

public class VideoDetailActivity extends BaseAct<VideoDetailPresenter, VideoDetailModel> implements VideoDetailContract.View {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_look)
    TextView mTvLook;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;
    @BindView(R.id.rl_root)
    LinearLayout mRlRoot;


    /**
     * mStartValues receives the Bundle built by the list fragment, holding "left", "top", "width"
     * and "height" of the tapped row in screen pixels.
     */
    Bundle mStartValues, mEndValues;
    private boolean isPlay;
    private boolean isPause;
    /**
     * videourl stays null until getVideoInfo runs, and onClick checks it before starting the
     * player.
     */
    private String videourl;
    private String title;
    private String photo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The view and model are handed to the presenter before the request below, so the result
        // has somewhere to go.
        mPresenter.setVM(this, mModel);
        TranspatentUtil.transparent(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The arrow is offset by the status bar height plus 10dp. For example, a 72px bar at
            // density 3 gives 72 + 30 = 102px.
            params.topMargin = StatusBarUtil.getStatusBarHeight(mContext) + DpSpUtil.dip2px(mContext, 10);
            params.leftMargin = DpSpUtil.dip2px(mContext, 16);
            mIvArrow.setLayoutParams(params);
        }

        // The cover loads at once from the list's photo URL, so it appears before the detail
        // request returns.
        String url = getIntent().getStringExtra("imageUrl");
        Glide
                .with(mContext)
                .load(url)
                .centerCrop()
                .into(mIv);


        /**
         * 转场动画
         */
        mStartValues = getIntent().getBundleExtra("view");
        String id = getIntent().getStringExtra("id");
        mPresenter.getVideoInfo(id);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; auto-repeat events from a held key go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            overridePendingTransition(R.anim.activity_down, 0);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void getVideoInfo(VideoDetailEntity mData) {


        // These three values are kept in fields because the play click needs them after this
        // callback has returned.
        videourl = mData.getInfo().getVideourl();
        title = mData.getInfo().getTitle();
        photo = mData.getInfo().getPhoto();

        mTvContent.setText(mData.getInfo().getContent());
        mTvLook.setText(mData.getInfo().getClick());
        mTvTitle.setText(title);

    }


    @OnClick({R.id.iv_arrow, R.id.rl_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
                overridePendingTransition(R.anim.activity_down, R.anim.activity_down);
                finish();
                break;
            case R.id.rl_video:
                // A null or empty url, including a tap before the details arrive, shows the toast
                // instead of starting the player.
                if (!TextUtils.isEmpty(videourl)) {
                    startActivity(VideoPlayJcActivity.getIntent(mContext, title, photo, videourl));
                } else {
                    showToast("视频不存在");
                }
                break;
        }
    }
}
