/*
 * Collects the PageHelper constructor arguments through chained setters and passes them on in
 * create. Each setter returns the same builder, and any value left unset stays null.
 */
package com.quanedex.SMProject.Customer.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

public class PageHelperBuilder<RowData> {
    private PageHelper.DataSource dataSource;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private CommonAdapter<RowData, ?> adapter;

    public PageHelperBuilder setDataSource(PageHelper.DataSource dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public PageHelperBuilder setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public PageHelperBuilder setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public PageHelperBuilder setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public PageHelperBuilder setAdapter(CommonAdapter<RowData, ?> adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * recyclerView and refreshLayout must be set before this call because the PageHelper
     * constructor uses them at once; emptyView may stay null, which PageHelper checks for.
     */
    public PageHelper<RowData> create() {
        return new PageHelper<>(dataSource, recyclerView, refreshLayout, emptyView, adapter);
    }
}
