/*
 * mOffset, the distance the row is slid left, is the only state that positions the children.
 * onLayout lays them out side by side starting at -mOffset, so changing mOffset and requesting
 * layout is all it takes to move them. moveBy follows a finger, and settle and animateTo finish
 * the move. The nested listener watches the RecyclerView's touches. It decides when a horizontal
 * drag starts and which row it moves, and it remembers the open row so it can close it.
 */
package com.quanedex.SMProject.Customer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单条目
 * The first child is the row itself and fills the width; the other children are menu buttons
 * laid out to its right. Swiping the row left reveals them. OnSwipeItemTouchListener, added to
 * the RecyclerView, does the swiping and keeps at most one row open.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Pixels slid left; setOffset keeps it between 0 and getMenuWidth().
     */
    private int mOffset = 0;
    /**
     * The running open or close animation, if any; it is cancelled before a new one starts, so two
     * animations never set mOffset at once.
     */
    private ValueAnimator mAnimator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            LayoutParams lp = main.getLayoutParams();
            // The row gets exactly the layout's width, so the menu buttons start just past the
            // visible area.
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = main.getMeasuredHeight();
        }
        // Menu buttons take the row's height exactly and their own requested width.
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The height is the row's, or 0 when there are no children.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With offset 0 only the row is visible. With a 150px menu fully open, the row starts at
        // -150 and the buttons fill the right-most 150px.
        int left = -mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no room, which matches getMenuWidth skipping them.
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Total width of the menu buttons.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                // Uses measured widths, so the result is 0 until a measure pass has run.
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    void moveBy(int dx) {
        // dx is the finger's movement; a move to the left (negative dx) increases the offset and
        // reveals the menu.
        setOffset(mOffset - dx);
    }

    private void setOffset(int offset) {
        // With a 200px menu, 250 becomes 200 and -10 becomes 0.
        int clamped = Math.max(0, Math.min(offset, getMenuWidth()));
        if (clamped != mOffset) {
            mOffset = clamped;
            // The new layout is what actually moves the children; an unchanged offset skips it.
            requestLayout();
        }
    }

    public void open() {
        animateTo(getMenuWidth());
    }

    public void close() {
        animateTo(0);
    }

    void settle() {
        // Past half the menu width it opens fully, otherwise it closes: with a 200px menu, 101
        // opens and 100 closes.
        if (mOffset > getMenuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current offset, so a half-dragged row continues from where the finger
        // left it.
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        // Every frame goes through setOffset, so values are clamped and layout is requested only
        // on change.
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A detached row comes back closed; the listener reads this 0 to stop treating the row as
        // open.
        mOffset = 0;
        super.onDetachedFromWindow();
    }

    /**
     * Swipes the SwipeItemLayout rows of a RecyclerView.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        /**
         * The swipe row under the current gesture's down event, or null.
         */
        private SwipeItemLayout mTouched;
        /**
         * The row left open by the last swipe, or null.
         */
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        /**
         * True once a mostly horizontal move beyond the slop has begun a swipe.
         */
        private boolean mDragging;
        /**
         * True when this gesture only closed an open row; the rest of its events are swallowed.
         */
        private boolean mBlocked;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private static SwipeItemLayout findSwipeItem(RecyclerView rv, float x, float y) {
            // Finds the direct child under the point, or a SwipeItemLayout that is one of that
            // child's direct children; deeper nesting is not searched.
            View child = rv.findChildViewUnder(x, y);
            if (child instanceof SwipeItemLayout) {
                return (SwipeItemLayout) child;
            }
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof SwipeItemLayout) {
                        return (SwipeItemLayout) group.getChildAt(i);
                    }
                }
            }
            return null;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    mBlocked = false;
                    mTouched = findSwipeItem(rv, e.getX(), e.getY());
                    if (mOpened != null && mOpened.mOffset == 0) {
                        // the open row was reset when it was detached
                        mOpened = null;
                    }
                    if (mOpened != null && mOpened != mTouched) {
                        // a touch elsewhere closes the open row and does nothing else
                        mOpened.close();
                        mOpened = null;
                        mBlocked = true;
                        // Intercepting the down sends the rest of the gesture to onTouchEvent,
                        // which ignores it because mBlocked is set.
                        return true;
                    }
                    if (mOpened != null && mTouched == mOpened && mOpened.getChildCount() > 1) {
                        // on an open row only the menu buttons take taps; the row part closes it
                        int[] menuLocation = new int[2];
                        mOpened.getChildAt(1).getLocationOnScreen(menuLocation);
                        // getRawX is in screen coordinates, the same as getLocationOnScreen of the
                        // first menu button.
                        if (e.getRawX() < menuLocation[0]) {
                            mOpened.close();
                            mOpened = null;
                            mBlocked = true;
                            return true;
                        }
                    }
                    // Otherwise the down passes on to the row's children as usual.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mTouched == null || mBlocked) {
                        // A blocked gesture stays intercepted; a touch that is not on a swipe row
                        // is left alone.
                        return mBlocked;
                    }
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // Only a mostly horizontal move beyond the slop starts a swipe. With a slop of
                    // 16, dx 20 and dy 5 drags, while dx 20 and dy 30 is left for vertical
                    // scrolling.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mDragging = true;
                        // Tracking restarts where the drag is detected, so the slop distance does
                        // not make the row jump.
                        mLastX = e.getX();
                        // Keeps the RecyclerView's ancestors from taking the gesture while the row
                        // is being swiped.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    // Up, cancel and other actions are intercepted only for a blocked gesture.
                    return mBlocked;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mBlocked || mTouched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mDragging) {
                        // Moves by the change since the last event, not since the down, so each
                        // pixel is applied once.
                        mTouched.moveBy((int) (e.getX() - mLastX));
                        mLastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        // Decided before settle, with the same half-width rule, because settle
                        // only starts an animation and the offset has not reached its end yet.
                        boolean open = mTouched.mOffset > mTouched.getMenuWidth() / 2;
                        mTouched.settle();
                        // A row that a drag closes also stops being the open one.
                        mOpened = open ? mTouched : null;
                    }
                    mDragging = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Ignored: a child disallowing interception does not reset this listener's state.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
