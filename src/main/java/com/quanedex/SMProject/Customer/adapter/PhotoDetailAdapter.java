/*
 * Shows a list of relative photo paths as thumbnails in a RecyclerView, each with a delete icon,
 * and reports row and delete taps through OnActionClickListener. On each bind, onBindViewHolder
 * reads the application's isNewDoor flag, picks one of two image base URLs, adds it in front of
 * the path and loads the result with Glide. The inflater is created in onCreateViewHolder and
 * reused in onBindViewHolder as Glide's context, so binding depends on a holder having been
 * created first. One row index can be set so that its delete icon stays hidden.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list of relative photo paths. getSelectedPhotos hands out this same instance, not a
     * copy.
     */
    private List<String> photoList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Row whose delete icon is hidden. The default of -1 matches no position, so every row shows
     * its icon until setIgnoreIndex is called.
     */
    private int mIgnoreIndex = -1;
    private Activity activity;

    public PhotoDetailAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public List<String> getSelectedPhotos() {
        return photoList;
    }

    /**
     * Appends one path and redraws the whole list rather than notifying only the inserted row.
     */
    public void addPhotos(String photo) {
        photoList.add(photo);
        notifyDataSetChanged();
    }

    private OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void setIgnoreIndex(int ignoreIndex) {
        mIgnoreIndex = ignoreIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        boolean newDoor = PropApplication.getPropApplication().isNewDoor();
        String url;
        if (newDoor) {
            // Example: with isNewDoor true, the path "a.jpg" becomes getNewImageBasicURL() +
            // "a.jpg". Otherwise the older base URL is added in the same way.
            url = AppConfig.getNewImageBasicURL() + photoList.get(position);

        } else {
            url = AppConfig.getImageBasicURL() + photoList.get(position);

        }

        Glide.with(inflater.getContext())
                .load(url)
                .into(viewHolder.imgPhoto);

        viewHolder.itemView.setOnClickListener(v -> {
            List<LocalMedia> images = new ArrayList<>();
            for (String photo : photoList) {
                images.add(new LocalMedia(photo, 0, PictureMimeType.ofImage(), "image/*"));
            }
            PictureSelector.create(activity)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, images);
        });

        // A delete tap passes the bound position to the listener. If no listener is set, the tap
        // does nothing.
        viewHolder.ivDel.setOnClickListener(view -> {
            if (onActionClickListener != null)
                onActionClickListener.onDelClick(position);
        });
        viewHolder.itemView.setOnClickListener(view -> {
            if (onActionClickListener != null)
                onActionClickListener.onItemClick(position);
        });

        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // state left by its previous position.
        if (position == mIgnoreIndex) {
            viewHolder.ivDel.setVisibility(View.GONE);
        } else {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later
        // holders and for Glide in onBindViewHolder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(inflater.inflate(R.layout.item_pic_detail, parent, false));
    }

    /**
     * Replaces the contents in place, so the list instance returned by getSelectedPhotos stays the
     * same. Passing null throws from addAll.
     */
    public void updatePhotos(List<String> photos) {
        photoList.clear();
        photoList.addAll(photos);
        notifyDataSetChanged();
    }

    public interface OnActionClickListener {
        void onDelClick(int pos);

        void onItemClick(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
