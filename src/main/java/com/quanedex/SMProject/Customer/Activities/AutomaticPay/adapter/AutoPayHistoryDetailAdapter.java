/*
 * Shows the breakdown of one automatic payment as a flat list mixing month headers and fee items,
 * each bean saying which it is through getType. getItemViewType passes that type to
 * onCreateViewHolder, which picks the header or item layout. onBindViewHolder sends items to
 * ItemHolder.updateItem and headers to HeaderHolder.updateMonth. updataDatas swaps in new content
 * within the same list object and redraws everything.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.AutoPayDetailItemBean;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.util.List;

public class AutoPayHistoryDetailAdapter extends RecyclerView.Adapter{
    /**
     * Both values come from AutoPayDetailItemBean.getType, and every bean in the list must carry
     * one of these two.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    private Context m_context;
    private List<AutoPayDetailItemBean> list;

    public AutoPayHistoryDetailAdapter(Context context, List<AutoPayDetailItemBean> datas) {
        m_context = context;
        list = datas;
    }

    public void updataDatas(List<AutoPayDetailItemBean> datas) {
        // Clears and refills the list object given to the constructor, so the caller's list
        // changes too, then redraws all rows.
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_details_item, parent, false);
                return new ItemHolder(view);
            }
            case TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_details_header, parent, false);
                return new HeaderHolder(view);
            }
        }
        // Reached only for a type other than TYPE_ITEM or TYPE_HEADER.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AutoPayDetailItemBean item = list.get(position);
        // Any bean not of TYPE_ITEM is cast to HeaderHolder. This matches onCreateViewHolder only
        // while every type is 1 or 2.
        if (item.getType() == TYPE_ITEM) {
            ((ItemHolder) viewHolder).updateItem(m_context, item);
        } else {
            ((HeaderHolder) viewHolder).updateMonth(String.valueOf(item.getDate()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView m_title;
        TextView m_value;
        TextView m_details;
        TextView tvInvoiceTag;

        public ItemHolder(View view) {
            super(view);
            m_title = view.findViewById(R.id.title);
            m_value = view.findViewById(R.id.value);
            m_details= view.findViewById(R.id.details);
            tvInvoiceTag= view.findViewById(R.id.tv_invoice_tag);
        }

        public void updateItem(Context context, AutoPayDetailItemBean item) {
            // Details are hidden on every bind, so no recycled row keeps them visible.
            m_details.setVisibility(View.GONE);
            String itemName = item.getTitle();
            // The title runs through filterNumberAndPercent, then bracket handling for full-width
            // and then ASCII parentheses, the same order AutoListAdapter uses.
            String trans = StringUtil.filterNumberAndPercent(itemName);
            String itemorgDDD = StringUtil.replaceBrackets(trans, '（', '）');
            String itemDDD0 = StringUtil.replaceBrackets(itemorgDDD, '(', ')');
            m_title.setText(itemDDD0);
            m_value.setText(item.getMoney() + "元");
            int divideStatus = item.getDivideStatus();//1、3: 已开票；2: 已作废
            int divideType = item.getDivideType();//1: 个人；其他: 企业
            // Status 1 or 3 shows the tag on the issued background, with the personal label when
            // divideType is 1 and the company label otherwise. Status 2 uses the not-issued
            // background, labelled electronic invoice voided for type 1 and paper invoice voided
            // otherwise. Any other status hides the tag so a recycled row does not keep an old
            // one.
            switch (divideStatus) {
                case 1:
                case 3:
                    tvInvoiceTag.setVisibility(View.VISIBLE);
                    if (divideType == 1) {
                        tvInvoiceTag.setText("已开个人发票");
                        tvInvoiceTag.setBackground(context.getResources().getDrawable(R.drawable.bg_invoice_tag_issued));
                    } else {
                        tvInvoiceTag.setText("已开企业发票");
                        tvInvoiceTag.setBackground(context.getResources().getDrawable(R.drawable.bg_invoice_tag_issued));
                    }
                    break;

                case 2:
                    tvInvoiceTag.setVisibility(View.VISIBLE);
                    if (divideType == 1) {
                        tvInvoiceTag.setText("电子票已作废");
                        tvInvoiceTag.setBackground(context.getResources().getDrawable(R.drawable.bg_invoice_tag_not_issued));
                    } else {
                        tvInvoiceTag.setText("纸质票已作废");
                        tvInvoiceTag.setBackground(context.getResources().getDrawable(R.drawable.bg_invoice_tag_not_issued));
                    }
                    break;

                default:
                    tvInvoiceTag.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView m_month;

        public HeaderHolder(View view) {
            super(view);
            m_month = view.findViewById(R.id.month);
        }

        public void updateMonth(String text) {
            // Empty text clears the header, and text under four characters is shown as is.
            // Otherwise the first four characters become the year and the rest the month, so
            // 202403 becomes 2024年03月.
            if (TextUtils.isEmpty(text)) {
                m_month.setText("");
            } else if (text.length() < 4){
                m_month.setText(text);
            } else {
                text = String.format("%s年%s月", text.substring(0, 4), text.substring(4));
                m_month.setText(text);
            }
        }
    }
}
