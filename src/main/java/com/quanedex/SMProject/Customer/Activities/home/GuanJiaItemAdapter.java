/*
 * Lists butler entries, showing each entry's full name and a phone icon, with one row highlighted
 * as selected. onBindViewHolder hands the entry at a position to the holder and marks the row
 * selected when its position equals the stored index. setSelection changes that index and redraws
 * every row. Phone icon taps go to the registered OnRecycleItemListener with the number of the
 * entry the holder currently shows.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.Butler;

import java.util.ArrayList;

public class GuanJiaItemAdapter extends RecyclerView.Adapter<GuanJiaItemAdapter.ItemAdapterViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list itself, not a copy. Changes the caller
     * makes appear only after a notify call.
     */
    private ArrayList<Butler.Info> arrayList = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted until setSelection is called. An index
     * outside the list leaves no row selected.
     */
    private int selected = 0;
    /**
     * Each adapter keeps its own listener; the last one added to this adapter wins.
     */
    private OnRecycleItemListener listener;

    public GuanJiaItemAdapter(Context context, ArrayList<Butler.Info> list) {
        this.mContext = context;
        this.arrayList = list;
    }

    public void setSelection(int position) {
        this.selected = position;
        // Redraws all rows because both the old and the new selected row must update their
        // selected state.
        notifyDataSetChanged();
    }

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_kehuguanjia, viewGroup, false);
        return new ItemAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemAdapterViewHolder viewHolder, int i) {
        viewHolder.SetGuanjiaInfo(arrayList.get(i));
        // Sets the row's selected state for every bind. With selected = 2, only row 2 is true, and
        // any recycled row that was selected is reset to false.
        viewHolder.itemView.setSelected(i == selected);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnRecycleItemListener {
        /*
         *  点击item item的 View 和 item的位置
         */
        void OnRecycleItemClick(View v, int postion);

        /**
         * 点击电话
         *
         * @param v
         * @param tel
         */
        void OnPhoneCallClick(View v, String tel);
    }


    class ItemAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvLocation;
        private ImageView imageViewPhone;
        /**
         * Number of the entry last bound to this holder. The click handler reads it at tap time,
         * so a recycled holder reports its current entry.
         */
        private String phoneValue;

        public ItemAdapterViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            imageViewPhone = (ImageView) itemView.findViewById(R.id.phoneCall);
            // Attached once per holder at creation. The listener is checked at tap time, so one
            // added later still receives taps.
            imageViewPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnPhoneCallClick(view, phoneValue);
                    }
                }
            });
        }

        public void SetGuanjiaInfo(Butler.Info info){
            phoneValue = info.getMobile();
            tvName.setText(info.getFullname());
            // Location is cleared on every bind so text from a previous entry never stays.
            tvLocation.setText("");
        }
    }

}
