/*
 * Shows the logged-in user's paid bill records in a paged, pull-to-refresh list, filtered by year
 * and, optionally, by charge types and payment flags picked in a bottom dialog. Refresh,
 * load-more, the year picker and the filter dialog each build a parameter map plus a page/pageSize
 * map and hand both to BillHistoryPresenter. Results come back through onBillHistorySucceedV3,
 * which collects rows in m_datas and advances page. The filter fields, isYear, timeSelect and
 * parammap are shared by these paths, so the latest choice carries over to later refreshes and
 * load-more calls. ItemBillHistoryHolder renders each record's payment method, charge item,
 * period, pay time and amount.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.PickView.DatePickerDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.PayMySelectDialog;
import com.quanedex.SMProject.Customer.http.BillHistoryRespV3;
import com.quanedex.SMProject.Customer.http.SelectBillDetailsResp;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BillHistoryFragment extends BaseLazyFragment implements BillHistoryPresenter.View {

    public static final int TAG_ONLINE_PAY = 0;
    public static final int TAG_OFFLINE_PAY = 1;
    /**
     * The view fields below are assigned by BillHistoryFragment_ViewBinding and set to null again
     * by its unbind.
     */
    @BindView(R.id.listRecycler)
    RecyclerView m_listRecycler;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    @BindView(R.id.rl_tip_container)
    RelativeLayout rlTipContainer;
    @BindView(R.id.invoice_history_panel)
    FrameLayout invoiceHistoryPanel;

    @BindView(R.id.data_select)
    LinearLayout data_select;
    @BindView(R.id.time)
    TextView time;
    /**
     * Filled by onSeclecSucceed after the query started in initViews, then handed to
     * PayMySelectDialog; it stays null if the dialog is opened before that response arrives.
     */
    private SelectBillDetailsResp billDetailsResp;
    /**
     * Charge type names joined by '|', possibly with a trailing '|'; empty means no charge type
     * filter is sent.
     */
    private String chargeTypeNameList = "";
    /**
     * For this field and the next two, -1 means the filter is unset and its key is left out of the
     * request.
     */
    private int isPointPay = -1;
    private int payMethod = -1;
    private int isPrePay = -1;
    private BillHistoryPresenter m_presenter;
    private CommonAdapter<BillHistoryRespV3.BillHistory, ItemBillHistoryHolder> m_adapter;
    private List<BillHistoryRespV3.BillHistory> m_datas = new ArrayList<>();
    private boolean reachEnd;
    /**
     * Next page to request. Refresh and new filters reset it to 1, and a response raises it by one
     * only when it brings rows, so load-more asks for the page after the last non-empty one.
     */
    private int page;
    private String divideId = "";
    private String houseId = "";
    /**
     * True while no filter has been applied from the dialog; queries then send only userId and the
     * optional year. Once it turns false it is never set back to true, so later refreshes always
     * include the stored filters.
     */
    private boolean isYear = true;
    /**
     * Stays false until a year is picked; until then chargeCostDate is left out even though the
     * time view shows the current year.
     */
    private boolean timeSelect = false;
    private DatePickerDialog dateDialog;
    /**
     * Holds the parameters of the latest list query; the year picker adds the new year to this map
     * and resends it, keeping the current filters.
     */
    private HashMap<String, Object> parammap = new HashMap<>();

    /**
     * Bundles the arguments; initViews reads divideId and houseId back from them.
     */
    public static BillHistoryFragment newInstance(int tag, String divideId, String houseId) {
        BillHistoryFragment f = new BillHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("divideId", divideId);
        bundle.putString("houseId", houseId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void onLazyLoad() {
        // autoRefresh fires the onRefresh callback registered in initViews, so the first load goes
        // through the page-1 path.
        m_refreshLayout.autoRefresh();
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_bill_history;
    }

    @Override
    protected void initViews(View view) {
        Consts.LoginUserChoosedDkId();

        // The lambda reads houseId when tapped, so the value assigned from the arguments just
        // below is the one sent.
        invoiceHistoryPanel.setOnClickListener(v -> ARouter.getInstance().build("/activity/invoice/history").withString("houseId", houseId).navigation());

        if (getArguments() != null) {
            divideId = getArguments().getString("divideId");
            houseId = getArguments().getString("houseId");
        }

        m_adapter = new CommonAdapter<>(getContext(), ItemBillHistoryHolder.class);
        // Every row opens the offline details screen with tag 0, passing the record's payment id,
        // method and amount.
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<BillHistoryRespV3.BillHistory>() {
            @Override
            public void onClick(int position, BillHistoryRespV3.BillHistory billHistory) {
                ARouter.getInstance().build("/activity/bill/history/offline_details")
                        .withInt("billId", billHistory.getPaymentsId())
                        .withInt("payMethod", billHistory.getPayMethod())
                        .withInt("tag", 0)
                        .withFloat("amount", billHistory.getChargeAmount())
                        .navigation();
            }
        });
        m_listRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);

        m_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as last advanced by onBillHistorySucceedV3; after a full first page of
                // PageSize rows, page is 2.
                queryOnLineListV3();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onBillHistorySucceedV3 clear the old rows and recompute the
                // load-more and empty state.
                page = 1;
                queryOnLineListV3();
            }
        });
        m_presenter = new BillHistoryPresenter();
        m_presenter.attachView(this);
        // Fall back to a default divide code when the user has none chosen
        String dkdividecode = Consts.LoginUserChoosedDkDivideCode();
        if (dkdividecode == null || dkdividecode.equals("")) {
            dkdividecode = "SMFW-08-05(SY)-201607-01-01-00";
        }
        // Its result arrives in onSeclecSucceed and supplies the data for the filter dialog.
        m_presenter.queryBillHistorySelect(dkdividecode);
        // Shown as a default only; timeSelect stays false, so this year is not sent until the user
        // picks one.
        time.setText(String.valueOf(DateUtil.getYear(new Date())));

    }

    /**
     * Builds the request for refresh and load-more from the current mode, filters and year. In
     * year mode only userId and, after a year was picked, chargeCostDate are sent; in filter mode
     * the stored charge types and any set flags are added. Either way the map becomes parammap, so
     * a later year pick reuses it.
     */
    private void queryOnLineListV3() {
        // An empty time view falls back to the current year.
        String times = time.getText().toString().trim();
        if (times.equals("")) {
            times = String.valueOf(DateUtil.getYear(new Date()));
        }
        if (isYear) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", Consts.GetLoginUserID());
            if (timeSelect) {
                params.put("chargeCostDate", times);
            }
            isYear = true;
            HashMap<String, Object> pageListPaging = new HashMap<>();
            pageListPaging.put("page", page);
            pageListPaging.put("pageSize", Consts.PageSize);
            parammap.clear();
            parammap = params;
            m_presenter.queryBilHistorylListV3new(params, pageListPaging);


        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", Consts.GetLoginUserID());
            if (!chargeTypeNameList.equals("")) {
                // Drops one trailing '|', so "A|B|" becomes "A|B"; a lone "|" of length 1 is sent
                // unchanged.
                if (chargeTypeNameList.length() > 1 && chargeTypeNameList.endsWith("|")) {
                    params.put("chargeTypeNameList", chargeTypeNameList.substring(0, chargeTypeNameList.length() - 1));
                } else {
                    params.put("chargeTypeNameList", chargeTypeNameList);
                }
            }
            if (isPointPay != -1) {
                params.put("isPointPay", isPointPay);
            }
            if (payMethod != -1) {
                params.put("payMethod", payMethod);
            }
            if (isPrePay != -1) {
                params.put("isPrePay", isPrePay);
            }
            if (timeSelect) {
                params.put("chargeCostDate", times);
            }
            HashMap<String, Object> pageListPaging = new HashMap<>();
            pageListPaging.put("page", page);
            pageListPaging.put("pageSize", Consts.PageSize);
            isYear = false;
            // Empties the previous map object before the field is pointed at the new one.
            parammap.clear();
            parammap = params;
            m_presenter.queryBilHistorylListV3new(params, pageListPaging);

        }
    }


    @Override
    public void onSeclecSucceed(SelectBillDetailsResp billDetailsResp) {
        this.billDetailsResp = billDetailsResp;
    }

    @Override
    public void onBillHistorySucceedV3(BillHistoryRespV3 respV3) {
        // The view fields are nulled by the binding's unbind, so a response that arrives after the
        // views are gone is dropped here.
        if (m_refreshLayout == null) {
            return;
        }
        m_refreshLayout.finishLoadMore();
        m_refreshLayout.finishRefresh();
        // A response with a false state still ends the loading indicators but leaves the list and
        // page unchanged.
        if (!respV3.isState()) {
            return;
        }
        // Only the first page replaces the list and decides the empty view: zero rows hides the
        // refresh layout and shows emptyParent, and fewer than PageSize rows turns off load-more.
        if (page == 1) {
            m_datas.clear();
            if (respV3.getValue().getRows().size() < Consts.PageSize) {
                m_refreshLayout.setEnableLoadMore(false);
            } else {
                m_refreshLayout.setEnableLoadMore(true);
            }
            if (respV3.getValue().getRows().size() <= 0) {
                emptyParent.setVisibility(View.VISIBLE);
                m_refreshLayout.setVisibility(View.GONE);
            } else {
                emptyParent.setVisibility(View.GONE);
                m_refreshLayout.setVisibility(View.VISIBLE);
            }
        }
        if (respV3.getValue().getRows() != null && respV3.getValue().getRows().size() > 0) {
            m_datas.addAll(respV3.getValue().getRows());
            // page moves on only when rows came back, so an empty page is requested again on the
            // next load-more.
            page += 1;
        }
        // The adapter is refilled from m_datas each time, so m_datas holds every row loaded since
        // the last page-1 response.
        m_adapter.clear();
        m_adapter.addAll(m_datas);
        m_adapter.notifyDataSetChanged();
        // Compares the size of this page. With PageSize 10, a page of 7 rows marks no more data,
        // while a full page of 10 does not.
        reachEnd = respV3.getValue().getRows() == null || respV3.getValue().getRows().size() < Consts.PageSize;
        m_refreshLayout.setNoMoreData(reachEnd);
    }

    @Override
    public void onBillHistoryFailedV3(String err_msg) {
        if (m_refreshLayout != null) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
            ToastUtil.show("获取数据失败~");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the indicators while the refresh layout is still bound, then detaches this view
        // from the presenter.
        if (m_refreshLayout != null) {
            m_refreshLayout.finishLoadMore();
            m_refreshLayout.finishRefresh();
        }
        m_presenter.detachView();
        super.onDestroy();
    }

    /**
     * All three views are wired to this method by BillHistoryFragment_ViewBinding through
     * debounced listeners.
     */
    @OnClick({R.id.data_select, R.id.tv_search, R.id.ll_tip_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_select:
                showDateDialog();
                break;
            case R.id.ll_tip_close:
                rlTipContainer.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // The current filter values and billDetailsResp are passed to the dialog; its
                // callback stores the new choices in the fields and starts a page-1 query in
                // filter mode.
                PayMySelectDialog dialog = new PayMySelectDialog(getActivity(), new PayMySelectDialog.OnPayListener() {
                    @Override
                    public void onSelectOther(String chargeTypeNameLists, int isPointPays, int payMethods, int isPrePays) {
                        chargeTypeNameList = chargeTypeNameLists;
                        isPointPay = isPointPays;
                        payMethod = payMethods;
                        isPrePay = isPrePays;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userId", Consts.GetLoginUserID());
                        // Here the charge type list is added only when it is longer than one
                        // character and ends in '|', with that '|' removed; queryOnLineListV3 also
                        // sends other non-empty values as they are.
                        if (!chargeTypeNameLists.equals("")) {
                            Log.i("aaa", "chargeTypeNameList: " + chargeTypeNameLists);
                            // Strip the trailing separator from the selected charge type names
                            if (chargeTypeNameLists.length() > 1) {
                                if (chargeTypeNameLists.endsWith("|")) {
                                    params.put("chargeTypeNameList", chargeTypeNameLists.substring(0, chargeTypeNameLists.length() - 1));
                                }
                            }

                        }
                        if (isPointPays != -1) {
                            params.put("isPointPay", isPointPays);
                        }
                        if (payMethods != -1) {
                            params.put("payMethod", payMethods);
                        }
                        if (isPrePays != -1) {
                            params.put("isPrePay", isPrePays);
                        }
                        String times = time.getText().toString().trim();
                        if (times.equals("")) {
                            times = String.valueOf(DateUtil.getYear(new Date()));
                        }
                        if (timeSelect) {
                            params.put("chargeCostDate", times);
                        }
                        // Applying filters restarts paging, and isYear set to false below makes
                        // later refresh and load-more go through the filter branch of
                        // queryOnLineListV3.
                        page = 1;
                        HashMap<String, Object> pageListPaging = new HashMap<>();
                        pageListPaging.put("page", page);
                        pageListPaging.put("pageSize", Consts.PageSize);
                        isYear = false;
                        parammap.clear();
                        parammap = params;
                        m_presenter.queryBilHistorylListV3new(params, pageListPaging);

                    }
                }, billDetailsResp, chargeTypeNameList, isPointPay, payMethod, isPrePay);
                // Anchors the dialog to the bottom of the screen at full width before showing it.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
            default:
                break;
        }
    }

    /**
     * Opens a picker whose initial and maximum date is January 1 of the current year; only the
     * year of the selection is used.
     */
    private void showDateDialog() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity(), "0");
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // From now on every query path sends chargeCostDate, taken from the time
                        // view.
                        timeSelect = true;
                        time.setText(String.valueOf(date[0]));
                        // Writes into the last query's map rather than a new one, so its filters
                        // go along with the picked year.
                        parammap.put("userId", Consts.GetLoginUserID());
                        if (timeSelect) {
                            parammap.put("chargeCostDate",String.valueOf(date[0]));
                        }
                        // Keeps the current mode, so later refresh and load more send the same
                        // filters together with the year.
                        HashMap<String, Object> pageListPaging = new HashMap<>();
                        page = 1;
                        pageListPaging.put("page", page);
                        pageListPaging.put("pageSize", Consts.PageSize);
                        String times   = time.getText().toString().trim();
                        if(times.equals("")) {
                            times = String.valueOf(DateUtil.getYear(new Date()));
                        }

                        m_presenter.queryBilHistorylListV3new(parammap, pageListPaging);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).setSelectYear(DateUtil.getYear(new Date())).setSelectMonth(1).setSelectDay(1);

        builder.setMaxYear(DateUtil.getYear(new Date()));
        builder.setMaxMonth(1);
        builder.setMaxDay(1);
        dateDialog = builder.create();
        // Touching outside does not dismiss the picker, and onCancel does nothing, so cancelling
        // leaves the year and the list unchanged.
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.show();
    }


    /**
     * Row holder for CommonAdapter; the annotations tell the adapter which layout to inflate and
     * which views to bind.
     */
    @LayoutId(value = R.layout.item_bill_history_v3)
    public static class ItemBillHistoryHolder extends CommonHolder<BillHistoryRespV3.BillHistory> {

        @ViewId(R.id.tv_paydate)
        TextView tv_paydate;
        @ViewId(R.id.tv_paytype)
        TextView tv_paytype;
        @ViewId(R.id.tv_period)
        TextView tv_period;
        @ViewId(R.id.tv_payproject)
        TextView tv_payproject;
        @ViewId(R.id.tv_amount_type)
        TextView tv_amount_type;

        @ViewId(R.id.tv_amount)
        TextView tv_amount;

        @ViewId(R.id.im_paytype)
        ImageView im_paytype;
        @ViewId(R.id.im_status)
        ImageView im_status;

        @Override
        public void bindData(BillHistoryRespV3.BillHistory data) {
            String payTypeName = "银联";
            if (data.getPayMethod() == 1) {
                im_paytype.setImageResource(R.drawable.smb_wx);
                payTypeName = "微信";
            } else if (data.getPayMethod() == 2) {
                payTypeName = "支付宝";
                im_paytype.setImageResource(R.drawable.smb_zfb);
            } else if (data.getPayMethod() == 6) {
                payTypeName = "银行卡";
                im_paytype.setImageResource(R.drawable.ic_logo_yhkpay);
            } else if (data.getPayMethod() == 5) {
                payTypeName = "银联";
                im_paytype.setImageResource(R.drawable.pay_yun_bill);
                if ("1".equals(data.getIsPointPay())) {
                    im_paytype.setImageResource(R.drawable.smb_jfls);
                } else {
                    payTypeName = "银联-云闪付";
                }
            } else {

                im_paytype.setImageResource(R.drawable.smb_jfls);
            }
            this.tv_paytype.setText("支付方式: " + "茂家-" + payTypeName);
            // Temporary and deposit charges have no billing period or status
            if (StringUtil.isNoEmpty(data.getChargeTypeName())) {
                if (!data.getChargeTypeName().startsWith("临时") && !data.getChargeTypeName().startsWith("押金")) {
                    this.tv_period.setVisibility(View.VISIBLE);
                    im_status.setVisibility(View.VISIBLE);

                } else {
                    this.tv_period.setVisibility(View.GONE);
                    im_status.setVisibility(View.GONE);

                }
            } else {
                // With no charge type name, the period and status icon stay visible.
                this.tv_period.setVisibility(View.VISIBLE);
                im_status.setVisibility(View.VISIBLE);

            }


            if (StringUtil.isNoEmpty(data.getChargeTypeName())) {
                this.tv_payproject.setText(String.format("收费项: %s", data.getChargeTypeName()));

            } else {
                this.tv_payproject.setText(String.format("收费项: %s", ""));
            }
            this.tv_period.setText(String.format("账单周期: %s", data.getChargeCostDate()));
            // payTime is parsed as epoch milliseconds; a non-numeric string makes Long.parseLong
            // throw NumberFormatException.
            if (data.getPayTime() != null && !data.getPayTime().equals("")) {
                Date date = new Date(Long.parseLong(data.getPayTime()));
                tv_paydate.setText("支付时间: " + DateUtil.DateToString(date, "yyyy-MM-dd HH:mm:ss"));
            } else {
                tv_paydate.setText("支付时间: ");
            }

            // Method 5 records reuse the same views under different labels: the charge type name
            // is shown as the activity name and the pay time gets its own label. With no pay time,
            // the earlier empty pay-time label stays.
            if (data.getPayMethod() == 5) {
                this.tv_paytype.setText("支付方式: " + "茂家-" + payTypeName);
                if (StringUtil.isNoEmpty(data.getChargeTypeName())) {
                    this.tv_payproject.setText(String.format("活动名称: %s", data.getChargeTypeName()));

                } else {
                    this.tv_payproject.setText(String.format("活动名称: %s", ""));
                }
                this.tv_period.setText(String.format("账单周期: %s", data.getChargeCostDate()));
                if (data.getPayTime() != null && !data.getPayTime().equals("")) {
                    Date date = new Date(Long.parseLong(data.getPayTime()));
                    tv_paydate.setText("优惠时间: " + DateUtil.DateToString(date, "yyyy-MM-dd HH:mm:ss"));
                }

            }


            // isPrePay 1 picks the pre_pay status icon; any other value picks clear_fee.
            if (data.getIsPrePay() == 1) {
                this.im_status.setImageResource(R.drawable.pre_pay);
            } else {
                this.im_status.setImageResource(R.drawable.clear_fee);
            }

            // isPointPay "2" overrides the status icon just chosen and switches the amount label
            // and color; it is compared as a string, unlike isPrePay.
            if ("2".equals(data.getIsPointPay())) {
                this.im_status.setImageResource(R.drawable.pre_mj_pay);
                this.tv_amount_type.setText("优惠金额:");
                this.tv_amount.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_2AB342));
            } else {
                this.tv_amount_type.setText("金额:");
                this.tv_amount.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_DC3839));
            }

            // Two decimals plus the currency suffix, so 12.5 becomes "12.50元".
            this.tv_amount.setText(String.format("%.2f", data.getChargeAmount()) + "元");
        }
    }

}
