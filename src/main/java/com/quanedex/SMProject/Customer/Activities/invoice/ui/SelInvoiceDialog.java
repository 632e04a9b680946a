/*
 * Shows one modal dialog that lists invoice titles page by page and reports the row the user
 * confirms. showLoading replaces any dialog on screen with a new one. stopLoading dismisses it and
 * clears the shared sDialog slot, and both buttons close through it. Building the dialog starts an
 * automatic refresh that loads page one. Each successful response appends rows, decides whether
 * more pages exist, preselects a row and advances mPage.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.Activities.invoice.adapter.InvoiceListAdapter;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceListBean;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseListDataPresenter;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.LinearDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelInvoiceDialog extends Dialog {
    private WeakReference<Context> mContext = new WeakReference<>(null);
    private static volatile SelInvoiceDialog sDialog;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    private TextView tvCancle;
    private TextView tvSubmit;
    protected BaseListDataPresenter mPresenter;
    /**
     * Rows shown in the list. This same list object is handed to the adapter, so each change here
     * is followed by notifyDataSetChanged.
     */
    protected List<InvoiceListBean.RowsBean> mDataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. A refresh resets it, and only a non-null response
     * advances it.
     */
    protected int mPage = 1;
    protected int mPageSize = 15;
    private InvoiceListAdapter adapter;
    private CustomConfirmInterface m_interface;
    private String mSelectedId;
    private InvoiceListBean.RowsBean mSelectedBean;


    /**
     * Private so that instances come only from showLoading. The width is 85 percent of the screen,
     * for example 918 px on a 1080 px wide screen.
     */
    private SelInvoiceDialog(Context context,String selectedId) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<>(context);
        mSelectedId = selectedId;
        mPresenter = new BaseListDataPresenter();
        mPresenter.attachView(this);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_sel_invoice, null);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        params.width = (int) (DisplayUtil.getScreenWidth(context)*.85);
        addContentView(v, params);

        initView(v);
    }

    public interface CustomConfirmInterface {
        void confirmSureButtonClick(InvoiceListBean.RowsBean selectedBean);
        void refuseButtonClick();
    }


    private void initView(View v){
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        // These are looked up on the dialog itself, which works because addContentView has already
        // attached the inflated layout.
        tvCancle = findViewById(R.id.tv_cancel);
        tvSubmit = findViewById(R.id.tv_submit);
        tvCancle.setOnClickListener((i)->{
            stopLoading();
        });
        tvSubmit.setOnClickListener((i)->{
            // Takes the first row flagged as selected. If none is flagged, the callback gets
            // whatever mSelectedBean already holds, which is null on a fresh dialog.
            for (InvoiceListBean.RowsBean bean : mDataList) {
                if (bean.isSelected()){
                    mSelectedBean = bean;
                    break;
                }
            }
            Log.e("ck--",String.valueOf(mSelectedBean==null));
            if (m_interface != null) {
                m_interface.confirmSureButtonClick(mSelectedBean);
            }
            stopLoading();
        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(getContext(), 1, 1, R.color.divider);
        decoration.setFirstDivide(getContext(), 10);
        mRecyclerView.addItemDecoration(decoration);
        adapter = new InvoiceListAdapter(getContext(),mDataList,false);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
        // Fires onRefresh, which sets mPage to 1 and loads the first page as soon as the dialog is
        // built.
        mRefreshLayout.autoRefresh();
    }

    private void getData() {
        // Requests page mPage with mPageSize rows. A result goes to showDataSuccess and an error
        // to showDataFailed, and both stop the spinners.
        PropApi.getInstance().getInvoiceList(mPage, mPageSize,true)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(t->{})
                .subscribe((t) -> {
                            showDataSuccess(t);
                        }
                        , e -> {
                            showDataFailed("");
                        });
    }
    private void showDataSuccess(InvoiceListBean t){
        Log.e("ck--",new Gson().toJson(t));
        // The spinners stop before the null check, so a null response still ends the refresh.
        // mPage is then left unchanged, so the next load asks for the same page again.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (t == null) {
            return;
        }
        List<InvoiceListBean.RowsBean> temp = t.getDataList();
        if (mPage == 1) {
            mDataList.clear();
        }
        if (temp == null) {
            temp = new ArrayList<>();
        }
        mDataList.addAll(temp);
        adapter.notifyDataSetChanged();
        // a short page means there is nothing more to load
        if (temp.size() < mPageSize) {
            mRefreshLayout.setEnableLoadMore(false);
        }else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Preselects the row whose id matches mSelectedId among the rows just loaded, or the first
        // row of the first page when no id was given, so a later page keeps the user's choice.
        if (mSelectedId != null) {
            // Scans only the rows this response appended: with 15 rows already present and 15 new
            // ones, i runs from 15 to 29. Only the first match is flagged.
            for (int i = mDataList.size() - temp.size(), j = mDataList.size(); i < j; i++) {
                if (TextUtils.equals(mSelectedId,mDataList.get(i).getId())) {
                    mDataList.get(i).setSelected(true);
                    break;
                }
            }
        }else {
            if (mPage == 1 && mDataList.size()>0){
                mDataList.get(0).setSelected(true);
            }
        }
        // Moves to the following page for the next load-more; a refresh sets it back to 1 first.
        mPage++;
    }

    private void showDataFailed(String msg){
        ToastUtil.show(getContext(),msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * A visible dialog is dismissed before the null check, so a null context only closes the
     * current dialog. The callback is attached before show, so it is in place before submit can be
     * pressed.
     */
    public static synchronized void showLoading(Context context,CustomConfirmInterface confirmInterface,String selectedId) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        if (context == null) {
            return;
        }

        sDialog = new SelInvoiceDialog(context,selectedId);
        sDialog.m_interface = confirmInterface;
        if (sDialog != null && !sDialog.isShowing()) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                sDialog.show();
            }else {
                sDialog.show();
            }
        }
    }

    /**
     * Static, so a dialog's buttons close whichever instance sDialog holds. Nulling sDialog lets
     * the next showLoading build a fresh dialog.
     */
    public static synchronized void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

}
