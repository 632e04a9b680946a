/*
 * Draws a vertical index of letters and reports which one the finger is over. The letter list and
 * the highlighted index mChoose are shared by drawing and touch handling. onTouchEvent maps the
 * touch's y to a row, highlights it and calls the listener only when the row changes. Lifting or
 * cancelling clears the highlight.
 */
package com.quanedex.SMProject.Customer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引栏
 * Shows the letters given to UpdateLetters from top to bottom; touching or dragging over a letter
 * reports it to the listener once per change.
 */
public class SlideBar extends View {
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    /**
     * Copies the given letters, so later changes to the caller's list do not show; null empties
     * the bar. requestLayout plus invalidate redraws it with the new row count.
     */
    public void UpdateLetters(ArrayList<String> letters) {
        mLetters.clear();
        if (letters != null) {
            mLetters.addAll(letters);
        }
        mChoose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice of the height. For example, 520px and 26 letters give
        // 20px rows.
        float itemHeight = (float) getHeight() / mLetters.size();
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.parseColor("#666666"));
            // Subtracting half of ascent+descent (ascent is negative) centres each glyph on the
            // middle of its row.
            float baseline = itemHeight * i + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), cx, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        // For example, y 135 in a 260px bar with 26 letters gives 13.5, truncated to 13. A y just
        // above the top truncates toward zero and still gives row 0.
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        // Lifting or cancelling only clears the highlight; the listener hears nothing.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        // Rows past the bottom are ignored, and staying on the same row does not repeat the
        // callback.
        if (index >= 0 && index < mLetters.size() && index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters.get(index));
            }
            invalidate();
        }
        // Returning true keeps the following move events coming to this view.
        return true;
    }
}
