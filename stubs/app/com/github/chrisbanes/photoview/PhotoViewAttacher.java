/*
 * Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView 2.x, not served by
 * the registry), written from this app's callers: takes an ImageView's touches, pans the image
 * with one or more fingers and zooms it (1x to 3x) with two, on top of a centred fit.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private boolean zoomable = true;
    private float lastX, lastY, lastSpan;
    private int lastCount;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        suppMatrix.reset();
        update();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the drawable centred into the view and applies the pan and zoom on top of that. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int w = imageView.getWidth(), h = imageView.getHeight();
        baseMatrix.reset();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!zoomable || ev == null) return false;
        int count = ev.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += ev.getX(i) / count;
            y += ev.getY(i) / count;
        }
        float span = count > 1 ? (float) Math.hypot(ev.getX(1) - ev.getX(0), ev.getY(1) - ev.getY(0)) : 0;
        // Only a move with as many fingers as the event before it pans or zooms.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            suppMatrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastSpan > 0) {
                float scale = getScale();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * span / lastSpan));
                suppMatrix.postScale(target / scale, target / scale, x, y);
            }
            update();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastCount = count;
        return true;
    }
}
