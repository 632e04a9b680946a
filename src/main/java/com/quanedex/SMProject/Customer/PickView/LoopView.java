/*
 * Draws a column of strings as a wheel and turns vertical drags into a current index. Touch moves
 * build up in mOffset. Each time the offset passes half a row, the index steps one entry and the
 * offset shifts by a row. onDraw always renders the rows around mCurrentItem, displaced by
 * mOffset. On release the offset resets to zero and the listener gets the index. Callers must set
 * the list before the index, because every index is clamped to the list held at that moment.
 */
package com.quanedex.SMProject.Customer.PickView;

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
 * 滚轮选择控件
 * Shows a column of texts with the current one in the middle between two lines. Dragging moves
 * the column; on release it snaps to the nearest entry and the listener gets its index. By
 * default the column loops round; setNotLoop() stops it at both ends.
 */
public class LoopView extends View {
    /**
     * The measured height fits this many rows. onDraw paints one extra row above and below to fill
     * gaps during a drag.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLoop = true;
    private int mCurrentItem = 0;
    /**
     * The pixel shift of the rows under the finger. After each move it stays within half a row
     * either way.
     */
    private float mOffset = 0;
    private float mLastY;
    private LoopListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setArrayList(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // The old index is kept if it is still valid, otherwise clamped to the new size. An empty
        // list gives 0.
        mCurrentItem = clamp(mCurrentItem);
        mOffset = 0;
        invalidate();
    }

    public void setNotLoop() {
        mLoop = false;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are clamped rather than rejected, and no listener is called.
        mCurrentItem = clamp(index);
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public String getCurrentItemValue() {
        // Returns the empty string for an empty list instead of throwing.
        return mItems.isEmpty() ? "" : mItems.get(mCurrentItem);
    }

    private int clamp(int index) {
        if (mItems.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    private float itemHeight() {
        // Each row is 36dp, for example 72px at density 2.
        return getResources().getDisplayMetrics().density * 36;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows, which is 252dp. resolveSize lets an exact parent size, or a smaller at-most
        // size, win.
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) {
            return;
        }
        float row = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        // The two lines frame the middle row, each half a row from the centre.
        canvas.drawLine(0, cy - row / 2, getWidth(), cy - row / 2, mLinePaint);
        canvas.drawLine(0, cy + row / 2, getWidth(), cy + row / 2, mLinePaint);
        // half is 4, so rows -4..4 are drawn: nine rows, one beyond each edge of the seven
        // visible.
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mLoop) {
                // Also wraps negative indexes: with 12 entries, -1 becomes 11.
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            } else if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = cy + i * row + mOffset;
            // The fraction of the way out to the outermost drawn row. It fades the text of rows
            // away from the centre, with opacity floored at 20%. A row two steps away is 0.5 out
            // and is drawn at alpha 127.
            float distance = Math.abs(y - cy) / (row * half);
            mTextPaint.setColor(Math.abs(y - cy) < row / 2 ? Color.parseColor("#333333")
                    : Color.argb((int) (255 * Math.max(0.2f, 1 - distance)), 0x99, 0x99, 0x99));
            // Subtracting the average of ascent and descent centres the glyphs vertically on y; y
            // itself is not used as the baseline.
            canvas.drawText(mItems.get(index), cx, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel ignores touches and leaves them to View's default handling.
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float row = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // A downward drag past half a row shows the previous entry. With 72px rows, a
                // 100px drag steps back once and leaves 28px. At the first entry of a non-looping
                // column, the offset is capped at half a row.
                while (mOffset > row / 2) {
                    if (!step(-1)) {
                        mOffset = Math.min(mOffset, row / 2);
                        break;
                    }
                    mOffset -= row;
                }
                // An upward drag does the same toward later entries. At the last entry of a
                // non-looping column, the offset is capped at minus half a row.
                while (mOffset < -row / 2) {
                    if (!step(1)) {
                        mOffset = Math.max(mOffset, -row / 2);
                        break;
                    }
                    mOffset += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the current entry. The listener fires on every release or cancel, even
                // a tap that changed nothing.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelect(mCurrentItem);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the current entry by one; false at an end of a non-looping column.
     */
    private boolean step(int direction) {
        int next = mCurrentItem + direction;
        if (mLoop) {
            // In loop mode, stepping past either end wraps to the other end.
            mCurrentItem = ((next % mItems.size()) + mItems.size()) % mItems.size();
            return true;
        }
        if (next < 0 || next >= mItems.size()) {
            return false;
        }
        mCurrentItem = next;
        return true;
    }
}
