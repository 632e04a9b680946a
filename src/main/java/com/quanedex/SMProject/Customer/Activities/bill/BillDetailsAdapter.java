/*
 * Renders the bill details as a flat RecyclerView list of month headers and charge items. Each
 * BillHistoryDetailsAdapterData carries its own row type. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all branch on that type, so a header row gets a HeaderHolder and an item row
 * gets an ItemHolder. The tag given at construction is passed to every holder update and changes
 * both the header text and how charge titles are cleaned.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.http.BillDetailsResp;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.util.List;

public class BillDetailsAdapter extends BaseAdapter {
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_ITEM = 2;
    /**
     * Replaced as a whole by updataDatas; it stays null until the first call, which getItemCount
     * treats as an empty list.
     */
    private List<BillHistoryDetailsAdapterData> m_datas;
    private Context m_context;
    private int tag;

    public BillDetailsAdapter(Context context, int tag) {
        m_context = context;
        this.tag = tag;
    }

    /**
     * Keeps the caller's list object itself and asks every row to redraw, so later edits to that
     * list appear only after another notify.
     */
    public void updataDatas(List<BillHistoryDetailsAdapterData> list) {
        m_datas = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder = null;
        // A viewType other than TYPE_HEADER or TYPE_ITEM leaves the holder null, so every row must
        // use one of the two constants.
        switch (viewType) {
            case TYPE_HEADER: {
                View root = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_bill_history_details_header, parent, false);
                holder = new HeaderHolder(root, this);
                break;
            }
            case TYPE_ITEM:
                View root = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_bill_history_details_item, parent, false);
                holder = new ItemHolder(root, this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The null branch matters only before the list is set, when getItemCount already returns
        // 0.
        if (null != m_datas) {
            return m_datas.get(position).type;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // The casts below match because the holder was created from the type that getItemViewType
        // returned for this same row.
        BillHistoryDetailsAdapterData p = m_datas.get(position);
        if (p.type == TYPE_ITEM) {
            ((ItemHolder) holder).updateItem(m_context,p.value, tag);
        } else {
            ((HeaderHolder) holder).updateMonth(p.month, tag);
        }

    }

    @Override
    public int getItemCount() {
        return m_datas == null ? 0 : m_datas.size();
    }

    /**
     * One list row: a header uses month and leaves value null, while an item uses value and has an
     * empty month.
     */
    public static class BillHistoryDetailsAdapterData {
        public int type;
        public BillDetailsResp.Info value;
        public String month;

        public BillHistoryDetailsAdapterData(int type0,
                                             BillDetailsResp.Info value0,
                                             String month0) {
            type = type0;
            value = value0;
            month = month0;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView m_month;

        public HeaderHolder(View itemView, BillDetailsAdapter adapter) {
            super(itemView);
            m_month = (TextView) itemView.findViewById(R.id.month);
        }

        /**
         * With tag 1 every header shows the same fixed label and month is ignored. Otherwise month
         * must have at least four characters and is split into the first four and the rest, so
         * "202403" becomes 2024年03月.
         */
        public void updateMonth(String month,int tag) {
            if (tag == 1){
                m_month.setText("预缴");
            }else
                m_month.setText(String.format("%s年%s月", month.substring(0, 4),
                        month.substring(4)));
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView m_title;
        TextView m_details;
        TextView tvInvoiceTag;
        TextView m_value;

        public ItemHolder(View itemView, BillDetailsAdapter adapter) {
            super(itemView);
            m_title = (TextView) itemView.findViewById(R.id.title);
            m_value = (TextView) itemView.findViewById(R.id.value);
            m_details = (TextView) itemView.findViewById(R.id.details);
            tvInvoiceTag = (TextView) itemView.findViewById(R.id.tv_invoice_tag);
        }

        public void updateItem(Context context,BillDetailsResp.Info item, int tag) {
            // Holders are recycled, so the details line is hidden and the invoice tag is set or
            // hidden on every bind rather than keeping an earlier row's state.
            m_details.setVisibility(View.GONE);
            if (tag == 1) {
                m_title.setText(item.getChargeDesc());
            } else {
                // Outside tag 1 the description passes through StringUtil.filterNumberAndPercent
                // and then replaceBrackets twice, first for full-width brackets and then for ASCII
                // ones.
                String desc0 = StringUtil.filterNumberAndPercent(item.getChargeDesc());
                String desc1 = StringUtil.replaceBrackets(desc0, '（', '）');
                String desc2 = StringUtil.replaceBrackets(desc1, '(', ')');
                m_title.setText(desc2);
            }
            m_value.setText(item.getChargeAmount() + "元");


            String invoiceStatus = item.getInvoiceStatus();
            String invoiceTypes = item.getInvoiceTypes();
            // Invoice status "1" shows an issued label, enterprise when the type is "2" and
            // personal otherwise. Status "2" shows a voided label, personal when the type is "1"
            // and enterprise otherwise. Any other status, null included, hides the tag.
            if (TextUtils.equals(invoiceStatus, "1")) {
                tvInvoiceTag.setVisibility(View.VISIBLE);
                if (TextUtils.equals(invoiceTypes, "2")) {
                    tvInvoiceTag.setText("已开企业发票");
                } else {
                    tvInvoiceTag.setText("已开个人发票");
                }
                tvInvoiceTag.setBackground(context.getResources().getDrawable(R.drawable.bg_invoice_tag_issued));
            }else if (TextUtils.equals(invoiceStatus, "2")) {
                tvInvoiceTag.setVisibility(View.VISIBLE);
                if (TextUtils.equals(invoiceTypes, "1")) {
                    tvInvoiceTag.setText("个人发票已作废");
                } else {
                    tvInvoiceTag.setText("企业发票已作废");
                }
                tvInvoiceTag.setBackground(context.getResources().getDrawable(R.drawable.bg_invoice_tag_not_issued));
            } else {
                tvInvoiceTag.setVisibility(View.GONE);
            }
        }
    }
}
