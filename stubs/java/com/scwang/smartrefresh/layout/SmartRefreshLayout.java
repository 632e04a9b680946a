/* Stand-in for the SmartRefreshLayout 1.1.x library (not served): only the members the app calls, doing the real work. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A vertical container of one content view. Pulling the content down past the header height (or
 * autoRefresh()) refreshes: the header stays shown and the OnRefreshListener is called until
 * finishRefresh(). Pulling up at the end of the content or scrolling the content to its end
 * loads more the same way, unless load-more is disabled or there is no more data.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mRefreshHeader;
    private TextView mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private int mState = STATE_NONE;

    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private float mTouchY;
    private float mSpinner;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolling the content to its end loads more, like the library's auto load-more.
            if (mState == STATE_NONE && canLoadMore()) {
                View target = getScrollableView();
                if (target != null && target.isShown() && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        }
    };

    /**
     * Here attrs only reach FrameLayout, so none of the library's srl XML attributes are read.
     * There is also no one-argument constructor, which the library has.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = dp(60);
        mFooterHeight = dp(50);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooterView.setTextColor(0xff666666);
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight, Gravity.BOTTOM));

        setRefreshHeader(new MaterialHeader(context));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // As in the library: a load-more listener turns load-more on unless the app set it itself.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        // The library animates the header down after a short delay. This stub moves the content
        // straight to full header height on the next looper turn, with no animation.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_NONE && mEnableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            // The delay that onFinish returns is ignored here, and the content snaps back at once.
            // The library waits that long and then animates the header closed.
            mRefreshHeader.onFinish(this, true);
            mState = STATE_NONE;
            moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        moveSpinner(mHeaderHeight, false);
        mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooterView.setText("正在加载...");
        moveSpinner(-mFooterHeight, false);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    /** Moves the content by spinner px: down shows the header above it, up shows the footer below. */
    private void moveSpinner(float spinner, boolean dragging) {
        mSpinner = spinner;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        View header = mRefreshHeader.getView();
        if (spinner > 0) {
            header.setVisibility(VISIBLE);
            header.setTranslationY(spinner - mHeaderHeight);
            mRefreshHeader.onMoving(dragging, spinner / mHeaderHeight, (int) spinner, mHeaderHeight, mHeaderHeight * 2);
        } else {
            header.setVisibility(GONE);
        }
        if (spinner < 0) {
            mFooterView.setVisibility(VISIBLE);
            mFooterView.setTranslationY(mFooterHeight + spinner);
        } else {
            mFooterView.setVisibility(GONE);
        }
    }

    /** The first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooterView && (mRefreshHeader == null || child != mRefreshHeader.getView())) {
                return child;
            }
        }
        return null;
    }

    /** The content itself if it scrolls, else the first scrolling view inside it. */
    private View getScrollableView() {
        View content = getContentView();
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View target = getScrollableView();
        return target != null && target.getVisibility() == VISIBLE && target.canScrollVertically(direction);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    /**
     * Pulls start only from raw touch events. Unlike the library, this stub takes no part in
     * nested scrolling, so a nested-scrolling child does not hand its overscroll to the layout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY() - mTouchY);
            default:
                break;
        }
        return false;
    }

    private boolean startDragIfPulled(float dy) {
        if (mState != STATE_NONE) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
            mState = STATE_PULL_DOWN;
            mTouchY += mTouchSlop;
            return true;
        }
        if (dy < -mTouchSlop && canLoadMore() && !contentCanScroll(1)) {
            mState = STATE_PULL_UP;
            mTouchY -= mTouchSlop;
            mFooterView.setText("上拉加载更多");
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mTouchY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return mEnableRefresh || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_NONE) {
                    startDragIfPulled(dy);
                    dy = ev.getY() - mTouchY;
                }
                if (mState == STATE_PULL_DOWN) {
                    moveSpinner(Math.max(0, dy * DRAG_RATE), true);
                } else if (mState == STATE_PULL_UP) {
                    float spinner = Math.min(0, dy * DRAG_RATE);
                    mFooterView.setText(-spinner >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
                    moveSpinner(spinner, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN) {
                    if (mSpinner >= mHeaderHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        mState = STATE_NONE;
                        moveSpinner(0, false);
                    }
                } else if (mState == STATE_PULL_UP) {
                    if (-mSpinner >= mFooterHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        mState = STATE_NONE;
                        moveSpinner(0, false);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
