/*
 * Builds the home tab: a pull-to-refresh list with a banner header, and a side letter bar that
 * jumps the list to the first entry for a touched letter. onCreateView binds the views and then
 * runs initView. initView fills the sample data and places the toolbar and letter bar below the
 * status bar. It then builds the header with its banner and indicator dots, and wires the list,
 * scroll and click listeners. Banner auto-turning runs between onResume and onPause, and the dots
 * follow the selected page through the shared localImages and mIndicator.
 */
package com.tortelin.bodong.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.MainRvAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.StatusBarUtil;
import com.tortelin.bodong.util.TranspatentUtil;
import com.tortelin.bodong.widget.SideLetterBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.ArrowRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    MainRvAdp mAdp;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.letterbar)
    SideLetterBar mLetterbar;
    @BindView(R.id.lv)
    LRecyclerView mLv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img)
    ImageView mImg;
    ConvenientBanner mConvenientBanner;
    private LinearLayout llModify;
    private ArrayList<Integer> localImages = new ArrayList<Integer>();
    private ImageView[] mImageViews;
    LinearLayout mIndicator;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Cleared before it is refilled in initView, so a view made again shows each sample entry
     * once.
     */
    List<String> list = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Position of the last letter match, set by the letter listener.
     */
    int mIndex;
    boolean move = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which reads the bound fields mToolbar, mLetterbar,
        // mLv, mTitle and mImg.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 控件初始化状态
     */
    private void initView() {
        mImg.setImageResource(R.mipmap.ic_launcher);
        // The size of localImages sets both the number of banner pages and the number of indicator
        // dots, so the two always match. A view made again starts from none.
        localImages.clear();
        localImages.add(R.mipmap.ic_launcher);
        localImages.add(R.mipmap.ic_launcher);
        localImages.add(R.mipmap.ic_launcher);


        TranspatentUtil.transparent(getContext());
        // The letter bar is 36 dp wide, full height and pinned to the right edge; its margins are
        // set below by platform level.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpSpUtil.dip2px(getContext(), 36), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // From Lollipop on, the status bar height is added to the toolbar's and the letter bar's
        // top margins; e.g. a 72 px status bar gives the letter bar a top margin of 72 px plus 70
        // dp in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//创建LayoutParams
            lp.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            mToolbar.setLayoutParams(lp);

            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext()) + DpSpUtil.dip2px(getContext(), 70);
            layoutParams.bottomMargin = DpSpUtil.dip2px(getContext(), 20);
            mLetterbar.setLayoutParams(layoutParams);

        } else {

            // Below Lollipop no status bar height is added: the bar sits 70 dp from the top and 20
            // dp from the bottom.
            layoutParams.topMargin = DpSpUtil.dip2px(getContext(), 70);
            layoutParams.bottomMargin = DpSpUtil.dip2px(getContext(), 20);
            mLetterbar.setLayoutParams(layoutParams);
        }
        mTitle.setText("易改圈");
        list.clear();
        list.add("aa");
        list.add("abc");
        list.add("cabc");
        list.add("dabc");
        list.add("dadbc");
        list.add("gabc");
        list.add("gadsadabc");
        list.add("zadsadabc");
        mAdp = new MainRvAdp(getContext(), list);

        // The listener reads mLinearLayoutManager and mLRecyclerViewAdapter when it runs, not when
        // it is set, so their assignment later in initView is enough. A -1 from getLetterPosition
        // means there is no entry for that letter, and the list stays where it is.
        mLetterbar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                //此处可以添加你对字母的处理事件。。。。。。
                int position = mAdp.getLetterPosition(letter);
                if (position != -1) {
                    mIndex = position;
                    // An offset of 0 places the matching entry at the very top of the list. The
                    // list's positions count the refresh header and the banner header first.
                    mLinearLayoutManager.scrollToPositionWithOffset(mLRecyclerViewAdapter.getAdapterPosition(false, position), 0);
                }
            }
        });

        //banner
        View mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.home_head, null);
        // The header is inflated with no parent and is added to the list later through
        // mLRecyclerViewAdapter; the banner, the dot row and the modify link are all looked up in
        // it.
        mConvenientBanner = mHeadView.findViewById(R.id.convenientBanner);
        mIndicator = mHeadView.findViewById(R.id.ll_indicator);
        llModify = mHeadView.findViewById(R.id.ll_modify);
        // One dot per banner image, with the first shown as focused to match the first page.
        // setMargins takes pixels, so the spacing is 30 px on the left and 60 px above and below
        // at any screen density.
        for (int m = 0; m < localImages.size(); m++) {
            ImageView imageView = new ImageView(getContext());
            if (m == 0) {
                imageView.setImageResource(R.mipmap.ic_page_indicator_focused);
            } else {
                imageView.setImageResource(R.mipmap.ic_page_indicator);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(30, 60, 0, 60);
            mIndicator.addView(imageView, params);
        }

        mConvenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relights the dots so only the one at the selected position is focused; e.g.
                // selecting position 2 of 3 focuses the third dot and clears the first two. It
                // reads child m of mIndicator for every image, so the row must hold one dot per
                // image.
                for (int m = 0; m < localImages.size(); m++) {
                    ImageView imageView = (ImageView) mIndicator.getChildAt(m);
                    if (m == position) {
                        imageView.setImageResource(R.mipmap.ic_page_indicator_focused);
                    } else {
                        imageView.setImageResource(R.mipmap.ic_page_indicator);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //本地图片例子
        mConvenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        // A new holder per page; ConvenientBanner calls its createView, then
                        // UpdateUI with that page's resource id from localImages.
                        return new LocalImageHolderView();
                    }
                }, localImages);


        //封装好的 Recycleview adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdp);
        //Setup RecyclerView's layout
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLv.setLayoutManager(mLinearLayoutManager);
        mLv.setAdapter(mLRecyclerViewAdapter);
        // The header is added through the wrapper rather than mAdp, so it sits above mAdp's rows
        // and shifts their list positions.
        mLRecyclerViewAdapter.addHeaderView(mHeadView);

        //init事件
        mLv.setRefreshProgressStyle(22);
        mLv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mLv.setLoadingMoreProgressStyle(22);

        mAdp.notifyDataSetChanged();

        llModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the car configuration screen from the header's modify link; mContext is
                // inherited from BaseFragment.
                startActivity(new Intent(mContext, CarConfigurationActivity.class));
            }
        });

        mLv.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

                // Hides the letter bar when distanceY is 0 and shows it again for any positive
                // value. Negative values leave it as it is, and each branch skips the call when
                // the bar is already in that state.
                if (distanceY == 0 && mLetterbar.getVisibility() == View.VISIBLE) {
                    mLetterbar.setVisibility(View.GONE);
                } else if (distanceY > 0 && mLetterbar.getVisibility() == View.GONE) {
                    mLetterbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(int i) {

            }
        });

        mLv.getRefreshHeader().setLScrollListener(new ArrowRefreshHeader.LScrollListener() {
            @Override
            public void onScrollStart(int top) {
                // While the refresh header is pulled open (top above 0), the toolbar is hidden,
                // and it returns once the header is back at 0. The finish callback repeats the
                // same test, so the last position decides.
                if (top > 0) {
                    mToolbar.setVisibility(View.GONE);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScrollFinish(int top) {
                if (top > 0) {
                    mToolbar.setVisibility(View.GONE);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turns the banner every 5000 ms while the fragment is resumed; onPause stops it
        // again, so the two calls stay paired.
        mConvenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();
    }

    private void moveToPosition(int position) {

    }

    @OnClick({R.id.img, R.id.ll_modify, R.id.title})
    public void onClick(View v) {
        if (v.getId() == R.id.img) {
            startActivity(new Intent(getContext(), MyCarActivity.class));
        }
    }


    /**
     * Page view for the banner: createView makes one center-cropped ImageView and keeps it, and
     * UpdateUI later sets that view's image from the page's resource id, so createView has to run
     * first.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            imageView.setImageResource(data);
        }
    }
}
