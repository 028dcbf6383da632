/*
 * Draws a ring gauge. onDraw paints a full background circle, then an arc clockwise from the top
 * whose sweep grows with progress. setProgress stores the value and invalidates, so the next frame
 * shows it.
 */
package com.elrolix.cleanboost.modules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The boost offer's RAM gauge: a grey ring with the used part (0 to 100) drawn over it in blue.
 */
public final class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is 12dp converted to pixels, for example 36 px at density 3.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.parseColor("#DEDEDE"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#1089F8"));
        // -90 degrees is 12 o'clock, and each unit is 3.6 degrees. A progress of 25 sweeps 90
        // degrees to 3 o'clock, and 100 closes the ring.
        canvas.drawArc(bounds, -90, progress * 3.6F, false, paint);
    }
}
