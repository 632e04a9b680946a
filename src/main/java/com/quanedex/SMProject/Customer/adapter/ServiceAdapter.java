/*
 * Renders service groups, each as a card with a background and a logo looked up by drawable name,
 * a title, and a four-column grid of tabs. For each group, onBindViewHolder keeps only the tabs
 * whose isShow flag is set and hands them to a new ServiceTabAdapter. It then relays that
 * adapter's click index to this adapter's own OnItemClick listener. The group list belongs to the
 * caller, and the listener must be set before a tab reports a click.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.ServiceBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<ServiceBean> list;

    public ServiceAdapter(Activity context, List<ServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ServiceAdapter.ServiceViewHolder viewHolder = new ServiceAdapter.ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceAdapter.ServiceViewHolder serviceViewHolder = (ServiceAdapter.ServiceViewHolder) holder;

        ServiceBean serviceBean = list.get(position);

        // getBg holds a drawable resource name that is resolved at run time. getIdentifier returns
        // 0 when no drawable has that name, and setting a background resource of 0 leaves the
        // container without a background.
        int drawableResId = context.getResources().getIdentifier(serviceBean.getBg(), "drawable", context.getPackageName());

        ((ServiceViewHolder) holder).container.setBackgroundResource(drawableResId);


        // The logo is resolved the same way and drawn to the left of the title, with 10dp
        // converted to pixels as the gap.
        int logoId = context.getResources().getIdentifier(serviceBean.getLogo(), "drawable", context.getPackageName());
        ((ServiceViewHolder) holder).tvTitle.setCompoundDrawablesWithIntrinsicBounds(logoId, 0, 0, 0);
        ((ServiceViewHolder) holder).tvTitle.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 10));

        ((ServiceViewHolder) holder).tvTitle.setText(serviceBean.getTitle());

        ((ServiceViewHolder) holder).itemRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // Example: a group with tabs A (shown), B (hidden) and C (shown) produces a grid of A and
        // C, so ServiceTabAdapter positions count only the visible tabs.
        List<ServiceBean.TabBean> tabBeans = new ArrayList<>();
        List<ServiceBean.TabBean> tabBeans2 = serviceBean.getTabBean();
        for (ServiceBean.TabBean tabBean : tabBeans2) {
            if (tabBean.isShow()) {
                tabBeans.add(tabBean);
            }
        }
        // A new tab adapter is built on every bind, so the grid always reflects the bean currently
        // bound to this holder.
        ServiceTabAdapter serviceTabAdapter = new ServiceTabAdapter(context, tabBeans);
        ((ServiceViewHolder) holder).itemRecyclerView.setAdapter(serviceTabAdapter);
        ((ServiceViewHolder) holder).itemRecyclerView.addItemDecoration(new GridItemDecoration(4, DisplayUtil.dp2px(context, 0)));

        serviceTabAdapter.setOnItemClick(new ServiceTabAdapter.OnItemClick() {
            @Override
            public void onClick(int index) {
                // Forwards the index from ServiceTabAdapter unchanged.
                onItemClick.onClick(index);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the indices relayed from every group's tab grid. It is package-private and assigned
     * through setOnItemClick.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int index);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;
        @BindView(R.id.container)
        FrameLayout container;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
