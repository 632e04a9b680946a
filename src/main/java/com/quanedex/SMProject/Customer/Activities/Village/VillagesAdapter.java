/*
 * Backs the village list in VillagesActivity. It shows the flat rows built by NormalVillages:
 * letter headers through CitiesAdapter.HeaderHolder and village rows through ItemHolder. Each
 * adapter position maps directly to the same index in villagesDatas, with no fixed rows in front.
 * UpdateVillages replaces the whole list and redraws it. GetVillageAtPostion turns a tapped row
 * into a Village, and GetPositionForSelection turns a side-bar letter into a row to scroll to.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.cities.CitiesAdapter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.entities.Village;

import java.util.List;

public class VillagesAdapter extends BaseAdapter {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_VILLAGE = 2;

    private Context context;
    private List<VillageAdapterData> villagesDatas;
    public String dataflag;



    public static class VillageAdapterData {
        public int type;
        public String showName;
        /**
         * Null for header rows, as built in VillagesActivity.
         */
        public Village village;
        public VillageAdapterData(int t, String s, Village v) {
            type = t;
            showName = s;
            village = v;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageViewLogo;
        BaseAdapter baseAdapter;
        /**
         * Root of the item layout; it is made visible on every bind.
         */
        View all;
        public ItemHolder(View itemView, BaseAdapter baseAdapter) {
            super(itemView);
            this.baseAdapter = baseAdapter;
            all = itemView.findViewById(R.id.all);
            textViewTitle = itemView.findViewById(R.id.title);
            imageViewLogo = itemView.findViewById(R.id.villageLogo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and passed to the activity's listener
                    // through BaseAdapter.
                    baseAdapter.OnItemClick(v, getAdapterPosition());
                }
            });
        }

        public void ShowVillageName(String name) {
            textViewTitle.setText(name);
        }

        public void UpdateVillageLogo(int imgLoc) {
            imageViewLogo.setImageResource(imgLoc);
        }
    }

    public VillagesAdapter(Context c,String dataflag) {

        this.dataflag = dataflag;
        context = c;
    }

    public void UpdateVillages(List<VillageAdapterData> villages) {
        villagesDatas = villages;
        this.notifyDataSetChanged();
    }

    /**
     * Uses the position directly as an index. It returns null for header rows and throws for
     * positions outside the list.
     */
    public Village GetVillageAtPostion(int pos) {
        return villagesDatas.get(pos).village;
    }

    /**
     * Returns the index of the first row whose showName equals selection exactly, or -1 when none
     * matches; header rows hold the letter itself.
     */
    public int GetPositionForSelection(String selection) {
        for (int i = 0; i < villagesDatas.size(); i++) {
            String item = villagesDatas.get(i).showName;
            if (item.equals(selection)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_VILLAGE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_village_item, parent, false);
                return new ItemHolder(view, this);
            }
            case TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_header, parent, false);
                return new CitiesAdapter.HeaderHolder(view, this);
            }
        }
        // Reached only for a view type other than the two constants.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VillagesAdapter.VillageAdapterData data = villagesDatas.get(position);
        if (holder instanceof CitiesAdapter.HeaderHolder) {
            CitiesAdapter.HeaderHolder headerHolder = (CitiesAdapter.HeaderHolder)holder;
            // Holders are recycled, so visibility is set again on every bind.
            headerHolder.setVisibility(true);
            headerHolder.ShowCityName(data.showName);
        } else {
            VillagesAdapter.ItemHolder itemHolder = (VillagesAdapter.ItemHolder)holder;
            itemHolder.all.setVisibility(View.VISIBLE);
            itemHolder.ShowVillageName(data.showName);
            itemHolder.UpdateVillageLogo(R.drawable.shimaoxiaoquheise);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until UpdateVillages has been called.
        return villagesDatas == null ? 0 : villagesDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes straight from the entry at the same index.
        return villagesDatas.get(position).type;
    }
}
