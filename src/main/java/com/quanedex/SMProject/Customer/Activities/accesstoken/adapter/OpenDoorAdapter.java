/*
 * RecyclerView adapter that shows one row per door from a caller-owned list. Each row gets an icon
 * chosen by position type, the door name, and two buttons, each hidden or shown by its flag.
 * Button clicks are passed to the registered OnOpenDoorClickListener as the row's position.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.R;

import java.util.List;

public class OpenDoorAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified; the list must not be null, because getItemCount calls size on it.
     */
    private List<DoorListBean.DataBean> list;
    private OnOpenDoorClickListener onOpenDoorClickListener;

    /**
     * Both callbacks receive the adapter position of the tapped row; the listener maps it back
     * into its own list.
     */
    public interface OnOpenDoorClickListener {
        void OpenDoor(int position);

        void bLOpenDoor(int position);
    }

    /**
     * The listener field is read at click time, so one set after rows are bound still receives
     * clicks.
     */
    public void setOnOpenDoorClickListener(OnOpenDoorClickListener onOpenDoorClickListener) {
        this.onOpenDoorClickListener = onOpenDoorClickListener;
    }

    public OpenDoorAdapter(Context context, List<DoorListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOpenDoorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_door, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOpenDoorViewHolder myOpenDoorViewHolder = (MyOpenDoorViewHolder) holder;
        DoorListBean.DataBean data = list.get(position);
        // Only the exact value "divide" gets the ic_door_wqm icon; any other value, null included,
        // gets ic_door_dym.
        if (TextUtils.equals(data.getPositionTypeCode(), "divide")) {
            myOpenDoorViewHolder.ivDoorType.setImageResource(R.drawable.ic_door_wqm);
        } else {
            myOpenDoorViewHolder.ivDoorType.setImageResource(R.drawable.ic_door_dym);
        }
        // A null name is shown as an empty string so a recycled row never keeps the previous
        // door's name.
        myOpenDoorViewHolder.tvDoorName.setText(data.getEquipName() == null ? "" : data.getEquipName());
        // Each button is GONE, not just invisible, when its flag is false, so it takes no space in
        // the row.
        myOpenDoorViewHolder.tvOpenDoor.setVisibility(data.isCanOpenDoor() ? View.VISIBLE : View.GONE);
        myOpenDoorViewHolder.tvBLOpenDoor.setVisibility(!data.isCanBLOpen() ? View.GONE : View.VISIBLE);

        // The position captured here is the one given at bind time and is passed unchanged on
        // click.
        myOpenDoorViewHolder.tvOpenDoor.setOnClickListener(view -> {
            if (onOpenDoorClickListener != null) {
                onOpenDoorClickListener.OpenDoor(position);
            }
        });
        myOpenDoorViewHolder.tvBLOpenDoor.setOnClickListener(view -> {
            if (onOpenDoorClickListener != null) {
                onOpenDoorClickListener.bLOpenDoor(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the generated ViewBinding can assign them directly when
     * ButterKnife.bind runs.
     */
    public static class MyOpenDoorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_door_type)
        ImageView ivDoorType;
        @BindView(R.id.tv_door_name)
        TextView tvDoorName;
        @BindView(R.id.tv_open_door)
        TextView tvOpenDoor;
        @BindView(R.id.tv_bl_open_door)
        TextView tvBLOpenDoor;

        public MyOpenDoorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
