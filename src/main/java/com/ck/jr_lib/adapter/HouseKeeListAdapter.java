/*
 * Shows each housekeeper as a row of a RecyclerView, with the user name, a joined text of their
 * units, and two tappable views for a cloud intercom call and a phone dial. The adapter keeps the
 * list and the Context it was given and reads the list by position on every bind and click. The
 * intercom tap first asks GSCallService whether the call center is connected: if not, it shows a
 * toast; otherwise it opens OutGoingActivity with the housekeeper's ucsUserId. The phone tap opens
 * the dialer with the housekeeper's account.
 */
package com.ck.jr_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.jr_lib.R;
import com.ck.jr_lib.activity.OutGoingActivity;
import com.ck.jr_lib.utils.ToastUtils;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.sdk.model.Housekeeper;

import java.util.List;

/**
 * The list is held by reference, so the row count and row contents follow whatever the caller's
 * list holds when RecyclerView asks.
 */
public class HouseKeeListAdapter  extends RecyclerView.Adapter<HouseKeeListAdapter.RecycleViewHolder> {
        private List<Housekeeper> housekeepersList;
        private Context context;
        public HouseKeeListAdapter(Context context, List<Housekeeper> housekeepersList) {
            this.context = context;
            this.housekeepersList = housekeepersList;
        }

        @Override
        public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing parent with attachToRoot false lets the layout params come from the
            // RecyclerView while RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.calllist_house_item, parent, false);
            return new RecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecycleViewHolder holder, final int position) {
             holder.mTvName.setText(housekeepersList.get(position).userName);
             // Builds unitName followed by unitno for each unit, with a comma only between
             // entries, because the last index skips it. For example, units (A, 1) and (B, 2) give
             // "A1,B2", and an empty unitList leaves the text empty.
             String danyuan = "";
             for (int i=0;i<housekeepersList.get(position).unitList.size();i++){
                 if (i == housekeepersList.get(position).unitList.size() -1){
                     danyuan = danyuan + housekeepersList.get(position).unitList.get(i).unitName + housekeepersList.get(position).unitList.get(i).unitno;
                 }else {
                     danyuan = danyuan + housekeepersList.get(position).unitList.get(i).unitName +  housekeepersList.get(position).unitList.get(i).unitno+",";
                 }
             }
             holder.mTvDanyuan.setText(danyuan);
             holder.mTvIntercom.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // With no connection the call cannot go through the call center, so the user
                     // gets a toast and no screen is opened.
                     if (!GSCallService.isConnect()){
                         ToastUtils.showShortToast(context,"呼叫中心未连接，不能进行云对讲~");
                         return;
                     }
                     context.startActivity(new Intent(context, OutGoingActivity.class).putExtra("CALL_USERID",housekeepersList.get(position).ucsUserId));
                 }
             });
            holder.mTvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only fills the number into the dialer and does not place the
                    // call. FLAG_ACTIVITY_NEW_TASK lets the start succeed when the stored context
                    // is not an Activity.
                    Intent phoneIntent = new Intent(
                            "android.intent.action.DIAL", Uri.parse("tel:"
                            + housekeepersList.get(position).account));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //启动
                    context.startActivity(phoneIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return housekeepersList.size();
        }


        /**
         * Caches the four TextViews of calllist_house_item so binding does not repeat
         * findViewById.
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
