package com.quanedex.SMProject.Customer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanedex.SMProject.Customer.R;

/**
 * 步骤进度条
 * numProgress steps join numProgress + 1 nodes on a line. progress is how far along the line the
 * work is, in steps: with 2 steps, 0.5 is half-way to the middle node and 2 is the end. Nodes and
 * line up to progress are drawn in the primary colour, the rest in grey.
 */
public class ProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumProgress = 3;
    private float mProgress = 0;
    private final int mDoneColor;
    private final int mTodoColor = Color.parseColor("#DDDDDD");

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDoneColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public void updateNumProgress(int numProgress) {
        mNumProgress = Math.max(1, numProgress);
        invalidate();
    }

    public void updateProgress(float progress) {
        mProgress = Math.max(0, Math.min(progress, mNumProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = Math.min(height / 2f, getResources().getDisplayMetrics().density * 6);
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float cy = height / 2f;
        float step = (right - left) / mNumProgress;
        float doneX = left + step * mProgress;

        mPaint.setStrokeWidth(radius / 2f);
        mPaint.setColor(mTodoColor);
        canvas.drawLine(left, cy, right, cy, mPaint);
        mPaint.setColor(mDoneColor);
        canvas.drawLine(left, cy, doneX, cy, mPaint);

        for (int i = 0; i <= mNumProgress; i++) {
            mPaint.setColor(i <= mProgress ? mDoneColor : mTodoColor);
            canvas.drawCircle(left + step * i, cy, radius, mPaint);
        }
    }
}
