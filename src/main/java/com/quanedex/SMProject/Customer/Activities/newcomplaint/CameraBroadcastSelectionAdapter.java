/*
 * RecyclerView adapter that shows one row per camera and highlights the row whose isSelect is "1".
 * Rows are styled in onBindViewHolder from that flag. A click moves the flag in the shared list,
 * rebinds the two affected rows and then calls the OnItemClick callback. The list is held by
 * reference, so the flag changes are visible to whoever passed it in. setOnItemClick must be
 * called before a row can be clicked.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.TianyanListBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

import java.util.List;

/**
 * Lists cameras with one highlighted entry. befault holds the position of the item with isSelect
 * "1", read from the data on each click and also set when that item is bound.
 */
public class CameraBroadcastSelectionAdapter extends RecyclerView.Adapter {


    private List<TianyanListBean.DataBean> dataList;
    private Context context;
    private int width = 0;
    private int height = 0;

    private int befault = 0;

    public CameraBroadcastSelectionAdapter(Context context, List<TianyanListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // For example, a 1080 px screen with 38 dp equal to 114 px gives (1080 - 114) / 2 = 483
        // for the width. The height is then 483 * 200 / 334 = 289 after integer division.
        width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 38)) / 2;
        height = width * 200 / 334;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallSelectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tianyan_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MallSelectionViewHolder mallHolder = (MallSelectionViewHolder) holder;

        // When the item or its name is null, nothing is set, so a recycled holder keeps its
        // previous text and backgrounds.
        if (dataList != null && dataList.get(position) != null && dataList.get(position).getCameraName() != null) {
            mallHolder.tianyan_item_name.setText(dataList.get(position).getCameraName());
            if (dataList.get(position)
                    .getIsSelect() != null && dataList.get(position)
                    .getIsSelect()
                    .equals("1")) {
                // The click handler also reads befault from the data, so it never lags a rebind.
                befault = position;
                mallHolder.item.setBackground(context.getResources()
                        .getDrawable(R.drawable.tianyan_item_bg));
                mallHolder.tianyan_item_temp.setBackground(context.getResources()
                        .getDrawable(R.drawable.tianyan_white));
            } else {
                mallHolder.item.setBackground(context.getResources()
                        .getDrawable(R.drawable.white_corner));
                mallHolder.tianyan_item_temp.setBackground(context.getResources()
                        .getDrawable(R.drawable.tianyan_off));
            }
        }
        mallHolder.item.setOnClickListener(v -> {

            // Moves the "1" flag from the old selection to the clicked row and rebinds both rows;
            // befault is first taken from the row currently flagged "1". Clicking the current
            // selection skips the swap but still fires the callback.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) != null && "1".equals(dataList.get(i).getIsSelect())) {
                    befault = i;
                    break;
                }
            }
            // If no row carries "1", befault keeps its last value, starting at 0. For example,
            // clicking row 2 then sets row 2 to "1" and row 0 to "0", and both rows are rebound.
            if (befault != position) {
                dataList.get(position)
                        .setIsSelect("1");
                dataList.get(befault)
                        .setIsSelect("0");
                notifyItemChanged(befault);
                notifyItemChanged(position);
            }
            // This throws if no listener was set with setOnItemClick. It receives the list after
            // the flag has moved.
            onItemClick.onClick(dataList, position);
        });

    }

    @Override
    public int getItemCount() {
        // dataList must not be null here, although onBindViewHolder does check for null.
        return dataList.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(List<TianyanListBean.DataBean> datas, int selecedID);
    }

    public class MallSelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.tianyan_item_temp)
        ImageView tianyan_item_temp;
        @BindView(R.id.tianyan_item_name)
        TextView tianyan_item_name;

        public MallSelectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
