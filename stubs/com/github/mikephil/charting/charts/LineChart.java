package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's LineChart, which no registry here serves: a plain View that draws
 * the points it is given as one line, scaled to its size, with just the members the app calls.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] points = new float[0];

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    public void setPoints(float[] points) {
        this.points = points;
        invalidate();
    }

    public float[] getPoints() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 1;
        for (float p : points) max = Math.max(max, p);
        float step = getWidth() / (float) Math.max(1, points.length - 1);
        for (int i = 1; i < points.length; i++)
            canvas.drawLine((i - 1) * step, getHeight() * (1 - points[i - 1] / max), i * step, getHeight() * (1 - points[i] / max), paint);
    }
}
