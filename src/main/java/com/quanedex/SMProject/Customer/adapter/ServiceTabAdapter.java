/*
 * Shows one group's service tabs as icon-and-label cells and decides what a tap does. An icon
 * value starting with "ic_" is taken from the app's drawables; any other value is treated as a
 * path under the image base URL and loaded with Glide. On a tap, needUNLogin first logs any
 * analytics event mapped to the tab title and reports whether the tab may open without login. If
 * login is needed, Consts.gotoLogin may end the tap there. Otherwise the tab's own action runs if
 * it has one, or TabDataManager routes by tab id.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.ServiceBean;
import com.quanedex.SMProject.Customer.utils.UMengEvent;

import java.util.List;
import java.util.Map;

public class ServiceTabAdapter extends RecyclerView.Adapter{
    private Activity context;
    private List<ServiceBean.TabBean> list;

    public ServiceTabAdapter(Activity context, List<ServiceBean.TabBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ServiceTabViewHolder viewHolder = new ServiceTabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_tab, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceTabViewHolder serviceTabViewHolder = (ServiceTabViewHolder) holder;

       ServiceBean.TabBean tabBean = list.get(position);


            // Example: "ic_scan" resolves to that drawable id, while a value such as "img/x.png"
            // goes to Glide as the base URL plus that value.
            if (tabBean.getTabLogo() != null && tabBean.getTabLogo().startsWith("ic_")) {
                int drawableResId = context.getResources().getIdentifier(tabBean.getTabLogo(), "drawable", context.getPackageName());
                ((ServiceTabViewHolder) holder).ivTab.setImageResource(drawableResId);
            }else {
                Glide.with(context).load(AppConfig.getImageBasicURL() + tabBean.getTabLogo()).into(((ServiceTabViewHolder) holder).ivTab);
            }

        // Visibility is set in both branches so that a recycled cell does not keep another tab's
        // badge.
        if (tabBean.isNew()){
            ((ServiceTabViewHolder) holder).ivNew.setVisibility(View.VISIBLE);
        }else {
            ((ServiceTabViewHolder) holder).ivNew.setVisibility(View.GONE);

        }

        ((ServiceTabViewHolder) holder).tvTab.setText(tabBean.getTabTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked only for tabs outside the open set, and the tap stops here when
                // gotoLogin returns true.
                if (!needUNLogin(tabBean)) {
                    //需要登录
                    if (Consts.gotoLogin()) {
                        return;
                    }
                }
                // A tab-supplied action takes priority and skips the id routing entirely.
                if (tabBean.getAction() != null) {
                    tabBean.getAction().onClick();
                } else {
                    // Id 313 also logs an event and reports index 2 to the listener before the
                    // usual routing, so onItemClick must be set for this tab.
                    if (tabBean.getId() == 313) {
                        Consts.gotoEvent("service_mjgl");
                        onItemClick.onClick(2);
                    }
                    TabDataManager.getInstance().goTo(context, tabBean.getId());
                }
            }
        });
        // The tab id becomes the cell's view id, so the cell can be found by that id from its
        // parent.
        holder.itemView.setId(tabBean.getId());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns true for tabs usable without login: ids 259 and 304 through 308, or a title in a
     * fixed list. On every call it also logs the title's analytics event through initClick.
     */
    private boolean needUNLogin(ServiceBean.TabBean tabBean) {
        int id = tabBean.getId();
        String title = tabBean.getTabTitle();
        initClick(title);
        return id == 259
                || id == 304
                || id == 305
                || id == 306
                || id == 307
                || id == 308
                || title.equals("食品生鲜")
                || title.equals("家居百货")
                || title.equals("家纺床品")
                || title.equals("厨房锅具")
                || title.equals("家用电器")
                || title.equals("健康体检")
                || title.equals("家庭洗护");
    }

    /**
     * Looks up the title in UMengEvent's service map and sends the mapped event name. Titles that
     * are not in the map, or that map to null or an empty name, send nothing.
     */
    private void initClick(String title) {
        UMengEvent umEvent = UMengEvent.getInstance();
        Map<String, String> serviceMap = umEvent.getServiceMap();
        if (serviceMap.containsKey(title)) {
            String event = serviceMap.get(title);
            if (event != null && !event.equals("")) {
                Consts.gotoEvent(event);
            }
        }
    }

    /**
     * Listener for index reports. Within this adapter, only the id 313 path calls it.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int index);
    }

    public class ServiceTabViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_tab)
        ImageView ivTab;
        @BindView(R.id.tv_tab)
        TextView tvTab;
        @BindView(R.id.iv_new)
        ImageView ivNew;

        public ServiceTabViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
