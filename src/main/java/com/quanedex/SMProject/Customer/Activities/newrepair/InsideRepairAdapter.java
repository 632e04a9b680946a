/*
 * Feeds the right-hand grid a flat list built from categories: each InsideRepair takes one header
 * row followed by one row per child. For categories A with 2 items and B with 3, position 0 is
 * header A, 1 to 2 are A's items, 3 is header B and 4 to 6 are B's items, for a count of 7. The
 * static helpers take the list as an argument so the activity can run the same position arithmetic
 * on its m_searchOptions for spans, scrolling and clicks, while the instance methods use m_datas.
 * Item clicks go to BaseAdapter.OnItemClick with the adapter position.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.entities.InsideRepair;

import java.util.List;

public class InsideRepairAdapter extends BaseAdapter {
    /**
     * Replaced by updateDataContent with the caller's list instance.
     */
    List<InsideRepair> m_datas;
    private Context m_context;


    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public InsideRepairAdapter(List<InsideRepair> datas, Context context) {
        m_datas = datas;
        m_context = context;
    }

    /**
     * Sums the row counts (header plus items) of the categories before desPos; desPos must not
     * exceed datas.size(). With A(2) and B(3), desPos 1 gives 3.
     */
    public static int getHeaderPostion(int desPos,List<InsideRepair> datas) {
        int pos = 0;
        for (int i = 0; i < desPos; i++) {
            pos += 1 + datas.get(i).getChilds().size();
        }
        return pos;
    }

    public void updateDataContent(List<InsideRepair> datas) {
        m_datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Subtracts each category's row count until the position falls inside one; with A(2) and B(3),
     * position 4 skips A's 3 rows and lands in B at offset 1. Returns null when the position is
     * past the last category.
     */
    public static InsideRepair getFirstVisiableHeader(int firstVisiblePos,List<InsideRepair> datas) {
        for (int i = 0; i < datas.size(); i++) {
            InsideRepair rep = datas.get(i);
            if (firstVisiblePos < rep.getChilds().size() + 1) {
                return rep;
            } else {
                firstVisiblePos -= rep.getChilds().size() + 1;
            }
        }
        return null;
    }

    /**
     * Walks the categories keeping pos at each header's index; positions past the end, or a null
     * list, count as headers.
     */
    public static int checkItemIsHeader(int index,List<InsideRepair> datas) {
        if (datas != null) {
            int pos = 0;
            for (InsideRepair rep:
                    datas) {
                if (index == pos) {
                    return TYPE_HEADER;
                } else {
                    if (index < pos + rep.getChilds().size() + 1) {
                        return TYPE_ITEM;
                    }
                    pos += rep.getChilds().size() + 1;
                }
            }
        }
        return TYPE_HEADER;

    }

    /**
     * Returns the category only when index is exactly a header position, otherwise null.
     */
    public static InsideRepair getHeaderAtPostition(int index,List<InsideRepair> datas) {
        if (datas != null) {
            int pos = 0;
            for (InsideRepair rep:
                    datas) {
                if (index == pos) {
                    return rep;
                } else {
                    pos += rep.getChilds().size() + 1;
                }
            }
        }
        return null;
    }

    /**
     * Subtracts whole categories until index falls inside one; offset 0 is the header, so the item
     * is at index-1, and index must be an item row. With A(2) and B(3), position 5 becomes 5-3=2
     * in B, giving B's second item.
     */
    public static InsideRepair.InsideChild getItemAtPostition(int index,List<InsideRepair> datas) {
        if (datas != null) {
            for (InsideRepair rep : datas) {
                int pos = rep.getChilds().size() + 1;
                if (index < pos) {
                    return rep.getChilds().get(index-1);
                } else {
                    index -= pos;
                }
            }
        }
        return null;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        // header
        TextView textViewTitle;
        BaseAdapter baseAdapter;
        public HeaderHolder(@NonNull View itemView,BaseAdapter adapter) {
            super(itemView);
            baseAdapter = adapter;
            textViewTitle = itemView.findViewById(R.id.title);
        }

        public void updateTitle(String title) {
            textViewTitle.setText(title);
        }


    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        TextView  textViewTitle;
        BaseAdapter baseAdapter;
        public ItemHolder(@NonNull View itemView, BaseAdapter adapter) {
            super(itemView);
            baseAdapter = adapter;
            imageViewIcon = itemView.findViewById(R.id.logo);
            textViewTitle = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the click with the row's current adapter position for the activity
                    // to resolve.
                    baseAdapter.OnItemClick(v,getAdapterPosition());
                }
            });
        }

        public void updateItem(InsideRepair.InsideChild position) {
            // Loads the image through Glide from whatever getImageRes holds.
            Glide.with(imageViewIcon.getContext()).load(position.getImageRes()).into(imageViewIcon);
            textViewTitle.setText(position.getName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; unknown types return null.
        switch (viewType) {
            case TYPE_HEADER:
                // header layout
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inside_repair_right_header,parent, false);
                return new HeaderHolder(header,this);
            case TYPE_ITEM:
                //item layout
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inside_repair_right_item,parent, false);
                return new ItemHolder(item,this);
                default:
                    return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class tells which lookup applies; positions are resolved against m_datas at
        // bind time.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            InsideRepair rep = getHeaderAtPostition(position,m_datas);
            if (rep != null) {
                headerHolder.updateTitle(rep.getName());
            }
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            InsideRepair.InsideChild rep = getItemAtPostition(position,m_datas);
            if (rep != null) {
                itemHolder.updateItem(rep);
            }
        }
    }

    @Override
    public int getItemCount() {
        // 计算总数量
        int pos = 0;
        // Must match the layout the helpers assume: one row per header plus one per item.
        if (m_datas != null) {
            for (InsideRepair rep: m_datas) {
                pos += rep.getChilds().size() + 1;
            }
        }
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Same arithmetic as the span lookup in the activity, so header rows get both the header
        // layout and full width.
        return checkItemIsHeader(position,m_datas);
    }
}
