/*
 * Shows the goods lines of one bill, each with a description, a quantity, a price and a picture.
 * Every row opens the same web address, which is given to the constructor. setDataList copies the
 * caller's goods into the adapter's own list and redraws. onBindViewHolder then reads each line by
 * position.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.Activities.Web.YouzanWebActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.YZBillHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class CommonYZAdapter extends RecyclerView.Adapter {
    private Context context;
    private HouseholdManageAdapter.OnItemClickListener onItemClickListener;
    private List<YZBillHistoryBean.ValueBean.GoodsListBean> dataList=new ArrayList<>();
    /**
     * Holds the one web address that every row's click opens, no matter which goods line was
     * tapped.
     */
    private String url;
    public CommonYZAdapter(Context context,String url){
        this.context=context;
        this.url=url;
    }
    public void setOnItemClickListener(HouseholdManageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonProblemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_problem_yz,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CommonProblemViewHolder viewHolder = (CommonProblemViewHolder) holder;
        viewHolder.goods_name.setText(dataList.get(position).getGoodsDesc());
        // The quantity and price are concatenated as their string forms. A quantity of 3 shows X3,
        // and a price of 12.5 shows ¥12.5.
        viewHolder.goods_num.setText("X"+dataList.get(position).getNum());
        viewHolder.goods_price.setText("¥"+dataList.get(position).getPrice());
        // A null picture skips the load and clears the view. Otherwise the placeholder shows while
        // the image loads and stays if loading fails.
        if(dataList.get(position).getGoodsPic()!=null)
            Glide.with(context).load(dataList.get(position).getGoodsPic())
                    .placeholder(R.drawable.nim_placeholder_normal_impl)
                    .error(R.drawable.nim_placeholder_normal_impl).into(viewHolder.goods_pic);
        else
            Glide.with(context).clear(viewHolder.goods_pic);
        // The listener is replaced on every bind, so a recycled holder never keeps an older one.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes only from the constructor's url, not from the goods line.
                YouzanWebActivity.goTo(context, url, true, false, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class CommonProblemViewHolder extends RecyclerView.ViewHolder{
        /**
         * ButterKnife.bind fills these fields through
         * CommonYZAdapter$CommonProblemViewHolder_ViewBinding, matched by the same ids.
         */
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_num;
        @BindView(R.id.goods_pic)
        ImageView goods_pic;
        @BindView(R.id.item)
        LinearLayout item;
        public CommonProblemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<YZBillHistoryBean.ValueBean.GoodsListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<YZBillHistoryBean.ValueBean.GoodsListBean> dataList) {
        // Clear and addAll keep the adapter's own list instance. A null argument throws after the
        // old lines are gone.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setNullDataList() {
        dataList.clear();
        notifyDataSetChanged();
    }

}
