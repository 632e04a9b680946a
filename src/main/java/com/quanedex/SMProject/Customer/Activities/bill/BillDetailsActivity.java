/*
 * Shows the details of one bill. It reads billId, payMethod and tag from the launching intent and
 * asks BillDetailsPresenter for that bill. It then flattens the returned months and charges into
 * header and item rows for BillDetailsAdapter. The totals and the payment logo sit above the list.
 * A failed query, or a response whose state is false, closes the screen after a toast.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.http.BillDetailsResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsActivity extends BaseWithHeaderActivity implements
        BillDetailsPresenter.View {
    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;
    @BindView(R.id.title)
    TextView m_title;
    private BillDetailsAdapter m_adapter;
    private BillDetailsPresenter m_presenter;

    private BillDetailsResp m_details;
    @BindView(R.id.logo)
    ImageView logo;// 第三方支付 1:微信 2:支付宝 3:积分
    @BindView(R.id.smb_total_amount)
    TextView smbTotalAmount;//实缴金额
    /**
     * These three fields are filled from intent extras by ARouter.inject in onCreateView. tag is
     * handed to the adapter, where the value 1 changes how headers and charge titles are shown.
     */
    @Autowired
    public int billId;
    @Autowired
    public int payMethod;
    @Autowired
    public int tag;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_details);
        ButterKnife.bind(this);
        // initView reads tag and payMethod, so the fields must already be injected by the time it
        // runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("缴费详情");
        m_adapter = new BillDetailsAdapter(this, tag);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);
        // A payMethod other than 1, 2 or 3 leaves the logo view as the layout defines it.
        if (payMethod == 1) {
            logo.setImageResource(R.drawable.smb_wx_big);
        } else if (payMethod == 2) {
            logo.setImageResource(R.drawable.smb_zfb_big);
        } else if (payMethod == 3) {
            logo.setImageResource(R.drawable.smb_jfls_big);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new BillDetailsPresenter();
        m_presenter.attachView(this);
        // billId is sent as its decimal text, so 1024 becomes "1024".
        m_presenter.queryBillDetails(String.format("%d", billId));
    }

    @Override
    public void onBillDetailsSucceed(BillDetailsResp p) {
        // When state is false the server message is shown as a toast and the screen closes before
        // any row is built.
        if (p.isState() == true) {//有详情返回
            m_details = p;
            m_title.setText("— " + p.getValue().getPayAmount());
            smbTotalAmount.setText(p.getValue().getPointAccount() + "元");
        } else {
            ToastUtil.show(p.getMessage());
            finish();
            return;
        }

        // Rows are flattened in order, with one header per month followed by that month's charges;
        // two months holding two and one charges give five rows: header, item, item, header, item.
        List<BillDetailsAdapter.BillHistoryDetailsAdapterData> temp = new ArrayList<>();
        for (BillDetailsResp.Details i : p.getValue().getDeatil()) {

            BillDetailsAdapter.BillHistoryDetailsAdapterData item = new BillDetailsAdapter.BillHistoryDetailsAdapterData(BillDetailsAdapter.TYPE_HEADER, null, i.getMonth());
            temp.add(item);
            for (BillDetailsResp.Info j : i.getList()) {
                BillDetailsAdapter.BillHistoryDetailsAdapterData child = new BillDetailsAdapter.BillHistoryDetailsAdapterData(BillDetailsAdapter.TYPE_ITEM, j, "");
                temp.add(child);
            }
        }
        m_adapter.updataDatas(temp);
    }

    @Override
    public void onBillDetailsFailed(String error) {
        ToastUtil.show("获取详情失败");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
