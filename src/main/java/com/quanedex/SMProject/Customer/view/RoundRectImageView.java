/*
 * Clips the image to the view's bounds with corners rounded by 8dp. The radius is converted to
 * pixels once, at construction, so density 3 gives 24px.
 */
package com.quanedex.SMProject.Customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：四角裁成 8dp 圆角
 */
public class RoundRectImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = getResources().getDisplayMetrics().density * 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is rebuilt on every draw, so it follows any change in size.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Save and restore keep the clip from affecting anything drawn after this view's own
        // image.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
