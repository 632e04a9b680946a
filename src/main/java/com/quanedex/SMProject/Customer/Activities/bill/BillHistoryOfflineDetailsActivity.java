/*
 * Shows the detail of one payment record as two lists, billed fees and prepaid fees, each with a
 * summed total. Launch extras pick the source: tag 1 loads the offline detail, and any other tag
 * loads the online bill by billId. The load repeats on every onResume. Both responses end up as
 * lists of BillHistoryOfflineDetail, so one holder type renders cards for both sources, and each
 * card hands its period entries to BillHistoryItemView.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineDetailBean;
import com.quanedex.SMProject.Customer.http.BillDetailsResp;
import com.quanedex.SMProject.Customer.http.BillDetailsRespV2;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/bill/history/offline_details")
public class BillHistoryOfflineDetailsActivity extends BaseWithHeaderActivity implements BillHistoryOfflineDetailPresenter.View {

    private BillHistoryOfflineDetailPresenter m_presenter;

    @BindView(R.id.rv_billDetails)
    RecyclerView m_billDetails;
    @BindView(R.id.rv_preDetails)
    RecyclerView m_preDetails;
    @BindView(R.id.ll_bill_container)
    LinearLayout m_billContainer;
    @BindView(R.id.ll_pre_container)
    LinearLayout m_preContainer;
    @BindView(R.id.tv_bill_total_amount)
    TextView m_bill_total_amount;
    @BindView(R.id.tv_pre_total_amount)
    TextView m_pre_total_amount;
    @BindView(R.id.tv_title)
    TextView m_title;

    @BindView(R.id.ll_point_pay)
    RelativeLayout llPointPay;
    @BindView(R.id.tv_point_pay)
    TextView tvPointPay;
    @BindView(R.id.logo)
    ImageView logo;

    @Autowired(name = "houseId")
    public String houseId;

    @Autowired(name = "payMode")
    public String payMode;

    @Autowired(name = "payBehaviorId")
    public String payBehaviorId;

    /**
     * Boxed Float with a 0f default, so the injector's getFloatExtra fallback has a value to unbox
     * when the extra is absent.
     */
    @Autowired(name = "amount")
    public Float amount = 0f;

    @Autowired(name = "tag")
    public int tag; //1是线下,其他是线上

    @Autowired(name = "payMethod")
    public int payMethod; //1是微信,2是支付宝

    @Autowired(name = "billId")
    public int billId; //线上账单的id

    /**
     * Holds the billed (non-advance) cards; m_pre_adapter below holds the advance-payment cards.
     */
    private CommonAdapter<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail, BillHistoryOfflineDetailHolder> m_bill_adapter;

    private CommonAdapter<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail, BillHistoryOfflineDetailHolder> m_pre_adapter;

    private BillDetailsResp m_details;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_history_offline_details);
        ButterKnife.bind(this);
        // Injection fills tag, payMethod, amount and the request ids that initView and loadData
        // read, so it has to happen before they run.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("缴费详情");

        m_bill_adapter = new CommonAdapter<>(this, BillHistoryOfflineDetailHolder.class);
        m_billDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_billDetails.setAdapter(m_bill_adapter);

        m_pre_adapter = new CommonAdapter<>(this, BillHistoryOfflineDetailHolder.class);
        m_preDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_preDetails.setAdapter(m_pre_adapter);

        // Example: an amount of 12.5 gives "-12.50".
        m_title.setText(String.format("-%.02f", amount));

        m_presenter = new BillHistoryOfflineDetailPresenter();
        m_presenter.attachView(this);

        // Offline records hide the points row here; for online records onBillDetailsSucceed
        // decides it later from pointAccount.
        if (tag == 1) {
            //隐藏掉积分缴费
            llPointPay.setVisibility(View.GONE);
        } else {
            // A payMethod outside 1 to 3 leaves the logo as the layout sets it.
            if (payMethod == 1) {
                logo.setImageResource(R.drawable.smb_wx_big);
            } else
            if (payMethod == 2) {
                logo.setImageResource(R.drawable.smb_zfb_big);
            }else
            if (payMethod == 3){
                logo.setImageResource(R.drawable.smb_jfls_big);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called from onResume, so it depends on m_presenter already being created in initView.
     */
    private void loadData() {
        // tag 1 sends houseId, payMode and payBehaviorId; otherwise only billId is used, formatted
        // as decimal text, so 1024 becomes "1024".
        if (tag == 1) {
            //线下
            m_presenter.queryBilHistoryOfflineDetail(houseId, payMode, payBehaviorId);
        } else {
            //线上
            m_presenter.queryBillDetails(String.format("%d", billId));
        }
    }

    /**
     * Renders one fee-item card. For advance payments the invoice icon and amount appear on the
     * card while BillHistoryItemView hides them on the period rows; ordinary items show them per
     * period and hide them here.
     */
    @LayoutId(R.layout.item_bill_history_offline_detail)
    static public class BillHistoryOfflineDetailHolder extends CommonHolder<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail> {

        @ViewId(R.id.tv_title)
        TextView tvTitle;

        @ViewId(R.id.tv_amount)
        TextView tvAmount;

        @ViewId(R.id.iv_piao)
        ImageView ivPiao;

        @ViewId(R.id.bhiv_item)
        BillHistoryItemView bhivItem;

        @Override
        public void bindData(BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail item) {
            // A fee name F with parking name P shows "F-P"; an empty parking name shows F alone.
            if(TextUtils.isEmpty(item.parkingName)){
                tvTitle.setText(item.feeItemName);
            }else{
                tvTitle.setText(item.feeItemName+"-"+item.parkingName);
            }
            // item.detail must not be null, because bindView iterates it.
            bhivItem.bindView(item.isAdvancePayment, item.detail);

            if (item.isAdvancePayment == 1) {
                //如果是预缴费
                //显示发票信息
                if (TextUtils.isEmpty(item.invoiceType)) {
                    ivPiao.setVisibility(View.GONE);
                } else {
                    ivPiao.setVisibility(View.VISIBLE);
                    if (item.invoiceType.equals("1")) {
                        //电子发票
                        //然后根据情况设置发票图片
                        ivPiao.setImageResource(R.drawable.dianzifapiao);
                    } else {
                        //纸质发票
                        //然后根据情况设置发票图片
                        ivPiao.setImageResource(R.drawable.zhizhifapiao);
                    }
                }
                //并且显示发票金额
                tvAmount.setVisibility(View.VISIBLE);
                // The card shows the item's own amount, not the sum of its period rows.
                tvAmount.setText(String.format("%.2f元", item.amount));
            } else {
                //隐藏发票信息
                ivPiao.setVisibility(View.GONE);
                //并且隐藏发票金额
                tvAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires response.data to be non-null. Each list is shown only when non-empty. Clearing
     * before addAll matters because onResume repeats the load, which would otherwise append
     * duplicates.
     */
    @Override
    public void onBillHistoryOfflineDetailSucceed(BillHistoryOfflineDetailBean response) {
        if(response.data.billDetails!=null&&response.data.billDetails.size()>0){
            m_billContainer.setVisibility(View.VISIBLE);
            m_bill_adapter.clear();
            m_bill_adapter.addAll(response.data.billDetails);
            m_bill_adapter.notifyDataSetChanged();
            // The total adds each card's amount; for example, 10.5 and 20 give "30.50元".
            float billAmt=0;
            for(BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail b:response.data.billDetails){
                billAmt+=b.amount;
            }
            m_bill_total_amount.setText(String.format("%.2f元", billAmt));
        }else{
            m_billContainer.setVisibility(View.GONE);
        }
        if(response.data.preDetails!=null&&response.data.preDetails.size()>0){
            m_preContainer.setVisibility(View.VISIBLE);
            m_pre_adapter.clear();
            m_pre_adapter.addAll(response.data.preDetails);
            m_pre_adapter.notifyDataSetChanged();
            float preAmt=0;
            for(BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail b:response.data.preDetails){
                preAmt+=b.amount;
            }
            m_pre_total_amount.setText(String.format("%.2f元", preAmt));
        }else{
            m_preContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBillHistoryOfflineDetailFailed(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onBillDetailsSucceed(BillDetailsRespV2 resp) {
        // Values at or below 0.001 are treated as no points payment and hide the row.
        if (resp.value.pointAccount > 0.001) {
            //显示积分
            llPointPay.setVisibility(View.VISIBLE);
            tvPointPay.setText(String.format("%.2f元", resp.value.pointAccount));
        } else {
            llPointPay.setVisibility(View.GONE);
        }


        // Converts each online pay-info entry into a BillHistoryOfflineDetail so the shared holder
        // can render it; isAdvancePayment 0 marks these as billed items. Once billDetails is
        // present, payInfoDetailList and every chargeList must be non-null.
        if (resp.value.billDetails != null) {
            List<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail> billDetails = new ArrayList<>();
            // Sums the charge amounts across every entry rather than each entry's amount field.
            float sum = 0;
            for (BillDetailsRespV2.Value.Detail.PayInfoDetail pid : resp.value.billDetails.payInfoDetailList) {
                BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail billDetail = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail();
                billDetail.isAdvancePayment = 0;
                billDetail.feeItemName = pid.chargeDesc;
                billDetail.invoiceType = pid.invoiceType;
                billDetail.amount = pid.amount;
                billDetail.parkingName = pid.chargeParkingName;
                billDetail.detail = new ArrayList<>();

                for (BillDetailsRespV2.Value.Detail.PayInfoDetail.Charge detail : pid.chargeList) {
                    BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail d = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail();
                    d.invoiceType = detail.invoiceType;
                    d.amount = detail.chargeAmount;
                    // The first six characters of chargeCostDate are read as year then month, so
                    // "202403" becomes "2024年03月"; the string must be at least six characters
                    // long.
                    d.fiscalPeriod = String.format("%s年%s月", detail.chargeCostDate.substring(0, 4), detail.chargeCostDate.substring(4, 6));
                    d.startDate = detail.chargeStartDate;
                    d.endDate = detail.chargeEndDate;
                    billDetail.detail.add(d);
                    //计算他的总金额
                    sum += detail.chargeAmount;
                }
                billDetails.add(billDetail);
            }

            // Unlike the offline path, the container is shown even if the converted list is empty.
            m_billContainer.setVisibility(View.VISIBLE);
            m_bill_adapter.clear();
            m_bill_adapter.addAll(billDetails);
            m_bill_adapter.notifyDataSetChanged();

            m_bill_total_amount.setText(String.format("%.2f元", sum));
        } else{
            m_billContainer.setVisibility(View.GONE);
        }

        // Same conversion with isAdvancePayment 1, except that the charge period is copied
        // unchanged.
        if (resp.value.preDetails != null) {
            List<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail> preDetails = new ArrayList<>();
            float sum = 0;
            for (BillDetailsRespV2.Value.Detail.PayInfoDetail pid : resp.value.preDetails.payInfoDetailList) {
                BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail preDetail = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail();
                preDetail.isAdvancePayment = 1;
                preDetail.feeItemName = pid.chargeDesc;
                preDetail.amount = pid.amount;
                preDetail.invoiceType = pid.invoiceType;
                preDetail.parkingName = pid.chargeParkingName;
                preDetail.detail = new ArrayList<>();

                for (BillDetailsRespV2.Value.Detail.PayInfoDetail.Charge detail : pid.chargeList) {
                    BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail d = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail();
                    d.invoiceType = detail.invoiceType;
                    d.amount = detail.chargeAmount;
                    // Left as raw text; BillHistoryItemView hides the title on advance-payment
                    // rows anyway.
                    d.fiscalPeriod = detail.chargeCostDate;
                    d.startDate = detail.chargeStartDate;
                    d.endDate = detail.chargeEndDate;
                    preDetail.detail.add(d);
                    //计算他的总金额
                    sum += detail.chargeAmount;
                }
                preDetails.add(preDetail);
            }

            m_preContainer.setVisibility(View.VISIBLE);
            m_pre_adapter.clear();
            m_pre_adapter.addAll(preDetails);
            m_pre_adapter.notifyDataSetChanged();
            m_pre_total_amount.setText(String.format("%.2f元", sum));
        } else {
            m_preContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBillDetailsFailed(String error) {
        ToastUtil.show(error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and again after returning from other screens, so the lists and
        // totals are refetched each time.
        loadData();
    }
}
