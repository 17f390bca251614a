/*
 * A view that draws one anti-aliased filled circle in the colour last set, as large as its smaller
 * side allows and centred in its bounds.
 */
package com.tortelin.bodong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle of one colour (a body colour swatch); setColor takes the colour as "#RRGGBB".
 */
public class MyCicle extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCicle(Context context) {
        super(context);
    }

    public MyCicle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(String rgb) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read. invalidate then
        // redraws the view in the new colour.
        mPaint.setColor(Color.parseColor(rgb));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 60 x 40 view gets radius 20, centred at (30, 20).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
