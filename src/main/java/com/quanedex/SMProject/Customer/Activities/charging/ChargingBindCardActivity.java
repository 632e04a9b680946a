/*
 * Card-binding screen. The confirm button reads the typed card number and sends a bind request for
 * the logged-in phone, and setChargeData reads the first PrepaidBean of the reply. Only a par of
 * "succeed" counts as success: it returns BIND_CARD_RESULT_CODE to the caller and closes the
 * screen. Any other reply shows a failure toast and leaves the screen open for another try.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PrepaidBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.List;

@Route(path = "/activity/charging/BindCard")
public class ChargingBindCardActivity extends ChargeBaseActivity implements View.OnClickListener {

    @Autowired(name = "intent_page_title")
    String title;

    private EditText edtNum;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_bind_card);
    }

    @Override
    protected void initView() {
        super.initView();

        m_headerTitle.setText(title);

        edtNum = (EditText) findViewById(R.id.edt_num);

        // The activity is the click listener only for the confirm button, so onClick does not
        // check the view id.
        findViewById(R.id.txt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        doBind();
    }

    private void doBind(){
        String num = edtNum.getText().toString();
        // Only empty input is refused. Any non-empty text is sent, URI-encoded so it stays a
        // single printid value.
        if (TextUtils.isEmpty(num)) {
            ToastUtil.show("请输入正确的卡号!");
            return;
        }
        StringBuffer stringBuffer=new StringBuffer();
        String url="https://charge.example//member/api/member/v1/charge/SMCardToUadd?";
        stringBuffer.append(url)
                .append("uUser=")
                .append(userPhone)
                .append("&printid=")
                .append(Uri.encode(num));
        // The base loadData is not used here, so the loading indicator is shown directly.
        // setChargeData or onError dismisses it.
        showLoading("");
        presenter.getChargeData(stringBuffer.toString(),null);

    }

    @Override
    public void setChargeData(String json, String url) {
        super.setChargeData(json, url);
        List<PrepaidBean> prepaidBeans = gson.fromJson(json, new TypeToken<List<PrepaidBean>>() {
        }.getType());
        // An empty list or a null first element gets the same failure toast as a reply without
        // "succeed".
        if (ArrayUtils.size(prepaidBeans)==0) {
            ToastUtil.show("绑定失败!");
            return;
        }
        PrepaidBean prepaidBean=prepaidBeans.get(0);
        if (prepaidBean==null) {
            ToastUtil.show("绑定失败!");
            return;
        }
        if ("succeed".equals(prepaidBean.getPar())){
            ToastUtil.show("绑定成功!");
            // No result Intent is attached, so the caller sees only the result code.
            setResult(BIND_CARD_RESULT_CODE,null);
            finish();
        }
        else{
            ToastUtil.show("绑定失败!");
        }
    }
}
