/*
 * Shows the details of one automatic-payment record. The activity takes its ids from the Intent
 * and asks AutoPayHistoryPresenter for the first page of matching records. It renders only the
 * first returned row, as a header amount and two list entries. Views and extras are bound in
 * onCreateView, the presenter is attached in initData and detached in onDestroy, and an empty or
 * failed reply shows a toast and closes the screen.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter.AutoPayHistoryDetailAdapter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter.AutoPayHistoryPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.AutoPayDetailItemBean;
import com.quanedex.SMProject.Customer.entities.AutopayHistoryRecBean;
import com.quanedex.SMProject.Customer.http.BillDetailsResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoPayHistoryDetailActivity extends BaseWithHeaderActivity implements AutoPayHistoryPresenter.View {

    public String billId;
    public String divideId;
    public String houseId;
    public String payMethod;

    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;

    @BindView(R.id.title)
    TextView m_title;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.smb_total_amount)
    TextView smbTotalAmount;

    private AutoPayHistoryPresenter m_presenter;
    private BillDetailsResp m_details;
    private AutoPayHistoryDetailAdapter m_adapter;
    private List<AutoPayDetailItemBean> list = new ArrayList<>();

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_pay_history_detail);
        ButterKnife.bind(this);
        // Fills billId, divideId, houseId and payMethod from the Intent extras; these fields stay
        // null until this runs, and initData passes them straight to the presenter.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("缴费详情");
        // The adapter holds the same list instance that onAutoPayHistorySucceed adds to, so
        // notifyDataSetChanged there is enough to show new entries.
        m_adapter = new AutoPayHistoryDetailAdapter(this, list);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new AutoPayHistoryPresenter();
        m_presenter.attachView(this);

        // Requests page 1 with Consts.PageSize rows even though only the first row of the reply is
        // displayed.
        m_presenter.getAutoPayHistoryRec(billId, divideId, houseId, payMethod, 1, Consts.PageSize);
    }

    @Override
    public void onAutoPayHistorySucceed(AutopayHistoryRecBean autopayHistoryRecBean) {
        // A null or empty row list is routed to the failure handler with a null message, so the
        // user gets a toast and the screen closes instead of staying blank.
        if (autopayHistoryRecBean.getRows() == null || autopayHistoryRecBean.getRows().isEmpty()) {
            onAutoPayHistoryFailed(null);
            return;
        }
        // Only the first row is used; if three rows come back, rows two and three are ignored.
        AutopayHistoryRecBean.RowsBean bean = autopayHistoryRecBean.getRows().get(0);
        m_title.setText("— " + bean.getAmount());
        // The two entries differ by their first constructor argument, 1 or 2: the first carries
        // only the fiscal period, the second the fee item name, amount, divide status and divide
        // type.
        AutoPayDetailItemBean itemBean1 = new AutoPayDetailItemBean(1,bean.getFiscalPeriod());
        AutoPayDetailItemBean itemBean2 = new AutoPayDetailItemBean(2,bean.getFeeItemName(),bean.getAmount(),bean.getDivideStatus(),bean.getDivideType());
        // Rows are appended to the list, not replacing it, so each successful reply adds two more
        // entries.
        list.add(itemBean1);
        list.add(itemBean2);
        m_adapter.notifyDataSetChanged();
    }

    @Override
    public void onAutoPayHistoryFailed(String msg) {
        // The msg argument is not shown, so the same fixed toast appears for a server failure and
        // for an empty result.
        ToastUtil.show("获取详情失败");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initData and runs before the base onDestroy.
        m_presenter.detachView();
        super.onDestroy();
    }
}
