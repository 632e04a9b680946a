/*
 * Keeps a copy of the entries, the index of the selected entry and the drag distance in pixels.
 * onDraw places each entry by its row distance from the selection plus that drag, and scales its
 * size and opacity by that distance. onTouchEvent turns each half row of drag into a one-step
 * change of the selection, and snaps back to the row on release.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * The selected entry sits in the middle, larger and dark; its neighbours fade above and below.
 * Dragging up or down moves the selection one entry per row height.
 */
public class PickerView extends View {
    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected = 0;
    private float mDownY;
    /**
     * Drag not yet turned into a selection change. It is 0 when idle and stays within half a row
     * while the selection can still move.
     */
    private float mMoveOffset = 0;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Keeps the old index if it is still in range, otherwise uses the last entry. An empty
        // list gives 0.
        mSelected = mData.isEmpty() ? 0 : Math.min(mSelected, mData.size() - 1);
        invalidate();
    }

    /**
     * The entry in the middle; "" when there is none.
     */
    public String getSelect() {
        return mData.isEmpty() ? "" : mData.get(mSelected);
    }

    private float rowHeight() {
        // 40 dp per row.
        return getResources().getDisplayMetrics().density * 40;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // scaledDensity makes the text follow the user's font scale: 14 sp at the edge, up to 20
        // sp in the middle.
        float density = getResources().getDisplayMetrics().scaledDensity;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float row = rowHeight();
        for (int i = 0; i < mData.size(); i++) {
            float offset = (i - mSelected) * row + mMoveOffset;
            // Entries more than half the height plus one row away are off screen and skipped.
            if (Math.abs(offset) > getHeight() / 2f + row) {
                continue;
            }
            // ratio is 1 at the centre and 0 at half the height plus one row. E.g. height 400, row
            // 80, offset 80: ratio 5/7, size about 18.3 sp, alpha about 205.
            float ratio = Math.max(0f, 1f - Math.abs(offset) / (getHeight() / 2f + row));
            mPaint.setTextSize(density * (14 + 6 * ratio));
            mPaint.setColor(Color.argb((int) (80 + 175 * ratio), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row
            // position.
            canvas.drawText(mData.get(i), cx, cy + offset - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveOffset = event.getY() - mDownY;
                float row = rowHeight();
                // Each half row of drag moves the selection one step and shifts mDownY by a row,
                // so the offset left over is measured from the new selection. E.g. row 80, drag
                // +100: the index drops by one and the offset becomes 20.
                while (mMoveOffset > row / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveOffset -= row;
                    mDownY += row;
                }
                // Both loops stop at the list ends. Past an end the offset keeps growing, and the
                // edge entry follows the finger until release.
                while (mMoveOffset < -row / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mMoveOffset += row;
                    mDownY -= row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight back to the selected row with no animation. This class
                // reports no selection change; callers read getSelect().
                mMoveOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
