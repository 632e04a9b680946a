/*
 * Lazy-loading fragment for pages that may sit off screen, such as pager tabs: onCreateView
 * inflates and binds the layout, onViewCreated and setUserVisibleHint both try the first load, and
 * onResume and setUserVisibleHint drive the later refreshes. mLoaded and mSkipNextResume keep the
 * first load from being followed at once by a refresh.
 */
package com.quanedex.SMProject.Customer.bases;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment
 * The layout comes from setContentId() and is bound with ButterKnife before initViews(View).
 * onLazyLoad() runs once, the first time the page is visible with its view built; afterwards
 * onResumeRefresh() runs each time the page comes back into view (resume or page switch).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected Context mContext;
    protected View mRootView;
    //页面当前是否对用户可见
    protected boolean isVisible;
    private Unbinder mUnbinder;
    private boolean mViewCreated = false;
    private boolean mLoaded = false;
    //首次加载后紧接着的 onResume 不再刷新
    private boolean mSkipNextResume = false;

    protected abstract int setContentId();

    protected abstract void initViews(View view);

    protected abstract void onLazyLoad();

    /**
     * 页面重新可见时刷新，子类按需重写
     */
    protected void onResumeRefresh() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setContentId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initViews(mRootView);
        mViewCreated = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Before the view exists a visible hint does nothing here; onViewCreated later performs
        // the first load instead.
        if (isVisibleToUser && mViewCreated) {
            if (!mLoaded) {
                tryLazyLoad();
            } else if (isResumed()) {
                onResumeRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSkipNextResume) {
            mSkipNextResume = false;
        } else if (mLoaded && getUserVisibleHint()) {
            onResumeRefresh();
        }
    }

    private void tryLazyLoad() {
        if (!mLoaded && mViewCreated && getUserVisibleHint()) {
            mLoaded = true;
            // A load started from onViewCreated comes before onResume, so isResumed is false and
            // the onResume that follows is skipped; a load from setUserVisibleHint on a page that
            // is already resumed sets no skip.
            mSkipNextResume = !isResumed();
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        mViewCreated = false;
        // Clearing mLoaded gives a rebuilt view a fresh onLazyLoad, since its widgets start empty.
        mLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
