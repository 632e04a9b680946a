/*
 * Builds the per-period fee rows inside one bill card. The constructors inflate the card layout
 * into this LinearLayout and bind its row container. bindView then clears that container and
 * inflates one fee row per period entry, choosing title text, invoice icon and amount visibility
 * from the advance-payment flag. The holder calls bindView again for each list position it shows,
 * so the clearing step is what keeps rows from piling up.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineDetailBean;
import com.quanedex.SMProject.Customer.entities.BillList;

import java.util.List;

public class BillHistoryItemView extends LinearLayout {

    Context m_context;

    @BindView(R.id.ll_container)
    LinearLayout m_ll_container;

    List<BillList.BillDetail.BillDetailPeriod> m_periodFeeList;

    public BillHistoryItemView(Context context) {
        super(context);
        m_context = context;

        // attachToRoot true makes the inflated children children of this view, which
        // ButterKnife.bind then searches for ll_container.
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_bill_history_item_view, this, true);
        ButterKnife.bind(this);
    }

    public BillHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;

        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_bill_history_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * periodFeeList must not be null, since it is iterated directly; an empty list leaves the
     * container with no rows. Returns this so the call can be chained.
     */
    public BillHistoryItemView bindView(int isAdvancePayment,
                                        List<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail> periodFeeList) {

        // Without this a reused card would keep the rows of the item it showed before.
        m_ll_container.removeAllViews();

        for (BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail periodFee: periodFeeList) {

            // Inflated unattached so the container's layout params apply; the row is added
            // explicitly at the end of the loop.
            View v = LayoutInflater
                    .from(m_context)
                    .inflate(R.layout.item_bill_history_detail_fee, m_ll_container, false);

            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            ImageView iv_piao = (ImageView) v.findViewById(R.id.iv_piao);
            TextView tv_amount = (TextView) v.findViewById(R.id.tv_amount);

            //如果是预缴费，则只显示小卡片
            if(isAdvancePayment == 1){
                tv_title.setVisibility(GONE);
            }else {
                tv_title.setVisibility(VISIBLE);
            }

            // A period P with start S and end E shows "P(S-E)"; if either date is empty only P is
            // shown.
            if (!TextUtils.isEmpty(periodFee.startDate) && !TextUtils.isEmpty(periodFee.endDate)){
                tv_title.setText(String.format("%s(%s-%s)", periodFee.fiscalPeriod, periodFee.startDate, periodFee.endDate));
            }else if (!TextUtils.isEmpty(periodFee.fiscalPeriod)){
                tv_title.setText(periodFee.fiscalPeriod);
            }else{
                // Set explicitly so a reused row never keeps an older title.
                tv_title.setText("");
            }

            //设置发票表示
            if(!TextUtils.isEmpty(periodFee.invoiceType)&&isAdvancePayment!=1) {
                iv_piao.setVisibility(View.VISIBLE);
                if (periodFee.invoiceType.equals("1")) {
                    //电子发票
                    //然后根据情况设置发票图片
                    iv_piao.setImageResource(R.drawable.dianzifapiao);
                } else {
                    //纸质发票
                    //然后根据情况设置发票图片
                    iv_piao.setImageResource(R.drawable.zhizhifapiao);
                }
            }else{
                iv_piao.setVisibility(View.GONE);
            }

            if(isAdvancePayment==1){
                tv_amount.setVisibility(View.GONE);
            }else{
                tv_amount.setVisibility(VISIBLE);
                // Example: an amount of 12.5 is shown as "12.50元".
                tv_amount.setText(String.format("%.2f元", periodFee.amount));
            }
            m_ll_container.addView(v);
        }

        return this;
    }
}
