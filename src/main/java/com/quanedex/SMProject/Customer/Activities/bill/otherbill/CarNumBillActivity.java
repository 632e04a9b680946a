/*
 * Shows one vehicle's parking-lease fee screen and submits a car payment for it. The row field
 * arrives as a JSON string and is parsed into a CarNumBillBean in initData. Its fee standards,
 * lease cycle and due date fill the plate, lot, fee list and start and end date views. The month
 * count in need_play_num steps up and down by the lease cycle, and each step or newly picked start
 * date recomputes the end date and total from curDate, the count and the summed unit prices.
 * Submitting sends an ImmediatePayCar through BillListPresenter, whose callback opens a PayDialog
 * that routes to the chosen payment screen.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.quanedex.SMProject.Customer.entities.CarNumBillBean;
import com.quanedex.SMProject.Customer.entities.PayWay;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePayCar;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePaymentReq;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/activity/carnumbill/list")
public class CarNumBillActivity extends BaseWithHeaderActivity implements BillListPresenter.View {
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;

    @BindView(R.id.txt_card_number)
    TextView txt_card_number;
    @BindView(R.id.car_position)
    TextView car_position;
    @BindView(R.id.car_position_name)
    TextView car_position_name;


    /**
     * Created and attached in initView; initData uses it to ask for pay ways, and onClick uses it
     * to send carPayment.
     */
    private BillListPresenter m_presenter;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.start_time)
    TextView start_time;

    @BindView(R.id.end_time)
    TextView end_time;

    @BindView(R.id.start_time_ll)
    LinearLayout start_time_ll;


    @BindView(R.id.need_play_cut_img)
    ImageView need_play_cut_img;

    @BindView(R.id.need_play_add_img)
    ImageView need_play_add_img;

    /**
     * Holds the month count as text; getTotal, setTime, the time picker and
     * buildImmediatePaymentReq all read the count back from this view rather than from a field.
     */
    @BindView(R.id.need_play_num)
    TextView need_play_num;

    @BindView(R.id.pay_detail)
    TextView pay_detail;


    /**
     * Start date of the paid term: setdefault seeds it from the due date plus one day or from
     * today, the time picker replaces it, and setEndTime counts months from it.
     */
    private Date curDate;

    private CarNumBillBean billBean;

    /**
     * Fee standards of the bill; getTotal loops over them, so this must be non-null whenever a
     * total is computed.
     */
    private List<CarNumBillBean.FeeStandardsBean> list;

    /**
     * Step size of the month counter and also its lower bound; set to 1 when the bill carries no
     * cycle or parsing fails.
     */
    private Integer leaseCycle;

    /**
     * Text from the content key of the yun info message, shown by PayDialog; stays empty if no
     * such message is parsed.
     */
    private String activityContent = "";

    private PayWay payWayes;

    /**
     * Bill lines from onBillListSucceed; starts as an empty list so buildImmediatePaymentReq can
     * loop before any reply arrives.
     */
    private List<BillList.BillDetail> m_billList = new ArrayList<>();


    /**
     * JSON of the chosen bill, filled from the launch Intent by ARouter's inject in onCreateView.
     */
    @Autowired(name = "row")
    public String row;


    /**
     * Passed to PayDialog; onPayTypeSucceed clears it only when the pay type is exactly sand.
     */
    private boolean showYunPay = true;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Views must be bound after setContentView so they exist, and inject fills row, which
        // initData then parses.
        setContentView(R.layout.activity_car_num_bill_list);
        mUnbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("缴费信息");
        m_refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });

        // Only pull-to-refresh is used here; load-more stays off.
        m_refreshLayout.setEnableLoadMore(false);
        m_presenter = new BillListPresenter();
        m_presenter.attachView(this);
        showYunPay = true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reloadData();
        try {
            if (StringUtil.isNoEmpty(row)) {
                // A malformed row throws here and drops into the catch below, which still seeds
                // the dates from today.
                billBean = JSON.parseObject(row, CarNumBillBean.class);
                if (billBean != null) {
                    list = billBean.getFeeStandards();
                    leaseCycle = billBean.getLeaseCycle();
                    if (leaseCycle != null) {
                        // The count view gets the cycle only when the bill has one; otherwise
                        // leaseCycle becomes 1 and the view keeps its layout text.
                        need_play_num.setText(String.valueOf(leaseCycle));
                    } else {
                        leaseCycle = 1;
                    }
                    txt_card_number.setText(billBean.getPlateNumber() == null ? "" : billBean.getPlateNumber());
                    car_position_name.setText(billBean.getParkingLotName() != null ? billBean.getParkingLotName() : "");
                    // Runs after list and leaseCycle are set, because it totals over list and puts
                    // the end date leaseCycle months out.
                    setdefault(billBean.getDueDate());

                    StringBuffer buffer = new StringBuffer();
                    if (list != null && list.size() > 0) {
                        for (CarNumBillBean.FeeStandardsBean feeStandardsBean : list) {
                            // One CRLF-ended line per fee item: its name, then its unit price with
                            // the per-month unit.
                            buffer.append(feeStandardsBean.getFeeItemName() + ": " + feeStandardsBean.getUnitPrice() + "元/月");
                            buffer.append("\r\n");
                        }
                    }

                    pay_detail.setText(buffer.toString());
                    // Asks for the house's pay ways; onPayWaySucceed stores the reply and warns
                    // when payment is not possible.
                    m_presenter.getPayWayByHouseId(billBean.getHouseId());
                }
            }
        } catch (Exception e) {
            // Reached when row fails to parse or when a null fee list makes getTotal fail inside
            // setdefault; the fallbacks give an empty list and a cycle of 1 so setdefault(null)
            // can total zero and set the end date leaseCycle months after today.
            e.printStackTrace();
            if (list == null) {
                list = new ArrayList<>();
            }
            if (leaseCycle == null) {
                leaseCycle = 1;
            }
            setdefault(null);
        }
    }

    @OnClick({R.id.tv_submit, R.id.start_time_ll, R.id.need_play_add_img, R.id.need_play_cut_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Each button checks curDate first, since setEndTime and the payment request both
                // count from it.
                if (curDate == null) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                // A total at or below 0.001 counts as nothing chosen, so a fee list whose prices
                // sum to zero cannot be submitted.
                if (getTotal().floatValue() > 1e-3) {
                    m_presenter.carPayment(buildImmediatePaymentReq());
                } else {
                    ToastUtil.show("请选择缴费项");
                }
                break;
            case R.id.start_time_ll:
                showTimePicker(true);
                break;
            case R.id.need_play_add_img:
                if (curDate == null) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                // true adds one lease cycle to the count, false removes one.
                setTime(true);
                break;
            case R.id.need_play_cut_img:
                if (curDate == null) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                setTime(false);
                break;
        }
    }

    @Override
    public void queryPayTypeBillSucceed(PaymentBillList encoreList) {

    }

    @Override
    public void queryPayTypeBillFailed(String msg) {

    }

    @Override
    public void onPayTypeSucceed(PayTypeBean payTypeBeanList) {
        if (null != payTypeBeanList && StringUtil.isNoEmpty(payTypeBeanList.getData())) {
            // Any other pay type value leaves showYunPay unchanged.
            if ("sand".equals(payTypeBeanList.getData())) {
                showYunPay = false;
            }
        }
    }

    @Override
    public void onPayTypFailed(String errorString) {
    }

    @Override
    public void onBillListSucceed(BillList spaceList) {
        m_refreshLayout.finishRefresh();
        // Replaces the list; empty arrears become 0.00, advance-payment lines preselect only their
        // first period, and every other line is selected whole.
        m_billList = spaceList.data;
        for (BillList.BillDetail billDetail : m_billList) {
            if (TextUtils.isEmpty(billDetail.arrearsAmount)) {
                billDetail.arrearsAmount = "0.00";
            }
            if (billDetail.isAdvancePayment == 1) {
                if (billDetail.details != null && billDetail.details.size() > 0) {
                    billDetail.details.get(0).isSelected = true;
                }
            } else {
                billDetail.isSelected = true;
            }
        }
        // The displayed total still comes from the fee standards and month count, not from these
        // bill lines.
        refreshTotal();
    }

    @Override
    public void onBillListFailed(String errorString) {
        m_refreshLayout.finishLoadMore();
        m_refreshLayout.finishRefresh();
        ToastUtil.show(errorString);
    }

    @Override
    public void onPayWaySucceed(PayWay payWaySucceed) {
        payWayes = payWaySucceed;
        // A null reply or a value of 0 shows a "cannot pay for now" toast; payWayes keeps the
        // reply either way.
        if (payWaySucceed == null || payWaySucceed.getValue() == 0) {
            ToastUtil.show("暂时不能缴费");
        }
    }

    @Override
    public void onPayWayFailed(String errorString) {
    }

    @Override
    public void onYunInfoSucceed(BaseSBBean baseSBBean) {
        if (baseSBBean != null && baseSBBean.isState()) {
            String msg = baseSBBean.getMessage();
            if (msg != null && !"".equals(msg)) {
                try {
                    // The message must itself be a JSON object with a content key; otherwise the
                    // exception is printed and activityContent keeps its previous value.
                    JSONObject object = new JSONObject(msg);
                    activityContent = object.getString("content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onYunInfoFailed(String msg) {

    }

    @Override
    public void onOweDetailSucceed(List<OweDetailResp.OweDetail> oweDetails) {

    }

    @Override
    public void onOweDetailFailed(String errorString) {
        ToastUtil.show(errorString);
    }

    @Override
    public void onImmediatePaymentSucceed(final ImmediatePaymentResp immediatePaymentResp) {
        // A failed state shows the server message and opens no dialog.
        if (!immediatePaymentResp.isState()) {
            ToastUtil.show(immediatePaymentResp.getMessage());
            return;
        }


        // The response value is the payment id every pay button passes on; showYunPay decides
        // whether the YUN option is offered.
        final PayDialog payDialog = new PayDialog(showYunPay,this, 5, activityContent, new PayDialog.OnPayListener() {
            @Override
            public void onPayClickWX() {
                if (immediatePaymentResp.isState()) {
                    // Passes the payment id, lot name and the start date and count texts to
                    // PaymentUtil.launchWXMiniByCar.
                    PaymentUtil.launchWXMiniByCar(CarNumBillActivity.this, String.valueOf(immediatePaymentResp.getValue()), "3", billBean.getParkingLotName(), start_time.getText().toString(), need_play_num.getText().toString());
                }
            }

            @Override
            public void onPayClickZFB() {
                // ZFB and YUN open the same pay route with request code 100; fromType tells that
                // screen which flow to run, and only ZFB adds the lot name and plate joined by
                // ###.
                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString(
                                "payid", String.valueOf(immediatePaymentResp.getValue()))
                        .withString("fromType", "zfb_car_num")
                        .withString("houseId", billBean.getHouseId())
                        .withString("msg", billBean.getParkingLotName() + "###" + txt_card_number.getText().toString())
                        .navigation(CarNumBillActivity.this, 100);
            }

            @Override
            public void onPayClickYUN() {

                ARouter.getInstance().build("/activity/bill/zfb/pay")
                        .withString(
                                "payid", String.valueOf(immediatePaymentResp.getValue()))
                        .withString("fromType", "yun")
                        .withString("houseId", billBean.getHouseId())
                        .navigation(CarNumBillActivity.this, 100);
            }
        });

        payDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning result code 101 closes this screen, whatever the request code.
        if (101 == resultCode) {
            finish();
        }
    }

    @Override
    public void onImmediatePaymentFailed(String errorString) {
        ToastUtil.show(errorString);
    }

    @Override
    public void onParkingSucceed(TemporaryListBean temporaryListBean) {

    }

    @Override
    public void onParkingFailed(String errorString) {

    }

    private void reloadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    protected void onDestroy() {
        // Stops any running refresh animation and the shared AdvPayHintDialog loading indicator
        // before the base class tears down.
        if (m_refreshLayout != null) {
            m_refreshLayout.finishRefresh();
        }
        AdvPayHintDialog.stopLoading();
        super.onDestroy();
    }


    /**
     * Sums the non-null unit prices of list, then multiplies by the count text: prices 100 and 50
     * with a count of 3 give 450.
     */
    private Float getTotal() {
        BigDecimal decimal = new BigDecimal("0");
        for (CarNumBillBean.FeeStandardsBean billDetail : list) {

            if (billDetail.getUnitPrice() != null) {
                decimal = Util.addBigDecimal(decimal, String.valueOf(billDetail.getUnitPrice()));
            }

        }
        decimal = Util.multiplyBigDecimal(decimal, need_play_num.getText().toString());
        // Returned as a Float parsed from the decimal string, which callers compare against 0.001
        // and format.
        return Float.valueOf(decimal.toString());

    }

    /**
     * Formats to two decimals and colours only the amount: 450 becomes "450.00", and the span
     * covers characters 3 to 9 because the prefix before it is three characters long.
     */
    private void refreshTotal() {
        float total = getTotal();
        DecimalFormat df = new DecimalFormat("#0.00");
        String strTotal = df.format(total);
        SpannableString spannableString = new SpannableString("金额：" + strTotal + "元");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E02020")),
                3,
                strTotal.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(spannableString);
    }


    private ImmediatePayCar buildImmediatePaymentReq() {
        ArrayList<ImmediatePaymentReq.Info> infos = new ArrayList<>();
        for (BillList.BillDetail billDetail : m_billList) {
            if (billDetail.isAdvancePayment == 1) {
                for (BillList.BillDetail.BillDetailPeriod billDetailPeriod : billDetail.details) {
                    if (billDetailPeriod.isSelected) {
                        infos.add(new ImmediatePaymentReq.Info(String.valueOf(billDetail.chargeTypeCode), billDetailPeriod.amount, billDetail.feeItemName, billDetail.feeItemId, billDetail.parkingId));
                    }
                }
            } else {
                if (billDetail.isSelected) {
                    infos.add(new ImmediatePaymentReq.Info(String.valueOf(billDetail.chargeTypeCode), billDetail.arrearsAmount, billDetail.feeItemName, billDetail.feeItemId, billDetail.parkingId));
                }
            }
        }

        // The total string uses the same two-decimal format as the on-screen amount.
        Float total = getTotal();
        DecimalFormat df = new DecimalFormat("#0.00");
        String strTotal = df.format(total);

        List<CarNumBillBean.FeeStandardsBean> fees = billBean.getFeeStandards();
        List<ImmediatePayCar.PaymentDetailsBean> lists = new ArrayList<>();

        // One payment detail per fee standard, carrying its monthly unit price, not multiplied by
        // the count.
        for (CarNumBillBean.FeeStandardsBean bean : fees) {
            ImmediatePayCar.PaymentDetailsBean paymentDetailsBean = new ImmediatePayCar.PaymentDetailsBean();
            paymentDetailsBean.setChargeReceivableId(bean.getFeeItemId());
            paymentDetailsBean.setChargeParkingId(billBean.getParkingLotId());
            paymentDetailsBean.setChargeDesc(bean.getFeeItemName());
            paymentDetailsBean.setChargeTypeName(bean.getFeeStandardName());
            paymentDetailsBean.setChargeAmount(String.valueOf(bean.getUnitPrice()));
            lists.add(paymentDetailsBean);
        }

        // Count, start and end are sent as the texts currently shown, so the request matches what
        // the user sees.
        return new ImmediatePayCar(
                billBean.getParkingLotId()
                , billBean.getParkingName()
                , billBean.getHouseId()
                , billBean.getHouseName()
                , billBean.getParkingLeaseId()
                , billBean.getLeasetype()
                , Consts.GetLoginUserID()
                , ""
                , String.valueOf(billBean.getDivideId())
                , "1"
                , billBean.getPlateNumber()
                , billBean.getParkingLotName()
                , need_play_num.getText().toString()
                , start_time.getText().toString()
                , end_time.getText().toString()
                , billBean.getDivideName()
                , strTotal
                , lists
        );

    }


    private void showTimePicker(final boolean isStartTime) {

        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the due date, or on today when there is none, and that date is also
        // the earliest one allowed, a day before the start setdefault chooses.
        selectedDate.setTime(StringUtil.isEmpty(billBean.getDueDate()) ? new Date() : DateUtil.parseServerTime(billBean.getDueDate()));
        //起始时间
        Calendar startDate = selectedDate;
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Latest selectable day.
        endDate.set(2030, 0, 1, 0, 0, 0);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new start keeps the current count and moves the end date with it; the count
                // falls back to leaseCycle when the text is not numeric.
                curDate = date;
                if (isStartTime) {
                    start_time.setText(DateUtil.getDate(date));
                    refreshTotal();
                    int month = StringUtil.isNumeric(need_play_num.getText().toString()) ? Integer.valueOf(need_play_num.getText().toString()) : leaseCycle;
                    setEndTime(month);
                }
            }
        });
        // Only the year, month and day columns are shown.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(startDate, endDate)
                .build()
                .show();
    }


    /**
     * Sets curDate to the day after the given server date, or to today when it is empty, then
     * refreshes the start text, total and end date. The end date uses leaseCycle, so leaseCycle
     * must already be set.
     */
    private void setdefault(String date) {
        if (StringUtil.isEmpty(date)) {
            curDate = new Date();
        } else {
            curDate = DateUtil.parseServerTime(date);
            Log.i("curDate===", "setdefault: " + curDate.getTime());
            curDate = DateUtil.addOneDay(curDate);
            Log.i("curDate===", "setdefault: " + curDate.getTime());
        }
        start_time.setText(DateUtil.getDate(curDate));
        refreshTotal();
        setEndTime(leaseCycle);
    }

    /**
     * Reads the count from the view, or uses leaseCycle if the text is not numeric, and moves it
     * by one cycle. With leaseCycle 3 and count 6, adding gives 9 unless
     * Util.divideBigDecimal(leaseCycle) is smaller, in which case that value caps it. Cutting
     * gives 3, and cutting again at 3 stays at 3. The end date and total are refreshed afterwards.
     */
    private void setTime(boolean type) {
        int cutmonth = 0;
        if (StringUtil.isNumeric(need_play_num.getText().toString())) {
            cutmonth = Integer.valueOf(need_play_num.getText().toString());
        } else {
            cutmonth = leaseCycle;
        }
        if (type) {
            cutmonth += leaseCycle;
            if (cutmonth >= Util.divideBigDecimal(leaseCycle)) {
                cutmonth = Util.divideBigDecimal(leaseCycle);
            }

            setEndTime(cutmonth);
            need_play_num.setText(String.valueOf(cutmonth));
        } else {
            if (cutmonth <= leaseCycle) {
                cutmonth = leaseCycle;
            } else {
                cutmonth -= leaseCycle;
            }
            setEndTime(cutmonth);
            need_play_num.setText(String.valueOf(cutmonth));
        }
        refreshTotal();

    }

    /**
     * Adds month months to curDate and steps back one day, so a one-month term starting on the
     * 10th ends on the 9th of the next month.
     */
    private void setEndTime(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        end_time.setText(DateUtil.getDate(calendar.getTime()));
    }

}
