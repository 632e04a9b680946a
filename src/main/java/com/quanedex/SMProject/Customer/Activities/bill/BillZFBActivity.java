/*
 * Shows a bill payment confirmation screen where the user picks an invoice type and title, enters
 * a phone number, may spend a points balance, and then pays. initView starts presenter requests,
 * and their replies come back through the View callbacks to fill the form. The order reply sets
 * bean, which the switch, the code checks and aliPay read. Paying goes straight to aliPay, or,
 * with the switch on, through sending, entering and checking a code first. The prepare reply
 * launches UPPayAssistEx or UnifyPayPlugin and sets resume, so onResume queries the bill, and a
 * paid status closes the screen with result 101.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.CodeDialog;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.dialog.TicketHeaderDialog;
import com.quanedex.SMProject.Customer.entities.BillZFBPayBean;
import com.quanedex.SMProject.Customer.http.BillAliPayReq;
import com.quanedex.SMProject.Customer.http.BillAliPayResp;
import com.quanedex.SMProject.Customer.http.BillDetailsRespV2;
import com.quanedex.SMProject.Customer.http.BillPersonList;
import com.quanedex.SMProject.Customer.http.ConfirmUseReq;
import com.quanedex.SMProject.Customer.http.ConfirmUseResq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckReq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckResq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendReq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendResq;
import com.quanedex.SMProject.Customer.http.InvoiceAmountBean;
import com.quanedex.SMProject.Customer.http.TicketHeaderListBean;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/activity/bill/zfb/pay")
public class BillZFBActivity extends BaseWithHeaderActivity implements BillZFbPayPresenter.View {

    /**
     * These five fields are filled from Intent extras by ARouter.inject in onCreateView, and each
     * is null when the caller omits its extra.
     */
    String houseId;//房产id
    String payid;//费用id
    /**
     * The values zfb_electricity, zfb_car_num and zfb_space reshape the layout in initView, and
     * yun switches the pay type and launcher to UPPayAssistEx.
     */
    String fromType;
    /**
     * For the car and space variants this holds two parts joined by ###; for electricity it is
     * shown unchanged as the meter code.
     */
    String msg;
    /**
     * It is passed with payid to getConfirmationOrder and used nowhere else.
     */
    String type;
    @BindView(R.id.bill_fp)
    TextView bill_fp;
    @BindView(R.id.im_paper)
    ImageView im_paper;
    @BindView(R.id.im_digit)
    ImageView im_digit;
    @BindView(R.id.need_pay_num)
    TextView need_pay_num;
    @BindView(R.id.smb_total_amount)
    TextView smb_total_amount;
    @BindView(R.id.smb_used_amount)
    TextView smb_used_amount;
    @BindView(R.id.smb_close_amount)
    TextView smb_close_amount;
    @BindView(R.id.bill_switch)
    Switch bill_switch;
    @BindView(R.id.village_name)
    TextView village_name;
    @BindView(R.id.village_address)
    TextView village_address;

    @BindView(R.id.electricity_ll)
    LinearLayout electricity_ll;

    @BindView(R.id.title_ll)
    LinearLayout title_ll;
    @BindView(R.id.electricity_code)
    TextView electricity_code;
    @BindView(R.id.electricity_name)
    TextView electricity_name;

    @BindView(R.id.smb_ll)
    LinearLayout smb_ll;
    @BindView(R.id.smb_ll_view)
    LinearLayout smb_ll_view;
    @BindView(R.id.center_name)
    TextView center_name;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_ticket_header)
    LinearLayout llTicketHeader;


    @BindView(R.id.tv_invoice_fpamount)
    TextView tv_invoice_fpamount;//发票信息
    @BindView(R.id.tv_invoice_SJAmount)
    TextView tv_invoice_SJAmount;//发票信息


    private BillZFbPayPresenter m_presenter;
    /**
     * It is passed unchanged as the last argument of UPPayAssistEx.startPay.
     */
    private String mMode = "00";
    /**
     * The order details from onBillPaySucceed, null until that reply arrives; the switch listener
     * returns early while it is null.
     */
    private BillZFBPayBean.ValueBean bean;
    CodeDialog codeDialog;
    /**
     * Counts failed code checks, both from the failure callback and from a false check value; the
     * remaining-tries toast shows 4 minus this count only while the count is below 4.
     */
    private int yzstate = 0;
    private String str_zfYzm = "";
    /**
     * Set when a payment is launched so that onResume queries the bill; either bill-details
     * callback clears it.
     */
    private boolean resume = false;

    /**
     * The electricity, car and space variants clear this so the order reply does not overwrite
     * village_address with the house name.
     */
    private boolean enablesettingHouse = true;
    /**
     * The last code typed into CodeDialog, sent by aliPay and confirmationUse; it stays empty when
     * no code round ran.
     */
    String checkCode = "";
    TicketHeaderListBean.TicketHeader selectTicketHeader;
    /**
     * 1 stands for the digit choice and 2 for paper, and aliPay sends it as the invoice type
     * string.
     */
    Integer ticketType = 1;
    /**
     * Built by the presenter from the person list reply; until then the title dialog refuses to
     * open.
     */
    private List<String> personListBean;
    /**
     * Two decimals with at least one integer digit, so 0.5 prints 0.50 and 12 prints 12.00.
     */
    private DecimalFormat format = new DecimalFormat("#0.00");


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_zfb_pay);
        mUnbinder = ButterKnife.bind(this);
        // Fills houseId, payid, fromType, msg and type from the Intent extras.
        ARouter.getInstance().inject(this);
    }

    @OnClick({R.id.ll_paper,R.id.ll_digit, R.id.btn_pay, R.id.ll_ticket_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ticket_header:
                selectTicketHeaderDialog();
                break;
            case R.id.ll_paper:
                ToastUtil.show("企业发票请携带相关资料：营业执照复印件，租赁合同以及相关开票信息前往物业开具");
                // The icons change only when the choice changes, but the toast shows on every tap.
                if (ticketType != 2) {
                    ticketType = 2;
                    im_paper.setBackgroundResource(R.drawable.pay_select);
                    im_digit.setBackgroundResource(R.drawable.pay_nu_select);
                }
                break;
            case R.id.ll_digit:
                if (ticketType != 1) {
                    ticketType = 1;
                    im_paper.setBackgroundResource(R.drawable.pay_nu_select);
                    im_digit.setBackgroundResource(R.drawable.pay_select);
                }
                break;
            case R.id.btn_pay:
                // A blank phone stops here, before any request is sent.
                if (TextUtils.isEmpty(edPhone.getText().toString())) {
                    ToastUtil.show("请填写手机号");
                    return;
                }
                // With points in use, a code is first sent to the order's phone, not the edited
                // field, and payment continues from onConfirmaCheckSucceed; otherwise the payment
                // is prepared at once.
                if (bill_switch.isChecked()) {
                    ConfirmaSendReq send = new ConfirmaSendReq(bean.getCellPhone());
                    m_presenter.confirmationSendCode(send);
                } else {
                    aliPay();
                }
                break;
        }
    }


    /**
     * 账单详情获取数据
     */
    @Override
    protected void initView() {

        // Each of these requests reports back through its own View callback, so the order, invoice
        // amounts and titles fill in separately.
        m_presenter = new BillZFbPayPresenter();
        m_presenter.attachView(this);
        m_presenter.getConfirmationOrder(payid, type);
        m_presenter.getInvoiceAmount(payid);
        m_presenter.queryHouseClient(houseId);
        m_headerTitle.setText("确认支付");

        bill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed limits the reaction to user taps, so setChecked calls made while the
                // button is not pressed do not recompute the amount.
                if (buttonView.isPressed()) {
                    if (bean == null) {
                        return;
                    }
                    // An order with zero points cannot be offset, so the switch is turned back off
                    // and the balance is shown instead.
                    if (bean.getPoint() == 0) {
                        bill_switch.setChecked(false);
                        ToastUtil.show("共" + bean.getUserPointBalance() + "世茂币，当前订单无法抵扣");
                        return;
                    }
                    // With the switch on only the cash part is shown as due, otherwise the full
                    // total.
                    if (bill_switch.isChecked()) {
                        need_pay_num.setText(String.valueOf(bean.getCashPayAmount()));
                    } else {
                        need_pay_num.setText(String.valueOf(bean.getTotalAmount()));
                    }
                }
            }
        });
        // Each variant hides the points and title rows and clears enablesettingHouse so its own
        // labels stay in place.
        if (StringUtil.isNoEmpty(fromType)) {
            if ("zfb_electricity".equals(fromType)) {
                smb_ll.setVisibility(View.GONE);
                smb_ll_view.setVisibility(View.GONE);
                title_ll.setVisibility(View.GONE);
                enablesettingHouse = false;
                electricity_ll.setVisibility(View.VISIBLE);
                electricity_name.setText("仪表表号");
                electricity_code.setText(msg);
            }
        }
        if (StringUtil.isNoEmpty(fromType) && "zfb_car_num".equals(fromType)) {
            smb_ll.setVisibility(View.GONE);
            smb_ll_view.setVisibility(View.GONE);
            title_ll.setVisibility(View.GONE);
            enablesettingHouse = false;
            String parkName = "";
            String carNo = "";
            // For example, msg "A###B" gives park name A and code B; with fewer than two parts
            // both stay empty.
            if (StringUtil.isNoEmpty(msg) && msg.contains("###")) {
                String[] split = msg.split("###");
                if (split != null && split.length >= 2) {
                    parkName = split[0];
                    carNo = split[1];
                }
            }
            center_name.setText("车场名称");
            village_address.setText(parkName);
            electricity_ll.setVisibility(View.VISIBLE);
            electricity_name.setText("车牌号码");
            electricity_code.setText(carNo);
        }
        // Works like the car branch, except that the second part is labelled as a space name.
        if (StringUtil.isNoEmpty(fromType) && "zfb_space".equals(fromType)) {
            smb_ll.setVisibility(View.GONE);
            smb_ll_view.setVisibility(View.GONE);
            title_ll.setVisibility(View.GONE);
            enablesettingHouse = false;
            String parkName = "";
            String carNo = "";
            if (StringUtil.isNoEmpty(msg) && msg.contains("###")) {
                String[] split = msg.split("###");
                if (split != null && split.length >= 2) {
                    parkName = split[0];
                    carNo = split[1];
                }
            }
            center_name.setText("车场名称");
            village_address.setText(parkName);
            electricity_ll.setVisibility(View.VISIBLE);
            electricity_name.setText("车位名称");
            electricity_code.setText(carNo);
        }
    }

    /**
     * Builds the pay request from bean and the form, so it needs onBillPaySucceed to have run; the
     * presenter's reply arrives in onAliPayPrepareSucceed.
     */
    private void aliPay() {
        BillAliPayReq body = new BillAliPayReq();
        body.setId(payid);
        /**
         * 微信openId，固定值
         */
        body.setOpenId("YOUR_OPEN_ID");
        body.setRemark(this.bean.getDivideName());
        body.setBody(this.bean.getDivideName());
        body.setInvoiceType(String.valueOf(ticketType));
        body.setInvoiceTitle(bill_fp.getText().toString().trim());
        body.setIsUserPoint(bill_switch.isChecked() ? "1" : "0");// 是否使用抵扣
        body.setUserPhone(edPhone.getText().toString());
        // yun selects pay type YL_APP and any other value YL_ali; onAliPayPrepareSucceed branches
        // on the same test.
        if (fromType != null && "yun".equals(fromType)) {
            body.setPaytype("YL_APP");
        } else {
            body.setPaytype("YL_ali");
        }
        // The code goes only into requests that follow a verification round.
        if (checkCode != null && !checkCode.equals("")) {
            body.setCheckCode(checkCode);
        }
        m_presenter.aliPayPrepare(body);
    }

    @Override
    public void onConfirmaSendSucceed(ConfirmaSendResq resq) {
        // Each send creates a new dialog, and finishing entry stores the code and has the
        // presenter check it against the order's phone.
        codeDialog = new CodeDialog(this, new CodeDialog.onCodeFinish() {
            @Override
            public void onCodeFinish(String s) {
                checkCode = s;
                ConfirmaCheckReq req = new ConfirmaCheckReq(bean.getCellPhone(), s);
                m_presenter.confirmationCheck(req);
            }
        });
        codeDialog.setPhone(bean.getCellPhone());
        codeDialog.show();
    }

    @Override
    public void onConfirmaSendFailed(String msg) {

    }

    @Override
    public void onConfirmaCheckSucceed(ConfirmaCheckResq resq) {
        // A reply whose state is false is ignored; within a true state, the value string false
        // marks a wrong code.
        if (resq.isState()) {
            if (resq.getValue().equals("false")) {
                yzstate++;
                if (yzstate < 4) {
                    ToastUtil.show("验证失败，还有" + (4 - yzstate) + "机会");
                }
            } else {
                // 验证成功
                codeDialog.dismiss();
                // The 0.0001 margin treats a tiny cash remainder as zero, so 0.00001 goes to
                // confirmationUse with no payment launched.
                if (bean.getCashPayAmount() > 0.0001) {
                    // 仍有现金部分需要支付
                    aliPay();
                } else {
                    // 否则直接提交订单
                    ConfirmUseReq req = new ConfirmUseReq(payid);
                    // The use request carries the same phone and code that were just checked.
                    req.setCellPhone(bean.getCellPhone());
                    req.setCheckCode(checkCode);
                    m_presenter.confirmationUse(req);
                }
            }
        }
    }

    @Override
    public void onConfirmaCheckFailed(String msg) {
        yzstate++;
        if (yzstate < 4) {
            ToastUtil.show("验证失败，还有" + (4 - yzstate) + "机会");
        }
    }

    @Override
    public void onConfirmaUseSucceed(ConfirmUseResq resq) {
        ToastUtil.show(resq.getMessage());
        // Closes without setting a result code, unlike the payment paths, which set 101.
        finish();
    }

    @Override
    public void onConfirmaUseFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onBillPaySucceed(BillZFBPayBean resp) {
        // A missing or failed order closes the screen, because paying and the switch both read
        // bean.
        if (resp == null || !resp.isState() || resp.getValue() == null) {
            ToastUtil.show("数据不存在");
            finish();
            return;
        }
        bean = resp.getValue();
        // The default invoice is requested only once bean exists, because its callback reads the
        // house name from bean.
        m_presenter.getDefaultInvoice();
        village_name.setText(bean.getDivideName());
        if (enablesettingHouse) {
            village_address.setText(bean.getHouseName());
        }
        edPhone.setText(bean.getCellPhone());
        // Values that are not positive are shown as 0.
        smb_total_amount.setText(bean.getUserPointBalance() > 0 ? String.valueOf(bean.getUserPointBalance()) : "0");
        smb_used_amount.setText(bean.getPoint() > 0 ? String.valueOf(bean.getPoint()) : "0");
        smb_close_amount.setText(bean.getPointPayAmount() > 0 ? String.valueOf(bean.getPointPayAmount()) : "0");
        // The full total is shown here, and toggling the switch swaps in the cash amount.
        need_pay_num.setText(String.valueOf(bean.getTotalAmount()));
    }

    @Override
    public void onBillListFailed(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onAliPayPrepareSucceed(BillAliPayResp resp) {
        // Set before launching so that returning to this screen triggers the bill status query in
        // onResume.
        resume = true;
        /**
         * 银联流程
         */
        if (fromType != null && "yun".equals(fromType)) {
            // The value is JSON whose tn field goes to UPPayAssistEx.startPay; an empty value or
            // bad JSON launches nothing, though resume is already set.
            if (StringUtil.isEmpty(resp.value)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(resp.value);
                String tn = jsonObject.getString("tn");
                //银联支付标准化调用接口函数
                UPPayAssistEx.startPay(this, null, null, tn, mMode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any other fromType passes the raw value as payData to UnifyPayPlugin.
            LaunchAlipay(resp.value);
        }
    }

    @Override
    public void onAliPayPrepareFailed(String msg) {

    }

    @Override
    public void getDefaultInvoiceSuccess(DefaultInvoiceBean defaultInvoiceBean) {


        // With no saved default, the title already shown in bill_fp is used without an id.
        if (defaultInvoiceBean.isState()) {
            selectTicketHeader = new TicketHeaderListBean.TicketHeader();
            if (defaultInvoiceBean.getValue() == null) {
                selectTicketHeader.setInvoiceTitle(bill_fp.getText().toString());
            } else {
                selectTicketHeader.setInvoiceId(defaultInvoiceBean.getValue().getId());
                selectTicketHeader.setInvoiceTitle(defaultInvoiceBean.getValue().getInvoiceTitle());
            }
            // For electricity, the address row is relabelled and shows the house name, or empty
            // when it is null.
            if (StringUtil.isNoEmpty(fromType) && "zfb_electricity".equals(fromType)) {
                center_name.setText("房产");
                village_address.setText(bean.getHouseName() == null ? "" : bean.getHouseName());
            }
        }

    }

    @Override
    public void getInvoiceListSuccess(TicketHeaderListBean ticketHeaderListBean) {
        if (ticketHeaderListBean.isState()) {
            List<TicketHeaderListBean.TicketHeader> value = ticketHeaderListBean.getValue();
            if (value == null) {
                value = new ArrayList<>();
            }
            TicketHeaderListBean.TicketHeader personBean = new TicketHeaderListBean.TicketHeader();
            personBean.setInvoiceTitle(bean.getDivideName() + bean.getHouseName());
            value.add(0, personBean);
        }
    }

    @Override
    public void getDefaultInvoiceFailed(String msg) {

    }

    @Override
    public void getInvoiceListFailed(String msg) {

    }

    private void selectTicketHeaderDialog() {
        // The list is null until onBillPersonList runs, so an early tap only shows a retry toast.
        if (personListBean == null) {
            ToastUtil.show("数据异常，请重试！");
            return;
        }
        TicketHeaderDialog dialog = new TicketHeaderDialog(this, new TicketHeaderDialog.OnSelectListerner() {
            @Override
            public void onSelect(TicketHeaderListBean.TicketHeader selectPerson) {
                // The chosen header replaces the default, and its title fills bill_fp, which
                // aliPay reads as the invoice title.
                selectTicketHeader = selectPerson;
                bill_fp.setText(selectPerson.getInvoiceTitle());
            }
        });
        dialog.bindPerson(personListBean);
        dialog.show();
    }

    /**
     * Registers a listener that toasts the raw result code, then sends ali as the pay data on a
     * channel chosen by fromType.
     */
    private void LaunchAlipay(String ali) {
        final UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(this);
        unifyPayPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                ToastUtil.show(resultCode);
            }
        });
        UnifyPayRequest payRequest = new UnifyPayRequest();
        if (fromType != null && "yun".equals(fromType)) {
            payRequest.payChannel = "03";
        } else {
            payRequest.payChannel = "02";
        }
        payRequest.payData = ali;
        unifyPayPlugin.sendPayRequest(payRequest);
    }


    @Override
    public void onBillDetailsSucceed(BillDetailsRespV2 resp) {
        // Cleared first so that later resumes do not query again until a new payment starts.
        resume = false;
        if (resp.state && resp.value != null) {
            // Only payStatus 1 closes the screen with result 101, and any other status keeps it
            // open.
            if (resp.value.payStatus == 1) {
                ToastUtil.show("支付成功");
                setResult(101);
                finish();
            }
        }
    }

    @Override
    public void onBillDetailsFailed(String msg) {
        resume = false;
        ToastUtil.show(msg);
    }

    @Override
    public void onBillPersonList(BillPersonList resp) {
        // The presenter builds the title list from the reply and is also given bill_fp.
        personListBean = m_presenter.getPersonList(resp, bill_fp);
    }

    @Override
    public void onBillPersonFailed(String msg) {

    }

    @Override
    public void getInvoiceAmountSucceed(InvoiceAmountBean resalt) {
        // A missing reply or missing data leaves both amount fields as they were.
        if (resalt == null || resalt.getData()==null) {
            return;
        }
        Double fp = resalt.getData().getInvoiceFPAmount();
        Double sj = resalt.getData().getInvoiceSJAmount();
        // A null amount shows as ￥0.00; otherwise 12.5, for example, shows as ￥12.50.
        if (fp == null) {
            tv_invoice_fpamount.setText("￥0.00");
        } else {
            tv_invoice_fpamount.setText("￥"+format.format(fp));
        }

        if (sj == null) {
            tv_invoice_SJAmount.setText("￥0.00");
        } else {

            tv_invoice_SJAmount.setText("￥"+format.format(sj));
        }
    }


    @Override
    public void getInvoiceAmountFailed(String smg) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // 从支付页面返回后查询账单支付状态
        if (resume) {
            m_presenter.queryBillDetails(payid);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result Intent that carries a non-empty pay_result is handled, and in every other
        // case the screen stays open.
        if (data == null) {
            return;
        }
        String pay_result = data.getExtras().getString("pay_result");
        if (pay_result == null || "".equals(pay_result)) {
            return;
        }
        Log.v("zftphone", "2 " + data.getExtras().getString("merchantOrderId"));
        String msg = "";
        // The match ignores case; an unknown value leaves msg empty, yet the screen still closes
        // with result 101.
        if (pay_result.equalsIgnoreCase("success")) {
            msg = "支付成功！";
        } else if (pay_result.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        ToastUtil.show(msg);
        setResult(101);
        finish();
    }

}
