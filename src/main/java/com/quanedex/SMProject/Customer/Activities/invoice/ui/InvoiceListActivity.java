/*
 * Shows the user's saved invoice titles as a paged, swipeable list built on BaseListDataActivity.
 * getObservable supplies the page request, and InvoiceListAdapter renders rows from the shared
 * mDataList. The add button opens AddInvoiceActivity in add mode; after a save there, a
 * MessageEvent of type 2 arrives over EventBus and triggers a refresh. Deletions come back through
 * deleteInvoiceSuccess, which removes the row locally and switches to the empty view when none
 * remain.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.invoice.adapter.InvoiceListAdapter;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.presenter.InvoiceListPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseListDataActivity;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.LinearDividerItemDecoration;
import com.quanedex.SMProject.Customer.view.SwipeItemLayout;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用发票抬头
 */
@Route(path = "/activity/invoice/list")
public class InvoiceListActivity extends BaseListDataActivity implements InvoiceListPresenter.View {

    /**
     * Holds the same mDataList as the base class, so removals there are what the adapter shows.
     */
    private InvoiceListAdapter adapter;
    public InvoiceListPresenter invoicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Created before super.initView so getAdapter already returns it if the base set-up asks
        // for it.
        adapter = new InvoiceListAdapter(this, mDataList);

        super.initView();
        // Registered here and unregistered in onDestroy, so refresh events arrive only while the
        // screen exists.
        EventBus.getDefault().register(this);

        invoicePresenter = new InvoiceListPresenter();
        invoicePresenter.attachView(this);

        m_headerTitle.setText("常用发票抬头");

        // Opens the add route with isTagEdit false, so AddInvoiceActivity shows an empty form and
        // calls doSave.
        findViewById(R.id.tv_add).setOnClickListener(view -> {
            ARouter.getInstance().build("/activity/invoice/add")
                    .withBoolean("isTagEdit", false)
                    .navigation();
        });

        // Lets rows with SwipeItemLayout open and close by swiping.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        // Rows are separated by a divider of 1, with 10 set as the first divide.
        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(this, 1, LinearLayout.VERTICAL, R.color.divider);
        dividerItemDecoration.setFirstDivide(this, 10);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public Observable getObservable() {
        PropApi propApi = PropApi.getInstance();
        // mPage and mPageSize come from the base class, so each load asks for the current page.
        Observable observable = propApi.getInvoiceList(mPage, mPageSize, true);
        return observable;
    }

    @Override
    public void deleteInvoiceSuccess(int position, InvoiceBean bean) {
        ToastUtil.show(bean.getMessage());
        if (bean.getCode() == 200) {
            // The position is checked because the list may have changed before the answer came
            // back; for example, with 3 rows a position of 3 is ignored.
            if (position >= 0 && position < mDataList.size()) {
                mDataList.remove(position);
                adapter.notifyItemRemoved(position);
                // Removing the last row switches to the empty view without reloading.
                if (mDataList.isEmpty()) {
                    showEmpty(true);
                }
            }
        }
    }

    @Override
    public void deleteInvoiceFailed(String err) {
        ToastUtil.show(err);
    }

    @Override
    public void getDefaultInvoiceSuccess(DefaultInvoiceBean bean) {

    }

    @Override
    public void getDefaultInvoiceFailed(String err) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent megEvent) {
        // Type 2 is posted by AddInvoiceActivity after a successful add or update; other types are
        // ignored.
        if (megEvent.megType == 2) {
            //刷新页面
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public String getEmptyMsg() {
        return "暂无常用发票抬头";
    }

    @Override
    public int getEmptyResId() {
        return R.drawable.ic_invoice_empty;
    }

    /**
     * Shows exactly one of the list and the empty panel.
     */
    @Override
    protected void showEmpty(boolean isEmpty) {
        if (isEmpty){
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyParent.setVisibility(View.VISIBLE);
        }else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detached and unregistered before super.onDestroy so no callback or event reaches a
        // destroyed screen.
        invoicePresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_invoice_list;
    }
}
