/*
 * Lists the user's houses in a RecyclerView, one row each, showing the divide name and a line with
 * building, unit and room. Taps on a row and on its unbind label go to two optional listeners as
 * the position captured at bind time. The adapter changes no data itself, so the caller removes
 * entries and notifies the adapter. Listeners can be set before or after binding because the click
 * lambdas read the fields only when tapped.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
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
import com.quanedex.SMProject.Customer.entities.VillageInfos;

import java.util.List;

public class MineHouseAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null.
     */
    private List<VillageInfos.Info> dataList;
    /**
     * Both listeners are optional. While one is null, the matching tap does nothing.
     */
    private OnUnbindClickListener onUnbindClickListener;
    private OnItemClickListener onItemClickListener;


    public void setOnUnbindClickListener(OnUnbindClickListener onUnbindClickListener) {
        this.onUnbindClickListener = onUnbindClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MineHouseAdapter(Context context, List<VillageInfos.Info> list) {
        this.context = context;
        this.dataList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineHouseListHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mine_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MineHouseListHolder houseListHolder = (MineHouseListHolder) holder;
        VillageInfos.Info info = dataList.get(position);
        houseListHolder.m_houseName.setText(info.getDivideName());
        // With building 5, unit 2 and house 301 this shows "5栋 2单元 301室". A null getter is printed
        // as "null".
        houseListHolder.m_houseDetails.setText(
                info.getBuildingName() + "栋 " + info.getUnitCode() + "单元 " + info.getHouseCode() + "室"
        );

        // position is fixed when the row is bound. If items are removed without a rebind, the
        // callback receives the old index, so callers should check it against the current list.
        houseListHolder.m_unBind.setOnClickListener(v -> {
            if (null != onUnbindClickListener) {
                onUnbindClickListener.onUnbindClick(position);
            }
        });
        // The row listener sits on llContainer. A tap on the clickable unbind label is handled by
        // that label's own listener.
        houseListHolder.llContainer.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Static, so holders keep no adapter reference. The fields are package-private so the binding
     * class in this package can assign them.
     */
    public static class MineHouseListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.imageView)
        ImageView m_imageView;
        @BindView(R.id.houseName)
        TextView m_houseName;
        @BindView(R.id.houseDetails)
        TextView m_houseDetails;
        @BindView(R.id.imageViewStatus)
        ImageView imageViewStatus;
        @BindView(R.id.unBind)
        TextView m_unBind;

        public MineHouseListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position of the row whose unbind label was tapped.
     */
    public interface OnUnbindClickListener {
        void onUnbindClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
