/*
 * Shows one payment record in detail by rebuilding it from the JSON in jsonString. It fills in the
 * payment method name and icon, the amount, the payment or refund status, the phone, the channel
 * and the getSjzfc() text. Both the page title and the JSON come from intent extras.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PayRecordBean;
import com.quanedex.SMProject.Customer.R;

@Route(path = "/activity/charging/Vehicle")
public class ChargingVehicleActivity extends ChargeBaseActivity {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.txt_rmb)
    TextView txtRmb;
    @BindView(R.id.txt_pay_hint)
    TextView txtPayHint;
    @BindView(R.id.txt_11)
    TextView txt11;
    @BindView(R.id.txt_21)
    TextView txt21;
    @BindView(R.id.txt_31)
    TextView txt31;
    @BindView(R.id.txt_41)
    TextView txt41;
    @BindView(R.id.txt_51)
    TextView txt51;
    @Autowired(name = "serializable_bean")
    String jsonString;

    @Autowired(name = "intent_page_title")
    String title;
    /***
     *   支付记录详情
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_pay_record_item);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText(title);
        loadData();
    }

    @Override
    protected void loadData() {
        // Gson returns null for a null or empty string, in which case the views keep their layout
        // defaults.
        PayRecordBean payRecordBean = gson.fromJson(jsonString, PayRecordBean.class);
        if (payRecordBean == null)
            return;

        String payType = payRecordBean.getType();; //微信type==1      卡支付:type==5  支付宝 :type=0
        String payTypeName = "***" ;
        // Type codes 0, 1 and 5 pick the name and icon; any other code keeps the "***" name and
        // the layout's icon.
        if(TextUtils.equals(payType, "0")) {
            //支付宝
            payTypeName = "支付宝";
            imgIcon.setBackgroundResource(R.drawable.charge_alipay_iocn);
        } else if(TextUtils.equals(payType, "1")) {
            payTypeName = "微信";
            imgIcon.setBackgroundResource(R.drawable.charge_wechat_pay_icon);
        } else  if(TextUtils.equals(payType, "5")) {
            payTypeName = "卡支付";
            imgIcon.setBackgroundResource(R.drawable.charge_card);
        }
        txt11.setText(payTypeName);

        txtRmb.setText("-" + payRecordBean.getJe());

        String paySusc = payRecordBean.getbZf();
        String refund = payRecordBean.getbTk();
        String payHint ="";
        // The refund flag is checked after the payment flag, so when bTk is "0" or "1" its text
        // replaces the payment text. For example, bZf "1" with bTk "0" shows the not-refunded
        // label, and if neither flag matches, the hint stays empty.
        if(TextUtils.equals(paySusc, "0")) {
            payHint = "未支付";
        } else  if(TextUtils.equals(paySusc, "1")){
            payHint = "支付成功";
        }
        if(TextUtils.equals(refund, "0")) {
            payHint = "未退款";
        } else  if(TextUtils.equals(refund, "1")){
            payHint = "退款成功";
        }
        txtPayHint.setText(payHint);
        // Shows the same amount as the header, here with a currency sign instead of a minus.
        txt21.setText("¥" + payRecordBean.getJe());
        txt31.setText(payRecordBean.getGtel());
        txt41.setText("通道" + payRecordBean.getTd());
        txt51.setText(payRecordBean.getSjzfc());
    }

    private void startAnim() {

    }

}
