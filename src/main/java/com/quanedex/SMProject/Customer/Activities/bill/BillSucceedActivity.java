/*
 * Shows the payment-success screen reached through the /activity/bill/success route, with two
 * buttons: one goes back to TabActivity, the other just closes this screen.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/bill/success")
public class BillSucceedActivity extends BaseWithHeaderActivity
{
    @BindView(R.id.btpayback)
    Button m_btpayback;

    @BindView(R.id.btpaycontinue)
    Button m_btpaycontinue;

    @Override
    protected void onCreateView(Bundle savedInstanceState)
    {
        // The layout must be set before ButterKnife.bind, which looks up btpayback and
        // btpaycontinue in it.
        setContentView(R.layout.activity_bill_succeed);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {   m_headerTitle.setText("支付成功");

        m_btpayback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens TabActivity and then finishes this activity, so pressing Back does not
                // return to the success screen.
                Intent intent=new Intent(BillSucceedActivity.this, TabActivity.class);
                startActivity(intent);
                finish();
            }
        });

        m_btpaycontinue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only closes this screen, returning to whichever activity is below it.
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
    }
}
