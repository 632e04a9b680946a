/*
 * Shows the user's coin balance and a paged list of coin records, loaded through a presenter whose
 * results come back as callbacks on this activity. On each resume the list is cleared and the page
 * helper refreshes, which calls getModel with a page number and size, keyed by the account stored
 * under "USERACCOUNT". Every history callback, success or failure, then requests the balance and
 * switches between the list and its empty view. The balance callback decides whether the no-data
 * panel shows by reading the adapter's item count, so it relies on the history result having been
 * handled first.
 */
package com.quanedex.SMProject.Customer.Activities.shimaobi;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.Activities.mine.SMCoinRuleDialog;
import com.quanedex.SMProject.Customer.Activities.mine.QuaneDexHomePresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiBean;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiList;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.PageHelper;
import com.quanedex.SMProject.Customer.utils.PageHelperBuilder;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.TimeUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.text.DecimalFormat;
import java.text.ParseException;

@Route(path = "/activity/quanedex/home")
public class QuaneDexHome extends Activity implements QuaneDexHomePresenter.View {

    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.smb_szmx)
    LinearLayout smbSzmx;
    @BindView(R.id.smb_num)
    TextView smbNum;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.xrv_kehuts_list)
    RecyclerView xrvKehutsList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.backParent2)
    RelativeLayout backParent2;
    @BindView(R.id.smb_join)
    TextView smbJoin;
    @BindView(R.id.smb_wsj)
    LinearLayout smbWsj;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.smb_num_detail)
    TextView smb_num_detail;

    /**
     * Sends the balance and history queries; its answers arrive through the View callbacks below.
     */
    private QuaneDexHomePresenter m_presenter;
    private CommonAdapter<QuaneDexBiList.ValueBean.RowsBean, ComplaintListHolder> m_adapter;
    /**
     * Tracks paging for the list and calls back into getModel whenever a page is needed.
     */
    private PageHelper<QuaneDexBiList.ValueBean.RowsBean> m_pageHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quanedex_home);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; every bound field is null before this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(false)//状态栏字体不使用深色
                .fitsSystemWindows(false)
                .init();
        // With a transparent status bar the content draws under it, so the header is padded down
        // by the bar's height and made tall enough to hold the bar plus a 44dp title row.
        headView.setPadding(0,DisplayUtil.getStatusBarHeight(this),0,0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headView.getLayoutParams();
        layoutParams.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this,44);
        ARouter.getInstance().inject(this);
        // Runs after binding because the page helper needs the bound RecyclerView and refresh
        // layout.
        init();
    }

    private void init() {
        m_presenter = new QuaneDexHomePresenter();
        // Registers this activity for the presenter's callbacks; this has to happen before any
        // query is sent.
        m_presenter.attachView(this);

        // The adapter builds each row from ComplaintListHolder and its @LayoutId layout.
        m_adapter = new CommonAdapter<>(this, ComplaintListHolder.class);

        // The page helper calls getModel for each page. Results come back asynchronously through
        // onQuaneDexSLSucceed, which hands them to handleResult.
        m_pageHelper = new PageHelperBuilder<QuaneDexBiList.ValueBean.RowsBean>()
                .setAdapter(m_adapter)
                .setDataSource((page, pageSize) -> {
                    getModel(page, pageSize);
                })
                .setRecyclerView(xrvKehutsList)
                .setRefreshLayout(srfList)
                .create();
    }

    private void queryUserJF() {
        m_presenter.queryQuaneDexJF(SPUtil.getInstance().getValue("USERACCOUNT"));
    }

    /**
     * Builds a history request for the stored account and the page the helper asked for; the rows
     * come back through onQuaneDexSLSucceed.
     */
    private void getModel(int page, int pageSize) {

        QuaneDexBiBean bean = new QuaneDexBiBean(SPUtil.getInstance().getValue("USERACCOUNT"), page, pageSize);
        m_presenter.queryQuaneDexLS(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, so the first load starts here rather than in onCreate;
        // clearing first keeps old rows from mixing with the reloaded first page.
        m_adapter.clear();
        m_pageHelper.refresh();
    }

    @OnClick({R.id.backParent, R.id.backParent2, R.id.iv_rule, R.id.smb_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back areas close the screen.
            case R.id.backParent:
            case R.id.backParent2:
                finish();
                break;
            case R.id.iv_rule:
                // Shows the rules page, built from the common base URL, in a dialog.
                SMCoinRuleDialog.showLoading(this, Consts.commonBaseUrl + "/miniprogram/H5_page/dist/smbrules.html", null);
                break;
        }

    }

    public void dialogMore() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = build.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Colour 0 is fully transparent, so only the quanedex_more layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The layout is set on the window after show(), and its buttons are then found through the
        // window rather than the activity.
        window.setContentView(R.layout.quanedex_more);
        TextView smb_sure = window.findViewById(R.id.smb_sure);
        ImageView smb_sm = window.findViewById(R.id.smb_sm);
        smb_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void showLoading(String hit) {

    }

    @Override
    public void onQuaneDexJFSucceed(QuaneDexJFResp msg) {
        // The balance is only formatted when the response state is true and the record is enabled
        // (flag 1); any other flag shows the no-data panel.
        if (msg.isState()) {
            if (msg.getValue().getEnabledFlag() == 1) {
                // "#.00" drops the leading zero below one: 12.5 gives "12.50", 0.5 gives ".50",
                // and 0 gives ".00", which is why ".00" is treated as an empty balance.
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                smbNum.setText(decimalFormat.format(msg.getValue().getPointBalance()));
                if (smbNum.getText().toString().equals(".00") && m_adapter.getItemCount() <= 0) {
                    smbWsj.setVisibility(View.VISIBLE);
                } else {
                    smbWsj.setVisibility(View.GONE);
                }
            } else {
                smbWsj.setVisibility(View.VISIBLE);
            }
        }
        // 余额为零时统一显示为 "0"
        if (smbNum.getText().toString().equals(".00") || smbNum.getText().toString().equals("0.00")) {
            smbNum.setText("0");
        }
        // Builds the expiry notice from the latest expiring record; "0.00" keeps the leading zero,
        // so 0.5 shows as "0.50", and the end-date timestamp goes to DateUtil as a string.
        if (msg.getValue() != null){
            if (msg.getValue().getLatestExpiredRecord() != null){
                Long time =  msg.getValue().getLatestExpiredRecord().getEndDate();
                Double num =  msg.getValue().getLatestExpiredRecord().getLatestExpiredPoint();
                String numDetail = new DecimalFormat("0.00").format(num);
                String str ="您有"+numDetail+"世茂币将在"+ DateUtil.timeStampYmd(String.valueOf(time))+"到期！";
                smb_num_detail.setText(str);
            }
        }
    }

    @Override
    public void onQuaneDexJFFailed(String msg) {
        // Shows the no-data panel only if an earlier response left the balance shown as "0" and
        // the list has no rows.
        if (smbNum.getText().equals("0") && m_adapter.getItemCount() <= 0) {
            smbWsj.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQuaneDexSLSucceed(QuaneDexBiList msg) {
        // Hands the page number, total count and rows to the page helper; the balance query
        // follows it so that the balance callback sees the updated item count.
        m_pageHelper.handleResult(msg.getValue().getPage(), msg.getValue().getRowTotal(), msg.getValue().getRows());

        queryUserJF();
        getShow();
    }

    @Override
    public void onQuaneDexSLFailed(String msg) {
        // handleResult is not called on failure, so both the pull-to-refresh and load-more
        // spinners are stopped here.
        srfList.finishRefresh();
        srfList.finishLoadMore();

        queryUserJF();
        getShow();
    }

    /**
     * Shows the list when the adapter has rows and the empty-list view otherwise.
     */
    private void getShow() {
        if (m_adapter.getItemCount() > 0) {
            xrvKehutsList.setVisibility(View.VISIBLE);
            llListwsj.setVisibility(View.GONE);
        } else {
            xrvKehutsList.setVisibility(View.GONE);
            llListwsj.setVisibility(View.VISIBLE);
        }
    }

    @LayoutId(R.layout.adapter_mysmb)
    public static class ComplaintListHolder extends CommonHolder<QuaneDexBiList.ValueBean.RowsBean> {
        @ViewId(R.id.smb_title)
        TextView smbTitle;
        @ViewId(R.id.smb_time)
        TextView smbTime;
        @ViewId(R.id.smb_order)
        TextView smbOrder;
        @ViewId(R.id.smb_detail)
        TextView smb_detail;
        @ViewId(R.id.smb_money)
        TextView smbMoney;

        @ViewId(R.id.smb_start)
        TextView smb_start;

        @ViewId(R.id.smb_end)
        TextView smb_end;

        @Override
        public void bindData(QuaneDexBiList.ValueBean.RowsBean msg) {
            smbTitle.setText(msg.getActiveName());
            // Type 0 is a credit: an orange "+" amount plus issue and expiry dates. smb_start is
            // set visible again because a reused row may have been hidden by a type 1 record.
            if (msg.getPointType() == 0) {
                smbMoney.setText("+" + msg.getPoint());
                smbMoney.setTextColor(Color.parseColor("#FA4507"));
                try {
                    smb_start.setVisibility(View.VISIBLE);
                    smb_start.setText("世茂币发放时间：" + TimeUtil.StringToDate(msg.getGenerationDate()));
                    smb_end.setText("世茂币到期时间：" + TimeUtil.StringToDate(msg.getEndDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (msg.getPointType() == 1) {
                smbMoney.setText("-" + msg.getPoint());
                smbMoney.setTextColor(Color.parseColor("#333333"));
                try {
                    smb_start.setVisibility(View.GONE);
                    smb_end.setText("世茂币兑换时间：" + TimeUtil.StringToDate(msg.getGenerationDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
