package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A small stand-in for me.tankery.lib:circularSeekBar's CircularSeekBar (not served here): a progress ring out of 100. */
public class CircularSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    /**
     * Ignores XML attributes and touch, fixing stroke and color; the library's bar is styleable
     * and seekable.
     */
    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFF3F51B5);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(3, 3, getWidth() - 3, getHeight() - 3);
        canvas.drawArc(r, -90, 360 * progress / 100f, false, paint);
    }
}
