/*
 * Shared base for the charging screens. initView creates a ChargingPresenter and attaches this
 * activity as its view, so subclasses call presenter.getChargeData and receive replies through
 * setChargeData or onError. loadData shows a loading indicator and both callbacks dismiss it, so
 * subclasses that override them call super first. setFails shows an error dialog whose button
 * closes both the dialog and the activity.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.Activities.charging.bean.SMChargeSysBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.DialogUtils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ChargeBaseActivity extends BaseWithHeaderActivity implements ChargingPresenter.ChargingView {

    protected Gson gson=new Gson();
    protected ChargingPresenter presenter;
    protected List<SMChargeSysBean> smChargeSysBeans=new ArrayList<>();
    protected String TAG;
    /**
     * These payment-type codes are only compared for equality, so they just need to differ from
     * each other.
     */
    protected static final int ALI_PAY_TYPE=999;
    protected static final int WX_PAY_TYPE=1099;
    protected static final int CARD_PAY_TYPE=1199;
    protected static final int CART_PAY_TYPE=998;
    /**
     * A bind screen passes BIND_CARD_RESULT_CODE to setResult after a successful bind.
     */
    protected static final int BIND_CARD_RESULT_CODE=10;
    protected static final int BIND_CARD_REQUEST_CODE=11;

    /**
     * The phone is read once, when the activity object is constructed, and this instance keeps
     * that value.
     */
    protected String userPhone= Consts.LoginUserPhone();
    private DialogUtils dialogUtils;

    @Override
    protected void initView() {
        super.initView();
        presenter=new ChargingPresenter();
        // TAG is taken from the runtime class, so each subclass logs under its own simple name.
        TAG = getClass().getSimpleName();
        presenter.attachView(this);
    }

    @Override
    public void onError(String msg) {
        dimissLoading();
        ToastUtil.show(msg);
    }

    @Override
    public void setChargeData(String json,String url) {
        dimissLoading();
    }

    protected  void loadData(){
        showLoading("");
    }

    /**
     * The dialog helper is created on first use and then reused. The error text is written into
     * the sub-description view of the layout that showDialog returns.
     */
    protected void setFails(String errorText){
        if (dialogUtils==null) {
            dialogUtils = new DialogUtils();
        }
        View view = dialogUtils.showDialog(this, R.layout.charging_error_hint_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtils.dismiss();
                finish();
            }
        });
        TextView textView = (TextView) view.findViewById(R.id.txt_sub_des);
        textView.setText(errorText);
    }

}
