/*
 * onSizeChanged builds the backing bitmap and its canvas. onTouchEvent collects the stroke in
 * progress in mPath, and onDraw paints that stroke live over the bitmap. On lift, the stroke is
 * painted onto the bitmap and the path is emptied. mTouched records whether anything has been
 * drawn since the last clear(). save() needs the view to have been laid out with a non-zero size
 * first.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板
 * Finger strokes are drawn on an off-screen bitmap; save() writes it as a JPEG, optionally cut
 * down to the signed area plus a margin.
 */
public class LinePathView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Fill colour of the bitmap. cropToInk counts any pixel that differs from it as ink.
     */
    private int mBackColor = Color.TRANSPARENT;
    /**
     * Set by the first move or lift and cleared only by clear(). While it is false, setBackColor
     * repaints the background.
     */
    private boolean mTouched = false;
    /**
     * Previous touch point, used as the control point of the next quadratic segment.
     */
    private float mLastX;
    private float mLastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 10 raw pixels. setPaintWidth instead scales its argument by screen density.
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero width or height, so a view with no area gets no bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mBitmap;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(mBackColor);
        // The old drawing is copied to the top-left corner of the new bitmap, so strokes survive a
        // resize. Any part outside the new size is lost.
        if (old != null) {
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // The stroke in progress is drawn over the bitmap until ACTION_UP moves it onto the
        // bitmap.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint between the last and the current point, using the last
                // point as control, which smooths the line. E.g. last (0,0), now (10,20): the
                // curve goes to (5,10) with control (0,0).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap from the last midpoint to the lift point before the stroke is
                // committed. A tap with no move still sets mTouched here.
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                // Emptied after it is painted into the bitmap, otherwise onDraw would paint the
                // same stroke twice.
                mPath.reset();
                mTouched = true;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public boolean getTouched() {
        return mTouched;
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
        // Once strokes exist, a fill would cover them, so only the colour is stored. It is used on
        // the next resize or clear() and by cropToInk.
        if (mCanvas != null && !mTouched) {
            mCanvas.drawColor(backColor);
        }
        invalidate();
    }

    public void setPaintWidth(int width) {
        // width is in dp. E.g. 3 on a screen with density 2.0 gives a 6 px stroke.
        mPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        if (mCanvas != null) {
            // CLEAR mode first wipes every pixel to fully transparent. Without it, a transparent
            // or half-transparent back colour would blend over the old strokes instead of hiding
            // them.
            mCanvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
            mCanvas.drawColor(mBackColor);
        }
        invalidate();
    }

    /**
     * @param clearBlank cut the picture down to the signed area
     * @param blank      margin in px kept around the signed area
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // mBitmap exists only after onSizeChanged has run with a non-zero size.
        if (mBitmap == null) {
            throw new IOException("签名板尚未显示");
        }
        // Without clearBlank, the whole view-sized bitmap is written.
        Bitmap bitmap = clearBlank ? cropToInk(mBitmap, blank) : mBitmap;
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created. If that fails, opening the FileOutputStream
        // throws.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent pixels are not stored as transparent in
            // the file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("签名保存失败");
            }
        }
    }

    private Bitmap cropToInk(Bitmap bitmap, int blank) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Reads all w*h pixels into one int array for the scan.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w;
        int top = h;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Uses exact equality, so anti-aliased stroke edges and any other pixel not
                // exactly the background count as ink.
                if (pixels[y * w + x] != mBackColor) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        // right is still -1 only when no ink was found. The uncropped bitmap is then returned.
        if (right < 0) {
            return bitmap;
        }
        // The margin is clamped to the bitmap edges. E.g. w=500, ink in x 100..300, blank 20: left
        // 80, right 320, so the crop is 241 px wide (bounds inclusive).
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
