/*
 * A RecyclerView adapter that shows one row per prepaid bill item plus one trailing footer row.
 * getItemViewType returns 0 for positions inside the list and 1 for the extra last position, and
 * onCreateViewHolder inflates a row or the footer to match. Rows show the fee name, the count, the
 * amount and an optional parking tag. Taps on the month area, the selection icon and the footer's
 * question panel go to the OnItemClickListener. Toggling selection flips the flag on the bean in
 * the caller's list in place, so the caller reads the selection from that list.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayListBean;
import com.quanedex.SMProject.Customer.R;

import java.util.List;

/**
 *
 * 此类描述的是: 预缴账单列表adapter
 */
public class AdvPayListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list, which is changed in place when selection is toggled. Its size is read on
     * every getItemCount call.
     */
    private List<AdvPayListBean.DataBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The row index, the row's month TextView and the row's isYearComputer flag are passed, so
         * the listener can write a new count straight into that row's view.
         */
        void onSelectMonth(int index, TextView tvMonth, int isYearComputer);
        void onSelectPayItem();
        void onClickQuestion();
    }

    public AdvPayListAdapter(Context context, List<AdvPayListBean.DataBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 builds a bill row. Any other type builds the footer.
        if (viewType == 0) {
            holder = new AdvPayListViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_adv_pay, parent, false));
        } else {
            holder = new FooterViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_adv_pay_footer, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof AdvPayListViewHolder) {
            ((AdvPayListViewHolder) holder).tvBillTitle.setText(list.get(i).getFeeItemName());

            ((AdvPayListViewHolder) holder).tvMonth.setText(String.valueOf(list.get(i).getTimeValue()));
            ((AdvPayListViewHolder) holder).tvItemMoney.setText(String.valueOf(list.get(i).getDynamicPayAmount()));
            // Zero amounts are shown as "0". For example, a text of "0.00" or ".00" becomes "0",
            // while "12.50" is left unchanged.
            if (((AdvPayListViewHolder) holder).tvItemMoney.getText().toString().equals(".00")
                || ((AdvPayListViewHolder) holder).tvItemMoney.getText().toString().equals("0.00")){
                ((AdvPayListViewHolder) holder).tvItemMoney.setText("0");
            }
            String parkingName = list.get(i).getParkingName();
            if (TextUtils.isEmpty(parkingName)){
                ((AdvPayListViewHolder) holder).tvTagChewei.setVisibility(View.GONE);
            } else {
                ((AdvPayListViewHolder) holder).tvTagChewei.setVisibility(View.VISIBLE);
                // The code is appended in parentheses, and anything longer than 10 characters is
                // cut to 10 plus "...". For example, "Lot B(0345)" has 11 characters and becomes
                // "Lot B(0345...".
                parkingName += "(" + list.get(i).getParkingCode() + ")";
                if (parkingName.length() > 10) {
                    parkingName = parkingName.substring(0, 10) + "...";
                }
                ((AdvPayListViewHolder) holder).tvTagChewei.setText(parkingName);
            }

            // A value of 0 selects the month-count label. Any other value selects the year-count
            // label.
            if (list.get(i).getIsYearComputer() == 0) {
                ((AdvPayListViewHolder) holder).tvDesc.setText("预缴费月份数");
            } else {
                ((AdvPayListViewHolder) holder).tvDesc.setText("预缴费年份数");
            }

            ((AdvPayListViewHolder) holder).selectMonthPanel.setOnClickListener(view -> {
                // The handler passes the position i that was captured when the row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectMonth(i,
                            ((AdvPayListViewHolder) holder).tvMonth,
                            list.get(i).getIsYearComputer());
                }
            });

            ((AdvPayListViewHolder) holder).tvMonth.setOnClickListener(view -> {
                ((AdvPayListViewHolder) holder).selectMonthPanel.performClick();
            });

            ((AdvPayListViewHolder) holder).ivSelect.setSelected(list.get(i).isSelected());
            ((AdvPayListViewHolder) holder).ivSelect.setOnClickListener(view -> {
                // The bean's flag is flipped and the icon is updated to match. The listener gets
                // no arguments, so it has to read the selection from the list.
                list.get(i).setSelected(!list.get(i).isSelected());
                ((AdvPayListViewHolder) holder).ivSelect.setSelected(list.get(i).isSelected());
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectPayItem();
                }
            });



        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).llQuestionPanel.setOnClickListener(view -> {
                // Only the footer's question panel is wired. The footer has no other bound views.
                if (onItemClickListener != null) {
                    onItemClickListener.onClickQuestion();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so an empty list still shows one footer row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three bill items, positions 0 to 2 are type 0 and position 3 is type
        // 1.
        return position < list.size() ? 0 : 1;
    }


    public class AdvPayListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_bill_title)
        TextView tvBillTitle;
        @BindView(R.id.tv_tag_chewei)
        TextView tvTagChewei;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.select_month_panel)
        LinearLayout selectMonthPanel;
        @BindView(R.id.tv_item_money)
        TextView tvItemMoney;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public AdvPayListViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // AdvPayListViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_question_panel)
        LinearLayout llQuestionPanel;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
