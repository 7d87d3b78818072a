// Stand-in for WaveLoadingView (me.itangqi.waveloadingview): a round gauge filled with a wave up
// to its progress value (0-100) inside a border ring. Not the real library.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one still wave clipped to a circle, its level set by progressValue; unlike the real view,
 * the wave never moves, no titles are drawn and the XML attributes given to the constructor are
 * never read.
 */
public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path circle = new Path();
    private int progressValue = 50;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#80212121"));
        borderPaint.setColor(Color.parseColor("#212121"));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float border = Math.max(1f, size / 20f);
        float radius = (size - border) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);

        float level = cy + radius - 2 * radius * progressValue / 100f;
        float amplitude = radius / 10f;
        wave.reset();
        wave.moveTo(cx - radius, level);
        for (float x = 0; x <= 2 * radius; x += 2) {
            wave.lineTo(cx - radius + x, level + amplitude * (float) Math.sin(x / radius * 2 * Math.PI));
        }
        wave.lineTo(cx + radius, cy + radius);
        wave.lineTo(cx - radius, cy + radius);
        wave.close();
        wave.op(circle, Path.Op.INTERSECT);
        canvas.drawPath(wave, wavePaint);

        borderPaint.setStrokeWidth(border);
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
