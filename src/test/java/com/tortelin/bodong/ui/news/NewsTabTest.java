package com.tortelin.bodong.ui.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.h5.HubDetailH5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Json;
import stubserver.Refusal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab of the main screen, its activities feed with banner, brand stories and
 * videos, each row opening its page.
 */
public class NewsTabTest extends AppTestBase {
    private static final String H5 = "http://www.shop.example/api/index.php/h5/";
    private MainActivity main;

    private NewsFragment openNewsTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_news).performClick();
        waitFor(() -> page(NewsFragment.class) != null);
        return page(NewsFragment.class);
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // the pages of the news tab belong to it
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String openedUrl() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HubDetailH5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void activitiesFeedShowsBannerAndNewsAndOpensTheirPages() {
        NewsFragment news = openNewsTab();
        assertEquals("活动事件", news.mTl.getTabAt(0).getText().toString());
        assertEquals("视频展示", news.mTl.getTabAt(1).getText().toString());
        assertEquals("品牌故事", news.mTl.getTabAt(2).getText().toString());
        ActivityFragment feed = page(ActivityFragment.class);
        waitFor(() -> feed.list.size() == 10 && feed.mIvHead.getVisibility() == View.GONE);

        ViewGroup bannerPages = (ViewGroup) feed.mConvenientBanner.getChildAt(0);
        waitFor(() -> bannerPages.getChildCount() > 0);
        bannerPages.getChildAt(0).performClick();
        assertEquals(H5 + "news_info/12", openedUrl());

        // Row 0 is the banner header; the newest news comes first.
        View first = row(feed.mRv, 1);
        assertEquals("新年服务时间调整", text(first, R.id.tv_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img).getVisibility());
        row(feed.mRv, 3).performClick();
        assertEquals(H5 + "news_info/10", openedUrl());
        // News 3 has no photo.
        assertEquals(View.GONE, row(feed.mRv, 10).findViewById(R.id.img).getVisibility());
    }

    @Test
    public void aFullPageAsksForMoreAShortPageEndsTheListAndRefreshStartsAgain() {
        openNewsTab();
        ActivityFragment feed = page(ActivityFragment.class);
        waitFor(() -> feed.list.size() == 10);
        TextView footer = (TextView) ((ViewGroup) feed.mRv.getFootView()).getChildAt(1);
        assertEquals("上拉加载更多", footer.getText().toString());

        feed.mRv.scrollBy(0, 100000);
        waitFor(() -> feed.list.size() == 12);
        assertEquals("没有更多了", footer.getText().toString());
        assertEquals("新店开业：到店安装送动平衡", feed.list.get(9).getTitle());

        // At the end of the list nothing more is asked for.
        feed.mRv.scrollBy(0, -500);
        feed.mRv.scrollBy(0, 100000);
        assertEquals("没有更多了", footer.getText().toString());

        feed.mSr.setRefreshing(true);
        feed.onRefresh();
        waitFor(() -> !feed.mSr.isRefreshing());
        assertEquals(10, feed.list.size());
        assertEquals("上拉加载更多", footer.getText().toString());
    }

    @Test
    public void aFailedPageIsAskedForAgainFromTheFooter() {
        openNewsTab();
        ActivityFragment feed = page(ActivityFragment.class);
        waitFor(() -> feed.list.size() == 10);
        server.on("news/get_list_news", req -> {
            throw new Refusal("服务器繁忙");
        });
        feed.mRv.scrollBy(0, 100000);
        waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        TextView footer = (TextView) ((ViewGroup) feed.mRv.getFootView()).getChildAt(1);
        assertEquals("网络不给力，点击重试", footer.getText().toString());

        server.reset();
        feed.mRv.getFootView().performClick();
        waitFor(() -> feed.list.size() == 12);
        assertEquals("新店开业：到店安装送动平衡", feed.list.get(9).getTitle());
    }

    @Test
    public void brandStoriesLoadWhenTheirTabShowsAndOpenTheirPage() {
        NewsFragment news = openNewsTab();
        BrandStoryFragment stories = page(BrandStoryFragment.class);
        waitFor(() -> page(ActivityFragment.class).list.size() == 10);
        assertEquals(0, stories.list.size());

        news.mTl.getTabAt(2).select();
        waitFor(() -> stories.list.size() == 10);
        View first = row(stories.mRv, 0);
        assertEquals("新工厂落成", text(first, R.id.tv_title));
        first.performClick();
        assertEquals(H5 + "brand_news_info/11", openedUrl());
    }

    @Test
    public void aRefreshAfterTheLastStoryLetsMoreComeAgain() {
        server.on("news/get_brand2news_list", req -> Json.map("list", new ArrayList<>()));
        NewsFragment news = openNewsTab();
        BrandStoryFragment stories = page(BrandStoryFragment.class);
        TextView footer = (TextView) ((ViewGroup) stories.mRv.getFootView()).getChildAt(1);
        news.mTl.getTabAt(2).select();
        waitFor(() -> "没有更多了".equals(footer.getText().toString()));

        server.reset();
        stories.mSr.setRefreshing(true);
        stories.onRefresh();
        waitFor(() -> stories.list.size() == 10);
        stories.mRv.scrollBy(0, 100000);
        waitFor(() -> stories.list.size() == 11);
    }

    @Test
    public void aRemadeNewsTabShowsItsPagesAgain() {
        NewsFragment news = openNewsTab();
        waitFor(() -> page(ActivityFragment.class).list.size() == 10);

        main.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        assertSame(news.mVp, page(ActivityFragment.class).getView().getParent());
    }

    @Test
    public void videoOpensItsDetailWhichOpensThePlayerOrSaysThereIsNoVideo() {
        NewsFragment news = openNewsTab();
        news.mTl.getTabAt(1).select();
        VideoFragment videos = page(VideoFragment.class);
        waitFor(() -> videos.list.size() == 3);

        row(videos.mRv, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(server.img("video1"), intent.getStringExtra("imageUrl"));
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.mTvTitle.getText().length() > 0);
        assertEquals("轮毂安装全过程", detail.mTvTitle.getText().toString());
        // 128 views in the seed, and this one.
        assertEquals("129", detail.mTvLook.getText().toString());

        detail.mRlVideo.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayJcActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.root() + "/video/1.mp4", play.getStringExtra("url"));
        assertEquals("轮毂安装全过程", play.getStringExtra("title"));

        row(videos.mRv, 2).performClick();
        VideoDetailActivity noFile = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> noFile.mTvTitle.getText().length() > 0);
        noFile.mRlVideo.performClick();
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noFile).getNextStartedActivity());
    }
}
