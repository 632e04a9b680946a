/*
 * Builds a vertical list of installment-period fee rows from a bill detail and tracks which
 * periods are selected. bindGoodView inflates one row per period into the container and wires
 * clicks that flip the period's isSelected flag and pass the period to the listener. setPeriodFee
 * then repaints the select icons from those flags, and getFee reads the amount of the first
 * selected period. setExpand hides or shows the rows past the third, rewrites the caller's toggle
 * label and records the state on the bill detail. bindGoodView must run before the other methods,
 * because they read the list, detail and label it stores.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.BillList;

import java.util.List;

public class BillPeriodFeeView extends LinearLayout
{
    @BindView(R.id.ll_container)
    LinearLayout m_ll_container;

    List<BillList.BillDetail.BillDetailPeriod> m_periodFeeList;
    BillList.BillDetail m_detail;
    OnPeriodFeeClickListerner m_listerner;

    boolean m_expand=false;

    Context m_context;

    TextView m_tvChakan;

    public BillPeriodFeeView(Context context)
    {
        super(context);
        m_context=context;
    }

    public BillPeriodFeeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        m_context=context;
        // Inflates the container layout with this view as its parent, so ButterKnife.bind can then
        // find ll_container among its children.
        LayoutInflater.from(context).inflate(R.layout.layout_period_fee_container_view,this,true);
        ButterKnife.bind(this);
    }

    public BillPeriodFeeView bindGoodView(BillList.BillDetail detail, TextView tvChakan)
    {
          m_detail=detail;
          m_periodFeeList=m_detail.details;
          // Clearing first lets bindGoodView be called again without duplicating rows.
          m_ll_container.removeAllViews();

          m_tvChakan=tvChakan;

          for(final BillList.BillDetail.BillDetailPeriod period:m_periodFeeList){
              View feeView=LayoutInflater.from(m_context).inflate(R.layout.item_period_fee,m_ll_container,false);
              final TextView tvPeriod=(TextView)feeView.findViewById(R.id.tv_period);
              TextView tvAmount=(TextView)feeView.findViewById(R.id.tv_amount);

              tvPeriod.setText(period.month+"个月");
              tvPeriod.setTag(period.month);
              tvAmount.setText(period.amount+"元");

              feeView.setOnClickListener(new OnClickListener(){

                  @Override
                  public void onClick(View v)
                  {
                       Integer.parseInt(tvPeriod.getTag().toString());
                       // The flag flips only when a listener is set, and other periods are not
                       // cleared, so several periods can be selected at once.
                       if(m_listerner!=null){
                           period.isSelected=!period.isSelected;
                           m_listerner.onClick(period);
                       }
                  }
              }

                );
              m_ll_container.addView(feeView);
          }

          return this;
    }

    /**
     * Returns the amount of the first selected period in list order, or 0 when none is selected;
     * parseFloat throws NumberFormatException if that amount string is not numeric.
     */
    public Float getFee(){
        for(BillList.BillDetail.BillDetailPeriod period:m_periodFeeList){
            if(period.isSelected){
                return Float.parseFloat(period.amount);
            }
        }

        return 0.0F;
    }

    public BillPeriodFeeView setPeriodFee(int period)
    {
        // Child i matches m_periodFeeList index i because bindGoodView adds one row per period in
        // list order.
        for(int i=0;i<m_ll_container.getChildCount();i++){
            View periodView=m_ll_container.getChildAt(i);
            ImageView ivSelect=(ImageView)periodView.findViewById(R.id.iv_select);

            if(m_periodFeeList.get(i).isSelected){
                ivSelect.setImageResource(R.drawable.fee_selected);
                // A selected row at index 3 or later would otherwise be hidden, so the list is
                // expanded to keep it visible.
                if(i>=3){
                    m_expand=true;
                    setExpand(true);
                }
            }else{
                ivSelect.setImageResource(R.drawable.fee_unselected);
            }
        }

        return this;
    }

    public BillPeriodFeeView setListerner(OnPeriodFeeClickListerner listerner)
    {
        this.m_listerner = listerner;
        return this;
    }

    public BillPeriodFeeView setExpand(boolean expand)
    {
        // Only children from index 3 on are toggled, so the first three rows stay visible; with
        // three or fewer rows nothing changes, not even the label. For 5 periods, setExpand(false)
        // hides rows 3 and 4.
        for(int i=3;i<m_ll_container.getChildCount();i++){
            View extendView=m_ll_container.getChildAt(i);
            if(extendView!=null){
                if(expand){
                    m_tvChakan.setText("查看收起");
                    extendView.setVisibility(View.VISIBLE);

                    m_detail.expand=true;
                }else{
                    m_tvChakan.setText("查看更多");
                    extendView.setVisibility(View.GONE);

                    m_detail.expand=false;
                }
            }
        }
        return this;
    }

    public interface OnPeriodFeeClickListerner{
        void onClick(BillList.BillDetail.BillDetailPeriod period);
    }
}
