/*
 * Base RecyclerView adapter that only routes row taps: subclasses supply the rows and holders, and
 * their holders call OnItemClick so that the listener the screen registered receives the tapped
 * view and its position.
 */
package com.quanedex.SMProject.Customer.bases;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：持有条目点击监听，子类的 ViewHolder 通过 OnItemClick 转发点击。
 * On its own it shows no rows.
 */
public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }

    /**
     * Replaces any earlier listener; passing null stops tap delivery.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Called by the item holders when a row is tapped.
     */
    public void OnItemClick(View view, int position) {
        // Without a registered listener a tap is dropped; nothing in this class calls
        // onItemLongClick.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
