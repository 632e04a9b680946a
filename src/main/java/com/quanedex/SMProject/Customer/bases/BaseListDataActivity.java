/*
 * Base screen for paged lists: initView finds the views, sets the adapter and attaches a
 * BaseListDataPresenter, initData starts an automatic refresh, and each pull hands getObservable()
 * to the presenter, which answers through showDataSuccess or showDataFailed. mPage is both the
 * page to request and the sign of a first page; it goes back to 1 on refresh and advances after
 * each successful page.
 */
package com.quanedex.SMProject.Customer.bases;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 分页列表页面的基类
 * The layout (getContentView) holds the header, a SmartRefreshLayout refresh_layout around the
 * RecyclerView recycler_view, and the empty view empty_parent (iv_empty, tv_empty). Pulling
 * down reloads page 1, pulling up loads the next page of getObservable().
 */
public abstract class BaseListDataActivity extends BaseWithHeaderActivity implements BaseListDataPresenter.View {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mEmptyParent;
    /**
     * Every row shown so far, kept alongside the adapter's own rows; it decides when the empty
     * view shows.
     */
    protected List mDataList = new ArrayList();
    protected int mPage = 1;
    /**
     * Also the threshold for a full page: answers with fewer rows turn load-more off.
     */
    protected int mPageSize = 15;
    protected BaseListDataPresenter<BaseListDataActivity> mPresenter;

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * The request of the current page (mPage, mPageSize).
     */
    public abstract Observable getObservable();

    public abstract int getContentView();

    public abstract int getEmptyResId();

    public String getEmptyMsg() {
        return "暂无数据";
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(getContentView());
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mEmptyParent = findViewById(R.id.empty_parent);
        ImageView ivEmpty = findViewById(R.id.iv_empty);
        TextView tvEmpty = findViewById(R.id.tv_empty);
        if (ivEmpty != null) {
            ivEmpty.setImageResource(getEmptyResId());
        }
        if (tvEmpty != null) {
            tvEmpty.setText(getEmptyMsg());
        }

        // The layout must contain recycler_view and refresh_layout, since they are used without
        // null checks; the empty views may be absent.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(getAdapter());

        mPresenter = new BaseListDataPresenter<>();
        mPresenter.attachView(this);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mPresenter.getListData(getObservable());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage was already advanced by the last success, so this requests the following
                // page; after a failure it repeats the same page.
                mPresenter.getListData(getObservable());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh goes through onRefresh, which sets mPage to 1 and issues the first request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showDataSuccess(BaseListDataBean bean) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A null bean, which the presenter passes when the answer is not a BaseListDataBean,
        // counts as an empty page.
        List rows = bean == null ? null : bean.getDataList();
        if (rows == null) {
            rows = new ArrayList();
        }
        RecyclerView.Adapter adapter = getAdapter();
        // Page 1 replaces the list, so a refresh does not append to stale rows.
        if (mPage == 1) {
            mDataList.clear();
            if (adapter instanceof CommonAdapter) {
                ((CommonAdapter) adapter).clear();
            }
        }
        mDataList.addAll(rows);
        if (adapter instanceof CommonAdapter) {
            ((CommonAdapter) adapter).addAll(rows);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // a short page means there is nothing more to load
        mRefreshLayout.setEnableLoadMore(rows.size() >= mPageSize);
        showEmpty(mDataList.isEmpty());
        // Example: with mPageSize 15, a first answer of 15 rows leaves load-more on and mPage at
        // 2; a second answer of 6 rows turns it off and mPage becomes 3.
        mPage++;
    }

    @Override
    public void showDataFailed(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.show(msg);
        // mPage is left as is, so the next pull retries the failed page; rows already shown stay
        // visible.
        showEmpty(mDataList.isEmpty());
    }

    protected void showEmpty(boolean isEmpty) {
        if (mEmptyParent != null) {
            mEmptyParent.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
