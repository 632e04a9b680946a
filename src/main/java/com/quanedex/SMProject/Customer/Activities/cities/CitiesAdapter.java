/*
 * Backs the city list with four fixed rows ahead of the grouped data: a current-city header, the
 * located city, a nationwide header and the nationwide item. Rows from position 4 map to
 * citiesDatas at index position - 4, and every position-based method applies that same offset, so
 * changing the fixed rows means updating all of them together. Each grouped entry stores its own
 * view type, which selects a header or a city holder; only city holders react to clicks.
 */
package com.quanedex.SMProject.Customer.Activities.cities;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.entities.City;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.util.List;

public class CitiesAdapter extends BaseAdapter {

    /**
     * These values are stored in CityAdapterData.type and returned by getItemViewType to choose
     * the holder.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CITY = 2;
    private Context context;
    /**
     * Null until the first UpdateCities call; until then only the four fixed rows exist.
     */
    private List<CityAdapterData> citiesDatas;
    /**
     * Null means no location yet, so row 1 shows a placeholder; it may also hold the failure label
     * instead of a city name.
     */
    public String m_locatedCity;


    public CitiesAdapter(Context context) {
        this.context = context;
    }


    /**
     * Swaps in the list by reference and redraws every row.
     */
    public void UpdateCities(List<CityAdapterData> cities){
        citiesDatas = cities;
        notifyDataSetChanged();
    }

    public void LocationCityChanged(String cityName){
        m_locatedCity = cityName;
        notifyDataSetChanged();
    }

    /**
     * Example: position 5 returns citiesDatas[1].city. Header entries give null, as do positions
     * below 4 or past the end.
     */
    public City GetCityAtPostion(int position){
        if (position < 4){
            return null;
        } else if(position < citiesDatas.size() +4){
            return citiesDatas.get(position - 4).city;
        } else{
            return null;
        }
    }


    /**
     * Returns the first entry whose showName equals the letter, plus the offset of 4; for example,
     * a header at index 3 gives 7. Returns -1 when no entry matches.
     */
    public int GetPositionForSelection(String sectionName) {
        for (int i = 0; i < citiesDatas.size(); i++) {
            String l = citiesDatas.get(i).showName;
            if (l.equals(sectionName)) {
                return i + 4;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_header, parent, false);
                HeaderHolder headerHolder = new HeaderHolder(view, this);
                return headerHolder;
            case TYPE_CITY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_item, parent, false);
                ItemHolder itemHolder = new ItemHolder(view, this);
                return itemHolder;
            // An unknown view type yields no holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no data, only the four fixed rows are bound.
        if(citiesDatas == null && position > 3){
            return;
        }
        CityAdapterData data = null;
        if(position > 3){
            data = citiesDatas.get(position - 4);
        }
        Log.i("Bind", "onBindViewHolder: "+position);
        if(holder instanceof HeaderHolder){
            Log.i("Bind", "HeaderHolder: "+position);
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Positions 0 and 2 get fixed header texts; other headers show their group letter.
            if(position == 0){
                headerHolder.ShowCityName("当前城市");
            }
            if(position == 2){
                headerHolder.ShowCityName("全国");
            }else if (data != null){
                headerHolder.ShowCityName(!StringUtil.isEmpty(data.showName)?data.showName:"");
            }

        }else{
            Log.i("Bind", "ItemHolder: "+position);
            ItemHolder itemHolder = (ItemHolder)holder;
            if(position == 1){
                // Row 1 shows a placeholder text until a location arrives and is drawn in the
                // primary color. The other branches set the normal color because recycled holders
                // would otherwise keep it.
                String cityName = m_locatedCity == null ? "定位中" : m_locatedCity;
                itemHolder.ShowCityName(cityName);
                itemHolder.textViewTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else if (position == 3){
                itemHolder.ShowCityName("全国");
                itemHolder.textViewTitle.setTextColor(context.getResources().getColor(R.color.NormalTextColor));
            }else{
                if (data != null){
                    itemHolder.ShowCityName(!StringUtil.isEmpty(data.showName)?data.showName:"");
                }
                itemHolder.textViewTitle.setTextColor(context.getResources().getColor(R.color.NormalTextColor));
            }
        }
    }

    @Override
    public int getItemCount() {
        if(citiesDatas != null){
            // The four fixed rows are always counted.
            return 4 + citiesDatas.size();
        }else{
            return 4;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_HEADER;
        }else if(position == 1){
            return  TYPE_CITY;
        }else if(position == 2){
            return TYPE_HEADER;
        }else if(position == 3){
            return  TYPE_CITY;
        }
        // Only reached for positions 4 and above, which exist only when citiesDatas is set,
        // because the count is 4 otherwise.
        return citiesDatas.get(position - 4).type;
    }

    /**
     * One grouped row. A header entry carries the letter and a null city; a city entry carries the
     * city name and its City.
     */
    public static class CityAdapterData{
        public int type;
        public String showName;
        public City city;

        public CityAdapterData(int type, String showName, City city) {
            this.type = type;
            this.showName = showName;
            this.city = city;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        BaseAdapter baseAdapter;
        TextView textViewTitle;
        View all;
        public HeaderHolder(View itemView, BaseAdapter baseAdapter) {
            super(itemView);
            this.baseAdapter=baseAdapter;
            this.all = itemView.findViewById(R.id.all);
            textViewTitle=(TextView)itemView.findViewById(R.id.title);
        }

        public void ShowCityName(String name){
            textViewTitle.setText(name);
        }

        public void setVisibility(boolean visible){
            all.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        BaseAdapter baseAdapter;
        TextView textViewTitle;


        public ItemHolder(View itemView,BaseAdapter baseAdapter) {
            super(itemView);
            this.baseAdapter=baseAdapter;
            textViewTitle=(TextView)itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at click time, so rows shifted by an update still
                    // report the right index to the adapter's OnItemClick.
                    ItemHolder.this.baseAdapter.OnItemClick(v,getAdapterPosition());
                }
            });
        }

        public void ShowCityName(String name){
            textViewTitle.setText(name);
        }
    }

}
