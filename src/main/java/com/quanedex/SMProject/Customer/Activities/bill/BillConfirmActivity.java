/*
 * Runs the bill payment confirmation screen, where points can cover part of the amount. initData
 * asks the presenter for the order and the point balance, and once both answers are in, a
 * usable-points query fills ConInfo and PointAmount and decides whether the point switch is shown.
 * With the switch off, the pay button sends orderInfo and pays through Alipay. With it on, the
 * button starts a chain: send an SMS code, check it, update the order, then either confirm with
 * nothing left to pay or send orderInfo for the remainder. A default invoice is loaded in
 * initView, and an EventBus message can replace it.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceDetailBean;
import com.quanedex.SMProject.Customer.Activities.invoice.presenter.InvoiceListPresenter;
import com.quanedex.SMProject.Customer.Activities.invoice.ui.PaySetInvoiceActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.BillConfirmUsable;
import com.quanedex.SMProject.Customer.http.BillConfirmzfReq;
import com.quanedex.SMProject.Customer.http.ConfirmUpdateReq;
import com.quanedex.SMProject.Customer.http.ConfirmUseReq;
import com.quanedex.SMProject.Customer.http.ConfirmUseResq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckReq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckResq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendReq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendResq;
import com.quanedex.SMProject.Customer.http.ConfirmationOrderResq;
import com.quanedex.SMProject.Customer.http.OrderInfoResp;
import com.quanedex.SMProject.Customer.http.Requests.OrderInfoReq;
import com.quanedex.SMProject.Customer.http.Result.ConfirmUpdateResq;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.VerifyCodeView;
import com.quanedex.SMProject.Customer.utils.alipay.AliPayUtil;
import com.quanedex.SMProject.Customer.utils.alipay.PayCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认支付的界面
 */
public class BillConfirmActivity extends BaseWithHeaderActivity implements BillConfirmPresenter.View, InvoiceListPresenter.View {
    /**
     * Filled from the "payid" extra by the ARouter injector and sent as a decimal string in the
     * order, update and use requests.
     */
    public int payid;

    public String village;

    public String house, houseId;

    /**
     * Original amount as a decimal string; BigDecimal and Double.parseDouble parse it when the
     * point switch is toggled.
     */
    public String amount;

    /**
     * Only its last character is tested: the usable-points query runs only when it ends with "2".
     */
    public String chargeReceivableId;

    @BindView(R.id.villageParent)
    RelativeLayout villageParent;

    @BindView(R.id.houseParent)
    RelativeLayout houseParent;

    @BindView(R.id.amountParent)
    RelativeLayout amountParent;

    @BindView(R.id.village)
    TextView m_village;

    @BindView(R.id.house)
    TextView m_house;

    @BindView(R.id.amount)
    TextView m_amount;

    @BindView(R.id.next)
    Button m_next;

    @BindView(R.id.ll_st)
    LinearLayout llSt;

    @BindView(R.id.smbParent)
    RelativeLayout smbParent;

    @BindView(R.id.smb_num)
    TextView smbNum;

    @BindView(R.id.smb_swich)
    Switch smbSwich;

    @BindView(R.id.smb_num4)
    TextView smbNum4;

    @BindView(R.id.smb_you)
    LinearLayout smbYou;

    @BindView(R.id.smb_wu)
    LinearLayout smbWu;

    @BindView(R.id.tv_invoice)
    TextView tvInvoice;

    private BillConfirmPresenter m_presenter;

    private InvoiceListPresenter mInvoicePresenter;

    private InvoiceDetailBean mInvoiceBean;

    /**
     * Set to "W03" just before each orderInfo request.
     */
    private String m_payType = "";//支付类型.
    private String mony = "";
    /**
     * "1" when points only reduce the amount, "3" when they exceed it; sent in ConfirmUpdateReq.
     */
    private String payMethod = "1";
    private String str_zfYzm = "";//短信支付验证码
    private String pOrderType = "";
    /**
     * Set once the order response arrives, so onQuaneDexJFSucceed can tell whether pOrderType and
     * zf_id are ready.
     */
    private boolean orderLoaded = false;
    /**
     * Order id from confirmationOrder, passed as the first argument of each OrderInfoReq.
     */
    private int zf_id;
    /**
     * Point balance from the balance query; it stays 0 until that succeeds, which blocks the
     * usable query in onConfirmationSucceed.
     */
    private double all_smb = 0;//所有仕茂币
    /**
     * Per-charge lines from the usable-points response, appended there and sent in
     * ConfirmUpdateReq.
     */
    private List<ConfirmUpdateReq.Info> ConInfo;

