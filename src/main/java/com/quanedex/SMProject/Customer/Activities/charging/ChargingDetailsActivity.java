/*
 * Shows one charging pile's ten channels and lets the user pick a channel, a top-up amount and a
 * payment method (Alipay, WeChat or prepaid card), then sends the payment request. initView builds
 * a five-column grid over resultList and calls loadData. Every presenter response returns through
 * setChargeData, which routes first by payType and then by the path key passed with the request.
 * The pile-info response fills sysBean, and setChargeStatus turns it into the channel list. Taps
 * on the grid and on the payment and amount views update chargeIndex, payType and payAmount, which
 * showPayDialog checks and doPay turns into the request URL.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.charging.bean.ChargeBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.ChargeChannelBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PrepaidBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.SMChargeSysBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.Activities.charging.other.DialogUtils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//充电 详情
@Route(path = "/activity/charging/details")
public class ChargingDetailsActivity extends ChargeBaseActivity implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.txt_pay_des)
    TextView txtPayDes;
    @BindView(R.id.txt_charge)
    TextView txtCharge;
    @BindView(R.id.txt_amount1)
    TextView txtAmount1;
    @BindView(R.id.txt_amount2)
    TextView txtAmount2;
    @BindView(R.id.txt_amount3)
    TextView txtAmount3;
    @BindView(R.id.txt_amount4)
    TextView txtAmount4;
    @BindView(R.id.txt_rmb)
    TextView txtRmb;
    /**
     * Check marks beside the WeChat and Alipay options; setPayFlag hides both and then shows at
     * most one of them.
     */
    @BindView(R.id.img_wechat_pay)
    ImageView imgWechatPay;
    @BindView(R.id.img_alpay)
    ImageView imgAlpay;
    @BindView(R.id.txt_card_select)
    TextView txtCardSelect;

    /**
     * Read from the launching intent's extras of the same names; loadData appends deviceId to the
     * pile-info query, and initView uses title as the header text.
     */
    @Autowired(name = "charge_device_id")
    String deviceId;
    @Autowired(name = "intent_page_title")
    String title;

    private RecyclerView recyclerView;
    /**
     * Channel beans shown by the grid; setChargeStatus adds ten entries, so position i is channel
     * i + 1.
     */
    private List<ChargeChannelBean> resultList = new ArrayList<>();
    /**
     * Prepaid cards cached after the first card-list response; once it is non-empty, doSelectCard
     * shows it without asking the server again.
     */
    private List<ChargeBean> cardList = new ArrayList<>();
    private CommonAdapter adapter;
    private DialogUtils dialogUtils;

    /**
     * First pile record returned by the server; showPayDialog and doPay read its gtel, so they
     * rely on the pile info having loaded.
     */
    private SMChargeSysBean sysBean;
    private String feesDetails;//收费详情  1小时1元
    private String cardNum;
    /**
     * Hours of charging per yuan; setPayAmountBg multiplies it by payAmount to estimate charging
     * time.
     */
    private float chargePrice;

    /**
     * Index of the previously chosen channel, or -1 before any choice.
     */
    private int lastPosition = -1;
    private String payTypeValue = "支付宝";//支付方式
    /**
     * 998 is also used when the card option has been tapped but no card has been picked yet, and
     * -1 falls back to Alipay in doPay.
     */
    private int payType = -1; //999支付宝 1099微信 1199卡支付
    /**
     * 1-based channel number sent as td; while it is -1, showPayDialog refuses to continue.
     */
    private int chargeIndex = -1;//充电通道索引
    /**
     * Amount in yuan; doPay sends payAmount * 100 as je, so 5 becomes 500.
     */
    private int payAmount = 1; //充值金额
    /**
     * Set when an Alipay or WeChat payment page is opened, and cleared by onRestart after it has
     * been acted on.
     */
    private boolean isShowPaySuccessWeb = false;
    private String paySuccessddh = "";
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_details);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from the payment page and opens the success page for order
        // number paySuccessddh; the flag is cleared afterwards, so the page opens only once per
        // payment.
        if (isShowPaySuccessWeb) {
            WebActivity.goTo(this, "https://charge-api.example/miniprogram/H5_page/dist/chargingpile.html#/success?ddh=" + paySuccessddh, true, false, "微信支付", "wx_pay_type_by_cdz");
        }
        isShowPaySuccessWeb = false;
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText(title);
        findViewById(R.id.txt_pay).setOnClickListener(this);
        findViewById(R.id.cv_card).setOnClickListener(this);

        recyclerView = findViewById(R.id.recyc_channel);
        // Each cell's dots, background, number and status text and colours all come from the bean,
        // so changing a bean's status and notifying the adapter redraws that cell.
        adapter = new CommonAdapter<ChargeChannelBean>(this, R.layout.charging_channel_item, resultList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ChargeChannelBean bean, int position) {
                View dotView = holder.getView(R.id.img_dots);
                dotView.setVisibility(bean.isShowDots() ? View.VISIBLE : View.GONE);
                View channelLayout = holder.getView(R.id.layout_channel);
                channelLayout.setBackgroundResource(bean.getBgResId());
                TextView txtNumber = holder.getView(R.id.txt_number);
                txtNumber.setText(String.valueOf(bean.getNumber()));
                txtNumber.setTextColor(bean.getTextColor1());
                TextView txtStatus = holder.getView(R.id.txt_status);
                txtStatus.setText(bean.getTxtValue());
                txtStatus.setTextColor(bean.getTextColor2());
            }
        };
        // With five columns, the ten channels appear as two rows of five.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Runs after the adapter is attached, so the notifyDataSetChanged in setChargeStatus
        // reaches a ready adapter.
        loadData();
    }

    @Override
    public void onItemClick(View v, int position) {
        ChargeChannelBean bean = resultList.get(position);
        if (bean == null) return;

        int status = bean.getStatus();
        // Status 1 (in use) and status 2 (fault) only show a message and return before
        // lastPosition changes, so the earlier selection stays in place.
        if (status == 1) {
            ToastUtil.show("该充电桩正在使用中,请选择其他空闲充电桩进行充电!");
            return;
        } else if (status == 2) {
            ToastUtil.show("抱歉！您所选择充电通道" + (position + 1) + "故障,请选择其余充电通道进行充电!");
            return;
        } else if (status == 0) {//正常充电通道 小黑点
            int lastIndex = lastPosition;
            if (lastIndex != -1) {
                resultList.get(lastIndex).setStatus(status);
            }
            bean.setStatus(3);
            adapter.notifyDataSetChanged();

            this.chargeIndex = position + 1;
        }
        // Also reached for statuses other than 0, 1 and 2, such as tapping the channel that is
        // already selected (status 3), which only records its position.
        lastPosition = position;
    }

    /**
     * Shows the error dialog, whose button dismisses it and closes the activity; this runs when
     * the pile info is missing or reports a failure.
     */
    private void setFails() {
        if (dialogUtils == null)
            dialogUtils = new DialogUtils();

        dialogUtils.showDialog(this, R.layout.charging_error_hint_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtils.dismiss();
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The second argument is the path key that setChargeData compares. This one matches
        // neither card path, so the response reaches the pile-info branch unless payType is 999,
        // 1099 or 1199 at that moment.
        presenter.getChargeData("https://charge-api.example//member/api/member/v1/charge/SMChargeSys?gtel=" + deviceId, "https://charge-api.example//member/api/member/v1/charge/SMChargeSys?");
    }

    private void setChargeStatus() {
        int payAmount = 0;
        // A non-empty par in the pile info is treated as a failure, in the same way as having no
        // record.
        if (sysBean == null || !TextUtils.isEmpty(sysBean.getPar())) {
            setFails();
            return;
        }
        // df is turned into hours per yuan as df / 60, with the cast making this float division: a
        // df of 90 gives 1.5 and "1.5小时/1元". A df of 0 uses 1 hour per yuan.
        payAmount = ArrayUtils.parseInt(sysBean.getDf());
        if (payAmount == 0) {
            feesDetails = "1小时/1元";
            chargePrice = 1f;
        } else {
            chargePrice = (float) payAmount / 60;
            feesDetails = String.format(Locale.getDefault(), "%.1f小时/1元", chargePrice);
        }
        txtCharge.setText(feesDetails);

        // One bean per channel status glzt1 to glzt10, numbered 1 to 10.
        ChargeChannelBean channelBean1 = new ChargeChannelBean(1, sysBean.getGlzt1());
        ChargeChannelBean channelBean2 = new ChargeChannelBean(2, sysBean.getGlzt2());
        ChargeChannelBean channelBean3 = new ChargeChannelBean(3, sysBean.getGlzt3());
        ChargeChannelBean channelBean4 = new ChargeChannelBean(4, sysBean.getGlzt4());
        ChargeChannelBean channelBean5 = new ChargeChannelBean(5, sysBean.getGlzt5());
        ChargeChannelBean channelBean6 = new ChargeChannelBean(6, sysBean.getGlzt6());
        ChargeChannelBean channelBean7 = new ChargeChannelBean(7, sysBean.getGlzt7());
        ChargeChannelBean channelBean8 = new ChargeChannelBean(8, sysBean.getGlzt8());
        ChargeChannelBean channelBean9 = new ChargeChannelBean(9, sysBean.getGlzt9());
        ChargeChannelBean channelBean10 = new ChargeChannelBean(10, sysBean.getGlzt10());

        resultList.add(channelBean1);
        resultList.add(channelBean2);
        resultList.add(channelBean3);
        resultList.add(channelBean4);
        resultList.add(channelBean5);
        resultList.add(channelBean6);
        resultList.add(channelBean7);
        resultList.add(channelBean8);
        resultList.add(channelBean9);
        resultList.add(channelBean10);
        adapter.notifyDataSetChanged();
    }

    private void doSelectCard() {
        // With no cached cards, this requests the user's cards; setChargeData matches the SMCardu
        // path, builds cardList and opens the picker.
        if (ArrayUtils.size(cardList) > 0) {
            showSelectCardDialog(cardList);
            return;
        }
        showLoading("");
        presenter.getChargeData("https://charge-api.example//member/api/member/v1/charge/SMCardu?uUser=" + userPhone, "https://charge-api.example//member/api/member/v1/charge/SMCardu?");
    }

    private void showSelectCardDialog(final List<ChargeBean> beans) {
        if (dialogUtils == null)
            dialogUtils = new DialogUtils();

        // Picking a card stores its code as cardNum, shows its text and sets payType to 1199,
        // which lets showPayDialog go ahead. setPayFlag(null) hides both check marks and returns
        // before resetting the card text.
        dialogUtils.showBottomDialog(this, R.layout.charging_list_title_item, R.layout.charging_pile_type_item, beans, 9, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                ChargeBean bean = beans.get(position);
                if (bean == null) return;

                cardNum = bean.getCode();
                txtCardSelect.setText(bean.getText());
                payType = 1199;
                setPayFlag(null);
                dialogUtils.dismiss();
            }
        });
    }

    private void showPayDialog() {
        // payType 998 means the card option was tapped but no card was chosen from the picker.
        if (chargeIndex == -1) {
            ToastUtil.show("请选择合适的充电通道!");
            return;
        }
        if (payType == 998) {
            ToastUtil.show("请选择支付卡!");
            return;
        }
        if (dialogUtils == null)
            dialogUtils = new DialogUtils();

        // The confirm button dismisses the dialog and then calls doPay; the returned view supplies
        // the text fields filled below.
        View view = dialogUtils.showDialog(this, R.layout.charging_pay_details_item, false, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtils.dismiss();
                doPay();
            }
        });
        TextView txt11 = view.findViewById(R.id.txt_11);
        TextView txt21 = view.findViewById(R.id.txt_21);
        TextView txt31 = view.findViewById(R.id.txt_31);
        TextView txt41 = view.findViewById(R.id.txt_41);
        TextView txt51 = view.findViewById(R.id.txt_51);
        TextView txt6 = view.findViewById(R.id.txt_6);

        txt11.setText(sysBean.getGtel());
        txt21.setText(String.valueOf(chargeIndex));
        txt31.setText(payTypeValue);
        txt51.setText(payAmount + "元");
        txt6.setText("收费详情" + ":" + feesDetails);
    }


    private void doPay() {
        showLoading("");
        // With no method chosen, this defaults to Alipay, which matches the initial payTypeValue.
        if (payType == -1) {
            payType = 999;
        }
        // Builds the method's endpoint with uUser, adds printid for card payments, and then adds
        // the shared parameters. For example, Alipay, 5 yuan and channel 3 give
        // ...SMAlipayCD?uUser=<phone>&je=500&gtel=<gtel>&td=3.
        StringBuffer stringBuffer = new StringBuffer();
        if (payType == 999) {//支付宝
            stringBuffer.append("https://charge-api.example//member/api/member/v1/charge/SMAlipayCD?");
            stringBuffer.append("uUser=");
            stringBuffer.append(userPhone);
        } else if (payType == 1099) {
            stringBuffer.append("https://charge-api.example//member/api/member/v1/charge/SMWXCDxd?");
            stringBuffer.append("uUser=");
            stringBuffer.append(userPhone);
        } else if (payType == 1199) {
            stringBuffer.append("https://charge-api.example//member/api/member/v1/charge/SMCardCD?");
            stringBuffer.append("uUser=");
            stringBuffer.append(userPhone);
            stringBuffer.append("&printid=");
            stringBuffer.append(cardNum);
        }
        stringBuffer.append("&je=").append(String.valueOf(payAmount * 100)).append("&gtel=").append(sysBean.getGtel()).append("&td=").append(String.valueOf(chargeIndex));
        // The empty path key means setChargeData can only recognise this response through payType.
        presenter.getChargeData(stringBuffer.toString(), "");
    }

    @Override
    @OnClick({R.id.cv_wechat, R.id.cv_alpay, R.id.cv_card, R.id.txt_pay, R.id.txt_amount1, R.id.txt_amount2, R.id.txt_amount3, R.id.txt_amount4})
    public void onClick(View v) {
        // For the card option, payType becomes 998 after doSelectCard; a later pick in the card
        // dialog sets 1199. The other payment options use setPayFlag with an icon, which also
        // resets the card text to "请选择".
        switch (v.getId()) {
            case R.id.cv_wechat:
                setPayFlag(imgWechatPay);
                payTypeValue = "微信";
                payType = 1099;
                break;
            case R.id.cv_alpay:
                setPayFlag(imgAlpay);
                payTypeValue = "支付宝";
                payType = 999;
                break;
            case R.id.cv_card:
                doSelectCard();
                payTypeValue = "卡支付";
                payType = 998;
                break;
            case R.id.txt_amount1:
            case R.id.txt_amount2:
            case R.id.txt_amount3:
            case R.id.txt_amount4:
                setPayAmountBg((TextView) v);
                break;
            case R.id.txt_pay:
                showPayDialog();
                break;
        }
    }

    /**
     * Highlights the tapped amount and reads the amount from its tag. The estimate is payAmount *
     * chargePrice, so 5 yuan at 1.5 hours per yuan shows 7.5 hours.
     */
    private void setPayAmountBg(TextView view) {
        TextView[] arr = new TextView[]{txtAmount1, txtAmount2, txtAmount3, txtAmount4};
        for (int i = 0; i < arr.length; i++) {
            arr[i].setBackgroundResource(R.drawable.charge_amount_unchoice_shape);
        }
        view.setBackgroundResource(R.drawable.charge_amount_choice_shape);
        payAmount = ArrayUtils.parseInt((String) view.getTag());
        txtPayDes.setText(String.format(Locale.getDefault(), "预计充电%.1f小时", payAmount * chargePrice));
        txtRmb.setText(String.format(Locale.getDefault(), "金额%d元", payAmount));
    }

    private void setPayFlag(ImageView iv) {
        imgAlpay.setVisibility(View.GONE);
        imgWechatPay.setVisibility(View.GONE);
        if (iv == null) {
            return;
        }
        iv.setVisibility(View.VISIBLE);
        txtCardSelect.setText("请选择");
    }

    @Override
    public void setChargeData(String result, String path) {
        super.setChargeData(result, path);

        // Checking payType first means that any response arriving while Alipay or WeChat is
        // selected is handled as a payment result. The first array element's weburl, when present,
        // becomes the page URL and its ddh is kept for the success page; without a weburl, the raw
        // response is passed as the URL.
        if (payType == 999) {

            JSONObject jsonObject = JSONArray.parseArray(result).getJSONObject(0);
            if (jsonObject.containsKey("weburl")) {
                result = jsonObject.getString("weburl");
                paySuccessddh = jsonObject.getString("ddh");
            }
            ChargingDetailsActivity.this.isShowPaySuccessWeb = true;
            WebActivity.goTo(this, result, true, false, "支付宝支付", "ali_pay_type_by_cdz");
            return;
        } else if (payType == 1099) {//微信

            JSONObject jsonObject = JSONArray.parseArray(result).getJSONObject(0);
            if (jsonObject.containsKey("weburl")) {
                result = jsonObject.getString("weburl");
                paySuccessddh = jsonObject.getString("ddh");
            }
            ChargingDetailsActivity.this.isShowPaySuccessWeb = true;
            WebActivity.goTo(this, result, true, false, "微信支付", "wx_pay_type_by_cdz");
            return;
        }
        //查询卡余额并更新卡列表显示
        if (TextUtils.equals("https://charge-api.example//member/api/member/v1/charge/SMCard?", path)) {
            List<PrepaidBean> pays = gson.fromJson(result, new TypeToken<List<PrepaidBean>>() {
            }.getType());

            if (ArrayUtils.size(pays) == 0) {
                return;
            }

            PrepaidBean bean = pays.get(0);
            if (bean == null) return;

            for (ChargeBean payBean : cardList) {
                if (payBean.getCode().equals(bean.getPrintid())) {
                    payBean.setText(bean.getPrintid() + "(余额：" + bean.getJe() + "元)");
                    dialogUtils.updata(cardList);
                    return;
                }
            }
        }
        //获取卡列表 或 卡支付结果
        if (TextUtils.equals("https://charge-api.example//member/api/member/v1/charge/SMCardu?", path) || payType == 1199) {
            List<PrepaidBean> pays = gson.fromJson(result, new TypeToken<List<PrepaidBean>>() {
            }.getType());

            if (ArrayUtils.size(pays) == 0) {
                return;
            }
            for (PrepaidBean prepaidBean : pays) {
                if (payType == 1199) {//卡支付
                    if (TextUtils.equals("succeed", prepaidBean.getPar())) {
                WebActivity.goTo(this, "https://charge-api.example/miniprogram/H5_page/dist/chargingpile.html#/pile-detail?pileId="+sysBean.getGtel(), true, false, "正在充电");
                    } else {
                        ToastUtil.show("卡支付充电失败,请重试");
                    }
                    return;
                }
                // Requests the balance of each card; each reply comes back through the SMCard
                // branch above and updates that card's label.
                presenter.getChargeData("https://charge-api.example//member/api/member/v1/charge/SMCard?printid=" + prepaidBean.getPrintid(), "https://charge-api.example//member/api/member/v1/charge/SMCard?");
            }
            for (PrepaidBean bean : pays) {
                // The code and text both start as the printid until a balance reply relabels the
                // card.
                ChargeBean payBean = new ChargeBean(bean.getPrintid(), bean.getPrintid());
                cardList.add(payBean);
            }
            showSelectCardDialog(cardList);
            return;
        }
        //获取充电桩的所有信息
        List<SMChargeSysBean> systems = gson.fromJson(result, new TypeToken<List<SMChargeSysBean>>() {
        }.getType());

        if (ArrayUtils.size(systems) == 0) {
            setFails();
            return;
        }
        sysBean = systems.get(0);
        setChargeStatus();
    }

}
