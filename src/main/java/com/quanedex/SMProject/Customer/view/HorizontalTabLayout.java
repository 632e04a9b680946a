/*
 * Draws a horizontally scrolling row of text tabs and highlights the selected one. The strings
 * live in one list that the adapter was given at init; setTabItemList refills that same list, and
 * build then refreshes the views, so the two calls are meant to be chained in that order. A tap on
 * a different tab scrolls to it, moves the highlight by rebinding every item, and then reports the
 * position to the optional TabItemClickListener.
 */
package com.quanedex.SMProject.Customer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.tabpagers.TabItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HorizontalTabLayout extends RecyclerView {

    /**
     * Starts at 0, so the first tab is highlighted before any tap; it is not reset when the list
     * is replaced.
     */
    private int selectedIndex;
    private TabItemClickListener itemClickListener;
    private List<String> tabItemList = new ArrayList<>();
    private CommonAdapter<String> adapter;

    public HorizontalTabLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HorizontalTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        (adapter = new CommonAdapter<String>(context, R.layout.item_horizontal_tab_layout, tabItemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String item, int position) {
                holder.getTextView(R.id.tab).setText(item);
                // Each bind chooses between the selected and the plain style, which also restores
                // recycled views that were previously highlighted.
                if (position == selectedIndex) {
                    holder.getTextView(R.id.tab).setBackground(context.getResources().getDrawable(R.drawable.bg_bllue_corner_15));
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#5A6ADE"));
                } else {
                    holder.getTextView(R.id.tab).setBackground(null);
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#333333"));

                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View View, int position) {
                // A tap on the tab that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (position == selectedIndex) return;
                smoothScrollToPosition(position);
                selectedIndex = position;
                // A full rebind is needed because both the old and the new selected item change
                // their look.
                adapter.notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        addItemDecoration(new LinearDividerItemDecoration(context, 11, 0));
        // Turning off padding clipping lets tabs scroll into the padding area instead of being cut
        // off at its edge.
        setClipToPadding(false);
    }


    public HorizontalTabLayout setTabItemList(List<String> list) {
        // The list is refilled in place because the adapter keeps a reference to this instance;
        // replacing the field would leave the adapter with stale data.
        this.tabItemList.clear();
        this.tabItemList.addAll(list);
        return this;
    }

    public HorizontalTabLayout setItemClickListener(TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void build() {
        // Changes made by setTabItemList appear only after this call.
        adapter.notifyDataSetChanged();
    }
}
