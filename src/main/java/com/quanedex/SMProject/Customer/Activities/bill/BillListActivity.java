/*
 * Shows what one house owes and leads the user into payment. initData starts several presenter
 * queries. The bill-list reply fills m_billList and preselects its items. The other-fee reply
 * fills m_otherFeeList and appends a second adapter to the ConcatAdapter. The pay-way and pay-type
 * replies set payWayes and showYunPay. Every selection change recomputes the total from both lists
 * through getTotal, and submit turns the same selection into a payment request. A successful reply
 * opens PayDialog: one button starts a mini-program payment, the other two open the pay screen for
 * a result, and that result reloads both lists.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.Activities.home.AdvancePaymentAdapter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.OweFeeDialog;
import com.quanedex.SMProject.Customer.dialog.PayDialog;
import com.quanedex.SMProject.Customer.entities.BaseSBBean;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.PayWay;
import com.quanedex.SMProject.Customer.http.BillConfirmzfReq;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePaymentReqV3;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待缴账单
 * Lists the outstanding fee items of one house (plus its temporary and deposit charges), lets the
 * user pick what to pay and starts the payment. Opened from the house picker with the extras
 * houseId, houseName, divideId, divideName, platDivideId, m_house (JSON), type and
 * noBillsJumpToAdvPay.
 */
@Route(path = "/activity/bill/list")
public class BillListActivity extends BaseWithHeaderActivity implements BillListPresenter.View {

    /**
     * The request code for the pay screen; a matching result reloads the lists in
     * onActivityResult.
     */
    private static final int REQUEST_PAY = 100;

    @BindView(R.id.rv_bill)
    RecyclerView m_listRecycler;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    public String houseId;
    public String houseName;
    public String divideId;
    public String divideName;
    public String platDivideId;
    /**
     * The chosen house as the JSON string that withObject put into the intent; handed on as is.
     */
    public String m_house;
    /**
     * "1" pays through the v3 immediate-payment endpoint, anything else through v2.
     */
    public String type;
    /**
     * When true and the house has no bills, the screen opens advance payment and closes itself.
     */
    public boolean noBillsJumpToAdvPay = false;

    private BillListPresenter m_presenter;
    /**
     * Filled by onBillListSucceed. The isSelected flags of its items and of their periods are the
     * selection that getTotal, buildPaymentReq and selectedFeesJson read.
     */
    private final List<BillList.BillDetail> m_billList = new ArrayList<>();
    /**
     * Temporary and deposit rows; a row counts as selected while isEnable() is true.
     */
    private final List<PaymentBillList.RowsBean> m_otherFeeList = new ArrayList<>();
    private BillItemAdapter m_billAdapter;
    private AdvancePaymentAdapter m_otherFeeAdapter;
    /**
     * Holds m_billAdapter first; the other-fee adapter is appended after it only when such rows
     * exist.
     */
    private ConcatAdapter m_concatAdapter;
    private OweFeeDialog m_oweFeeDialog;

