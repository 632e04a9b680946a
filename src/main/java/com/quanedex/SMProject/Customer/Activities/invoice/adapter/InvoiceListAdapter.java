/*
 * Shows invoice titles in a RecyclerView in one of two modes chosen at construction. Edit mode,
 * the default, shows an edit icon that opens the invoice add/edit route. Select mode shows a
 * selection mark, and tapping a row makes it the single selected one. Every row also has a delete
 * control behind a confirm dialog, which calls the hosting InvoiceListActivity's presenter. The
 * list passed in is kept by reference, so the caller and the adapter share it, and selection flags
 * are written onto those shared beans.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceListBean;
import com.quanedex.SMProject.Customer.Activities.invoice.ui.InvoiceListActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter {

    /**
     * Both constructors always replace this initial list with their argument, so a null argument
     * makes getItemCount fail.
     */
    private List<InvoiceListBean.RowsBean> dataList = new ArrayList<>();

    Context context;

    /**
     * true shows the edit icon and hides the select mark; false does the reverse and turns on
     * tap-to-select.
     */
    private boolean isShowEdit = true;

    /**
     * Uses edit mode.
     */
    public InvoiceListAdapter(Context context, List<InvoiceListBean.RowsBean> list) {
        this.context = context;
        this.dataList = list;
    }


    public InvoiceListAdapter(Context context, List<InvoiceListBean.RowsBean> list,boolean isShowEdit) {
        this.context = context;
        this.dataList = list;
        this.isShowEdit = isShowEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new InvoiceListHolder(LayoutInflater.from(context).inflate(R.layout.item_invoice_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final InvoiceListBean.RowsBean item = dataList.get(i);
        InvoiceListHolder holder = (InvoiceListHolder) viewHolder;
        holder.tvTitle.setText(item.getInvoiceTitle());
        String isDefault = item.getIsDefault();
        // Only an isDefault of exactly "1" shows the default tag; null or any other value hides
        // it.
        holder.tvTag.setVisibility(TextUtils.equals("1", isDefault) ? View.VISIBLE : View.GONE);
        //跳转编辑页
        holder.ivEdit.setOnClickListener((view)->{
            // Opens the route with isTagEdit set to true and this row's id as invoiceId.
            ARouter.getInstance().build("/activity/invoice/add")
                    .withBoolean("isTagEdit", true) //编辑tag
                    .withString("invoiceId", item.getId()) //编辑tag  id
                    .navigation();
        });

        holder.ivEdit.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        holder.ivSelect.setVisibility(isShowEdit ? View.GONE : View.VISIBLE);


        //删除
        holder.itemDelete.setOnClickListener((view)->{
            CustomConfirmDialog.CustomConfirmInterface listener = new CustomConfirmDialog.CustomConfirmInterface() {
                @Override
                public void confirmSureButtonClick() {  //确认删除发票
                    // Deletion happens only when the context is an InvoiceListActivity; with any
                    // other context, confirming does nothing. getAdapterPosition is read at
                    // confirm time, so it reflects list changes made since binding.
                    if (context instanceof InvoiceListActivity){
                        ((InvoiceListActivity)context).invoicePresenter.deleteInvoice(holder.getAdapterPosition(),item.getId());
                    }
                }

                @Override
                public void confirmCancalButtonClick() {

                }
            };
            //显示删除提示
            CustomConfirmDialog.showLoading(context,listener,"请确认是否删除发票");

        });


        if (!isShowEdit){
            // In select mode, tapping a row clears every bean's flag, sets this row's flag and
            // redraws, so at most one row stays selected. Tapping the already selected row returns
            // early. Example: with A selected and B not, tapping B leaves A false and B true.
            holder.container.setOnClickListener((v)->{
                Log.e("ck--","点击"+item.isSelected());
                if (item.isSelected())return ;
                for (InvoiceListBean.RowsBean rowsBean:dataList){
                    rowsBean.setSelected(false);
                }
                dataList.get(i).setSelected(true);
                notifyDataSetChanged();
            });
            // The mark is set from the bean's flag on every bind, so recycled rows never keep a
            // stale state.
            holder.ivSelect.setSelected(item.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static
    class InvoiceListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        @BindView(R.id.container)
        LinearLayout container;
        /**
         * Binds the seven view fields through ButterKnife so they are ready before the first bind.
         */
        public InvoiceListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
