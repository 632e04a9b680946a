/*
 * RecyclerView adapter over a list supplied by the caller. The row count is the list's size, each
 * row inflates recycle_examplelist, and onBindViewHolder puts no data into rows. setSelection
 * stores an index and redraws all rows, and addRecycleItemListener keeps one click listener.
 */
package com.quanedex.SMProject.Customer.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;

public class ExampleItemAdapter extends RecyclerView.Adapter<ExampleItemAdapter.ExampleItemAdapterViewHolder> {

    private Context mContext;
    private ArrayList<Object> arrayList = new ArrayList<>();
    private int selected = 0;

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int item);
    }

    public ExampleItemAdapter(Context context, ArrayList<Object> details) {
        mContext = context;
        // Keeps the caller's list reference instead of the empty default, so the row count follows
        // that list; a null list makes getItemCount throw.
        arrayList = details;
    }

    @Override
    public ExampleItemAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycle_examplelist, parent, false);
        ExampleItemAdapterViewHolder vh = new ExampleItemAdapterViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ExampleItemAdapterViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public void setSelection(int index) {
        selected = index;
        this.notifyDataSetChanged();
    }

    class ExampleItemAdapterViewHolder extends RecyclerView.ViewHolder {

        public ExampleItemAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnRecycleItemListener listener;

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.listener = listener;
    }
}
