/*
 * Lists the question titles of one help-center category, one TextView per question. Tapping a
 * title opens a detail page through RouterManager.parse. Its address is built from
 * Consts.getSmshibinUrl(), the token saved under "TOKEN", and the question's id. setDataList
 * copies the caller's questions into the adapter's own list and redraws. CommonProblemAdapter
 * creates one of these for each category row it binds.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.HelpCenterBean;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private HouseholdManageAdapter.OnItemClickListener onItemClickListener;
    private List<HelpCenterBean.ValueBean.RowsBean.ItemRowsBean> dataList=new ArrayList<>();
    public CommonProblemItemAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonProblemItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_item_common_problem,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CommonProblemItemViewHolder viewHolder = (CommonProblemItemViewHolder) holder;
        viewHolder.itemItemTv.setText(dataList.get(position).getProblemDesc());
        viewHolder.itemItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, not bind time, so it reflects whatever value is
                // saved when the user taps.
                String token = SPUtil.getInstance().getValue("TOKEN");
                // For a question with id 42, the address is the base URL, then
                // /miniprogram/H5_page/dist/detailed.html?token=, the token, and &ID=42.
                RouterManager.parse(context, Consts.getSmshibinUrl()+"/miniprogram/H5_page/dist/detailed.html?token=" + token + "&ID=" + dataList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class CommonProblemItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_item_tv)
        TextView  itemItemTv;
        public CommonProblemItemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<HelpCenterBean.ValueBean.RowsBean.ItemRowsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HelpCenterBean.ValueBean.RowsBean.ItemRowsBean> dataList) {
        // Replaces the contents rather than the list object, so the adapter never holds the
        // caller's list. A null argument throws after the clear.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setNullDataList() {
        dataList.clear();
        notifyDataSetChanged();
    }

}
