/*
 * Lists date choices as rows, each with a text and a selection icon. The adapter works directly on
 * the caller's list of SelValidDateBean. A tap clears every bean's selected flag, sets the flag on
 * the tapped bean and redraws all rows, so the caller can read the choice back from its own list.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.SelValidDateBean;

import java.util.List;

public class SelValidDateAdapter extends RecyclerView.Adapter{

    private Context context;

    /**
     * Shared with the caller, not copied, so selection changes are written straight into these
     * beans.
     */
    private List<SelValidDateBean> list;

    public SelValidDateAdapter(Context context, List<SelValidDateBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sel_valid_date,parent,false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SelValidDateBean bean = list.get(position);

        MyViewHolder myViewHolder =((MyViewHolder)holder);
        myViewHolder.tvDateTime.setText(bean.getText());
        // The selected state is set on every bind so that recycled rows do not keep an old
        // selection.
        myViewHolder.ivSelect.setSelected(bean.isSelected());

        holder.itemView.setOnClickListener(view -> {
            // Tapping the row that is already selected changes nothing and skips the redraw.
            if (bean.isSelected()) return;
            for (SelValidDateBean validDateBean : list) {
                validDateBean.setSelected(false);
            }
            // Example: with rows A (selected), B and C, tapping C clears A, B and C, then marks C.
            // notifyDataSetChanged then rebinds all three rows to show the new state.
            list.get(position).setSelected(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
