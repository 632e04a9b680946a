/*
 * Gives grid cells equal gaps between columns and between rows, with no gap on the outer edges. It
 * does this by splitting each column gap between the right offset of one cell and the left offset
 * of the next.
 */
package com.quanedex.SMProject.Customer.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：spanCount 列之间与行之间留 spacing(px)，外边不留
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSpacing;

    public GridItemDecoration(int spanCount, int spacing) {
        // At least one column, so the modulo and division below never divide by zero.
        mSpanCount = Math.max(1, spanCount);
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        // With 3 columns and 30 px, columns 0/1/2 get left 0/10/20 and right 20/10/0. Each cell
        // gives up 20 px in total, and every inner gap is 30 px.
        outRect.left = column * mSpacing / mSpanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
        outRect.top = position >= mSpanCount ? mSpacing : 0;
    }
}
