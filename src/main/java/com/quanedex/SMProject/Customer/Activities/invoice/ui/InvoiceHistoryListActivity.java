/*
 * List screen of issued invoices, built on BaseListDataActivity. getObservable builds the request
 * from the logged-in user's phone and the houseId extra, the base class feeds the rows to the
 * CommonAdapter, and InvoiceHistoryHolder renders each row. A dismissible tips panel and row
 * spacing are set up in initView.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceHistoryListBean;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseListDataActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.view.LinearDividerItemDecoration;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.Observable;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/invoice/history")
public class InvoiceHistoryListActivity extends BaseListDataActivity {
    private CommonAdapter adapter;

    String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // getAdapter returns this field, so it is assigned before super.initView; assigning it
        // later would make getAdapter return null if called during that call.
        adapter = new CommonAdapter<>(this, InvoiceHistoryHolder.class);
        super.initView();

        m_headerTitle.setText("开票历史");
        // Hides the tips panel only for this screen instance; nothing stores the choice.
        findViewById(R.id.ic_close_tips).setOnClickListener(view -> {
            findViewById(R.id.ll_tips_panel).setVisibility(View.GONE);
        });
        // Adds a divider of 8 between rows in the divider colour.
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(this, 8, LinearLayout.VERTICAL, R.color.divider));
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public io.reactivex.Observable getObservable() {
        // The request combines the logged-in user's phone with houseId from the intent, which may
        // be null.
        String phone = Consts.LoginUserPhone();
        Observable solutionRxCall = PropApi.getInstance().getInvoiceHistoryList(phone, houseId);
        return solutionRxCall;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_invoice_history_list;
    }

    @Override
    public int getEmptyResId() {
        return R.drawable.ic_invoice_empty;
    }

    /**
     * Holder inflated from the history item layout; each ViewId field is bound to that layout's
     * view.
     */
    @LayoutId(R.layout.item_invoice_history_list)
    public static class InvoiceHistoryHolder extends CommonHolder<InvoiceHistoryListBean.DataBean.RowsBean> {
        @ViewId(R.id.invoice_title)
        TextView tvTitle;
        @ViewId(R.id.invoice_time)
        TextView tvTime;
        @ViewId(R.id.iv_tag)
        ImageView ivTag;
        @ViewId(R.id.tv_money)
        TextView tvMoney;
        @ViewId(R.id.tv_download)
        TextView tvDownload;

        @Override
        public void bindData(InvoiceHistoryListBean.DataBean.RowsBean bean) {

            tvTitle.setText(bean.getInvoiceTitle());
            tvTime.setText(DateUtil.timeStamp2DateDevide1000(String.valueOf(bean.getEnterTime())));

            // Read once and used for both the tag image and the download button, so they always
            // agree.
            int divideStatus = bean.getDivideStatus();

            // Only status 1 shows the "use" tag; any other value shows the "unuse" tag.
            if (divideStatus == 1) {
                ivTag.setImageResource(R.drawable.ic_invoice_tag_use);
            } else {
                ivTag.setImageResource(R.drawable.ic_invoice_tag_unuse);
            }
            tvMoney.setText(String.valueOf(bean.getGoodsTotalPriceTax()));

            // Set on every bind because holders are reused; a row with status other than 1 must
            // hide a button left visible by an earlier row.
            tvDownload.setVisibility(divideStatus == 1 ? View.VISIBLE : View.GONE);
            tvDownload.setOnClickListener(view -> {
                // An empty or null URL makes the click do nothing; otherwise the URL is handed to
                // whichever app handles ACTION_VIEW.
                if (!TextUtils.isEmpty(bean.getInvoiceUrl())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bean.getInvoiceUrl()));
                    getItemView().getContext().startActivity(intent);
                }
            });

        }
    }

}
