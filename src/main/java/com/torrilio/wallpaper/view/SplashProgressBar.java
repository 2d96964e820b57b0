package com.torrilio.wallpaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash screen's loading bar: a rounded track in the background colour with the filled part,
 * progress 0..100, drawn over it in the progress colour. The track is transparent until a
 * background colour is set.
 */
public class SplashProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int bgColor = Color.TRANSPARENT;
    private int progressColor = Color.parseColor("#00B060");
    private float progress;

    public SplashProgressBar(Context context) {
        super(context);
    }

    public SplashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * Values outside 0..100 are clamped to that range.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(bgColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            paint.setColor(progressColor);
            rect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
