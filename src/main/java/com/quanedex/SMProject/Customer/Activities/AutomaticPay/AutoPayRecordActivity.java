/*
 * Hosts the automatic-payment history screen, which can be opened through its ARouter path. It
 * sets the header title, places an AutoPayHistoryFragment built from divideId and houseId into the
 * container, and opens the invoice history route with houseId when the invoice panel is tapped.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;

/**
 * Callers open this screen by building this exact path; if it is renamed, those navigations no
 * longer reach it.
 */
@Route(path = "/activity/autopay/history")
public class AutoPayRecordActivity extends BaseWithHeaderActivity {

    public String divideId;

    public String houseId;

    @BindView(R.id.invoice_history_panel)
    FrameLayout invoiceHistoryPanel;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_pay_record);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("缴费记录");
        invoiceHistoryPanel.setOnClickListener(view -> {
            // Passes only houseId on to the invoice history screen; divideId is not forwarded.
            ARouter.getInstance().build("/activity/invoice/history")
                    .withString("houseId", houseId)
                    .navigation();
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        // replace removes any fragment already in the container, so only one history list is
        // shown. It reads divideId and houseId at this moment, so later changes to the fields do
        // not reach the fragment.
        transaction.replace(R.id.container, AutoPayHistoryFragment.newInstance(divideId, houseId));
        transaction.commit();
    }
}
