/*
 * Lists a house's automatic-payment records page by page. newInstance stores divideId and houseId
 * as arguments, and initViews reads them, sets up the adapter over m_datas and registers the
 * refresh and load-more listener. When the fragment first loads lazily, autoRefresh starts a
 * page-1 query through the presenter. Replies arrive in onAutoPayHistorySucceed, which clears the
 * list on page 1, appends rows, advances page and switches between the list and the empty view.
 * The listener and the success handler share the page and m_datas fields.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter.AutoPayHistoryAdapter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter.AutoPayHistoryPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.AutopayHistoryRecBean;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoPayHistoryFragment extends BaseLazyFragment implements AutoPayHistoryPresenter.View, AutoPayHistoryAdapter.OnItemClickListener {
    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;

    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;

    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    @BindView(R.id.rl_tip_container)
    RelativeLayout rlTipContainer;

    private AutoPayHistoryPresenter m_presenter;
    private List<AutopayHistoryRecBean.RowsBean> m_datas = new ArrayList<>();
    private AutoPayHistoryAdapter m_adapter;
    /**
     * Next page number to request: set to 1 on refresh and incremented only after a reply that has
     * at least one row.
     */
    private int page;
    /**
     * True when the last reply had null rows or fewer rows than Consts.PageSize.
     */
    private boolean reachEnd;
    /**
     * The empty defaults remain only when the fragment has no arguments; with arguments, a missing
     * key makes getString return null.
     */
    private String divideId = "";
    private String houseId = "";

    @OnClick({R.id.ll_tip_close})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_tip_close) {
            rlTipContainer.setVisibility(View.GONE);
        }
    }

    public static AutoPayHistoryFragment newInstance(String divideId, String houseId) {

        Bundle args = new Bundle();
        AutoPayHistoryFragment fragment = new AutoPayHistoryFragment();
        args.putString("divideId", divideId);
        args.putString("houseId", houseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        // autoRefresh shows the refresh header and fires the onRefresh listener registered in
        // initViews, which starts the first query.
        m_refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            divideId = getArguments().getString("divideId");
            houseId = getArguments().getString("houseId");
        }
        m_adapter = new AutoPayHistoryAdapter(getActivity(), m_datas, this);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);

        m_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses page as the success handler left it, one past the last page that returned
                // rows.
                queryAutoPayList(page, Consts.PageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before querying so the success handler sees page == 1 and clears the old
                // rows.
                page = 1;
                queryAutoPayList(page, Consts.PageSize);
            }
        });

        m_presenter = new AutoPayHistoryPresenter();
        m_presenter.attachView(this);

    }

    private void queryAutoPayList(int page, int pageSize) {
        // Always sends an empty billId and a fixed payMethod of "7", unlike the detail screen,
        // which forwards its own values.
        m_presenter.getAutoPayHistoryRec("", divideId, houseId, "7", page, pageSize);
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_auto_pay_history;
    }

    @Override
    public void onAutoPayHistorySucceed(AutopayHistoryRecBean paymentHistoryResp) {
        m_refreshLayout.finishLoadMore();
        m_refreshLayout.finishRefresh();
        // page is only incremented further down, so this branch runs only for the reply to a
        // page-1 request, whether from a refresh or the first lazy load.
        if (page == 1) {
            m_datas.clear();
            // With a page size of 10, a first reply of 7 rows disables load-more, while 10 rows
            // keeps it enabled.
            if (paymentHistoryResp.getRows().size() < Consts.PageSize) {
                m_refreshLayout.setEnableLoadMore(false);
            } else {
                m_refreshLayout.setEnableLoadMore(true);
            }
            // When the first page has no rows, the empty view replaces the refresh layout
            // entirely.
            if (paymentHistoryResp.getRows().size() <= 0) {
                //没有缴费记录
                emptyParent.setVisibility(View.VISIBLE);
                m_refreshLayout.setVisibility(View.GONE);
            } else {
                emptyParent.setVisibility(View.GONE);
                m_refreshLayout.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the page-1 clear, so a refresh replaces the list while a later page appends
        // to it.
        if (paymentHistoryResp.getRows() != null && paymentHistoryResp.getRows().size() > 0) {
            m_datas.addAll(paymentHistoryResp.getRows());
            // After a full page 1 arrives, page becomes 2, so the next load-more asks for page 2.
            page++;
        }
        m_adapter.notifyDataSetChanged();
        // Compared against the size of the last page, not all loaded rows.
        reachEnd = paymentHistoryResp.getRows() == null || paymentHistoryResp.getRows().size() < Consts.PageSize;
        m_refreshLayout.setNoMoreData(reachEnd);
    }

    @Override
    public void onAutoPayHistoryFailed(String msg) {
        // Both indicators are finished because the failed request could have come from either
        // refresh or load-more.
        m_refreshLayout.finishLoadMore();
        m_refreshLayout.finishRefresh();
        // page and m_datas are left unchanged, so the next load-more asks for the same page again.
        ToastUtil.show("获取数据失败~");
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in initViews and runs before the base tears the view down.
        m_presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // m_refreshLayout can be null by now, so it is checked before the indicators are stopped.
        if (m_refreshLayout != null) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        m_datas.get(position).getId();
        m_datas.get(position).getPayMode();
    }
}
