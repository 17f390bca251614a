/*
 * Stand-in for the swipe-menu row layout that the LRecyclerView fork (com.github.jdsjlzx; not
 * served by any registry) ships as view.SwipeMenuView: the first child is the row's content, the
 * children after it are its menu, laid out beside the content and revealed by swiping the row
 * sideways (left with setLeftSwipe(true)). One row is open at a time. In iOS mode (setIos(true)) a
 * touch on another row while a menu is open only closes that menu.
 */
package com.github.jdsjlzx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuView extends ViewGroup {

    /** The row whose menu is open. */
    private static SwipeMenuView sOpenView;

    private boolean mIos = true;
    private boolean mLeftSwipe = true;
    private int mMenuWidth;
    private final int mTouchSlop;
    private final int mFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mBlocked;
    private boolean mCloseOnUp;
    private ValueAnimator mAnimator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public SwipeMenuView setIos(boolean ios) {
        this.mIos = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        if (this.mLeftSwipe != leftSwipe) {
            this.mLeftSwipe = leftSwipe;
            scrollTo(0, 0);
            requestLayout();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int width = content.getMeasuredWidth() + contentLp.leftMargin + contentLp.rightMargin
                + getPaddingLeft() + getPaddingRight();
        int rowHeight = content.getMeasuredHeight() + contentLp.topMargin + contentLp.bottomMargin;
        mMenuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int widthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The menu is as tall as the content.
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, rowHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        int contentLeft = getPaddingLeft() + contentLp.leftMargin;
        int contentRight = contentLeft + content.getMeasuredWidth();
        content.layout(contentLeft, top + contentLp.topMargin, contentRight,
                top + contentLp.topMargin + content.getMeasuredHeight());
        int right = contentRight + contentLp.rightMargin;
        int left = contentLeft - contentLp.leftMargin;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int menuTop = top + lp.topMargin;
            if (mLeftSwipe) {
                // Menus follow the content on its right, in order.
                int menuLeft = right + lp.leftMargin;
                menu.layout(menuLeft, menuTop, menuLeft + menu.getMeasuredWidth(), menuTop + menu.getMeasuredHeight());
                right = menuLeft + menu.getMeasuredWidth() + lp.rightMargin;
            } else {
                // Menus come before the content on its left, the first one nearest to it.
                int menuRight = left - lp.rightMargin;
                menu.layout(menuRight - menu.getMeasuredWidth(), menuTop, menuRight, menuTop + menu.getMeasuredHeight());
                left = menuRight - menu.getMeasuredWidth() - lp.leftMargin;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mBlocked = false;
                mDragging = false;
                mCloseOnUp = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.clear();
                if (sOpenView != null && sOpenView != this) {
                    sOpenView.smoothClose();
                    if (mIos) {
                        mBlocked = true;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        if (mBlocked) {
            return true;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mDragging && isOpen() && inMenu(ev.getX())) {
            // A tap on the menu closes it once the menu's own click has been handled.
            smoothClose();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isOpen() && !inMenu(ev.getX())) {
                    // A touch on the content of an open row closes it, or drags it.
                    mCloseOnUp = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag(ev)) {
                    startDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isHorizontalDrag(ev)) {
                    startDrag(ev);
                }
                if (mDragging) {
                    scrollToClamped(getScrollX() + (int) (mLastX - ev.getX()));
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                } else if (mCloseOnUp) {
                    smoothClose();
                }
                mDragging = false;
                mCloseOnUp = false;
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        return mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mCloseOnUp = false;
        mLastX = ev.getX();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * After a drag the row opens when flung open or dragged past half its menu, else it closes.
     */
    private void settle() {
        float velocity = 0;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocity = mVelocityTracker.getXVelocity();
        }
        // Positive means towards opening.
        float openVelocity = mLeftSwipe ? -velocity : velocity;
        if (openVelocity > mFlingVelocity) {
            smoothOpen();
        } else if (openVelocity < -mFlingVelocity) {
            smoothClose();
        } else if (Math.abs(getScrollX()) > mMenuWidth / 2) {
            smoothOpen();
        } else {
            smoothClose();
        }
    }

    private boolean isOpen() {
        return getScrollX() != 0;
    }

    /**
     * x is in the row's own coordinates; the menu is the part uncovered by the content.
     */
    private boolean inMenu(float x) {
        if (mLeftSwipe) {
            return x > getWidth() - Math.abs(getScrollX());
        }
        return x < Math.abs(getScrollX());
    }

    private void scrollToClamped(int x) {
        int min = mLeftSwipe ? 0 : -mMenuWidth;
        int max = mLeftSwipe ? mMenuWidth : 0;
        scrollTo(Math.max(min, Math.min(max, x)), 0);
    }

    private void smoothOpen() {
        if (sOpenView != null && sOpenView != this) {
            sOpenView.smoothClose();
        }
        sOpenView = this;
        animateTo(mLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    private void smoothClose() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        animateTo(0);
    }

    private void animateTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollToClamped((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row that leaves the list is closed at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (sOpenView == this) {
            sOpenView = null;
        }
        scrollTo(0, 0);
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
