/*
 * Stand-in for LRecyclerView's LRecyclerView (com.github.jdsjlzx, a local fork; not served by any
 * registry): a RecyclerView whose LRecyclerViewAdapter starts with an ArrowRefreshHeader that is
 * pulled open at the top of the list and closes again on release, and which reports its scrolling
 * to an LScrollListener.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.view.ArrowRefreshHeader;

public class LRecyclerView extends RecyclerView {

    private final ArrowRefreshHeader mRefreshHeader;
    private LScrollListener mLScrollListener;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private float mLastY = -1;
    private int mScrolledX;
    private int mScrolledY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(mRefreshHeader);
        }
    }

    public ArrowRefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    /**
     * Only kept: the header has one look.
     */
    public void setRefreshProgressStyle(int style) {
        this.mRefreshProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    /**
     * Only kept: this list has no load-more footer.
     */
    public void setLoadingMoreProgressStyle(int style) {
        this.mLoadingMoreProgressStyle = style;
    }

    public void setLScrollListener(LScrollListener listener) {
        this.mLScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // At the top of the list a pull down opens the header instead of scrolling.
                if (!canScrollVertically(-1) && (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    mRefreshHeader.onMove(deltaY / 2);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            default:
                mLastY = -1;
                mRefreshHeader.release();
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mScrolledX = Math.max(0, mScrolledX + dx);
        mScrolledY = Math.max(0, mScrolledY + dy);
        if (mLScrollListener != null) {
            if (dy > 0) {
                mLScrollListener.onScrollUp();
            } else if (dy < 0) {
                mLScrollListener.onScrollDown();
            }
            // The distances scrolled from the top of the list.
            mLScrollListener.onScrolled(mScrolledX, mScrolledY);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
    }

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }
}
