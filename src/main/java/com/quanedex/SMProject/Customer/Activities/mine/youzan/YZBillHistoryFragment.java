/*
 * Shows one filtered tab of the user's shop orders in a pull-to-refresh list. The lazy-load hook
 * starts a refresh, and the refresh listener calls loadData. loadData turns the tab tag into a
 * status filter, reads the date range from the host YZBillActivity, clears the rows and asks the
 * presenter for orders. The presenter answers through onBillSucceed or onBillFailed, which fill
 * the adapter or show the empty view. initViews must create and attach the presenter before any
 * load, and onDestroy detaches it.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.Activities.Web.YouzanWebActivity;
import com.quanedex.SMProject.Customer.Activities.bill.YZBillHistoryPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.adapter.CommonYZAdapter;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.YZBillHistoryBean;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

public class YZBillHistoryFragment extends BaseLazyFragment implements YZBillHistoryPresenter.View {


    /**
     * The tag picks the status filter (0 means all statuses). divideId is stored in the bundle,
     * but initViews does not read it back.
     */
    public static YZBillHistoryFragment newInstance(int tag, String divideId, String houseId) {
        YZBillHistoryFragment fragment = new YZBillHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("divideId", divideId);
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_bill_history_yz;
    }

    @Override
    protected void onLazyLoad() {

        // autoRefresh fires the refresh listener registered in initViews, so this reaches
        // loadData(false) and also fetches for tabs other than 0.
        m_refreshLayout.autoRefresh();

    }

    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;

    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    /**
     * Holds the order rows for the current response, and each row is drawn by OfflineBillHolder.
     */
    private CommonAdapter<YZBillHistoryBean.ValueBean, OfflineBillHolder> m_adapter;

    private YZBillHistoryPresenter m_presenter;
    /**
     * Rebuilt on every loadData call from tag: an empty string for tag 0, otherwise the tag as
     * text.
     */
    private String orderStatus;
    private String youzanid;
    private int tag;
    private String houseId = "";


    @Override
    protected void initViews(View view) {


        // With no arguments, tag stays 0 and houseId keeps its empty default.
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
            houseId = getArguments().getString("houseId");
        }
        // Read once per view creation and sent with every bill request.
        youzanid = SPUtil.getInstance().getValue("YOUZANID");
        m_adapter = new CommonAdapter<>(getContext(), OfflineBillHolder.class);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);

        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<YZBillHistoryBean.ValueBean>() {
            @Override
            public void onClick(int position, YZBillHistoryBean.ValueBean dataModel) {
                // Rows without an order URL ignore clicks.
                if (dataModel != null && !StringUtil.isEmpty(dataModel.getOrderUrl())) {

                    final String smJump = "JumpsmShibinCom";
                    String smJumpPath = SPUtil.getInstance().getValue(smJump);

                    // URLs that contain the path stored under the preference key go through
                    // RouterManager. Every other URL opens in YouzanWebActivity.
                    if (dataModel.getOrderUrl().contains(smJumpPath)){
                        RouterManager.parseWebWithNoJump(getContext(), dataModel.getOrderUrl(),false,true);
                    }else {
                        YouzanWebActivity.goTo(getContext(), dataModel.getOrderUrl(), true, false,"");
                    }

                }
            }
        });

        m_refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        // Load-more is disabled, so onLoadMore never runs and each response replaces the whole
        // list.
        m_refreshLayout.setEnableLoadMore(false);

        // The presenter must exist before loadData runs, because loadData calls it directly.
        m_presenter = new YZBillHistoryPresenter();
        m_presenter.attachView(this);
        loadData(true);
    }

    /**
     * isInit is true only for the call from initViews and false for refresh and resume. Example:
     * tag 2 with isInit true returns at once, while tag 2 with isInit false requests orderStatus
     * "2".
     */
    private void loadData(boolean isInit) {

        // Only the first tab (tag 0) loads during view initialisation
        if (tag != 0) {
            if (isInit) {
                return;
            }
        }

        if (tag == 0) {
            orderStatus = "";
        } else {
            orderStatus = String.valueOf(tag);
        }
        // The cast requires the host activity to be YZBillActivity. A null start or end date
        // becomes empty, so the sent value is just the time suffix.
        String startDate = ((YZBillActivity) getActivity()).startTime;
        if (startDate == null) {
            startDate = "";
        }
        String endDate = ((YZBillActivity) getActivity()).endTime;

        if (endDate == null) {
            endDate = "";
        }
        // Widens the range to whole days, from midnight at the start date to the last second of
        // the end date.
        startDate = startDate + " 00:00:00";
        endDate = endDate + " 23:59:59";

        // Only a fragment whose user-visible hint is set clears its rows and sends a request, so
        // hidden tabs keep their previous contents.
        if(m_adapter != null && getUserVisibleHint()) {
            m_adapter.clear();
            m_adapter.notifyDataSetChanged();
        }

        if (getUserVisibleHint()) {
            m_presenter.getYZBillList(Consts.LoginUserPhone(), youzanid, orderStatus, startDate, endDate);
        }
    }


    @Override
    public void onBillSucceed(YZBillHistoryBean yzBillHistoryBean) {
        // The spinner stops before the empty checks, so it also ends for an empty response.
        m_refreshLayout.finishRefresh();
        // A null bean, a null list or a list with no entries all count as empty, and this path
        // leaves the adapter untouched.
        if (yzBillHistoryBean == null || yzBillHistoryBean.getValue() == null || yzBillHistoryBean.getValue().size() == 0) {
            emptyParent.setVisibility(View.VISIBLE);
            return;
        }
        emptyParent.setVisibility(View.GONE);

        // Clearing first keeps rows from piling up across repeated refreshes.
        m_adapter.clear();
        m_adapter.addAll(yzBillHistoryBean.getValue());
        m_adapter.notifyDataSetChanged();

    }

    @Override
    public void onBillFailed(String message) {

        // On failure, stale rows are dropped so the empty view is not drawn over old data.
        m_adapter.clear();
        m_adapter.notifyDataSetChanged();

        emptyParent.setVisibility(View.VISIBLE);

        m_refreshLayout.finishRefresh();
        ToastUtil.show(message);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads with isInit false, so all tabs, including non-zero ones, refetch
        // when they become visible.
        loadData(false);

    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the views are already cleared when destruction
        // happens.
        if (m_refreshLayout != null) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
        }

        // Detaching after stopping the animations means the presenter is released last.
        m_presenter.detachView();

        super.onDestroy();
    }

    /**
     * Binds one order row and an inner list of its goods, and sets the action buttons from the
     * status text.
     */
    @LayoutId(R.layout.yz_item_bill)
    public static class OfflineBillHolder extends CommonHolder<YZBillHistoryBean.ValueBean> {

        @ViewId(R.id.bill_type)
        TextView bill_type;

        @ViewId(R.id.bill_num)
        TextView bill_num;

        @ViewId(R.id.bill_pic)
        TextView bill_pic;

        @ViewId(R.id.act_1)
        TextView act_1;

        @ViewId(R.id.act_2)
        TextView act_2;

        @ViewId(R.id.bill_code)
        TextView bill_code;

        @ViewId(R.id.bill_time)
        TextView bill_time;

        @ViewId(R.id.recyclerview)
        RecyclerView recyclerview;

        @Override
        public void bindData(YZBillHistoryBean.ValueBean dataModel) {
            bill_code.setText("订单号：" + (dataModel.getOrderNo() == null ? "" : dataModel.getOrderNo()));

            bill_type.setText(dataModel.getOrderStatus() == null ? "" : dataModel.getOrderStatus());
            List<YZBillHistoryBean.ValueBean.GoodsListBean> goodsList = dataModel.getGoodsList();
            // Counts goods entries, not their quantities. Example: a list of 3 entries shows 3,
            // and a null list shows 0.
            int kuCunNum = goodsList != null ? goodsList.size() : 0;
            bill_num.setText("共" + kuCunNum + "件商品  实付款：");

            bill_pic.setText(dataModel.getAmount() == null ? "" : dataModel.getAmount());
            bill_time.setText(dataModel.getCreateTime() == null ? "" : dataModel.getCreateTime());
            String status = dataModel.getOrderStatus()==null?"":dataModel.getOrderStatus();
            // Each branch sets both buttons because holders are reused between rows. INVISIBLE
            // keeps the button's space while GONE removes it. act_1 is never made visible, and an
            // unrecognised or null status hides both buttons.
            switch (status) {
                case "待付款":
                    act_1.setVisibility(View.GONE);
                    act_2.setVisibility(View.VISIBLE);
                    act_2.setText("立即支付");
                    break;
                case "已关闭":
                case "已取消":
                    act_1.setVisibility(View.GONE);
                    act_2.setVisibility(View.GONE);
                    break;
                case "待发货":
                    act_1.setVisibility(View.INVISIBLE);
                    act_2.setVisibility(View.VISIBLE);
                    act_2.setText("申请取消");
                    break;
                case "待收货":
                    act_1.setVisibility(View.INVISIBLE);
                    act_2.setVisibility(View.VISIBLE);
                    act_2.setText("确认收货");
                    break;
                case "待评价":
                    act_1.setVisibility(View.INVISIBLE);
                    act_2.setVisibility(View.VISIBLE);
                    act_2.setText("评价");
                    break;
                case "交易完成":
                    act_1.setVisibility(View.INVISIBLE);
                    act_2.setVisibility(View.INVISIBLE);
                    break;
                default:
                    act_1.setVisibility(View.GONE);
                    act_2.setVisibility(View.GONE);
                    break;
            }

            // A fresh inner adapter is built on each bind and carries the order URL. When the
            // goods list is null, the inner list stays empty.
            CommonYZAdapter yzAdapter = new CommonYZAdapter(recyclerview.getContext(), dataModel.getOrderUrl());
            recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
            recyclerview.setAdapter(yzAdapter);
            if (dataModel.getGoodsList() != null) {
                yzAdapter.setDataList(dataModel.getGoodsList());
            }

        }
    }
}
