/*
 * Draws the 27 labels in equal horizontal bands of the view's height and maps a touch's y position
 * to one band. A down or move into a new band stores its index in choose, reports that label to
 * the listener and redraws it highlighted. An up or cancel clears choose and the grey backdrop.
 * choose is the only state that onTouchEvent and onDraw share.
 */
package com.tortelin.bodong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A-Z and # beside a list; touching or sliding over it reports each
 * letter reached to the OnLetterChangedListener.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index of the highlighted letter, or -1 while no finger is down; since -1 never matches a
     * band, the first band a touch reaches is always reported.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 540 px each band is 540 / 27 = 20 px tall.
        float singleHeight = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // the letter under the finger is drawn in red
            paint.setColor(i == choose ? 0xFFE02020 : 0xFF666666);
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // ascent is negative and descent positive, so subtracting half their sum from the
            // band's middle centres the glyph; for i = 2 and 20 px bands the middle is 50.
            float y = singleHeight * i + singleHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For y = 105 on a 540 px bar the index is 105 / 540 * 27 = 5.25, truncated to 5, which is
        // "F". A y slightly above the top gives a fraction between -1 and 0, which the cast
        // truncates to 0 (A). A y past the bottom gives 27 or more and is filtered below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: the down goes on to the move case, so the band first
                // touched is reported at once.
                setBackgroundColor(0x39000000);
                // the letter under the finger is reported as for a move
            case MotionEvent.ACTION_MOVE:
                // Sliding within one band reports it only once; an index outside the bands is
                // ignored, but the event is still consumed.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true keeps the rest of the gesture's moves coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Resetting to -1 lets the same letter be reported again on the next touch.
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
