/*
 * Looks up the lease for one plate at a parking space and orders months of it through
 * BillListPresenter. queryLease asks for the plate's leases, and onParkingSucceed keeps the first
 * one as lease and fills the screen. The month buttons and getTotal work out the price, and submit
 * sends buildTemporaryBillBean to temporaryPayment. onImmediatePaymentSucceed then opens
 * PayDialog, whose choices launch the WX mini program or route to the ZFB/YUN pay screen for a
 * result. The fields lease and leaseCycle and the need_play_num text are the shared state: the
 * total, the month steps and the order are all computed from them.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.quanedex.SMProject.Customer.Activities.bill.BillListPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.PayDialog;
import com.quanedex.SMProject.Customer.entities.BaseSBBean;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.PayWay;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryBillBean;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryPayBean;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Temporary-parking (临停) payment screen. The "row" JSON extra is the parking space the H5 page hands over, with
 * its plate numbers. The lease of the plate (the first one, or one the user types) at that space is looked up,
 * and the chosen months of it, in steps of leaseCycle, are ordered as one temporary payment.
 */
@Route(path = "/activity/temporarybill/list")
public class TemporaryBillActivity extends BaseWithHeaderActivity implements BillListPresenter.View {
    @BindView(R.id.et_plate_number)
    EditText et_plate_number;
    @BindView(R.id.car_position_name)
    TextView car_position_name;
    @BindView(R.id.car_position)
    TextView car_position;
    @BindView(R.id.txt_card_number)
    TextView txt_card_number;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.pay_detail)
    TextView pay_detail;
    @BindView(R.id.need_play_num)
    TextView need_play_num;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Raw JSON of the space, set by ARouter injection in onCreateView; it may be null or empty
     * when the screen is opened without it.
     */
    @Autowired(name = "row")
    public String row;

    /**
     * Created and attached in initView; every lookup and the payment order go through it, and its
     * answers come back to the View callbacks below.
     */
    private BillListPresenter m_presenter;

    /**
     * Parsed from row in initData. It stays null when row is empty or fails to parse, and then
     * lookups send an empty parking id and divideName is empty.
     */
    private TemporaryPayBean spaceBean;

    /**
     * The lease from the last lookup. It is null before a lookup succeeds and after one finds
     * nothing, and submit and the month buttons refuse to act while it is null.
     */
    private TemporaryListBean.DataBean lease;

    /**
     * Step and floor for the month count; it is taken from the lease, and is 1 when the lease
     * gives none.
     */
    private int leaseCycle = 1;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_temporary_bill_list);
        mUnbinder = ButterKnife.bind(this);
        // Sets row from the intent; this must run before initData reads it.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("临停缴费");
        m_presenter = new BillListPresenter();
        m_presenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A malformed row only logs its stack trace; spaceBean stays null and the screen waits for
        // a typed plate.
        try {
            if (StringUtil.isNoEmpty(row)) {
                spaceBean = JSON.parseObject(row, TemporaryPayBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A space with plates looks up its first plate at once; otherwise the user types one.
        if (spaceBean != null && spaceBean.getPlateNumbers() != null && spaceBean.getPlateNumbers().size() > 0) {
            et_plate_number.setText(spaceBean.getPlateNumbers().get(0).getPlateNumber());
            queryLease();
        }
    }

    /**
     * tv_query works at any time; the other three buttons need a lease from a successful lookup.
     */
    @OnClick({R.id.tv_query, R.id.tv_submit, R.id.need_play_add_img, R.id.need_play_cut_img})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_query) {
            queryLease();
            return;
        }
        if (lease == null) {
            ToastUtil.show("请先查询车牌号码");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_submit:
                // An order is only sent for a positive total, so a lease whose fee standards are
                // missing or have no non-zero unit prices shows a toast instead.
                if (getTotal().signum() > 0) {
                    m_presenter.temporaryPayment(buildTemporaryBillBean());
                } else {
                    ToastUtil.show("请选择缴费项");
                }
                break;
            case R.id.need_play_add_img:
                setMonth(true);
                break;
            case R.id.need_play_cut_img:
                setMonth(false);
                break;
        }
    }

    /**
     * Reads the plate from the input, not from spaceBean, so a typed plate replaces the preset
     * one; an empty plate stops before any request is made.
     */
    private void queryLease() {
        String plate = et_plate_number.getText().toString().trim();
        if (StringUtil.isEmpty(plate)) {
            ToastUtil.show("请输入车牌号码");
            return;
        }
        m_presenter.getParkingLeasesByPlateNumber(plate, spaceBean == null ? "" : spaceBean.getParkingId());
    }

    @Override
    public void onParkingSucceed(TemporaryListBean temporaryListBean) {
        // Clearing first means a lookup that finds nothing also blocks submit and the month
        // buttons, instead of leaving the previous lease active.
        lease = null;
        if (temporaryListBean == null || temporaryListBean.getData() == null || temporaryListBean.getData().isEmpty()) {
            ToastUtil.show("未查询到该车牌的租赁信息");
            return;
        }
        lease = temporaryListBean.getData().get(0);
        // For example, a leaseCycle of 3 makes the count start at 3 and step through 3, 6, 9.
        leaseCycle = lease.getLeaseCycle() == null ? 1 : lease.getLeaseCycle();
        car_position_name.setText("车场名称：" + lease.getParkingLotName());
        car_position.setText("车位名称：" + lease.getParkingName());
        txt_card_number.setText("车牌号码：" + lease.getPlateNumber());
        end_time.setText("到期日期：" + lease.getDueDate());
        // Builds one line per fee standard, each ending with \r\n; with no fee standards the
        // detail stays empty.
        StringBuffer buffer = new StringBuffer();
        if (lease.getFeeStandards() != null) {
            for (TemporaryListBean.DataBean.FeeStandardsBean fee : lease.getFeeStandards()) {
                buffer.append(fee.getFeeItemName() + ": " + fee.getUnitPrice() + "元/月");
                buffer.append("\r\n");
            }
        }
        pay_detail.setText(buffer.toString());
        // Each new lease restarts the month count at one cycle before the total is recomputed.
        need_play_num.setText(String.valueOf(leaseCycle));
        refreshTotal();
    }

    @Override
    public void onParkingFailed(String errorString) {
        ToastUtil.show(errorString);
    }

    /**
     * Moves the month count by leaseCycle, between one cycle and the most Util.divideBigDecimal allows.
     */
    private void setMonth(boolean add) {
        // Starts from the shown count and falls back to one cycle if that text is not numeric.
        // With leaseCycle 3 and 6 shown, add gives min(9, cap) and cut gives max(3, 3) = 3, so
        // cutting never goes below one cycle.
        int month = StringUtil.isNumeric(need_play_num.getText().toString()) ? Integer.valueOf(need_play_num.getText().toString()) : leaseCycle;
        if (add) {
            month = Math.min(month + leaseCycle, Util.divideBigDecimal(leaseCycle));
        } else {
            month = Math.max(month - leaseCycle, leaseCycle);
        }
        need_play_num.setText(String.valueOf(month));
        refreshTotal();
    }

    /** The fee standards' unit prices times the month count. */
    private BigDecimal getTotal() {
        // Null unit prices are skipped. For example, prices 100 and 20 with 3 months give 120 × 3
        // = 360.
        BigDecimal decimal = new BigDecimal("0");
        if (lease.getFeeStandards() != null) {
            for (TemporaryListBean.DataBean.FeeStandardsBean fee : lease.getFeeStandards()) {
                if (fee.getUnitPrice() != null) {
                    decimal = Util.addBigDecimal(decimal, String.valueOf(fee.getUnitPrice()));
                }
            }
        }
        // The count is read from the view, so the total always follows what the screen shows.
        return Util.multiplyBigDecimal(decimal, need_play_num.getText().toString());
    }

    private void refreshTotal() {
        // Always two decimals, so 360 becomes "360.00".
        String strTotal = new DecimalFormat("#0.00").format(getTotal());
        SpannableString spannableString = new SpannableString("金额：" + strTotal + "元");
        // The prefix "金额：" is three characters, so the span from 3 to 3 + length colors only the
        // number; for "360.00" it covers 3 to 9 and leaves the trailing 元 plain.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E02020")),
                3, strTotal.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(spannableString);
    }

    private TemporaryBillBean buildTemporaryBillBean() {
        // Adds one detail per fee standard with its fee item id and its unit price, not multiplied
        // by months; the month count goes separately as leaseCycle and the product as payAmount.
        List<TemporaryBillBean.PaymentDetailsBean> details = new ArrayList<>();
        if (lease.getFeeStandards() != null) {
            for (TemporaryListBean.DataBean.FeeStandardsBean fee : lease.getFeeStandards()) {
                TemporaryBillBean.PaymentDetailsBean detail = new TemporaryBillBean.PaymentDetailsBean();
                detail.setChargeReceivableId(fee.getFeeItemId());
                detail.setChargeAmount(String.valueOf(fee.getUnitPrice()));
                details.add(detail);
            }
        }
        TemporaryBillBean bean = new TemporaryBillBean();
        // Most ids and names come from the lease; only divideName comes from the parsed space, and
        // it is empty when there is none.
        bean.setUserId(Consts.GetLoginUserID());
        bean.setOpenId("");
        bean.setHouseId(lease.getHouseId());
        bean.setHouseName(lease.getHouseName());
        bean.setDivideId(lease.getDivideId());
        bean.setDivideName(spaceBean == null ? "" : spaceBean.getDivideName());
        bean.setParkingLotId(lease.getParkingLotId());
        bean.setParkingLotName(lease.getParkingLotName());
        bean.setParkingLeaseId(lease.getParkingLeaseId());
        bean.setPlateNumber(lease.getPlateNumber());
        // The chosen month count, for example "6", goes here rather than the lease's own cycle.
        bean.setLeaseCycle(need_play_num.getText().toString());
        bean.setPayMethod("1");
        // Uses the same format as the shown total, so the amount ordered matches the amount
        // displayed.
        bean.setPayAmount(new DecimalFormat("#0.00").format(getTotal()));
        bean.setPaymentDetails(details);
        return bean;
    }

    @Override
    public void onImmediatePaymentSucceed(final ImmediatePaymentResp immediatePaymentResp) {
        // A false state is a refusal carrying a message; only an accepted order gets the pay
        // dialog.
        if (!immediatePaymentResp.isState()) {
            ToastUtil.show(immediatePaymentResp.getMessage());
            return;
        }
        // Each path passes the order's value as the pay id; the listeners read lease when the user
        // picks, not when the dialog opens.
        new PayDialog(true, this, 5, "", new PayDialog.OnPayListener() {
            @Override
            public void onPayClickWX() {
                if (immediatePaymentResp.isState()) {
                    PaymentUtil.launchWXMiniByCar(TemporaryBillActivity.this, String.valueOf(immediatePaymentResp.getValue()), "2", lease.getParkingLotName(), lease.getDueDate(), need_play_num.getText().toString());
                }
            }

            @Override
            public void onPayClickZFB() {
                // ZFB and YUN open the same route with request code 100 and differ only in
                // fromType; only ZFB adds msg, which is the lot and space names joined by "###".
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString("payid", String.valueOf(immediatePaymentResp.getValue()))
                        .withString("fromType", "zfb_space")
                        .withString("houseId", lease.getHouseId())
                        .withString("msg", lease.getParkingLotName() + "###" + lease.getParkingName())
                        .navigation(TemporaryBillActivity.this, 100);
            }

            @Override
            public void onPayClickYUN() {
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString("payid", String.valueOf(immediatePaymentResp.getValue()))
                        .withString("fromType", "yun")
                        .withString("houseId", lease.getHouseId())
                        .navigation(TemporaryBillActivity.this, 100);
            }
        }).show();
    }

    @Override
    public void onImmediatePaymentFailed(String errorString) {
        ToastUtil.show(errorString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 101 closes this screen; the request code is not
        // checked, so both pay routes count.
        if (101 == resultCode) {
            finish();
        }
    }

    @Override
    public void onBillListSucceed(BillList billList) {
    }

    @Override
    public void onBillListFailed(String errorString) {
    }

    @Override
    public void onOweDetailSucceed(List<OweDetailResp.OweDetail> oweDetails) {
    }

    @Override
    public void onOweDetailFailed(String errorString) {
    }

    @Override
    public void onPayWaySucceed(PayWay payWay) {
    }

    @Override
    public void onPayWayFailed(String errorString) {
    }

    @Override
    public void queryPayTypeBillSucceed(PaymentBillList data) {
    }

    @Override
    public void queryPayTypeBillFailed(String msg) {
    }

    @Override
    public void onYunInfoSucceed(BaseSBBean data) {
    }

    @Override
    public void onYunInfoFailed(String msg) {
    }

    @Override
    public void onPayTypeSucceed(PayTypeBean data) {
    }

    @Override
    public void onPayTypFailed(String errorString) {
    }
}
