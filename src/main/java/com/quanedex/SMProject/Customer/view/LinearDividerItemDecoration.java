/*
 * Both constructors fix the gap in pixels through DisplayUtil.dp2px when the decoration is
 * created. The colour constructor alone creates a Paint. getItemOffsets uses the adapter position
 * to reserve the first and trailing gaps. onDraw paints those same gaps when a paint exists,
 * spanning the parent's inner width or height.
 */
package com.quanedex.SMProject.Customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.utils.DisplayUtil;

/**
 * 线性列表分割线
 * Leaves dividerDp between neighbouring items (below each item for a vertical list, to its right
 * for a horizontal one), painted in the given colour when one is given. setFirstDivide also puts
 * a gap before the first item.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDivider;
    private final int mOrientation;
    /**
     * null when no colour is given: the gaps still exist, but onDraw paints nothing, so the list's
     * background shows through.
     */
    private final Paint mPaint;
    /**
     * In pixels and 0 until setFirstDivide is called; a change appears at the next layout pass.
     */
    private int mFirstDivide = 0;

    public LinearDividerItemDecoration(Context context, int dividerDp, int orientation) {
        mDivider = DisplayUtil.dp2px(context, dividerDp);
        mOrientation = orientation;
        mPaint = null;
    }

    public LinearDividerItemDecoration(Context context, int dividerDp, int orientation, int colorRes) {
        mDivider = DisplayUtil.dp2px(context, dividerDp);
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Gap in dp before the first item.
     */
    public void setFirstDivide(Context context, int firstDividerDp) {
        mFirstDivide = DisplayUtil.dp2px(context, firstDividerDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // The last item gets no trailing gap, so nothing is added after the end of the list.
        boolean last = position == count - 1;
        int first = position == 0 ? mFirstDivide : 0;
        // Any orientation value other than LinearLayout.VERTICAL is handled as horizontal.
        if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, first, 0, last ? 0 : mDivider);
        } else {
            outRect.set(first, 0, last ? 0 : mDivider, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mPaint == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (mOrientation == LinearLayout.VERTICAL) {
                if (position == 0 && mFirstDivide > 0) {
                    // Painted into the space above the first child that getItemOffsets reserved.
                    c.drawRect(parent.getPaddingLeft(), child.getTop() - mFirstDivide,
                            parent.getWidth() - parent.getPaddingRight(), child.getTop(), mPaint);
                }
                // Lines span the parent's width inside its padding, not just the child's.
                if (position != state.getItemCount() - 1) {
                    c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mDivider, mPaint);
                }
            } else {
                if (position == 0 && mFirstDivide > 0) {
                    c.drawRect(child.getLeft() - mFirstDivide, parent.getPaddingTop(),
                            child.getLeft(), parent.getHeight() - parent.getPaddingBottom(), mPaint);
                }
                if (position != state.getItemCount() - 1) {
                    // Horizontal lines span the parent's height inside its padding.
                    c.drawRect(child.getRight(), parent.getPaddingTop(),
                            child.getRight() + mDivider, parent.getHeight() - parent.getPaddingBottom(), mPaint);
                }
            }
        }
    }
}
