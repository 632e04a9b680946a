/*
 * Shows payment bill rows in a RecyclerView, each with a selection toggle, a fee name, a bill type
 * label and an amount. Toggles are reported to an OnItemClickListener. The constructor copies the
 * incoming rows into picList, and onCreateViewHolder inflates a row whose holder binds its own
 * views. onBindViewHolder fills those views from the row at that position, and the selection
 * icon's click handler flips the row's enable flag, then passes the new state and the row id to
 * the listener. The flag is stored on the row objects, which the caller's list shares.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdvancePaymentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the same row references as the caller's list. Later adds or removals in the caller's
     * list are not seen here, but setEnable on a row is seen on both sides.
     */
    private List<PaymentBillList.RowsBean> picList = new ArrayList<>();
    /**
     * Optional. When null, a toggle still updates the row and its icon, but nothing is notified.
     */
    private OnItemClickListener onItemClickListener;

    public AdvancePaymentAdapter(Context context, List<PaymentBillList.RowsBean> list, int type) {
        this.context = context;
        picList.clear();
        // addAll throws a NullPointerException if list is null, so callers must pass at least an
        // empty list.
        picList.addAll(list);
        Log.i("type", "AdvancePaymentAdapter: "+type);

        Log.i("type", "AdvancePaymentAdapter: "+picList.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advancepay_ment, parent, false);
        HomeCommunityViewHolder holder = new HomeCommunityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final HomeCommunityViewHolder holder = (HomeCommunityViewHolder) viewHolder;
        PaymentBillList.RowsBean entity = picList.get(position);
        // The tag records the position this holder was last bound to. The click handler compares
        // it with the position it captured.
        holder.iv_select.setTag(Integer.valueOf(position));

        // Only the first row shows ll_title and ll_line, while every later row hides them and
        // shows ll_split. Both branches set all three views because a holder can move between
        // position 0 and later positions.
        if (position == 0){
            holder.ll_title.setVisibility(View.VISIBLE);
            holder.ll_line.setVisibility(View.VISIBLE);
            holder.ll_split.setVisibility(View.GONE);
        } else {
            holder.ll_title.setVisibility(View.GONE);
            holder.ll_line.setVisibility(View.GONE);
            holder.ll_split.setVisibility(View.VISIBLE);
        }

        // The icon follows the row's stored flag, so a rebind after scrolling shows that row's
        // selection, not the holder's previous one.
        boolean enable = entity.isEnable();
        if (enable){
            holder.iv_select.setImageResource(R.drawable.fee_selected);
        }else {
            holder.iv_select.setImageResource(R.drawable.fee_unselected);
        }

        // A null fee name becomes empty text, so a recycled holder does not keep the previous
        // row's name.
        holder.tv_name.setText(entity.getFeeItemName() == null ? "" : entity.getFeeItemName());

        // payType 1 selects the temporary-charge texts and flag. Null or any other value falls to
        // the deposit texts and flag; for example, payType 2 shows 押金收缴.
        if ((entity.getPayType() != null) && (1 == entity.getPayType().intValue())) {
            holder.tv_bill_type.setText("临时性收缴");
            holder.tv_amount_tip.setText("临时性收费");
            holder.im_bill_type.setBackgroundResource(R.drawable.ic_bill_pay_ls_flag);
        } else {
            holder.tv_bill_type.setText("押金收缴");
            holder.tv_amount_tip.setText("押金收费");
            holder.im_bill_type.setBackgroundResource(R.drawable.ic_bill_pay_yj_flag);
        }

        // A null amount shows "0.00". Otherwise "#0.00" keeps at least one integer digit and
        // exactly two decimals, so 0.5 becomes "0.50" and 12 becomes "12.00".
        if (entity.getAmount() == null) {
            holder.tv_amount.setText("0.00");
        } else {
            DecimalFormat df = new DecimalFormat("#0.00");
            String result = df.format(entity.getAmount());
            holder.tv_amount.setText(result);
        }

        // Each bind replaces the previous listener, so the handler always carries the position of
        // the latest bind.
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the tag still equals the captured position; both are set during
                // the same bind.
                if (position == (Integer) holder.iv_select.getTag()){

                    boolean enable = picList.get(position).isEnable();
                    if (enable){
                        holder.iv_select.setImageResource(R.drawable.fee_unselected);
                    }else {
                        holder.iv_select.setImageResource(R.drawable.fee_selected);
                    }
                    // The flag is the stored state, and the listener receives the new value
                    // together with the row id. Example: for an unselected row, the icon becomes
                    // fee_selected, the flag becomes true, and the listener gets (position, true,
                    // id).
                    picList.get(position).setEnable(!enable);

                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(position,!enable,picList.get(position).getId());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the copied list, so changes to the caller's list do not alter it.
        return picList.size();
    }

    /**
     * Row holder whose annotated fields are filled when its constructor binds itself to the
     * inflated row. The field names must match those assigned by the binding class.
     */
    public class HomeCommunityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.im_bill_type)
        ImageView im_bill_type;
        @BindView(R.id.tv_bill_type)
        TextView tv_bill_type;
        @BindView(R.id.tv_amount_tip)
        TextView tv_amount_tip;
        @BindView(R.id.ll_line)
        View ll_line;
        @BindView(R.id.ll_split)
        View ll_split;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        public HomeCommunityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        /**
         * select is the state after the toggle, and id is the id of the toggled row.
         */
        void onItemClick(int position,boolean select,String id);
    }
}
