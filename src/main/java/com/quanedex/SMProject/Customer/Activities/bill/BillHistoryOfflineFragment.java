/*
 * Shows one house's offline bill payments for one chosen month as a pull-to-refresh list.
 * initViews reads the fragment arguments, sets up the adapter and refresh listener, attaches the
 * presenter, puts the current year-month into tvMonth, and loads. loadData sends houseId, the
 * logged-in phone and tvMonth's text to the presenter. The presenter answers through
 * onBillHistoryOfflineSucceed or onBillHistoryOfflineFailed, which stop the refresh spinner and
 * either replace the rows or show a toast. The month picker rewrites tvMonth and reloads, so
 * tvMonth's text is the state that carries the selected month into every query.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineBean;
import com.quanedex.SMProject.Customer.entities.BottomPickerBean;
import com.quanedex.SMProject.Customer.http.BillHistoryResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.BottomMonthPicker;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the presenter's View so the presenter can call back into this fragment with results,
 * errors and loading state.
 */
public class BillHistoryOfflineFragment extends BaseLazyFragment implements BillHistoryOfflinePresenter.View {
    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;

    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;

    /**
     * Filled from the "tag" argument in initViews.
     */
    private int tag;
    private List<BillHistoryResp.ValueInfo> m_datas = new ArrayList<>();

    private CommonAdapter<BillHistoryOfflineBean.BillHistoryOfflineData.BillHistoryOffline, OfflineBillHolder> m_adapter;

    private BillHistoryOfflinePresenter m_presenter;

    /**
     * Replaced by the "houseId" argument in initViews, then sent with each query and passed on to
     * the details screen.
     */
    private String houseId = "";

    @BindView(R.id.rl_tip_container)
    RelativeLayout rlTipContainer;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Rebuilt each time the month picker opens; onPick indexes into this same list, so the
     * positions it gets match these entries.
     */
    private List<BottomPickerBean> bottomPickerBeans;
    //选中的年下标
    private int yearDefaultPos = -1;
    //选中的月下标
    private int monthDefaultPos = -1;

    /**
     * Last picked year and month, with their 年 and 月 suffixes stripped.
     */
    String year;
    String month;

    /**
     * fragment 创建实例方法
     */
    public static BillHistoryOfflineFragment newInstance(int tag, String divideId, String houseId) {
        // initViews reads these arguments back under the same keys.
        BillHistoryOfflineFragment fragment = new BillHistoryOfflineFragment();
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putString("divideId", divideId);
        args.putString("houseId", houseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        // autoRefresh fires the refresh listener set in initViews, which calls loadData.
        m_refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews(View view) {
        // Without arguments, tag keeps 0 and houseId keeps its "" default.
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
            houseId = getArguments().getString("houseId");
        }

        // The adapter builds rows from OfflineBillHolder, whose @LayoutId gives the item layout.
        m_adapter = new CommonAdapter<>(getContext(), OfflineBillHolder.class);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<BillHistoryOfflineBean.BillHistoryOfflineData.BillHistoryOffline>() {
            @Override
            public void onClick(int i, BillHistoryOfflineBean.BillHistoryOfflineData.BillHistoryOffline billHistoryOffline) {
                // Opens the details route with this row's pay mode, behavior id and amount, the
                // fragment's houseId, and a fixed tag of 1.
                ARouter.getInstance().build("/activity/bill/history/offline_details")
                        .withString("houseId", houseId)
                        .withString("payMode", billHistoryOffline.payMode)
                        .withString("payBehaviorId", billHistoryOffline.payBehaviorId)
                        .withFloat("amount", billHistoryOffline.amount)
                        .withInt("tag", 1)
                        .navigation();
            }
        });
        // A pull reloads the month currently shown in tvMonth.
        m_refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            // Left empty because load-more is switched off just below, so the whole month arrives
            // in one query.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        m_refreshLayout.setEnableLoadMore(false);

        // Attached before the first loadData below, because the presenter uses its view right away
        // to show loading.
        m_presenter = new BillHistoryOfflinePresenter();
        m_presenter.attachView(this);

        // Months are zero-padded, so month 3 appears as "-03"; this text is the month that
        // loadData sends.
        tvMonth.setText(String.format("%d-%02d", getCurYear(), getCurMonth()));
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The month is read from tvMonth each time, so tvMonth must be set before this is called.
        m_presenter.queryBilHistoryOfflineList(houseId, Consts.LoginUserPhone(), tvMonth.getText().toString());
    }

    @Override
    public void onBillHistoryOfflineSucceed(BillHistoryOfflineBean billHistoryOfflineBean) {
        // The spinner stops whether or not the list changes.
        m_refreshLayout.finishRefresh();

        // Clearing first means each response fully replaces the rows instead of adding to them.
        m_adapter.clear();
        m_adapter.addAll(billHistoryOfflineBean.data.detail);
        m_adapter.notifyDataSetChanged();
    }

