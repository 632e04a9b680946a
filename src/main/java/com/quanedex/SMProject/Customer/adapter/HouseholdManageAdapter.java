/*
 * Shows household members in a RecyclerView, each with a round photo, a name, a masked phone
 * number and a relation tag. setDataList replaces the adapter's own list and records whether the
 * current user is the owner. In onBindViewHolder, that flag decides whether non-owner rows offer a
 * delete icon. Taps on that icon report the row position to the optional OnItemClickListener.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.HouseholeListBean;

import java.util.ArrayList;
import java.util.List;

public class HouseholdManageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter owns this list. Callers' lists are copied into it, so it is never replaced and
     * never null.
     */
    private List<HouseholeListBean.ValueBean> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Only setDataList sets this flag; until it is called, delete icons stay hidden on every row.
     */
    private boolean currentISYz = false;

    public HouseholdManageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HouseholdManageViewHolder holder = new HouseholdManageViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_household_list, parent, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseholdManageViewHolder viewHolder = (HouseholdManageViewHolder) holder;

        viewHolder.itemAccount.setText("手机号码： " + dataList.get(position).getEncryptionAccount());
        viewHolder.itemFullName.setText(dataList.get(position).getFullName());
        viewHolder.itemRelation.setText(dataList.get(position).getRelation());
        // A row whose relation text equals "业主" gets the owner tag and never a delete icon. Other
        // rows show the icon only when currentISYz is true.
        if (viewHolder.itemRelation.getText().equals("业主")) {
            viewHolder.itemRelation.setBackgroundResource(R.drawable.bg_owner);
            viewHolder.itemDeleteResident.setVisibility(View.GONE);
        } else {
            viewHolder.itemRelation.setBackgroundResource(R.drawable.bg_resident);
            viewHolder.itemDeleteResident.setVisibility(currentISYz ? View.VISIBLE : View.GONE);
        }
        // The head drawable shows while loading and when the photo fails to load. A loaded photo
        // is cropped to a circle.
        Glide.with(context)
                .load(dataList.get(position).getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.ic_visitor_list_head)
                .placeholder(R.drawable.ic_visitor_list_head)
                .into(viewHolder.itemPhoto);

        // Only the delete icon is clickable. The position passed is the one captured at bind time.
        viewHolder.itemDeleteResident.setOnClickListener(v -> {

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });




    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the internal list itself, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<HouseholeListBean.ValueBean> getDataList() {
        return dataList;
    }

    /**
     * Clearing before copying makes the list equal to the argument, and a null argument throws
     * from addAll. notifyDataSetChanged then rebinds every visible row with the new owner flag.
     */
    public void setDataList(List<HouseholeListBean.ValueBean> dataList,boolean isYz) {
        this.currentISYz = isYz;
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and rebinds without touching currentISYz.
     */
    public void setNullDataList() {
        this.dataList.clear();
        notifyDataSetChanged();
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    public class HouseholdManageViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_photo)
        ImageView itemPhoto;
        @BindView(R.id.item_fullName)
        TextView itemFullName;
        @BindView(R.id.item_relation)
        TextView itemRelation;
        @BindView(R.id.item_account)
        TextView itemAccount;
        @BindView(R.id.item_delete_resident)
        ImageView itemDeleteResident;

        public HouseholdManageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
