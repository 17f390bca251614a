/*
 * Stand-in for LRecyclerView's ArrowRefreshHeader (com.github.jdsjlzx, a local fork; not served by
 * any registry): the first row of an LRecyclerView, an arrow and a line of text whose height grows
 * while the list is pulled down at its top and goes back to 0 on release. Its LScrollListener hears
 * the height during the pull and once it has settled.
 */
package com.github.jdsjlzx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {

    private final ImageView mArrowImageView;
    private final TextView mStatusText;
    private LScrollListener mLScrollListener;
    private ValueAnimator mAnimator;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrowImageView = new ImageView(context);
        addView(mArrowImageView);
        mStatusText = new TextView(context);
        mStatusText.setTextColor(Color.GRAY);
        mStatusText.setText("下拉刷新");
        addView(mStatusText);
    }

    public void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    public void setLScrollListener(LScrollListener listener) {
        this.mLScrollListener = listener;
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /**
     * The list was pulled by delta pixels (negative when pushed back).
     */
    public void onMove(float delta) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        setVisibleHeight(getVisibleHeight() + (int) delta);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStart(getVisibleHeight());
        }
    }

    /**
     * The finger left: the header closes.
     */
    public void release() {
        int height = getVisibleHeight();
        if (height == 0) {
            if (mLScrollListener != null) {
                mLScrollListener.onScrollFinish(0);
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(height, 0);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
                if (getVisibleHeight() == 0 && mLScrollListener != null) {
                    mLScrollListener.onScrollFinish(0);
                }
            }
        });
        mAnimator.start();
    }

    public interface LScrollListener {
        void onScrollStart(int top);

        void onScrollFinish(int top);
    }
}
