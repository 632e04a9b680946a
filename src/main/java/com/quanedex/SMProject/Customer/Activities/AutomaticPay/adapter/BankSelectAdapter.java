/*
 * Feeds a bank picker list made of header rows and bank rows, each described by a BankAdapterData.
 * UpdateCities replaces all rows, GetPositionForSelection finds the index of a shown name, and
 * GetBankAtPostion returns the bank behind an index. Taps on bank rows pass to the BaseAdapter
 * OnItemClick method with the tapped view and its position. Header rows take no taps.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.entities.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class BankSelectAdapter extends BaseAdapter {
    /**
     * Created once and refilled in place by UpdateCities, so it is never null.
     */
    private List<BankAdapterData> citiesDatas = new ArrayList<>();
    private Context context;
    public static final int TYPE_HEADER = 1;
    /**
     * Row kinds kept in BankAdapterData.type and returned by getItemViewType.
     */
    public static final int TYPE_CITY = 2;

    public String m_locatedCity;
    public BankSelectAdapter(Context context) {
        this.context = context;
    }

    public void UpdateCities(List<BankAdapterData> cities)
    {
        citiesDatas.clear();
        citiesDatas.addAll(cities);
        notifyDataSetChanged();
    }

    public BankListBean.DataBean GetBankAtPostion(int pos)
    {
        // Returns null for an index at or past the end of the rows.
        if (pos < citiesDatas.size()) {
            BankAdapterData tmp = citiesDatas.get(pos);
            return tmp.bank;
        }
        return null;
    }

    public int GetPositionForSelection(String str)
    {
        // Linear scan returning the first row whose showName equals str, headers included, or -1
        // when none does.
        for(int i = 0; i < citiesDatas.size(); i++)
        {
            if (citiesDatas.get(i).showName.equals(str))
                return i;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Returns null for a type other than TYPE_HEADER or TYPE_CITY.
        switch (type)
        {
            case TYPE_HEADER: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_bankcard_header, viewGroup, false);
                return new HeaderHolder(view, this);
            }
            case TYPE_CITY: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_bankcard_item, viewGroup, false);
                return new ItemHolder(view, this);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        BankAdapterData data = citiesDatas.get(i);
        // Chooses by holder class rather than data type, and the two agree because
        // onCreateViewHolder picks the holder from the same type. Bank rows get their text colour
        // reset to #333333 on each bind.
        if (viewHolder instanceof HeaderHolder) {
            ((HeaderHolder) viewHolder).ShowCityName(data.showName);
        } else {
            ((ItemHolder) viewHolder).ShowCityName(data.showName);
            ((ItemHolder) viewHolder).textViewTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        // Logs the row count on every call.
        Log.e("ck--", ""+citiesDatas.size());
        return citiesDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return citiesDatas.get(position).type;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;

        public HeaderHolder(View itemView, BaseAdapter baseAdapter) {
            super(itemView);
            this.baseAdapter = baseAdapter;
            textViewTitle = itemView.findViewById(R.id.title);
        }

        public void ShowCityName(String name) {
            textViewTitle.setText(name);
        }
        BaseAdapter baseAdapter;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;

        public ItemHolder(View itemView, BaseAdapter baseAdapter) {
            super(itemView);
            this.baseAdapter = baseAdapter;
            textViewTitle = itemView.findViewById(R.id.title);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time through getAdapterPosition, so it follows
                    // later list changes. It can be RecyclerView.NO_POSITION while the row is
                    // being removed.
                    baseAdapter.OnItemClick(view, getAdapterPosition());
                }
            });
        }

        public void ShowCityName(String name) {
            textViewTitle.setText(name);
        }
        BaseAdapter baseAdapter;
    }

    /**
     * One row: type picks the layout, and showName is both the shown text and the search key. bank
     * is what GetBankAtPostion returns for that row.
     */
    public static class BankAdapterData
    {
        public int type;
        public String showName;
        public BankListBean.DataBean bank;

        public BankAdapterData(int type, String showName, BankListBean.DataBean bank) {
            this.type = type;
            this.showName = showName;
            this.bank = bank;
        }
    }
}
