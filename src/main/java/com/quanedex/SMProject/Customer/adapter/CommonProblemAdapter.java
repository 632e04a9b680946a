/*
 * Shows a list of help-center categories. Each row has a name, a picture whose path comes from a
 * JSON string, and a nested list of questions that opens or closes when its header is tapped.
 * setDataList copies the caller's rows into the adapter's own list and redraws. onBindViewHolder
 * reads that list by position and gives the nested RecyclerView a new CommonProblemItemAdapter
 * filled with the row's questions on every bind.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.entities.HelpCenterBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonProblemAdapter extends RecyclerView.Adapter {
    private Context context;
    private HouseholdManageAdapter.OnItemClickListener onItemClickListener;
    /**
     * The adapter owns this list. The setters copy into it, so later changes to the caller's list
     * show only after another setDataList. getDataList hands out this same instance.
     */
    private List<HelpCenterBean.ValueBean.RowsBean> dataList=new ArrayList<>();
    public CommonProblemAdapter(Context context){
        this.context=context;
    }
    public void setOnItemClickListener(HouseholdManageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // RecyclerView.
        return new CommonProblemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_problem,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CommonProblemViewHolder viewHolder = (CommonProblemViewHolder) holder;
        viewHolder.itemName.setText(dataList.get(position).getName());
        // A recycled holder may still show, or still be loading, the previous row's picture.
        // Clearing the request and the drawable keeps a row with no picture from showing an old
        // one.
        Glide.with(context).clear(viewHolder.itemPic);
        viewHolder.itemPic.setImageDrawable(null);
        try{
            if(dataList.get(position).getPicSrc()!=null) {
                // The first array element is read as a string and parsed again as an object. For
                // picSrc [{"path":"img/1.png"}], picurl becomes img/1.png, loaded from
                // getImageBasicURL() plus that path.
                JSONArray jsonArray = new JSONArray(dataList.get(position).getPicSrc());
                String picurl = new JSONObject(jsonArray.getString(0)).getString("path");
                Glide.with(context).load(AppConfig.getImageBasicURL() + picurl).into(viewHolder.itemPic);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // The nested adapter is replaced on every bind, so the inner list always shows this row's
        // questions and never a recycled row's.
        final CommonProblemItemAdapter itemAdapter = new CommonProblemItemAdapter(context);
        viewHolder.itemRv.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.itemRv.setAdapter(itemAdapter);
        // When the row has no question list, the new nested adapter stays empty.
        if(dataList.get(position).getList()!=null) {

            itemAdapter.setDataList(dataList.get(position).getList());
        }
        viewHolder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open or closed state lives only in this row's views, not in the data. Each tap
                // flips the nested list's visibility and swaps the arrow icon to match.
                if(viewHolder.itemRv.getVisibility()==View.VISIBLE){
                    viewHolder.itemRv.setVisibility(View.GONE);
                    viewHolder.itemIv.setImageResource(R.drawable.youjiantou);
                }else{
                    viewHolder.itemRv.setVisibility(View.VISIBLE);
                    viewHolder.itemIv.setImageResource(R.drawable.xiajiantouhui);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields through
     * CommonProblemAdapter$CommonProblemViewHolder_ViewBinding, so they must keep their ids and
     * types.
     */
    public class CommonProblemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_pic)
        ImageView itemPic;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_iv)
        ImageView itemIv;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.item_rv)
        RecyclerView itemRv;
        public CommonProblemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<HelpCenterBean.ValueBean.RowsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HelpCenterBean.ValueBean.RowsBean> dataList) {
        // The list is cleared before addAll, so passing null throws NullPointerException with the
        // old rows already gone.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so the RecyclerView shows no rows.
     */
    public void setNullDataList() {
        dataList.clear();
        notifyDataSetChanged();
    }

}
