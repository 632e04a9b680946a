/*
 * Feeds a RecyclerView from one flat list that mixes month header entries and payment entries,
 * each tagged with a type. getItemViewType returns an entry's tag, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then writes the month, or the payment details through
 * ItemHolder.updateItem. updataDatas replaces the whole list and redraws every row. A click on a
 * payment row calls the adapter's OnItemClick with that row's position.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.http.BillHistoryResp;
import com.quanedex.SMProject.Customer.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class BillHistoryAdapter extends BaseAdapter {

    /**
     * These values are stored in each entry's type field. onCreateViewHolder lays out any value
     * other than TYPE_HEADER as a payment item.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    private List<BillHistoryAdapterData> m_datas;
    private Context m_context;

    public BillHistoryAdapter(Context context) {
        m_context = context;
    }

    /**
     * The adapter keeps the caller's list itself, so later changes to that list appear only after
     * another update or notify call.
     */
    public void updataDatas(List<BillHistoryAdapterData> datas) {
        m_datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Throws if no list is set yet or the position is out of range. For a header entry it returns
     * whatever value that entry was built with.
     */
    public BillHistoryResp.ValueInfo getValueInfoAtPosition(int postion){
        return m_datas.get(postion).value;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get the month header layout. Every other view type gets the item layout and
        // an ItemHolder.
        if (viewType == TYPE_HEADER) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_details_header, parent, false);
            // The holder is anonymous because headers cache no views; onBindViewHolder looks up
            // the month view on each bind.
            return new RecyclerView.ViewHolder(header) {};
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_list_item, parent, false);
        return new ItemHolder(v,this);
    }


    @Override
    public int getItemViewType(int position) {
        // While no list is set, getItemCount is 0, so RecyclerView does not ask for a type here.
        if(m_datas != null){
            return m_datas.get(position).type;
        }else {
            return TYPE_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so m_datas is non-null here.
        BillHistoryAdapterData data = m_datas.get(position);
        // Item entries show their payment, and header entries their month.
        if (data.type == TYPE_ITEM) {
            ((ItemHolder) holder).updateItem(data.value);
        } else if (data.type == TYPE_HEADER) {
            ((TextView) holder.itemView.findViewById(R.id.month)).setText(data.month);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown before the first update.
        if(m_datas == null){
            return 0;
        }
        return m_datas.size();
    }


    /**
     * One row of the list: type chooses the layout, value is read for payment rows and month for
     * header rows.
     */
    public static class BillHistoryAdapterData {
        public int type;
        public BillHistoryResp.ValueInfo value;
        public String month;

        public BillHistoryAdapterData(int type, BillHistoryResp.ValueInfo value, String month) {
            this.type = type;
            this.value = value;
            this.month = month;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView m_way;
        TextView m_orderNo;
        TextView m_date;
        TextView m_amount;
        ImageView m_pay;

        BillHistoryAdapter baseAdapter;

        public ItemHolder(View view, BillHistoryAdapter baseAdapter) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the click
                    // lands while the row is being removed or a layout is pending.
                    baseAdapter.OnItemClick(v, getAdapterPosition());
                }
            });

            this.baseAdapter = baseAdapter;

            m_way = (TextView) view.findViewById(R.id.way);
            m_orderNo = (TextView) view.findViewById(R.id.orderNo);
            m_date = (TextView) view.findViewById(R.id.date);
            m_amount = (TextView) view.findViewById(R.id.amount);
            m_pay = (ImageView) view.findViewById(R.id.img_pay);
        }

        public void updateItem(BillHistoryResp.ValueInfo item) {
            // Label prefix meaning payment method; the method name is appended below when the code
            // is known.
            String refText = "支付方式: ";
            // Pay method codes are 1 WeChat Pay, 2 Alipay, 3 coin deduction. Any other code shows
            // only the label prefix and no icon.
            if(item.getPayMethod() == 1){
                refText = refText + "微信支付";
                m_pay.setImageResource(R.drawable.smb_wx);
            }else if(item.getPayMethod() == 2){
                refText = refText + "支付宝";
                m_pay.setImageResource(R.drawable.smb_zfb);
            }else if(item.getPayMethod() == 3){
                refText = refText + "世茂币抵扣";
                m_pay.setImageResource(R.drawable.smb_jfls);
            }else {
                // Clearing the icon matters because holders are recycled, and an earlier row's
                // icon would otherwise remain.
                m_pay.setImageDrawable(null);
            }

            m_way.setText(refText);
            // The order id is set for every row, whatever its payTime.
            m_orderNo.setText("支付单号: " + item.getPayOrderId());

            // Date and amount are set only for a positive payTime in epoch milliseconds. A null or
            // 0 payTime clears both fields.
            if (item != null && item.getPayTime()!=null && item.getPayTime()> 0) {

                // payTime is epoch milliseconds, so the Date is shown in the device's time zone by
                // DateUtil's pattern.
                Date date = new Date(item.getPayTime());

                m_date.setText("支付时间: " + DateUtil.DateToString(date,"yyyy-MM-dd HH:mm:ss"));
                // The amount is shown with a yuan suffix, for example 120.5 becomes "120.5元".
                m_amount.setText(item.getPayAmount() + "元");
            } else {
                // Clearing both fields keeps a recycled holder from showing an earlier row's date
                // and amount.
                m_date.setText("");
                m_amount.setText("");
            }
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView m_month;
        BillHistoryAdapter baseAdapter;

        public HeaderHolder(View v, BillHistoryAdapter adapter) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseAdapter.OnItemClick(v,getAdapterPosition());
                }
            });
        }
    }

}
