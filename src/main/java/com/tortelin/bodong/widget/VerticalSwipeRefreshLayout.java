/*
 * Records where each gesture starts. Once a move passes the touch slop and is wider than it is
 * tall, the gesture is marked horizontal and not intercepted again until the next down. Every
 * other event goes on to SwipeRefreshLayout's own interception.
 */
package com.tortelin.bodong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that takes only vertical drags: a drag that goes sideways first is left to
 * the child (such as a banner being paged) instead of starting a refresh.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The device's scaled distance a finger must move before the move counts as a drag.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // A new gesture starts undecided, whatever the previous one was.
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With a slop of 16, dx 20 and dy 10 marks the drag horizontal; dx 20 and dy 25,
                // or any dx of 16 or less, is left to the refresh logic.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
        }
        // Downs always reach the superclass, so it sees where the gesture began when it later
        // decides on a vertical pull.
        return super.onInterceptTouchEvent(ev);
    }
}
