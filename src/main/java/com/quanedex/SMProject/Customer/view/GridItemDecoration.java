/*
 * The Builder turns resource ids into pixel sizes and a colour, then build copies them into an
 * immutable decoration. getItemOffsets reserves the gaps, and onDraw paints into that reserved
 * space. Both derive an item's column and row from its adapter position and the span count, which
 * assumes every item takes one span.
 */
package com.quanedex.SMProject.Customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线
 * Draws lines of the given colour between the cells of a GridLayoutManager: horizontalSpan wide
 * between columns, verticalSpan high between rows. The line under the last row is drawn only with
 * setShowLastLine(true).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel sizes resolved by the Builder from dimension resources.
     */
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GridItemDecoration(Builder builder) {
        mHorizontalSpan = builder.horizontalSpan;
        mVerticalSpan = builder.verticalSpan;
        mShowLastLine = builder.showLastLine;
        mPaint.setColor(builder.color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager is treated as one column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean isLastRow(int position, int itemCount, int spanCount) {
        // Ceiling division: 7 items in 3 columns give 3 rows, and only position 6 falls in the
        // last one.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // each cell gives up an equal share of the column gaps
        int left = column * mHorizontalSpan / spanCount;
        // With 3 columns and a 30px gap, columns 0, 1 and 2 get left/right offsets of 0/20, 10/10
        // and 20/0. Each cell gives up 20px, each gap adds up to 30, and the outer edges get none.
        int right = mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount;
        boolean lastRow = isLastRow(position, state.getItemCount(), spanCount);
        // Only a bottom offset is set, so the gap between two rows comes from the upper row.
        outRect.set(left, 0, right, lastRow && !mShowLastLine ? 0 : mVerticalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastRow = isLastRow(position, state.getItemCount(), spanCount);
            if (!lastRow || mShowLastLine) {
                // The horizontal line runs on by the column gap past the child's right edge,
                // filling the spot where the lines cross.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mHorizontalSpan,
                        child.getBottom() + mVerticalSpan, mPaint);
            }
            // The last column gets no vertical line after it.
            if (position % spanCount != spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHorizontalSpan,
                        child.getBottom(), mPaint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        /**
         * Spans and colour default to 0, which is transparent, unless set; the last line is shown
         * by default.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // Takes a dimension resource id, not pixels; getDimensionPixelSize turns it into a
            // whole pixel count.
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
