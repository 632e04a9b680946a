/*
 * Runs a screen for paying one utility meter bill. The bill arrives as a JSON string in row and is
 * parsed into billBean, which fills the title, bill number and remaining amount. The user either
 * taps a preset of 100, 300 or 500 or types an amount; both paths go through selectMoney, which
 * stores the two-decimal string in totalMoney and shows it. Submit sends a MeterPayBean built from
 * billBean and totalMoney to BillListPresenter. A successful reply opens PayDialog, whose WeChat,
 * Alipay or Yun choice launches the matching payment flow. initData needs row already injected by
 * onCreateView and m_presenter already created by initView.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.Activities.advancepay.view.AdvPayHintDialog;
import com.quanedex.SMProject.Customer.Activities.bill.BillListPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.PayDialog;
import com.quanedex.SMProject.Customer.entities.BaseSBBean;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.EnergyPayBean;
import com.quanedex.SMProject.Customer.entities.PayWay;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.Requests.MeterPayBean;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水电费账单
 */
@Route(path = "/activity/electricityfeesbill/list")
public class ElectricityFeesBillActivity extends BaseWithHeaderActivity implements BillListPresenter.View {

    /**
     * JSON of an EnergyPayBean, filled by ARouter from the "row" Intent extra and parsed in
     * initData.
     */
    @Autowired
    public String row;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;

    @BindView(R.id.bill_code)
    TextView bill_code;

    @BindView(R.id.bill_need_money)
    TextView bill_need_money;

    @BindView(R.id.select_money_type1)
    TextView select_money_type1;
    @BindView(R.id.select_money_type2)
    TextView select_money_type2;
    @BindView(R.id.select_money_type3)
    TextView select_money_type3;

    @BindView(R.id.edit_money)
    EditText edit_money;

    @BindView(R.id.titletxt)
    TextView titletxt;

    /**
     * Two-decimal amount string written only by selectMoney; it stays empty until an amount is
     * chosen, and submit rejects empty and zero spellings.
     */
    String totalMoney = "";
    private BillListPresenter m_presenter;
    private PayWay payWayes;
    /**
     * Parsed bill; it stays null when row is empty or fails to parse, and submit then does
     * nothing.
     */
    private EnergyPayBean billBean;

