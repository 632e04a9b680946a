/*
 * Feeds a RecyclerView with a list of addresses that always starts with two fixed rows: a header
 * reading 当前小区 and an item row showing the name returned by Consts.LoginUserChoosedDkName().
 * Callers pass a flat list of VillageAdapterData to UpdateVillages. Every position lookup shifts
 * by two to map a row to that list: GetVillageAtPostion, onBindViewHolder and getItemViewType
 * subtract two, and GetPositionForSelection adds two. Header rows reuse
 * CitiesAdapter.HeaderHolder. Taps on item rows go from ItemHolder to BaseAdapter.OnItemClick with
 * the adapter position.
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
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.OpenDoorAddress;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; each list entry
     * carries one of them in its type field.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_VILLAGE = 2;

    private Context context;
    private List<VillageAdapterData> villagesDatas;

    /**
     * One list row: type selects the layout, showName is both the displayed text and the key for
     * GetPositionForSelection, and village is the address returned for that row.
     */
    public static class VillageAdapterData {
        public int type;
        public String showName;
        public OpenDoorAddress village;
        public VillageAdapterData(int t, String s, OpenDoorAddress v) {
            type = t;
            showName = s;
            village = v;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageViewLogo;
        BaseAdapter baseAdapter;
        public ItemHolder(View itemView, BaseAdapter baseAdapter) {
            super(itemView);
            this.baseAdapter = baseAdapter;
            textViewTitle = itemView.findViewById(R.id.title);
            imageViewLogo = itemView.findViewById(R.id.villageLogo);

            // getAdapterPosition is read at click time, so the reported position follows any later
            // changes to the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    public AddressAdapter(Context c) {
        context = c;
    }

    public void UpdateVillages(List<VillageAdapterData> villages) {
        villagesDatas = villages;
        this.notifyDataSetChanged();
    }

    /**
     * Returns null for the two fixed rows and for positions past the end, so callers must
     * null-check; with 10 entries, pos 5 reads entry 3 and pos 12 returns null.
     */
    public OpenDoorAddress GetVillageAtPostion(int pos) {
        // 前两行是 “当前小区” 标题以及当前所选的小区
        if (pos < 2) {
            return null;
        }

        if (pos >= villagesDatas.size() + 2) {
            return null;
        }
        return villagesDatas.get(pos-2).village;
    }

    /**
     * Linear scan for the first entry whose showName equals selection exactly; a match at index 0
     * yields row 2, and no match yields -1.
     */
    public int GetPositionForSelection(String selection) {
        for (int i = 0; i < villagesDatas.size(); i++) {
            String item = villagesDatas.get(i).showName;
            if (item.equals(selection)) {
                return i + 2;   // 前两行是 “当前小区” 标题以及当前所选的小区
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
        AddressAdapter.VillageAdapterData data = null;
        // Rows 0 and 1 have no backing entry, so data stays null and those rows are filled from
        // fixed sources below.
        if (position > 1) {
            data = villagesDatas.get(position-2);
        }
        if (holder instanceof CitiesAdapter.HeaderHolder) {
            CitiesAdapter.HeaderHolder headerHolder = (CitiesAdapter.HeaderHolder)holder;
            if (position == 0) {
                headerHolder.ShowCityName("当前小区");
            } else {
                headerHolder.ShowCityName(data.showName);
            }
        } else {
            AddressAdapter.ItemHolder itemHolder = (AddressAdapter.ItemHolder)holder;
            // Row 1 shows the currently chosen name, or 未选择 when that name is empty, with a
            // different drawable from the ordinary rows.
            if (position == 1) {
                String chosenDkName = Consts.LoginUserChoosedDkName();
                if (chosenDkName.length() == 0) {
                    chosenDkName = "未选择";
                }
                itemHolder.ShowVillageName(chosenDkName);
                itemHolder.UpdateVillageLogo(R.drawable.shimaoxiaoqu);
            } else {
                itemHolder.ShowVillageName(data.showName);
                itemHolder.UpdateVillageLogo(R.drawable.shimaoxiaoquheise);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 2 even before any list is set, so the two fixed rows show while data is still
        // loading.
        return villagesDatas == null ? 2 : villagesDatas.size() + 2;    // 多了两行用来显示 “当前小区” 标题以及当前所选的小区
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return AddressAdapter.TYPE_HEADER;
        }
        if (position == 1) {
            return AddressAdapter.TYPE_VILLAGE;
        }
        // Rows after the fixed two take their kind from the entry's type field.
        return villagesDatas.get(position-2).type;  // 需要考虑前两行
    }
}
