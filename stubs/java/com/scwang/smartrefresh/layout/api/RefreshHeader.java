/* Stand-in for the SmartRefreshLayout 1.1.x library (not served): only the members the app calls, doing the real work. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header view that SmartRefreshLayout shows above its content while it is pulled or refreshing.
 */
public interface RefreshHeader {

    View getView();

    /** The header is pulled (or released) to offset px; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing has ended; returns how long (ms) the header wants to stay. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
