/*
 * Provides a search screen over the logged-in user's bill payment history. Pressing the keyboard's
 * search action stores the trimmed keyword, sets page to 1 and asks the presenter for that page.
 * Pull-to-refresh repeats that, and load-more requests the current value of page.
 * queryOnLineListV3 picks one of two request shapes depending on whether the keyword parses as an
 * int, and the presenter answers through onBillHistorySucceedV3 or onBillHistoryFailedV3. The page
 * counter and m_datas are shared by these paths: a page-1 answer clears the list, each non-empty
 * page is appended and advances page, and the whole list is pushed into the adapter again.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.BillHistoryRespV3;
import com.quanedex.SMProject.Customer.http.Requests.BillHistoryReqV3;
import com.quanedex.SMProject.Customer.http.Requests.BillHistoryReqV3Inter;
import com.quanedex.SMProject.Customer.http.SelectBillDetailsResp;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillHistorySearchActivity extends BaseWithHeaderActivity implements BillHistoryPresenter.View {

    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    @BindView(R.id.searchingText)
    ClearEditText m_searchingText;
    /**
     * Reuses the row holder class from BillHistoryFragment, so rows here look like the rows in
     * that list.
     */
    private CommonAdapter<BillHistoryRespV3.BillHistory, BillHistoryFragment.ItemBillHistoryHolder> m_adapter;
    /**
     * Holds rows from every page received so far. It is cleared only when a response arrives while
     * page is 1.
     */
    private List<BillHistoryRespV3.BillHistory> m_datas = new ArrayList<>();
    /**
     * Next page number to request. Search and refresh set it to 1, and onBillHistorySucceedV3
     * increments it after each non-empty page.
     */
    private int page;

    private BillHistoryPresenter m_presenter;
    /**
     * Set to true when the latest response had no rows list or fewer rows than Consts.PageSize.
     */
    private boolean reachEnd;
    /**
     * The last submitted search text, which refresh and load-more send again so they page through
     * the same search.
     */
    private String keyword;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up its views
        // in the window's decor view.
        setContentView(R.layout.activity_bill_history_search);
        mUnbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header title means "payment history".
        m_headerTitle.setText("缴费历史");
        m_adapter = new CommonAdapter<>(this, BillHistoryFragment.ItemBillHistoryHolder.class);
        // Opens the offline details route for the tapped payment, passing its paymentsId as
        // billId, its pay method, tag 0 and its charge amount as a float.
        m_adapter.setOnItemClickListener((pos, data) -> {
            //跳转到详情

            ARouter.getInstance().build("/activity/bill/history/offline_details")
                    .withInt("billId", data.getPaymentsId())
                    .withInt("payMethod", data.getPayMethod())
                    .withInt("tag", 0)
                    .withFloat("amount", data.getChargeAmount())
                    .navigation();


        });
        m_listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);
        // Both callbacks send an empty charge type and the stored keyword. Refresh resets page to
        // 1 so the answer replaces the list. Load-more sends page as it stands, which the success
        // handler has already advanced past the last page received.
        m_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                queryOnLineListV3(page, Consts.PageSize, "", keyword);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                queryOnLineListV3(page, Consts.PageSize, "", keyword);
            }
        });

        // The presenter is attached here and detached in onDestroy, so its callbacks target this
        // activity in between.
        m_presenter = new BillHistoryPresenter();
        m_presenter.attachView(this);

        m_searchingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query, but returning true consumes every editor
                // action, so the default keyboard handling never runs for this field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    keyword = m_searchingText.getText().toString().trim();
                    // Resetting to 1 makes the success handler clear the previous search's rows
                    // before adding the new ones.
                    page = 1;
                    queryOnLineListV3(page, Consts.PageSize, "", keyword);

                }
                return true;
            }
        });
    }

    /**
     * The generated binding routes taps on tv_cancel here through a debouncing listener, and
     * cancel simply closes the screen.
     */
    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消
                finish();
                break;


        }
    }

    /**
     * condId carries the search keyword, for example "12345" and "A12". "12345" passes all three
     * checks and goes out as BillHistoryReqV3Inter with Integer keywords 12345, and the presenter
     * is called with (null, req1). "A12", the empty string, or "99999999999" (too large for int)
     * fall to the text branch, and the presenter is called with (req, null).
     */
    @SuppressLint("CheckResult")
    private void queryOnLineListV3(int mPage, int pageSize, String chargeType, String condId) {
        BillHistoryReqV3 req;
        BillHistoryReqV3Inter req1;
        // Numeric keywords are sent as an integer, anything else as text
        if (StringUtil.isNumeric(condId)  && !condId.equals("") && fitsInt(condId)) {
            BillHistoryReqV3Inter.PageBean page = new BillHistoryReqV3Inter.PageBean(mPage, pageSize);
            BillHistoryReqV3Inter.Params params = new BillHistoryReqV3Inter.Params();
            params.setUserId(Consts.GetLoginUserID());
            params.setChargeTypeNameList(chargeType);
            params.setKeywords(Integer.valueOf(condId));
            req1 = new BillHistoryReqV3Inter(page, params);
            m_presenter.queryBilHistorylListV3(null, req1);
        } else {
            BillHistoryReqV3.PageBean page = new BillHistoryReqV3.PageBean(mPage, pageSize);
            BillHistoryReqV3.Params params = new BillHistoryReqV3.Params();
            params.setUserId(Consts.GetLoginUserID());
            params.setChargeTypeNameList(chargeType);
            params.setKeywords(condId);
            req = new BillHistoryReqV3(page, params);
            m_presenter.queryBilHistorylListV3(req, null);
        }
    }

    /**
     * Returns true only when Integer.parseInt accepts the text, so Integer.valueOf in the numeric
     * branch cannot throw. For example, "2147483647" gives true, while "2147483648" gives false
     * and is sent as text.
     */
    private static boolean fitsInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Both spinners are stopped before the state check, so a response with state false still ends
     * the refresh or load-more animation. Such a response leaves the list unchanged.
     */
    @Override
    public void onBillHistorySucceedV3(BillHistoryRespV3 billHistoryRespV3) {
        m_refreshLayout.finishLoadMore();
        m_refreshLayout.finishRefresh();
        if (!billHistoryRespV3.isState()) {
            return;
        }

        // Decisions for the first page only. With a page size of 10, a first page of 7 rows turns
        // load-more off, and a first page of 0 rows shows emptyParent and hides the refresh
        // layout.
        if (page == 1) {
            m_datas.clear();

            if (billHistoryRespV3.getValue().getRows().size() < Consts.PageSize) {
                m_refreshLayout.setEnableLoadMore(false);
            } else {
                m_refreshLayout.setEnableLoadMore(true);
            }

            if (billHistoryRespV3.getValue().getRows().size() <= 0) {
                emptyParent.setVisibility(View.VISIBLE);
                m_refreshLayout.setVisibility(View.GONE);
            } else {
                emptyParent.setVisibility(View.GONE);
                m_refreshLayout.setVisibility(View.VISIBLE);
            }

        }
        // page advances only when rows came back, so an empty answer leaves the next load-more
        // asking for the same page.
        if (billHistoryRespV3.getValue().getRows() != null && billHistoryRespV3.getValue().getRows().size() > 0) {
            m_datas.addAll(billHistoryRespV3.getValue().getRows());
            page++;
        }
        // The adapter is refilled from the whole accumulated list rather than only the new page.
        m_adapter.clear();
        m_adapter.addAll(m_datas);
        m_adapter.notifyDataSetChanged();

        // This compares the size of the last page. With a page size of 10, pages of 10 and then 3
        // rows set no-more-data after the second page.
        if (billHistoryRespV3.getValue().getRows() == null
                || billHistoryRespV3.getValue().getRows().size() < Consts.PageSize) {
            reachEnd = true;
            m_refreshLayout.setNoMoreData(true);
        } else {
            reachEnd = false;
            m_refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Stops any running spinner, then detaches the presenter attached in initView, before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        if (null != m_refreshLayout) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
        }
        m_presenter.detachView();
        super.onDestroy();
    }

    /**
     * Part of BillHistoryPresenter.View, and this screen takes no action on it.
     */
    @Override
    public void onSeclecSucceed(SelectBillDetailsResp billDetailsResp) {
    }

    /**
     * Keeps the rows already shown, stops both spinners and shows a generic toast meaning "failed
     * to get data". errMsg is not displayed.
     */
    @Override
    public void onBillHistoryFailedV3(String errMsg) {
        if (null != m_refreshLayout) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
            ToastUtil.show("获取数据失败~");
        }
    }


}
