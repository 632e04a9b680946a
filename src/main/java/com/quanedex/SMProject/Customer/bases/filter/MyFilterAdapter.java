/*
 * Shows a two-level filter list in a RecyclerView: each top-level MyFilterBean takes one row,
 * followed by a row for each of its child beans from getM_items. getItemAtPosition turns a flat
 * position back into a bean. getItemViewType and onBindViewHolder both use that bean's level, so
 * the holder built in onCreateViewHolder matches the cast at bind time. Selection is stored on the
 * beans themselves, and the adapter can save the child flags, restore them or clear them all.
 */
package com.quanedex.SMProject.Customer.bases.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.dialog.PaySelectDialog;
import com.quanedex.SMProject.Customer.http.MyFilterBean;

import java.util.ArrayList;
import java.util.List;

public class MyFilterAdapter extends RecyclerView.Adapter {
    /**
     * These level values are also the view types: LEVEL1 gets the header layout, LEVEL_SEL_DATE
     * the date layout, and any other value the plain item layout.
     */
    public static final int LEVEL1 = 1;
    public static final int LEVEL2 = 2; // 列表cell
    public static final int LEVEL_SEL_DATE = 3; // 日期筛选cell

    /**
     * Groups in display order; each group's children follow it on screen, so there are more rows
     * than entries here.
     */
    private List<MyFilterBean> m_items = new ArrayList<>();
    private Context m_context;
    protected PaySelectDialog paySelectDialog;

    public MyFilterAdapter(Context context) {
        m_context = context;
    }

    public MyFilterAdapter(Context context, PaySelectDialog paySelectDialog) {
        m_context = context;
        this.paySelectDialog = paySelectDialog;
    }

    /**
     * Keeps the caller's list itself and redraws all rows. getItemCount, reservedSelected and
     * makeReservedBack treat a null list as empty.
     */
    public void updateItems(List<MyFilterBean> items) {
        m_items = items;
        notifyDataSetChanged();
    }

    /**
     * Saves each child's selected flag into its reserved flag so makeReservedBack can undo later
     * edits. Header flags are not saved, and nothing visible changes, so no refresh is sent.
     */
    public void reservedSelected() {
        if (m_items == null) return;
        for (MyFilterBean filterBean : m_items) {
            for (MyFilterBean bean : filterBean.getM_items()) {
                bean.setReservedSelected(bean.isSelected());
            }
        }
    }

    /**
     * Restores the child flags saved by reservedSelected and redraws the list. Header beans keep
     * their current flags.
     */
    public void makeReservedBack() {
        if (m_items == null) return;
        for (MyFilterBean filterBean : m_items) {
            for (MyFilterBean bean : filterBean.getM_items()) {
                bean.setSelected(bean.isReservedSelected());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike the save and restore methods, this also clears the group beans' own flags.
     */
    public void resetSelected() {
        for (MyFilterBean filterBean : m_items) {
            filterBean.setSelected(false);
            for (MyFilterBean bean : filterBean.getM_items()) {
                bean.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public List<MyFilterBean> getItems() {
        return m_items;
    }

    /**
     * Treats each group as one header row plus its children. With 2 and 3 children the rows are
     * A,a1,a2,B,b1,b2,b3. For position 4, group A is skipped (4−3=1), then B's child 0 is
     * returned. Positions after the last row give null.
     */
    public MyFilterBean getItemAtPosition(int position) {
        for (MyFilterBean item : m_items) {
            if (position == 0) {
                return item;
            } else if (position <= item.getM_items().size()) {
                return item.getM_items().get(position - 1);
            }
            position -= item.getM_items().size() + 1;
        }

        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == LEVEL1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_filter_header, parent, false);
            return new HeaderHolder(v);
        }
        if (type == LEVEL_SEL_DATE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_filter_content_date, parent, false);
            return new SelDateHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_filter_content, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFilterBean item = getItemAtPosition(position);
        // The level decides which fields are filled. The cast holds because getItemViewType gave
        // this same level when the holder was created.
        switch (item.getLevel()) {
            case LEVEL1:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.m_tv_title.setText(item.getName());
                // An empty name hides the title, so the group shows no header text.
                headerHolder.m_tv_title.setVisibility(item.getName().length() > 0 ? View.VISIBLE : View.GONE);
                break;
            case LEVEL2:
                ItemHolder itemHolder = (ItemHolder) holder;
                // Holders are reused for different rows, so the bean is set on every bind to
                // follow the row now shown.
                itemHolder.setM_item(item);
                itemHolder.m_tv_title.setText(item.getName());
                itemHolder.m_iv_del.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                // A selected row gets color_FFD and shows the delete icon; an unselected row gets
                // color_FAF and hides it.
                itemHolder.m_rlContainer.setBackgroundColor(ContextCompat.getColor(m_context, item.isSelected() ? R.color.color_FFD : R.color.color_FAF));
                break;
            case LEVEL_SEL_DATE:
                SelDateHolder selDateHolder = (SelDateHolder) holder;
                selDateHolder.setItemBean(item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemAtPosition(position).getLevel();
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (m_items != null) {
            for (MyFilterBean item : m_items) {
                // Each group counts one row for itself and one per child. For example, children
                // counts 2 and 3 give 7 rows.
                size += item.getM_items().size() + 1;
            }
        }
        return size;
    }

    public interface OnItemClickListener {
        void onItemClick(MyFilterBean entity);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_parent)
        RelativeLayout m_header_parent;
        @BindView(R.id.tv_title)
        TextView m_tv_title;

        public HeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView m_tv_title;
        @BindView(R.id.iv_del)
        ImageView m_iv_del;
        @BindView(R.id.rl_container)
        RelativeLayout m_rlContainer;

        private MyFilterBean m_item;

        public MyFilterBean getM_item() {
            return m_item;
        }

        public void setM_item(MyFilterBean m_item) {
            this.m_item = m_item;
        }

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            m_rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    public class SelDateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sel_start_date)
        TextView tvSelStartDate;
        @BindView(R.id.tv_sel_end_date)
        TextView tvSelEndDate;
        @BindView(R.id.iv_del)
        ImageView m_iv_del;

        private MyFilterBean itemBean;

        public MyFilterBean getItemBean() {
            return itemBean;
        }

        public void setItemBean(MyFilterBean itemBean) {
            this.itemBean = itemBean;
        }

        public SelDateHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            tvSelStartDate.setOnClickListener(v1 -> {

            });
        }
    }
}