    @Override
    public void onBillHistoryOfflineFailed(String msg) {
        // On failure the previous rows stay on screen and only the message is shown.
        m_refreshLayout.finishRefresh();
        ToastUtil.show(msg);
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_bill_history_offline;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the fragment resumes, so returning from the details screen shows fresh
        // data.
        loadData();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the views are already unbound.
        if (m_refreshLayout != null) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
        }

        // The presenter is detached only after the spinners are stopped.
        m_presenter.detachView();

        super.onDestroy();
    }

    @OnClick({R.id.ll_tip_close, R.id.ll_choose_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tip_close:
                // Hides the tip banner.
                rlTipContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_choose_month:
                bottomPickerBeans = new ArrayList<>();
                Calendar instance = Calendar.getInstance();
                int nowYear = instance.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so this is already the index of the current month
                // in the current year's month list.
                int nowMonth = instance.get(Calendar.MONTH);
                // The defaults apply only the first time the picker opens; after that the last
                // pick is reused.
                if (yearDefaultPos == -1) {
                    yearDefaultPos = nowYear - 2018;
                }
                if (monthDefaultPos == -1) {
                    monthDefaultPos = nowMonth;
                }
                // The number of years since 2018; the picker shows 2018 up to the current year.
                int offset = nowYear - 2018;

                // The loop runs from i = offset down to 0, so years are listed oldest first. With
                // offset 2 and current month 3, the entries are 2018, 2018+1 and 2018+2, the last
                // with months 1月 to 3月, so the default indices are 2 and 2.
                for (int i = offset; i >= 0; i--) {
                    BottomPickerBean bottomPickerBean = new BottomPickerBean();
                    String data = getOldYear(i);
                    bottomPickerBean.setData(data);
                    List<String> monthlist = new ArrayList<>();
                    // i is 0 only for the current year, which lists just the months reached so
                    // far.
                    if (i == 0) {
                        int curMonth = getCurMonth();
                        for (int j = 1; j <= curMonth; j++) {
                            String monthStr = String.valueOf(j) + "月";
                            monthlist.add(monthStr);
                        }
                    } else {
                        for (int j = 1; j <= 12; j++) {
                            String monthStr = String.valueOf(j) + "月";
                            monthlist.add(monthStr);
                        }
                    }
                    bottomPickerBean.setDataList(monthlist);
                    bottomPickerBeans.add(bottomPickerBean);
                }

                // Opens the picker at the saved positions and waits for a year and month pick.
                BottomMonthPicker.buildBottomPicker(getActivity(), bottomPickerBeans, yearDefaultPos, monthDefaultPos, new BottomMonthPicker.OnItemDoublePickListener() {
                    @Override
                    public void onPick(int yearPos, int monthPos) {
                        // The picked positions are saved so the next open starts there.
                        yearDefaultPos = yearPos;
                        monthDefaultPos = monthPos;
                        // The suffixes are stripped before formatting, so a pick of "3月" becomes
                        // "3" and then "-03", keeping tvMonth in the same form initViews writes.
                        year = bottomPickerBeans.get(yearPos).getData().replace("年", "");
                        month = bottomPickerBeans.get(yearPos).getDataList().get(monthPos).replace("月", "");
                        tvMonth.setText(String.format("%s-%02d", year, Integer.valueOf(month)));
                        loadData();
                    }
                });
                break;
            default:
                break;
        }
    }

    public String getOldYear(int i) {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Counts i years back from the current year and adds the 年 suffix; for example, i = 0
        // gives the current year.
        return (year - i) + "年";
    }

    public int getCurMonth() {
        Calendar instance = Calendar.getInstance();
        int month = instance.get(Calendar.MONTH);
        // Turns the zero-based Calendar month into 1 to 12.
        return month + 1;
    }

    public int getCurYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }


    /**
     * One row of the list: shows the payment kind, the payment time and the amount.
     */
    @LayoutId(R.layout.item_bill_history_offline)
    public static class OfflineBillHolder extends CommonHolder<BillHistoryOfflineBean.BillHistoryOfflineData.BillHistoryOffline> {
        @ViewId(R.id.tv_offline_paydate)
        TextView tvOfflinePaydate;
        @ViewId(R.id.tv_offline_paykind)
        TextView tvOffinePayKind;
        @ViewId(R.id.tv_pay_amount)
        TextView tvPayAmount;

        @Override
        public void bindData(BillHistoryOfflineBean.BillHistoryOfflineData.BillHistoryOffline billHistoryOffline) {
            tvOffinePayKind.setText("支付方式：" + billHistoryOffline.payText);
            tvOfflinePaydate.setText("支付时间：" + billHistoryOffline.payDateTime);
            // The amount is shown with two decimals and the 元 suffix, so 12.5 becomes "12.50元".
            tvPayAmount.setText(String.format("%.2f元", billHistoryOffline.amount));
        }
    }
}
