/*
 * Drives paged loading for a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh resets the
 * counters and asks the DataSource for page 1, and load-more asks for the current page. The
 * DataSource fetches rows and reports back through handleResult, which stops the animations,
 * replaces or appends adapter rows, toggles the empty view and advances the page. The page counter
 * and end flag are shared by the listeners and handleResult, and the page does not move until a
 * non-empty result arrives, so a second load-more before that requests the same page again.
 */
package com.quanedex.SMProject.Customer.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.common.Consts;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.util.List;

public class PageHelper<RowData> {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private CommonAdapter<RowData, ?> adapter;

    /**
     * Next page to request; starts at 1 and moves up only when handleResult receives a non-empty
     * batch.
     */
    private int page = 1;
    private int pageSize = Consts.PageSize;
    /**
     * Set only by the three-argument handleResult and cleared by reloadData; while true, load-more
     * just closes the footer.
     */
    private boolean reachEnd = false;//是否到最后一页

    public PageHelper(final DataSource dataSource, final RecyclerView recyclerView,
                      final SmartRefreshLayout refreshLayout, View emptyView, CommonAdapter<RowData, ?> adapter) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.adapter = adapter;
        // A vertical linear layout is installed here, so callers need not set one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Both registrations carry the same two callbacks; this one is reached for load-more and
        // the second one for refresh.
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed at once, since no request is sent that could later close
                // it.
                if (reachEnd) {
                    refreshLayout.finishLoadMore();
                } else {
                    dataSource.load(page, pageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(dataSource);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (reachEnd) {
                    refreshLayout.finishLoadMore();
                } else {
                    dataSource.load(page, pageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(dataSource);
            }
        });
    }

    /**
     * Counters are reset before loading so the result is handled as a fresh first page;
     * setNoMoreData(false) reopens the footer after finishLoadMoreWithNoMoreData closed it.
     */
    private void reloadData(DataSource dataSource) {
        page = 1;
        reachEnd = false;
        refreshLayout.setNoMoreData(false);
        dataSource.load(page, pageSize);
    }

    public void refresh() {
        // autoRefresh plays the header animation and fires onRefresh, which leads into reloadData.
        refreshLayout.autoRefresh();
    }

    /**
     * Both finish calls run first because the result may answer either a refresh or a load-more.
     */
    public void handleResult(int pageNum, int total, List<RowData> rows) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The caller's pageNum picks replace or append; the adapter is cleared even when the new
        // first page is empty.
        if (pageNum == 1) {
            adapter.clear();
            if (rows.size() == 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                recyclerView.setVisibility(View.GONE);
            } else {
                page++;
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                adapter.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (rows.size() != 0) {
                page++;
                adapter.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        }
        // Example: total 25 with batches of 10, 10 and 5 gives item counts 10, 20 and 25, so the
        // end is reached only after the third; an empty first page with total 0 gives 0 >= 0 and
        // ends at once.
        reachEnd = adapter.getItemCount() >= total;
        if (reachEnd) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    /**
     * Same handling without a total: reachEnd and the no-more-data footer are left untouched, so
     * after an empty batch load-more keeps asking for the same page.
     */
    public void handleResult(int pageNum, List<RowData> rows) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (pageNum == 1) {
            adapter.clear();
            if (rows.size() == 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                recyclerView.setVisibility(View.GONE);
            } else {
                page++;
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                adapter.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (rows.size() != 0) {
                page++;
                adapter.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Implementations get the page counter and Consts.PageSize and should answer with
     * handleResult, the only place where the refresh and load-more animations are finished.
     */
    public interface DataSource {
        /**
         * page从1开始
         */
        void load(int page, int pageSize);
    }
}