    /**
     * Null until onPayWaySucceed runs; a null value or a value of 0 blocks payment in submit.
     */
    private PayWay payWayes;
    /**
     * Only initView sets this to true and only onPayTypeSucceed sets it to false, so once a reply
     * turns it off it stays off for this screen.
     */
    private boolean showYunPay = true;
    /**
     * Text taken from the content field of the getYunPayInfo reply and passed to PayDialog; empty
     * until that reply arrives.
     */
    private String activityContent = "";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_list);
        mUnbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        houseName = intent.getStringExtra("houseName");
        divideId = intent.getStringExtra("divideId");
        divideName = intent.getStringExtra("divideName");
        platDivideId = intent.getStringExtra("platDivideId");
        m_house = intent.getStringExtra("m_house");
        type = intent.getStringExtra("type");
        noBillsJumpToAdvPay = intent.getBooleanExtra("noBillsJumpToAdvPay", false);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("物业缴费");

        m_billAdapter = new BillItemAdapter();
        m_concatAdapter = new ConcatAdapter(m_billAdapter);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(this));
        m_listRecycler.setAdapter(m_concatAdapter);

        m_presenter = new BillListPresenter();
        m_presenter.attachView(this);
        showYunPay = true;
        // Both lists are still empty here, so the screen starts out showing 金额：0.00元.
        refreshTotal();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each reply has its own handler; the bill handler and the other-fee handler both refresh
        // the total, so the total is right whichever of them arrives last.
        m_presenter.queryBillList(houseId);
        m_presenter.queryPayTypeBill(houseId, divideId);
        m_presenter.queryPayWay();
        m_presenter.getPayWayByHouseId(houseId);
        m_presenter.getYunPayInfo();
    }

    @OnClick({R.id.iv_bank, R.id.iv_history, R.id.tv_submit, R.id.link_rule})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_bank) {
            //银行代扣
            ARouter.getInstance()
                    .build("/activity/autopay/listinfo")
                    .withString("houseId", houseId)
                    .withString("divideId", divideId)
                    .withString("m_house", m_house)
                    .navigation();
        } else if (id == R.id.iv_history) {
            //缴费记录
            Intent intent = new Intent(this, BillHistoryActivity.class);
            intent.putExtra("divideId", divideId);
            intent.putExtra("houseId", houseId);
            startActivity(intent);
        } else if (id == R.id.link_rule) {
            //缴费说明
            String token = SPUtil.getInstance().getValue("TOKEN");
            // The H5 page gets the house id, the stored login token and the divide name as query
            // parameters.
            String url = Consts.commonBaseUrl + "/miniprogram/H5_page/dist/index.html?houseId=" + houseId
                    + "&token=" + token + "&divideName=" + divideName;
            RouterManager.parseWeb(this, url, "缴费说明", true, false, false);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        BigDecimal total = getTotal();
        // A total below 0.001 counts as nothing selected, so a total of 0.00, e.g. only
        // zero-amount items ticked, is refused.
        if (total.compareTo(new BigDecimal("0.001")) < 0) {
            ToastUtil.show("请选择缴费项");
            return;
        }
        // The same test as in onPayWaySucceed: no pay way yet, or a value of 0, means payment is
        // closed.
        if (payWayes == null || payWayes.getValue() == 0) {
            ToastUtil.show("暂时不能缴费");
            return;
        }
        m_presenter.immediatePayment(buildPaymentReq(total), type);
    }

    /**
     * Sum of the selected items: whole arrears for ordinary items, the selected period for
     * advance-payment items, and the ticked temporary and deposit charges.
     */
    private BigDecimal getTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (BillList.BillDetail detail : m_billList) {
            // An advance item that has periods counts only its selected periods, never its
            // arrearsAmount; an advance item without periods falls through to the isSelected
            // branch.
            if (detail.isAdvancePayment == 1 && detail.details != null && detail.details.size() > 0) {
                if (detail.details != null) {
                    for (BillList.BillDetail.BillDetailPeriod period : detail.details) {
                        if (period.isSelected) {
                            total = total.add(toDecimal(period.amount));
                        }
                    }
                }
            } else if (detail.isSelected) {
                // For example, a selected item of 120.50 and a ticked deposit of 30 give a total
                // of 150.50.
                total = total.add(toDecimal(detail.arrearsAmount));
            }
        }
        for (PaymentBillList.RowsBean row : m_otherFeeList) {
            if (row.isEnable()) {
                total = total.add(toDecimal(row.getAmount()));
            }
        }
        return total;
    }

    /**
     * Any amount whose trimmed text is not a number, such as "12元", counts as zero instead of
     * throwing; a number object is read through its string form, e.g. 1.5 becomes "1.5".
     */
    private static BigDecimal toDecimal(Object amount) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(String.valueOf(amount).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(BigDecimal amount) {
        // Gives two decimals and at least one integer digit, rounded HALF_EVEN by the
        // DecimalFormat default: 5 gives 5.00 and 0.125 gives 0.12.
        return new DecimalFormat("#0.00").format(amount);
    }

    private void refreshTotal() {
        String strTotal = format(getTotal());
        SpannableString spannableString = new SpannableString("金额：" + strTotal + "元");
        // The colour covers only the number. It starts after the three-character prefix 金额： and
        // runs for strTotal's length, e.g. characters 3 to 9 for 150.50, so 元 stays uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E02020")),
                3, strTotal.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(spannableString);
    }

    private ImmediatePaymentReqV3 buildPaymentReq(BigDecimal total) {
        List<ImmediatePaymentReqV3.Info> infos = new ArrayList<>();
        for (BillList.BillDetail detail : m_billList) {
            // chargeTypeCode is sent as text, whatever its declared type.
            String costTypeCode = String.valueOf(detail.chargeTypeCode);
            if (detail.isAdvancePayment == 1 && detail.details != null && detail.details.size() > 0) {
                if (detail.details == null) {
                    continue;
                }
                for (BillList.BillDetail.BillDetailPeriod period : detail.details) {
                    if (period.isSelected) {
                        // An advance item adds one Info for each selected period, with the
                        // period's amount and the item's name and ids.
                        infos.add(new ImmediatePaymentReqV3.Info(costTypeCode, period.amount,
                                detail.feeItemName, detail.feeItemId, detail.parkingId));
                    }
                }
            } else if (detail.isSelected) {
                infos.add(new ImmediatePaymentReqV3.Info(costTypeCode, detail.arrearsAmount,
                        detail.feeItemName, detail.feeItemId, detail.parkingId));
            }
        }

        // 临时性收费 (payType 1) and 押金 go in their own lists; isCheck tells the ticked ones.
        List<ImmediatePaymentReqV3.TemporaryPay> tempDetails = new ArrayList<>();
        List<ImmediatePaymentReqV3.TemporaryPay> depositDetails = new ArrayList<>();
        for (PaymentBillList.RowsBean row : m_otherFeeList) {
            // Every row is sent, ticked or not, with its amount normalised to two decimals; the
            // fourth argument is always empty.
            ImmediatePaymentReqV3.TemporaryPay pay = new ImmediatePaymentReqV3.TemporaryPay(
                    format(toDecimal(row.getAmount())), row.getFeeItemName(), row.getId(), "",
                    row.isEnable() ? 1 : 0);
            // A null payType, or any value other than 1, puts the row in the deposit list.
            if (row.getPayType() != null && row.getPayType().intValue() == 1) {
                tempDetails.add(pay);
            } else {
                depositDetails.add(pay);
            }
        }

        // The login user id fills both the first and the seventh argument. The total is the same
        // sum that getTotal gave submit, formatted to two decimals.
        return new ImmediatePaymentReqV3(
                Consts.GetLoginUserID(),
                "",
                houseName,
                divideId,
                divideName,
                houseId,
                Consts.GetLoginUserID(),
                1,
                "物业缴费",
                format(total),
                infos,
                tempDetails,
                depositDetails,
                platDivideId);
    }

    /**
     * Fee id, amount and parking id of every selected item, for the WeChat mini-program payment.
     */
    private String selectedFeesJson() {
        // Built when the WeChat button is tapped, from the selection as it stands at that moment.
        List<BillConfirmzfReq.Info> fees = new ArrayList<>();
        for (BillList.BillDetail detail : m_billList) {
            if (detail.isAdvancePayment == 1 && detail.details != null && detail.details.size() > 0) {
                if (detail.details == null) {
                    continue;
                }
                for (BillList.BillDetail.BillDetailPeriod period : detail.details) {
                    if (period.isSelected) {
                        fees.add(new BillConfirmzfReq.Info(detail.feeItemId, period.amount, detail.parkingId));
                    }
                }
            } else if (detail.isSelected) {
                fees.add(new BillConfirmzfReq.Info(detail.feeItemId, detail.arrearsAmount, detail.parkingId));
            }
        }
        for (PaymentBillList.RowsBean row : m_otherFeeList) {
            if (row.isEnable()) {
                // Other fees send their formatted amount and an empty parking id. Unlike
                // buildPaymentReq, only ticked rows are included here.
                fees.add(new BillConfirmzfReq.Info(row.getId(), format(toDecimal(row.getAmount())), ""));
            }
        }
        return new Gson().toJson(fees);
    }

    private void showOweDetail(BillList.BillDetail detail) {
        // One OweFeeDialog is created on first use and reused for every item.
        if (m_oweFeeDialog == null) {
            m_oweFeeDialog = new OweFeeDialog(this);
        }
        int typeCode = 0;
        // A chargeTypeCode that is not a number falls back to type 0.
        try {
            typeCode = Integer.parseInt(String.valueOf(detail.chargeTypeCode));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The dialog first opens with the summary. The breakdown comes later through
        // onOweDetailSucceed, which fills this same dialog.
        m_oweFeeDialog.initData(typeCode, detail.feeItemName, TextUtils.isEmpty(detail.arrearsAmount) ? "0.00" : detail.arrearsAmount);
        m_oweFeeDialog.show();
        m_presenter.queryOweDetail(houseId, detail.feeItemId, detail.parkingId);
    }

    @Override
    public void onBillListSucceed(BillList billList) {
        // The list is cleared first, so a reload after payment replaces the items instead of
        // appending to them; a null reply leaves the list empty.
        m_billList.clear();
        if (billList != null && billList.data != null) {
            m_billList.addAll(billList.data);
        }
        // Same preselection as the other pay screens: whole items are ticked, advance-payment
        // items get their first period.
        for (BillList.BillDetail detail : m_billList) {
            // Empty amounts become 0.00, so the row reads 待缴0.00元 and toDecimal parses the value.
            if (TextUtils.isEmpty(detail.arrearsAmount)) {
                detail.arrearsAmount = "0.00";
            }
            // For example, an advance item with periods 100, 200 and 300 starts with 100 ticked.
            // An advance item with no periods is not preselected here, yet it is drawn as an
            // ordinary row.
            if (detail.isAdvancePayment == 1) {
                if (detail.details != null && detail.details.size() > 0) {
                    detail.details.get(0).isSelected = true;
                }
            } else {
                detail.isSelected = true;
            }
        }
        // Preselection runs before the notify call, so the first draw already shows the ticks and
        // the total.
        m_billAdapter.notifyDataSetChanged();
        refreshTotal();

        // This also runs on the reload that follows a payment, so paying the last bill can move
        // the user on to advance payment.
        if (m_billList.isEmpty()) {
            if (noBillsJumpToAdvPay) {
                //没有待缴账单时转到预缴费
                ARouter.getInstance()
                        .build("/activity/bill/advpay")
                        .withString("houseId", houseId)
                        .withString("houseName", houseName)
                        .withString("divideId", divideId)
                        .withString("divideName", divideName)
                        .withString("platDivideId", platDivideId)
                        .withString("m_house", m_house)
                        .navigation();
                // The screen finishes, so going back from advance payment does not return to this
                // empty list.
                finish();
            } else {
                ToastUtil.show("暂无待缴账单");
            }
        }
    }

    @Override
    public void onBillListFailed(String errMsg) {
        ToastUtil.show(StringUtil.isEmpty(errMsg) ? "获取缴费列表失败" : errMsg);
    }

    @Override
    public void onOweDetailSucceed(List<OweDetailResp.OweDetail> list) {
        if (m_oweFeeDialog != null && list != null) {
            m_oweFeeDialog.refreshData(list);
        }
    }

    @Override
    public void onOweDetailFailed(String errMsg) {
        ToastUtil.show(StringUtil.isEmpty(errMsg) ? "获取欠费详情失败" : errMsg);
    }

    @Override
    public void onPayWaySucceed(PayWay payWay) {
        payWayes = payWay;
        // Here a missing or zero pay way only shows a warning; submit is what blocks the payment.
        if (payWay == null || payWay.getValue() == 0) {
            ToastUtil.show("暂时不能缴费");
        }
    }

    @Override
    public void onPayWayFailed(String errMsg) {
    }

    @Override
    public void onImmediatePaymentSucceed(final ImmediatePaymentResp resp) {
        if (resp == null) {
            return;
        }
        // A reply with state false shows its message and opens no pay dialog.
        if (!resp.isState()) {
            ToastUtil.show(resp.getMessage());
            return;
        }
        // The reply value becomes the pay id shared by all three pay choices.
        final String payId = String.valueOf(resp.getValue());
        // PayDialog is handed the pay-way value, showYunPay and activityContent as they stand at
        // this moment.
        new PayDialog(showYunPay, this, payWayes.getValue(), activityContent, new PayDialog.OnPayListener() {
            @Override
            public void onPayClickWX() {
                PaymentUtil.launchWXMini(BillListActivity.this, payId, selectedFeesJson(), houseId);
            }

            @Override
            public void onPayClickZFB() {
                // Both of these buttons open the same pay screen for a result and differ only in
                // fromType; REQUEST_PAY lets onActivityResult reload the lists.
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString("payid", payId)
                        .withString("fromType", "zfb")
                        .withString("houseId", houseId)
                        .withString("type", type)
                        .navigation(BillListActivity.this, REQUEST_PAY);
            }

            @Override
            public void onPayClickYUN() {
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString("payid", payId)
                        .withString("fromType", "yun")
                        .withString("houseId", houseId)
                        .withString("type", type)
                        .navigation(BillListActivity.this, REQUEST_PAY);
            }
        }).show();
    }

    @Override
    public void onImmediatePaymentFailed(String errMsg) {
        ToastUtil.show(StringUtil.isEmpty(errMsg) ? "缴费确认失败" : errMsg);
    }

    @Override
    public void queryPayTypeBillSucceed(PaymentBillList data) {
        m_otherFeeList.clear();
        if (data != null && data.getRows() != null) {
            m_otherFeeList.addAll(data.getRows());
        }
        // The old other-fee adapter is removed before a new one is added, so a reload does not
        // show the rows twice.
        if (m_otherFeeAdapter != null) {
            m_concatAdapter.removeAdapter(m_otherFeeAdapter);
            m_otherFeeAdapter = null;
        }
        if (!m_otherFeeList.isEmpty()) {
            // The adapter copies the list but shares the rows, so its ticks show up in
            // m_otherFeeList.
            m_otherFeeAdapter = new AdvancePaymentAdapter(this, m_otherFeeList, 1);
            // The listener ignores its arguments and only recomputes the total from the shared
            // rows.
            m_otherFeeAdapter.setOnItemClickListener((position, select, id) -> refreshTotal());
            m_concatAdapter.addAdapter(m_otherFeeAdapter);
        }
        refreshTotal();
    }

    @Override
    public void queryPayTypeBillFailed(String errMsg) {
    }

    @Override
    public void onYunInfoSucceed(BaseSBBean data) {
        // The message must be a JSON object with a content field; bad JSON or a missing field
        // leaves activityContent unchanged.
        if (data != null && data.isState()) {
            String msg = data.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                try {
                    activityContent = new JSONObject(msg).getString("content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onYunInfoFailed(String errMsg) {
    }

    @Override
    public void onParkingSucceed(TemporaryListBean data) {
    }

    @Override
    public void onParkingFailed(String errMsg) {
    }

    @Override
    public void onPayTypeSucceed(PayTypeBean data) {
        // "sand" means the house is collected through a channel without 云闪付.
        if (data != null && StringUtil.isNoEmpty(data.getData()) && "sand".equals(data.getData())) {
            showYunPay = false;
        }
    }

    @Override
    public void onPayTypFailed(String errMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 closes this screen, whatever the request. Other results from REQUEST_PAY
        // reload both lists, which rebuilds the selection and the total.
        if (resultCode == 101) {
            finish();
        } else if (requestCode == REQUEST_PAY) {
            // Back from the pay screen: what was paid is no longer owed.
            m_presenter.queryBillList(houseId);
            m_presenter.queryPayTypeBill(houseId, divideId);
        }
    }

    @Override
    protected void onDestroy() {
        // The owe-fee dialog is dismissed so it does not outlive the activity, and the view is
        // detached from the presenter before the base class tears down.
        if (m_oweFeeDialog != null && m_oweFeeDialog.isShowing()) {
            m_oweFeeDialog.dismiss();
        }
        if (m_presenter != null) {
            m_presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * One row per fee item. Ordinary items are ticked as a whole; advance-payment items choose one
     * period in their BillPeriodFeeView.
     */
    class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.BillItemHolder> {

        @Override
        public BillItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_list, parent, false);
            return new BillItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final BillItemHolder holder, int position) {
            // Rows read m_billList directly, so the list must only change together with a notify
            // call on this adapter.
            final BillList.BillDetail detail = m_billList.get(position);
            holder.tvName.setText(detail.feeItemName == null ? "" : detail.feeItemName);
            holder.tvAmount.setText("待缴" + detail.arrearsAmount + "元");
            holder.tvOweDetail.setOnClickListener(v -> showOweDetail(detail));

            // This is the same test that getTotal and buildPaymentReq use, so a row is drawn as a
            // period picker exactly when its periods, not its arrears, are what gets paid.
            boolean advance = detail.isAdvancePayment == 1 && detail.details != null && detail.details.size() > 0;
            if (advance) {
                holder.ivSelect.setVisibility(View.GONE);
                holder.periodFeeView.setVisibility(View.VISIBLE);
                holder.periodFeeView.bindGoodView(detail, holder.tvChakan)
                        .setListerner(period -> {
                            // One period at a time: picking a period drops the others.
                            if (period.isSelected) {
                                // For example, ticking the third of three periods unticks the
                                // first two. Unticking a period leaves none selected, so the item
                                // adds nothing to the total.
                                for (BillList.BillDetail.BillDetailPeriod other : detail.details) {
                                    if (other != period) {
                                        other.isSelected = false;
                                    }
                                }
                            }
                            holder.periodFeeView.setPeriodFee(0);
                            refreshTotal();
                        })
                        .setPeriodFee(0)
                        .setExpand(detail.expand);
                // The expand toggle appears only when there are more than three periods.
                // detail.expand is read on every bind, so the state stays with the item rather
                // than with the recycled holder.
                if (detail.details.size() > 3) {
                    holder.tvChakan.setVisibility(View.VISIBLE);
                    holder.tvChakan.setOnClickListener(v -> holder.periodFeeView.setExpand(!detail.expand));
                } else {
                    holder.tvChakan.setVisibility(View.GONE);
                }
            } else {
                holder.periodFeeView.setVisibility(View.GONE);
                holder.tvChakan.setVisibility(View.GONE);
                holder.ivSelect.setVisibility(View.VISIBLE);
                holder.ivSelect.setImageResource(detail.isSelected ? R.drawable.fee_selected : R.drawable.fee_unselected);
                holder.ivSelect.setOnClickListener(v -> {
                    // The flag lives on the item, and notifyItemChanged rebinds the row to redraw
                    // its icon. getBindingAdapterPosition gives the position within this adapter,
                    // not within the ConcatAdapter.
                    detail.isSelected = !detail.isSelected;
                    notifyItemChanged(holder.getBindingAdapterPosition());
                    refreshTotal();
                });
            }
        }

        @Override
        public int getItemCount() {
            return m_billList.size();
        }

        class BillItemHolder extends RecyclerView.ViewHolder {
            ImageView ivSelect;
            TextView tvName;
            TextView tvAmount;
            TextView tvOweDetail;
            BillPeriodFeeView periodFeeView;
            TextView tvChakan;

            BillItemHolder(View itemView) {
                super(itemView);
                ivSelect = itemView.findViewById(R.id.iv_select);
                tvName = itemView.findViewById(R.id.tv_fee_name);
                tvAmount = itemView.findViewById(R.id.tv_amount);
                tvOweDetail = itemView.findViewById(R.id.tv_owe_detail);
                periodFeeView = itemView.findViewById(R.id.period_fee_view);
                tvChakan = itemView.findViewById(R.id.tv_chakan);
            }
        }
    }
}
