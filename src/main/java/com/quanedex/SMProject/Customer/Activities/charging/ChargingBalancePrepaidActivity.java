/*
 * Prepaid-card top-up screen. On start it requests the card record for cardNumber and shows its je
 * balance. The user then picks one of three preset amounts and a payment channel, and the pay
 * button sends a payment request. Every presenter reply arrives in setChargeData, which uses the
 * second url argument (the request prefix) to tell payment replies apart from the balance query.
 * Payment replies are handed to WebActivity as content to show, and anything else is parsed as a
 * PrepaidBean list. payAmount and payType hold the current selection between clicks.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PrepaidBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.R;

import java.util.List;
import java.util.Locale;

@Route(path = "/activity/charging/BalancePrepaid")
public class ChargingBalancePrepaidActivity extends ChargeBaseActivity implements View.OnClickListener {

    @Autowired(name = "intent_page_title")
    String title;

    @Autowired(name = "card_number")
    String cardNumber;

    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_amount1)
    TextView txtAmount1;
    @BindView(R.id.txt_amount2)
    TextView txtAmount2;
    @BindView(R.id.txt_amount3)
    TextView txtAmount3;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wechat_pay)
    ImageView imgWechatPay;
    @BindView(R.id.txt_rmb)
    TextView txtRmb;

    /**
     * Stays 0 until an amount is tapped; paying before that is refused.
     */
    private int payAmount;
    /**
     * The Alipay code stays selected until the user taps the WeChat channel.
     */
    private int payType=ALI_PAY_TYPE;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_balance_prepaid);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText(title);

        txtNumber.setText("卡号:"+cardNumber);

        loadData();
    }

    @Override
    public void loadData() {
      super.loadData();
        // printid is URI-encoded so a card number containing reserved characters stays a single
        // parameter. The second argument is the prefix that setChargeData receives back as url,
        // and it matches neither payment prefix.
        String url="https://charge.example//member/api/member/v1/charge/SMCard?printid=";
        url+=Uri.encode(cardNumber);
        presenter.getChargeData(url,"https://charge.example//member/api/member/v1/charge/SMCard?");
    }

    @Override
    public void setChargeData(String json, String url) {
      super.setChargeData(json, url);
        // Payment replies are recognised by an exact match on the prefix that doPay passed, so
        // these strings must stay identical to those in doPay.
        if ("https://charge.example//member/api/member/v1/charge/SMAlipayCard?".equals(url)){
            WebActivity.goTo(this,json,true,false,"支付宝充值");
            return;
        }
        if ("https://charge.example//member/api/member/v1/charge/SMWXCardxd?".equals(url)){
            WebActivity.goTo(this,json,true,false,"微信充值");
            return;
        }
        // For a balance reply, an empty list leaves the balance text unchanged. Otherwise the
        // first bean's je is shown exactly as received.
        List<PrepaidBean> prepaidBeanList=gson.fromJson(json,new TypeToken<List<PrepaidBean>>(){}.getType());
        if (ArrayUtils.size(prepaidBeanList)==0) return;
        PrepaidBean bean=prepaidBeanList.get(0);
        txtBalance.setText(bean.getJe());
    }

    /**
     * Resets all three amount views to the unselected shape, highlights the tapped one and reads
     * the amount from its tag string. For example, a tag of "50" sets payAmount to 50 and shows it
     * in the txtRmb line.
     */
    private void setPayAmountBg(TextView pay_amount){
        TextView[] textViews=new TextView[]{txtAmount1,txtAmount2,txtAmount3};
        for (TextView textView : textViews) {
            textView.setBackgroundResource(R.drawable.charge_amount_unchoice_shape);
        }
        pay_amount.setBackgroundResource(R.drawable.charge_amount_choice_shape);
        payAmount=ArrayUtils.parseInt((String) pay_amount.getTag());
        txtRmb.setText(String.format(Locale.getDefault(),"金额:%d元",payAmount));
    }

    /**
     * Hides both channel ticks, then shows only the chosen one. Passing null leaves both hidden.
     */
    private void setPayFlag(ImageView imageView){
        imgAlipay.setVisibility(View.GONE);
        imgWechatPay.setVisibility(View.GONE);
        if (imageView==null) return;
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * ButterKnife binds this handler to the six listed ids, and the switch routes amount, channel
     * and pay clicks.
     */
    @OnClick({R.id.txt_amount1,R.id.txt_amount2,R.id.txt_amount3,R.id.txt_pay,R.id.cv_alpay,R.id.cv_wechat})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_amount1:
            case R.id.txt_amount2:
            case R.id.txt_amount3:
                setPayAmountBg((TextView) view);
                break;
            case R.id.cv_alpay:
                setPayFlag(imgAlipay);
                payType=ALI_PAY_TYPE;
                break;
            case R.id.cv_wechat:
                setPayFlag(imgWechatPay);
                payType=WX_PAY_TYPE;
                break;
            case R.id.txt_pay:
                doPay();
                break;
        }
    }
    private void doPay(){
        if (payAmount<=0){
            Toast.makeText(this,"请选择充值金额",Toast.LENGTH_SHORT).show();
            return;
        }
        // payType only ever holds the Alipay or WeChat code, so payHead always becomes one of the
        // two prefixes.
        String payHead="";
        if (payType==ALI_PAY_TYPE){
            payHead="https://charge.example//member/api/member/v1/charge/SMAlipayCard?";
        }
        if (payType==WX_PAY_TYPE){
            payHead="https://charge.example//member/api/member/v1/charge/SMWXCardxd?";
        }
        // amount is sent in fen
        StringBuffer stringBuffer=new StringBuffer();
        // For example, a payAmount of 50 sends je=5000. uUser is the phone number read when the
        // activity was created.
        stringBuffer.append(payHead)
                .append("uUser=")
                .append(userPhone)
                .append("&je=")
                .append(payAmount*100)
                .append("&printid=").append(Uri.encode(cardNumber));
        // payHead is passed as the url tag so that setChargeData can recognise the reply.
        presenter.getChargeData(stringBuffer.toString(),payHead);

    }
}