    /**
     * 0 means no preset is highlighted; 1 to 3 match the three preset buttons.
     */
    private int selectTypeCode = 0;
    /**
     * The "content" text taken from the Yun info message in onYunInfoSucceed, passed to PayDialog;
     * it stays empty if that reply never arrives or fails to parse.
     */
    private String activityContent = "";
    private String startTime, carMonth, parkName, type;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_electricityfeesbill_list);
        mUnbinder = ButterKnife.bind(this);
        // Injection must come before initData reads row, otherwise row is still null and nothing
        // is shown.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {

        // Pull-to-refresh calls reloadData; load-more is switched off just below, so onLoadMore
        // has nothing to do.
        m_refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        m_refreshLayout.setEnableLoadMore(false);
        m_presenter = new BillListPresenter();
        m_presenter.attachView(this);
        // Any edit to the custom amount drops the preset highlight and recomputes totalMoney from
        // the typed text.
        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setbg(0);
                if (StringUtil.isMatchesNum(s.toString())) {
                    // A lone "." is rewritten to "0." with the cursor after the dot; setText fires
                    // this watcher again with the new text, so this pass returns early.
                    if (".".equals(s.toString())) {
                        edit_money.setText("0.");
                        edit_money.setSelection(2);
                        return;
                    }
                    // A trailing dot is skipped, so totalMoney keeps the previous keystroke's
                    // value: typing "12." leaves "12.00".
                    if (!s.toString().endsWith(".")) {
                        // Parsing through BigDecimal avoids number-format surprises in the string;
                        // for example "45.5" becomes 45.5 and shows as 45.50.
                        BigDecimal bd = new BigDecimal(s.toString());
                        selectMoney(bd.doubleValue());
                    }

                } else {
                    // Text that fails the number check, such as a cleared field, resets the total
                    // to 0.00, which submit refuses.
                    selectMoney(0.0);
                }

            }
        });

        // Starts true on every initView; onPayTypeSucceed may turn it off.
        showYunPay = true;
    }

    /**
     * 是否需要显示云闪付 账户
     */
    private boolean showYunPay = true;


    @Override
    protected void initData(Bundle savedInstanceState) {
        reloadData();
        // A malformed row throws during parsing; the catch only logs, leaving billBean null and
        // the labels unset.
        try {
            if (StringUtil.isNoEmpty(row)) {
                billBean = JSON.parseObject(row, EnergyPayBean.class);
                if (billBean != null) {
                    m_headerTitle.setText(billBean.getTitle() != null ? billBean.getTitle() : "");
                    titletxt.setText(billBean.getTitle() != null ? billBean.getTitle() : "");
                    bill_code.setText(billBean.getNo() != null ? billBean.getNo() : "");
                    // A null or zero remainder shows "￥0"; any other value is appended as it is,
                    // without reformatting.
                    if (billBean.getRemainder() != null && 0.0 != billBean.getRemainder().doubleValue()) {
                        bill_need_money.setText("￥" + billBean.getRemainder());
                    } else {
                        bill_need_money.setText("￥0");
                    }
                    // The pay-way reply arrives in onPayWaySucceed or onPayWayFailed.
                    m_presenter.getPayWayByHouseId(billBean.getHouseId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick({R.id.tv_submit, R.id.select_money_type1, R.id.select_money_type2, R.id.select_money_type3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // selectMoney always writes zero as "0.00", and the other zero spellings are
                // rejected too, so only a positive amount reaches the request.
                if (StringUtil.isNoEmpty(totalMoney) && !"0".equals(totalMoney) && !"0.00".equals(totalMoney) && !"0.0".equals(totalMoney)) {
                    if(billBean == null){
                        return;
                    }
                    // The outcome returns through onImmediatePaymentSucceed or
                    // onImmediatePaymentFailed.
                    m_presenter.electricityPayment(buildImmediatePaymentReq());
                } else {
                    ToastUtil.show("请选择缴费项");
                }
                break;
            case R.id.select_money_type1:
                selectTypeCode = 1;
                // Clearing the text fires the watcher, which unhighlights every preset and sets
                // the total to 0.00. setbg and selectMoney must run after it, or the preset choice
                // would be overwritten.
                edit_money.setText("");
                setbg(selectTypeCode);
                selectMoney(100.0);
                break;
            case R.id.select_money_type2:
                selectTypeCode = 2;
                edit_money.setText("");
                setbg(selectTypeCode);
                selectMoney(300.0);
                break;
            case R.id.select_money_type3:
                selectTypeCode = 3;
                edit_money.setText("");
                setbg(selectTypeCode);
                selectMoney(500.0);
                break;
        }
    }

    /**
     * Code 1 to 3 gives the matching preset the green background and color_5A6ADE text, and gives
     * the others gray with color_333333; 0 resets all three.
     */
    private void setbg(int selectTypeCode) {
        select_money_type1.setBackground(selectTypeCode == 1 ? getResources().getDrawable(R.drawable.bg_circle_phase_green) : getResources().getDrawable(R.drawable.bg_gray_corner_5));
        select_money_type2.setBackground(selectTypeCode == 2 ? getResources().getDrawable(R.drawable.bg_circle_phase_green) : getResources().getDrawable(R.drawable.bg_gray_corner_5));
        select_money_type3.setBackground(selectTypeCode == 3 ? getResources().getDrawable(R.drawable.bg_circle_phase_green) : getResources().getDrawable(R.drawable.bg_gray_corner_5));
        select_money_type1.setTextColor(selectTypeCode == 1 ? getResources().getColor(R.color.color_5A6ADE) : getResources().getColor(R.color.color_333333));
        select_money_type2.setTextColor(selectTypeCode == 2 ? getResources().getColor(R.color.color_5A6ADE) : getResources().getColor(R.color.color_333333));
        select_money_type3.setTextColor(selectTypeCode == 3 ? getResources().getColor(R.color.color_5A6ADE) : getResources().getColor(R.color.color_333333));
    }


    @Override
    public void onPayWaySucceed(PayWay payWay) {

        payWayes = payWay;

        // Only a toast is shown here; payWayes is stored either way and submit is not blocked by
        // it.
        if (payWay == null || payWay.getValue() == 0) {
            ToastUtil.show("暂时不能缴费");
        }
    }

    @Override
    public void onPayWayFailed(String errorString) {
    }

    @Override
    public void onParkingSucceed(TemporaryListBean bean) {
    }

    @Override
    public void onParkingFailed(String message) {
    }

    @Override
    public void onYunInfoSucceed(BaseSBBean bean) {
        // The message must be a JSON object with a "content" key; otherwise the exception is
        // logged and activityContent keeps its earlier value.
        if (bean != null && bean.isState()) {
            String msg = bean.getMessage();
            if (msg != null && !"".equals(msg)) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    activityContent = jsonObject.getString("content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onYunInfoFailed(String message) {

    }

    @Override
    public void onBillListSucceed(BillList billList) {
        // Missing arrears become "0.00". Advance-payment bills preselect their first detail, if
        // any; all other bills are selected as a whole.
        m_refreshLayout.finishRefresh();
        m_billList = billList.data;
        for (int i = 0; i < m_billList.size(); i++) {
            BillList.BillDetail bill = m_billList.get(i);
            if (TextUtils.isEmpty(bill.arrearsAmount)) {
                bill.arrearsAmount = "0.00";
            }
            if (bill.isAdvancePayment == 1) {
                if (bill.details != null && bill.details.size() > 0) {
                    bill.details.get(0).isSelected = true;
                }
            } else {
                bill.isSelected = true;
            }
        }
    }

    @Override
    public void onBillListFailed(String message) {
        // Both loading states are ended so the refresh indicator stops even if a load-more was in
        // progress.
        m_refreshLayout.finishLoadMore();
        m_refreshLayout.finishRefresh();
        ToastUtil.show(message);
    }

    @Override
    public void queryPayTypeBillSucceed(PaymentBillList paymentBillList) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from a launched screen closes this page. The payment screens are
        // started with request code 100, but that code is not checked.
        if (101 == resultCode) {
            finish();
        }
    }

    @Override
    public void queryPayTypeBillFailed(String errorString) {
    }

    @Override
    public void onPayTypeSucceed(PayTypeBean bean) {
        // A pay type of "sand" hides the Yun option in the next PayDialog; any other value leaves
        // it as it is.
        if(bean!=null&& StringUtil.isNoEmpty(bean.getData())){
            if("sand".equals(bean.getData())){
                showYunPay=false;
            }
        }
    }

    @Override
    public void onPayTypFailed(String message) {

    }

    @Override
    public void onOweDetailSucceed(List<OweDetailResp.OweDetail> oweList) {

    }

    @Override
    public void onOweDetailFailed(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onImmediatePaymentSucceed(final ImmediatePaymentResp resp) {
        // A reply with a false state only shows the server message, and no payment dialog opens.
        if(!resp.isState()){
            ToastUtil.show(resp.getMessage());
            return;
        }
        new PayDialog(showYunPay, ElectricityFeesBillActivity.this, 5, activityContent, new PayDialog.OnPayListener() {

            @Override
            public void onPayClickWX() {
                if (resp.isState()) {
                    PaymentUtil.launchWXMiniByCar(ElectricityFeesBillActivity.this, String.valueOf(resp.getValue()), "1", parkName, startTime, carMonth);
                }
            }

            @Override
            public void onPayClickZFB() {
                // The payment id is the reply value as a string, and msg carries the bill number
                // shown on screen. Request code 100 routes the outcome back to onActivityResult.
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString("payid", String.valueOf(resp.getValue()))
                        .withString("fromType", "zfb_electricity")
                        .withString("houseId",billBean.getHouseId())
                        .withString("msg", bill_code.getText().toString())
                        .navigation(ElectricityFeesBillActivity.this, 100);

            }

            @Override
            public void onPayClickYUN() {
                // Uses the same route as Alipay but with fromType "yun" and without msg.
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString("payid", String.valueOf(resp.getValue()))
                        .withString("fromType", "yun")
                        .withString("houseId",billBean.getHouseId())
                        .navigation(ElectricityFeesBillActivity.this, 100);
            }
        }).show();
    }

    @Override
    public void onImmediatePaymentFailed(String error) {
        ToastUtil.show(error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    protected void onDestroy() {
        // The field may already be null here, so finishing the refresh is guarded.
        if (m_refreshLayout != null) {
            m_refreshLayout.finishRefresh();
        }
        AdvPayHintDialog.stopLoading();
        super.onDestroy();
    }
    private List<BillList.BillDetail> m_billList = new ArrayList<>();

    /**
     * Formats with "#0.00", for example 100.0 to "100.00" and 0.5 to "0.50". The red span runs
     * from index 3, just after the three-character "金额：" prefix, to p.length()+3. For "100.00"
     * that is 3 to 9, which colors only the number and not the trailing "元".
     */
    private void selectMoney(Double price) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String   p   =   decimalFormat.format(price);
        totalMoney = p;
        SpannableString s = new SpannableString("金额：" + p+"元");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#E02020")), 3, p.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(s);
    }

    /**
     * Builds a request with a single payment detail that charges totalMoney against the bill's fee
     * item. It dereferences billBean, so it may only run after onClick's null check.
     */
    private MeterPayBean buildImmediatePaymentReq() {

        List<MeterPayBean.PaymentDetailsBean> paymentDetails = new ArrayList<>();

        MeterPayBean.PaymentDetailsBean payInfo = new MeterPayBean.PaymentDetailsBean();
        payInfo.setChargeAmount(totalMoney);
        payInfo.setChargeReceivableId(billBean.getFeeItemId());
        paymentDetails.add(payInfo);

        return new MeterPayBean(
                billBean.getMeterId(),
                billBean.getMeterName(),
                Consts.GetLoginUserID(),
                "",
                String.valueOf(billBean.getDivideId()),
                "1",
                billBean.getNo(),
                String.valueOf(billBean.getMeterType()),
                billBean.getHouseId(),
                billBean.getHouseName(),
                billBean.getDivideName(),
                totalMoney,
                paymentDetails
        );
    }

    private void reloadData(){
    }

}
