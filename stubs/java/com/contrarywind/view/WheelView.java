/* Stand-in for the Android-PickerView 4.1.x library (not served): only the members the app calls, doing the real work. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items with the selected one in the middle. Dragging or flinging turns it;
 * tapping an item above or below the middle turns it to that item. When the turn ends on another
 * item, the OnItemSelectedListener is told. setCurrentItem does not call the listener.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = false;
    private int mCurrentItem;
    private String mLabel;
    private boolean mCenterLabel = true;

    private final Paint mOuterPaint;
    private final Paint mCenterPaint;
    private final Paint mLinePaint;
    private final int mItemHeight;
    private final int mTouchSlop;

    private float mOffset;
    private float mLastY;
    private float mDownY;
    private int mDownItem;
    private VelocityTracker mVelocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xffa8a8a8);
        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterPaint.setTextSize(textSize * 1.1f);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xff2a2a2a);
        mLinePaint = new Paint();
        mLinePaint.setColor(0xffd5d5d5);
        mItemHeight = (int) (textSize * 2.2f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mOffset = 0;
        invalidate();
    }

    /** The selected position, kept within the adapter's items. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (mCyclic) {
            return mod(mCurrentItem, count);
        }
        return Math.max(0, Math.min(mCurrentItem, count - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** A unit shown after the items, e.g. "年". */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** true: only the middle item carries the label; false: every item does. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private static int mod(int value, int count) {
        int r = value % count;
        return r < 0 ? r + count : r;
    }

    /** The text of an item: IPickerViewData's text, a number with two digits at least, or toString(). */
    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int width = resolveSize(defaultWidth, widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float lineTop = centerY - mItemHeight / 2f;
        float lineBottom = centerY + mItemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, mLinePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, mLinePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int current = getCurrentItem();
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + i;
            if (mCyclic) {
                index = mod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // The library draws the rows on a curved drum, shrinking and fading them away from the
            // middle; this stub draws flat rows of equal height, with only the middle row larger
            // and darker.
            float y = centerY + i * mItemHeight + mOffset;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2f;
            String text = getContentText(mAdapter.getItem(index));
            if (mLabel != null && (!mCenterLabel || center)) {
                text = text + mLabel;
            }
            Paint paint = center ? mCenterPaint : mOuterPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentItem = getCurrentItem();
                mDownItem = mCurrentItem;
                mDownY = event.getY();
                mLastY = mDownY;
                mOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                normalizeOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps;
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap above or below the middle turns the wheel to the tapped item.
                    steps = -Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float fling = mVelocityTracker.getYVelocity() * 0.2f;
                    steps = Math.round((mOffset + fling) / mItemHeight);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mOffset = 0;
                // The library animates the snap and the fling over several frames, but this stub
                // jumps straight to the target item when the finger lifts.
                moveBy(-steps);
                invalidate();
                if (getCurrentItem() != mDownItem && mOnItemSelectedListener != null) {
                    // The library posts this call about 200 ms after its scroll animation ends,
                    // but this stub makes it at once.
                    mOnItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection by delta items, wrapping when cyclic and stopping at the ends when not. */
    private void moveBy(int delta) {
        int count = getItemsCount();
        int target = mCurrentItem + delta;
        mCurrentItem = mCyclic ? mod(target, count) : Math.max(0, Math.min(target, count - 1));
    }

    /** While dragging, folds whole items of offset into the selection. */
    private void normalizeOffset() {
        int count = getItemsCount();
        while (mOffset > mItemHeight / 2f) {
            if (!mCyclic && mCurrentItem <= 0) {
                mOffset = 0;
                break;
            }
            moveBy(-1);
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2f) {
            if (!mCyclic && mCurrentItem >= count - 1) {
                mOffset = 0;
                break;
            }
            moveBy(1);
            mOffset += mItemHeight;
        }
    }
}
