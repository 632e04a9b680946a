/*
 * Lists managers in a RecyclerView using the same row layout as the housekeeper list, with the
 * unit, phone and intercom views hidden so that the whole row is the tap target. Each row shows
 * the manager's alias, or the default label held in name when the alias is null or empty. A tap
 * calls the manager through OutGoingActivity with sipAddr as CALL_USERID and the shown label as
 * NAME. The call is only started when sipAddr is non-empty and GSCallService reports a connection;
 * otherwise a toast explains why.
 */
package com.ck.jr_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.jr_lib.R;
import com.ck.jr_lib.activity.OutGoingActivity;
import com.ck.jr_lib.utils.ToastUtils;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.sdk.model.Manager;

import java.util.List;

public class ManagerListAdapter extends RecyclerView.Adapter<ManagerListAdapter.RecycleViewHolder> {
    private List<Manager> managerList;
    private Context context;
    private View view;
    /**
     * Default row label, used whenever a manager has no usable alias.
     */
    private String name = "管理机";
    public ManagerListAdapter(Context context, List<Manager> managerList) {
        this.context = context;
        this.managerList = managerList;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.calllist_house_item, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {
        // Views are hidden on every bind, so recycled holders never show the housekeeper-only
        // fields.
        holder.mTvDanyuan.setVisibility(View.GONE);
        holder.mTvPhone.setVisibility(View.GONE);
        holder.mTvName.setText(""+managerList.get(position).note);
        // 默认名称，别名不为空时使用别名
        String itemName = name;
        if (managerList.get(position).alias != null && !"".equals(managerList.get(position).alias)){
            itemName = managerList.get(position).alias;
        }
        holder.mTvName.setText(itemName);
        // Captured as final so the click listener calls with the same label the row displays.
        final String callName = itemName;
        holder.mTvIntercom.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty SIP address means the manager cannot be called, and this is
                // checked before the connection state.
                if (managerList.get(position).sipAddr != null && !"".equals(managerList.get(position).sipAddr)){
                    if (!GSCallService.isConnect()){
                        ToastUtils.showShortToast(context,"呼叫中心未连接，不能进行云对讲~");
                        return;
                    }
                    context.startActivity(new Intent(context, OutGoingActivity.class).putExtra("CALL_USERID",managerList.get(position).sipAddr).putExtra("NAME",callName));
                }else {
                    ToastUtils.showShortToast(context,"此管理机暂时不能呼叫~");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return managerList.size();
    }


    /**
     * Mirrors the housekeeper holder because both adapters inflate calllist_house_item and look up
     * the same ids.
     */
    class RecycleViewHolder extends RecyclerView.ViewHolder
    {
        private TextView mTvName;
        private TextView mTvDanyuan;
        private TextView  mTvIntercom;
        private TextView mTvPhone;
        public RecycleViewHolder(View view)
        {
            super(view);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvDanyuan = (TextView) view.findViewById(R.id.tv_danyaun);
            mTvIntercom = (TextView) view.findViewById(R.id.tv_intercom);
            mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        }
    }
}
