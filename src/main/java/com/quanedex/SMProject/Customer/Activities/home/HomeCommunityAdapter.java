/*
 * Shows one row per picture URL, loaded with Glide, with the title at the same index, and reports
 * taps to the listener as a position.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.R;

import java.util.List;

/**
 * The home page's community notices: one picture and its title per item.
 */
public class HomeCommunityAdapter extends RecyclerView.Adapter<HomeCommunityAdapter.HomeCommunityViewHolder> {
    private Activity context;
    private List<String> picList;
    private List<String> titleList;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public HomeCommunityAdapter(Activity context, List<String> picList, List<String> titleList) {
        this.context = context;
        this.picList = picList;
        this.titleList = titleList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public HomeCommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeCommunityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_community, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCommunityViewHolder holder, int position) {
        Glide.with(context).load(picList.get(position)).into(holder.ivPic);
        // There may be fewer titles than pictures: a missing title shows as empty text, and the
        // pictures alone set the item count.
        holder.tvTitle.setText(position < titleList.size() ? titleList.get(position) : "");
        // A new listener is set on each bind because the holder is reused for other positions.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reads the position at tap time instead of the bound one, so moves after binding
                // still report the right index; it is -1 (NO_POSITION) if the item was removed but
                // not yet laid out again.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter holds the caller's lists themselves, so changes to them show only after a
        // notify call.
        return picList.size();
    }

    static class HomeCommunityViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;

        HomeCommunityViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