    /**
     * Yuan the points can deduct, taken from the usable-points response; ten points make one yuan.
     */
    private double PointAmount = 0;
    /**
     * Count of failed code checks; reset only when the order update returns.
     */
    private int yzstate = 0;//验证状态

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // 此类开启了编译时注解的功能，这里需要初始化
        setContentView(R.layout.activity_bill_confirm);
        // Binding must follow setContentView, because the @BindView ids are looked up in that
        // layout.
        ButterKnife.bind(this);
        // Fills payid, village, house, houseId, amount and chargeReceivableId from the Intent,
        // which initView and initData then read.
        ARouter.getInstance().inject(this);
        // Needed for onMessageEvent to receive invoice changes; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("确认支付");
        mInvoicePresenter = new InvoiceListPresenter();
        mInvoicePresenter.attachView(this);
        // The answer arrives in getDefaultInvoiceSuccess or getDefaultInvoiceFailed, which both
        // set mInvoiceBean that the pay button requires.
        mInvoicePresenter.getDefaultInvoice();
        m_village.setText(village);
        m_house.setText(house);
        m_amount.setText(amount);

        m_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With points on, no order is sent yet; the code request's success opens the SMS
                // dialog in QuaneDexPay.
                if (smbSwich.isChecked()) {//使用了仕茂币-->先最验证在发请求
                    //请求验证码
                    ConfirmaSendReq req = new ConfirmaSendReq(SPUtil.getInstance().getValue("USERACCOUNT"));
                    m_presenter.confirmationSendCode(req);
                } else {
                    // Until a default-invoice callback or invoice event has set the bean, paying
                    // without points is refused.
                    if (mInvoiceBean == null) {
                        ToastUtil.show(BillConfirmActivity.this, "发票信息为空");
                        return;
                    }
                    m_payType = "W03";
                    // This full-amount order carries every invoice field; the order sent after a
                    // point update uses the shorter constructor without them.
                    OrderInfoReq req = new OrderInfoReq(zf_id, "", "", "", "", "Android", "世茂-业主", "支付", "备注", "com.telriza.maojia", "127.0.0.1", m_payType, mInvoiceBean.getInvoiceType(), mInvoiceBean.getInvoiceTitle(), mInvoiceBean.getTaxNumber(), mInvoiceBean.getBankName(), mInvoiceBean.getBankAccount(), mInvoiceBean.getAddress(), mInvoiceBean.getPhone(), mInvoiceBean.getUserPhone(), mInvoiceBean.getUserEmail());
                    m_presenter.orderInfo(req);
                }
            }
        });

        llSt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog alertDialog = new AlertDialog.Builder(BillConfirmActivity.this).create();
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(true);//设定点击屏幕其他区域时退出界面
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setContentView(R.layout.bill_zf);//自定义界面
                TextView next = window.findViewById(R.id.zf_next);
                TextView content = window.findViewById(R.id.zf_content);
                // In this text "10个" sits at indexes 2–4 and "1元" at 9–10, which the two spans
                // below color.
                String text = "2、" + "10个" + "世茂币=" + "1元" + "人民币，具体抵扣数量依据订单实际情况而定";
                SpannableString ss = new SpannableString(text);
                int color = getResources().getColor(R.color.c369);
                ss.setSpan(new ForegroundColorSpan(color), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(color), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(ss);
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });


        // Only the shown amount changes here; that text is later sent in the update and decides
        // between Alipay and confirmationUse.
        smbSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    BigDecimal bigDecimal = new BigDecimal(amount);
                    BigDecimal bigDecimal1 = new BigDecimal("" + PointAmount);
                    // Example: amount "50" and PointAmount 12.5 take the else branch, giving
                    // payMethod "1" and showing "37.5"; with PointAmount 60 it shows 0 and uses
                    // "3".
                    if (Double.parseDouble(amount) < Double.parseDouble("" + PointAmount)) {
                        payMethod = "3";
                        BigDecimal subtract = bigDecimal1.subtract(bigDecimal);
                        mony = "" + subtract.doubleValue();
                        m_amount.setText(0 + "");
                    } else {
                        payMethod = "1";
                        BigDecimal subtract = bigDecimal.subtract(bigDecimal1);
                        mony = "" + subtract.doubleValue();
                        m_amount.setText(mony);
                    }
                } else {
                    // Turning the switch off restores the original amount text.
                    m_amount.setText(amount);
                }
            }
        });

        tvInvoice.setOnClickListener(view -> {
            if (mInvoiceBean != null) {
                PaySetInvoiceActivity.goToShowEnterPrise(BillConfirmActivity.this, mInvoiceBean);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new BillConfirmPresenter();
        m_presenter.attachView(this);
        ConInfo = new ArrayList<>();
        // This order query and the balance query below run at once and may answer in either order;
        // the usable-points query waits for both.
        m_presenter.confirmationOrder(String.format("%d", payid));
        m_presenter.queryQuaneDexJF(SPUtil.getInstance().getValue("USERACCOUNT"));
    }

    /*仕茂币支付(短信验证)*/
    private void QuaneDexPay() {
        // Opened after each successful code send and again after each failed check, while fewer
        // than four checks have failed.
        final AlertDialog alertDialog_YZM = new AlertDialog.Builder(BillConfirmActivity.this).create();
        alertDialog_YZM.setCancelable(false);
        alertDialog_YZM.setCanceledOnTouchOutside(false);
        alertDialog_YZM.show();
        Window window = alertDialog_YZM.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(R.layout.zf_pass);//自定义界面
        alertDialog_YZM.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//覆盖系统获取焦点的方式
        //软键盘
        alertDialog_YZM.getWindow().setSoftInputMode(5);
        TextView phone = window.findViewById(R.id.zf_phone);
        ImageView img_xx = window.findViewById(R.id.img_xx);
        String phon = SPUtil.getInstance().getValue("USERACCOUNT");
        // Masks digits 4–7, e.g. "12345678901" becomes "123****8901"; needs an account of at least
        // seven characters, or substring throws.
        String ss = phon.substring(0, 3) + "****" + phon.substring(7, phon.length());
        phone.setText(ss);
        //短信验证界面初始化
        final VerifyCodeView zf_yzm = window.findViewById(R.id.zf_yzm);
        img_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog_YZM.dismiss();
            }
        });
        zf_yzm.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The dialog is dismissed as soon as the code is sent for checking; a failed check
                // reopens a fresh one.
                str_zfYzm = zf_yzm.getEditContent();
                //短信验证码验证
                String useraccount = SPUtil.getInstance().getValue("USERACCOUNT");
                ConfirmaCheckReq req = new ConfirmaCheckReq(useraccount, str_zfYzm);
                m_presenter.confirmationCheck(req);
                alertDialog_YZM.dismiss();

            }

            @Override
            public void invalidContent() {

            }
        });

    }


    @Override
    public void onConfirmaSendSucceed(ConfirmaSendResq tResult) {//发送验证码成功
        // The SMS was requested from the pay button, so showing the code dialog continues the
        // point payment.
        QuaneDexPay();
    }

    @Override
    public void onConfirmaSendFailed(String msg) {

    }

    @Override
    public void onConfirmaCheckSucceed(ConfirmaCheckResq tResult) {//校验验证码成功
        // The check result is the string value: "false" means a wrong code, any other value
        // proceeds to the order update.
        if (tResult.isState()) {
            if (tResult.getValue().equals("false")) {
                // Failures are counted from 0: the 1st to 3rd reopen the dialog with 3, 2, then 1
                // chance left, and the 4th reopens nothing.
                yzstate++;
                if (yzstate < 4) {
                    QuaneDexPay();
                    ToastUtil.show("验证失败，还有" + (4 - yzstate) + "机会");
                }
            } else {//更新确认订单
                // Sends the shown amount, which is the remainder after points or 0, along with
                // payMethod, the checked code and the ConInfo lines.
                ConfirmUpdateReq req = new ConfirmUpdateReq(String.format("%d", payid), PointAmount + "", m_amount.getText().toString(), payMethod, SPUtil.getInstance().getValue("USERACCOUNT"), str_zfYzm, ConInfo);
                m_presenter.confirmationUpdate(req);
            }
        }
    }

    @Override
    public void onConfirmaCheckFailed(String msg) {
        yzstate++;
        if (yzstate < 4) {
            QuaneDexPay();
            ToastUtil.show("验证失败，还有" + (4 - yzstate) + "机会");
        }
    }

    @Override
    public void onConfirmaUpdateSucceed(ConfirmUpdateResq tResult) {//更新提交成功
        // The failure counter restarts whether the update succeeds or fails.
        yzstate = 0;
        if (tResult.isState()) {
            // The shown amount was set by the switch handler; 0 or less means points cover the
            // bill, so no Alipay order is made.
            if (Double.parseDouble(m_amount.getText().toString()) <= 0) {//使用仕茂币后应付金额0，没有去支付宝
                ConfirmUseReq req = new ConfirmUseReq(String.format("%d", payid));
                m_presenter.confirmationUse(req);
            } else {
                m_payType = "W03";
                OrderInfoReq req = new OrderInfoReq(zf_id, "", "", "", "", "Android", "世茂-业主", "支付", "备注", "com.telriza.maojia", "127.0.0.1", "W03");
                m_presenter.orderInfo(req);
            }
        }
    }

    @Override
    public void onConfirmaUpdateFailed(String msg) {
        yzstate = 0;
    }

    @Override
    public void onConfirmaUseSucceed(ConfirmUseResq tResult) {
        ToastUtil.show(tResult.getMessage());
        // Leaving the screen ends the points-only payment.
        finish();
    }

    @Override
    public void onConfirmaUseFailed(String msg) {

    }

    @Override
    public void onConfirmationSucceed(ConfirmationOrderResq tResult) {
        if (tResult.isState()) {
            // These three values let the balance callback start the usable query if the balance
            // arrived first.
            zf_id = tResult.getValue().getId();
            pOrderType = tResult.getValue().getPayOrderType();
            orderLoaded = true;
            // Starts the usable query only if the balance already arrived and was positive;
            // otherwise onQuaneDexJFSucceed starts it later.
            if (all_smb > 0 && !chargeReceivableId.endsWith("1") && chargeReceivableId.endsWith("2")) {
                // The charge id sent is the static field on YuPayActivity, not this screen's
                // chargeReceivableId.
                BillConfirmzfReq req = new BillConfirmzfReq(houseId, pOrderType, YuPayActivity.charge_ReceivableId);
                m_presenter.queryQuaneDexUsableJF(req);
            }
        } else {
            ToastUtil.show("暂时不能支付");
        }
    }

    @Override
    public void onConfirmationFailed(String msg) {
        ToastUtil.show("暂时不能支付");
    }

    @Override
    public void onOrderInfoSucceed(OrderInfoResp tResult) {//发起缴费成功

        if (tResult.isState()) {
            // The whole response, after NormalValue, is turned into JSON and passed to AliPayUtil
            // as the payment data.
            tResult.NormalValue();
            String s = new Gson().toJson(tResult);
            AliPayUtil.getInstance(BillConfirmActivity.this).pay(s, new PayCallback() {
                @Override
                public void onPaySuccess() {
                    // Success and failure both close the screen and differ only in the toast.
                    finish();
                    ToastUtil.show(BillConfirmActivity.this, "支付成功");
                }

                @Override
                public void onPayFailed() {
                    finish();
                    ToastUtil.show(BillConfirmActivity.this, "支付失败");
                }
            });
        } else {
            String message = tResult.getMessage();
            // An empty or null server message falls back to the generic failure text.
            if (message == null || message.length() == 0) {
                message = "发起缴费失败";
            }
            ToastUtil.show(message);
        }
    }

    @Override
    public void onOrderInfoFailed(String msg) {
        ToastUtil.show("发起缴费失败");
    }

    @Override
    public void onQuaneDexJFSucceed(QuaneDexJFResp resq) {
        // A disabled account, zero balance or failed query shows the no-points layout with 0; only
        // a positive balance shows the switch.
        if (resq.getValue().getEnabledFlag() == 1) {//账户可用
            if (resq.getValue().getPointBalance() <= 0) {//账户可用但没仕茂币
                smbSwich.setVisibility(View.GONE);
                smbYou.setVisibility(View.GONE);
                smbWu.setVisibility(View.VISIBLE);
                smbNum4.setText(0 + "");
            } else {//账户可用有仕茂币
                //查询仕茂币是否可用
                smbSwich.setVisibility(View.VISIBLE);
                smbYou.setVisibility(View.VISIBLE);
                smbWu.setVisibility(View.GONE);
                all_smb = resq.getValue().getPointBalance();
                // Runs the usable query only if the order response came first; otherwise
                // onConfirmationSucceed runs it.
                if (orderLoaded && !chargeReceivableId.endsWith("1") && chargeReceivableId.endsWith("2")) {
                    //查询可用世茂币接口
                    BillConfirmzfReq req = new BillConfirmzfReq(houseId, pOrderType, YuPayActivity.charge_ReceivableId);
                    m_presenter.queryQuaneDexUsableJF(req);
                }
            }
        } else {
            smbSwich.setVisibility(View.GONE);
            smbYou.setVisibility(View.GONE);
            smbWu.setVisibility(View.VISIBLE);
            smbNum4.setText(0 + "");
        }
    }

    @Override
    public void onQuaneDexJFFailed(String msg) {
        smbSwich.setVisibility(View.GONE);
        smbYou.setVisibility(View.GONE);
        smbWu.setVisibility(View.VISIBLE);
        smbNum4.setText(0 + "");
    }

    @Override
    public void onQuaneDexUsableJFSucceed(BillConfirmUsable resq) {
        if (resq.isState()) {

            // Each detail line maps to one ConfirmUpdateReq.Info, with its amount sent as a string
            // in two argument places.
            for (int i = 0; i < resq.getValue().getDetail().size(); i++) {//同步数据到下单接口
                ConInfo.add(new ConfirmUpdateReq.Info(resq.getValue().getDetail().get(i).getChargeTypeCode(), resq.getValue().getDetail().get(i).getChargeTypeName(), resq.getValue().getDetail().get(i).getAmount() + "", resq.getValue().getDetail().get(i).getChargeTypeName(), resq.getValue().getDetail().get(i).getFeeId(), resq.getValue().getDetail().get(i).getParkingId(), resq.getValue().getDetail().get(i).getCostDateCourse(), resq.getValue().getDetail().get(i).getIsPointPay() + "", resq.getValue().getDetail().get(i).getAmount() + ""));
            }

            PointAmount = resq.getValue().getPointAmount();

            // Double.toString goes into BigDecimal so the ×10 conversion keeps the decimal digits
            // as printed; PointAmount 12.5 gives 125.0 points.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(PointAmount));
            BigDecimal coinsPerYuan = new BigDecimal(Double.toString(10.00));

            double doubleValue = bigDecimal.multiply(coinsPerYuan).doubleValue();
            String balanceText = "" + all_smb;
            String coinsUsedText = "" + doubleValue;
            String deductionText = "" + PointAmount;
            String text = "共" + balanceText + "世茂币，使用" + coinsUsedText + "个，抵扣" + deductionText + "元";
            SpannableString ss = new SpannableString(text);
            int color = getResources().getColor(R.color.c369);
            ss.setSpan(new ForegroundColorSpan(color), 1, 1 + balanceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The offsets 6 and 4 are the lengths of the fixed pieces "世茂币，使用" and "个，抵扣". Editing
            // either literal means updating these numbers. With all_smb 120.0, balanceText is
            // "120.0" (5 chars), so the first span is 1–6 and the second starts at 12.
            ss.setSpan(new ForegroundColorSpan(color), 1 + balanceText.length() + 6, 1 + balanceText.length() + 6 + coinsUsedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Continuing the example with coinsUsedText "125.0", the third span covers "12.5" at
            // indexes 21–24.
            ss.setSpan(new ForegroundColorSpan(color), 1 + balanceText.length() + 6 + coinsUsedText.length() + 4, 1 + balanceText.length() + 6 + coinsUsedText.length() + 4 + deductionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            smbNum.setText(ss);

            // Nothing deductible, or more points needed than the balance holds, hides the switch
            // and shows the balance in the no-points layout.
            if (PointAmount * 10 <= 0) {
                smbSwich.setVisibility(View.GONE);
                smbYou.setVisibility(View.GONE);
                smbWu.setVisibility(View.VISIBLE);
                smbNum4.setText("" + all_smb);
            } else if (doubleValue > all_smb) {//不能展示
                smbSwich.setVisibility(View.GONE);
                smbYou.setVisibility(View.GONE);
                smbWu.setVisibility(View.VISIBLE);
                smbNum4.setText("" + all_smb);
            } else {//能展示
                smbSwich.setVisibility(View.VISIBLE);
                smbYou.setVisibility(View.VISIBLE);
                smbWu.setVisibility(View.GONE);
            }

        } else {
            smbSwich.setVisibility(View.GONE);
            smbYou.setVisibility(View.GONE);
            smbWu.setVisibility(View.VISIBLE);
            smbNum4.setText("" + all_smb);
        }
    }

    @Override
    public void onQuaneDexUsableJFFailed(String msg) {
        // On failure the switch is hidden and the summary shows the balance with 0 points used and
        // 0 yuan deducted.
        smbSwich.setVisibility(View.GONE);
        smbYou.setVisibility(View.GONE);
        smbWu.setVisibility(View.VISIBLE);
        smbNum4.setText("" + all_smb);
        String balanceText = "" + all_smb;
        String coinsUsedText = "" + 0;
        String deductionText = "" + 0;
        String text = "共" + balanceText + "世茂币，使用" + coinsUsedText + "个，抵扣" + deductionText + "元";
        SpannableString ss = new SpannableString(text);
        int color = getResources().getColor(R.color.c369);
        // Same offsets as in the success path; "0" is one character.
        ss.setSpan(new ForegroundColorSpan(color), 1, 1 + balanceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), 1 + balanceText.length() + 6, 1 + balanceText.length() + 6 + coinsUsedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), 1 + balanceText.length() + 6 + coinsUsedText.length() + 4, 1 + balanceText.length() + 6 + coinsUsedText.length() + 4 + deductionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        smbNum.setText(ss);
    }


    @Override
    public void getDefaultInvoiceSuccess(DefaultInvoiceBean mValue) {
        // A new bean replaces any earlier one, so invoice data from a prior event is dropped.
        mInvoiceBean = null;
        mInvoiceBean = new InvoiceDetailBean();
        // A valid server invoice gives type "2" with its fields; otherwise type "1" is titled with
        // village and house.
        if (mValue != null && mValue.isState() && mValue.getValue() != null) {
            tvInvoice.setText(mValue.getValue().getInvoiceTitle());
            mInvoiceBean.setInvoiceTitle(mValue.getValue().getInvoiceTitle());
            mInvoiceBean.setTaxNumber(mValue.getValue().getTaxNumber());
            mInvoiceBean.setBankName(mValue.getValue().getBankName());
            mInvoiceBean.setBankAccount(mValue.getValue().getBankAccount());
            mInvoiceBean.setAddress(mValue.getValue().getAddress());
            mInvoiceBean.setPhone(mValue.getValue().getPhone());
            mInvoiceBean.setUserPhone(Consts.LoginUserPhone());
            mInvoiceBean.setId(mValue.getValue().getId());
            mInvoiceBean.setInvoiceType("2");
        } else {
            tvInvoice.setText(village + " " + house);
            mInvoiceBean.setInvoiceType("1");
            mInvoiceBean.setInvoiceTitle(village + " " + house);
            mInvoiceBean.setUserPhone(Consts.LoginUserPhone());
        }

    }

    @Override
    public void getDefaultInvoiceFailed(String msg) {
        // Unlike the success path, this keeps an existing bean and only overwrites its type, title
        // and phone.
        if (mInvoiceBean == null) {
            mInvoiceBean = new InvoiceDetailBean();
        }
        tvInvoice.setText(village + " " + house);
        mInvoiceBean.setInvoiceType("1");
        mInvoiceBean.setInvoiceTitle(village + " " + house);
        mInvoiceBean.setUserPhone(Consts.LoginUserPhone());
    }

    @Override
    protected void onDestroy() {
        // Releases the two presenters and the EventBus registration set up in initView, initData
        // and onCreateView.
        mInvoicePresenter.detachView();
        m_presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 3 carries an InvoiceDetailBean in msgWhat; a null payload clears the invoice, so
        // the pay button refuses until a new one is set.
        if (event.megType == 3) {
            InvoiceDetailBean inVoiceBean = (InvoiceDetailBean) event.msgWhat;
            mInvoiceBean = inVoiceBean;
            if (mInvoiceBean!=null) {
                tvInvoice.setText(mInvoiceBean.getInvoiceTitle());
            }
        }
    }

    @Override
    public void deleteInvoiceSuccess(int mPosition, InvoiceBean mValue) {

    }

    @Override
    public void deleteInvoiceFailed(String msg) {

    }
}
