/*
 * Lists past automatic payments, one row per record. Each row shows a fixed bank-card icon and
 * payment-method label, the order number, the formatted payment time and the amount in yuan.
 * Tapping a row reports its index to an optional OnItemClickListener.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.AutopayHistoryRecBean;
import com.quanedex.SMProject.Customer.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class AutoPayHistoryAdapter extends RecyclerView.Adapter{

    private Context m_context;
    private List<AutopayHistoryRecBean.RowsBean> m_datas;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AutoPayHistoryAdapter(Context context, List<AutopayHistoryRecBean.RowsBean> datas, OnItemClickListener onItemClickListener) {
        m_context = context;
        m_datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        AutopayHistoryRecBean.RowsBean rowsBean = m_datas.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        ((ItemHolder) viewHolder).m_pay.setImageResource(R.drawable.ic_bank_pay);
        holder.m_way.setText("支付方式: 银行卡");
        holder.m_orderNo.setText("支付单号: " + rowsBean.getIncomeId());
        // The pay time goes through new Date and is shown as yyyy-MM-dd HH:mm:ss after the label
        // text.
        Date d = new Date(rowsBean.getPayDatetime());
        holder.m_date.setText("支付时间: " + DateUtil.DateToString(d, "yyyy-MM-dd HH:mm:ss"));
        // The amount is joined with the yuan sign as returned, with no rounding or number
        // formatting.
        holder.m_amount.setText(rowsBean.getAmount() + "元");
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Reports the position passed to this bind.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (m_datas == null) {
            return 0;
        } else {
            return m_datas.size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView m_way;
        TextView m_orderNo;
        TextView m_date;
        TextView m_amount;
        ImageView m_pay;

        public ItemHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every bind.
            m_way = view.findViewById(R.id.way);
            m_orderNo = view.findViewById(R.id.orderNo);
            m_date= view.findViewById(R.id.date);
            m_amount= view.findViewById(R.id.amount);
            m_pay= view.findViewById(R.id.img_pay);
        }
    }
}
