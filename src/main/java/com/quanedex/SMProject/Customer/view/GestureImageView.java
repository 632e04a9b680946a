/*
 * Shows a picture through a single Matrix that every gesture edits in place. fitCenter resets the
 * matrix to the fitted, centred state whenever the drawable or the view size changes. Pinch and
 * double tap both go through zoom, and drag posts a translation. After each change keepInside
 * corrects the translation and pushes the matrix to the view. Scale detection runs first, and the
 * other gestures are skipped while a pinch is active.
 */
package com.quanedex.SMProject.Customer.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放、拖动的图片
 * The picture starts fitted to the view and centred. Two fingers zoom it (1x to 4x), one finger
 * moves it while zoomed, and a double tap switches between 1x and 2x.
 */
public class GestureImageView extends AppCompatImageView {
    /**
     * A multiple of the fitted scale mBaseScale, not of the image's own pixels.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * The scale at which the whole image fits the view; zoom never goes below it.
     */
    private float mBaseScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with setImageMatrix, which all the code below relies on.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, the
                // opposite of the finger's motion, hence the negation.
                mMatrix.postTranslate(-distanceX, -distanceY);
                // At the fitted scale keepInside re-centres the image at once, so a drag only
                // moves the picture while it is zoomed in.
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin treats a scale just above the base, from float drift, as unzoomed.
                // With base 0.5, a current scale of 1.2 goes back to 0.5, and 0.5 goes to 1.0.
                float target = currentScale() > mBaseScale * 1.01f ? mBaseScale : mBaseScale * 2;
                zoom(target / currentScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // also called by the super constructor, before the fields exist
        if (mMatrix != null) {
            fitCenter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view is 0x0 until its first layout, so the first real fit happens here once it gets
        // a size.
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // A drawable with no intrinsic size cannot be fitted, so the matrix is left as it is.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. A 1000x500 image in a 500x500 view gets
        // 0.5, shows at 500x250, and is moved down 125 to centre it.
        mBaseScale = Math.min(getWidth() / dw, getHeight() / dh);
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((getWidth() - dw * mBaseScale) / 2f, (getHeight() - dh * mBaseScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Every scale posted here is uniform and nothing rotates the matrix, so MSCALE_X is the
        // scale on both axes.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float px, float py) {
        float scale = currentScale();
        // Clamps the result to between base and 4x base. With base 0.5, scale 1.8 and factor 1.5,
        // the product 2.7 is cut to 2.0, so the matrix scales by 2.0/1.8.
        float target = Math.max(mBaseScale, Math.min(scale * factor, mBaseScale * MAX_SCALE));
        // Scaling about the focus point keeps the spot under the fingers in place.
        mMatrix.postScale(target / scale, target / scale, px, py);
        keepInside();
    }

    /**
     * A picture smaller than the view stays centred; a larger one may not leave a gap at an edge.
     */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Mapping the drawable's own bounds through the matrix gives the image's rectangle in view
        // coordinates.
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float dx = 0;
        float dy = 0;
        if (mRect.width() <= getWidth()) {
            // Narrower than the view: shift so the left gap equals the right gap, ignoring any
            // drag.
            dx = (getWidth() - mRect.width()) / 2f - mRect.left;
        } else if (mRect.left > 0) {
            // Wider but pulled right: move the left edge back to 0, and likewise for the right
            // edge below.
            dx = -mRect.left;
        } else if (mRect.right < getWidth()) {
            dx = getWidth() - mRect.right;
        }
        if (mRect.height() <= getHeight()) {
            dy = (getHeight() - mRect.height()) / 2f - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < getHeight()) {
            dy = getHeight() - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without an image, touches get the normal ImageView handling.
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Pan and double tap are skipped during a pinch, so two fingers do not also drag the
        // image.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every finger lift, including the end of a drag or zoom, is reported as a click.
            performClick();
        }
        // Consuming the down keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
