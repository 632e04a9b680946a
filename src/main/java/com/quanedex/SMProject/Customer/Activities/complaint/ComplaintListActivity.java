/*
 * Shows the logged-in user's complaints in a paged, pull-to-refresh list with three filter tabs:
 * all, in progress and awaiting appraisal. Tab changes go through SwitchStatus, which stores the
 * tab in m_status, restyles the labels, moves the underline and restarts paging. The page helper
 * then calls queryComplaintList, which builds a sorted, filtered request for the presenter.
 * Results return through onComplaintListSuccee or onComplaintListFailed, which feed the page
 * helper and toggle the empty view.
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.PageHelper;
import com.quanedex.SMProject.Customer.utils.PageHelperBuilder;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import static com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus.Acceptance;
import static com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus.All;
import static com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus.No_appraise;
import static com.quanedex.SMProject.Customer.entities.ComplaintList.GetComplaintStatusImage;
import static com.quanedex.SMProject.Customer.entities.ComplaintList.GetComplaintStatusValue;
import static com.quanedex.SMProject.Customer.entities.ComplaintList.GetComplaintTypeImage;

@Route(path = "/activity/complaint/list")
public class ComplaintListActivity extends BaseWithHeaderActivity implements ComplaintListPresenter.View {

    /**
     * Set from the launching intent's extra of the same name; when true the list opens on the
     * in-progress tab instead of all complaints.
     */
    @Autowired
    public boolean go_to_onprocess = false;


    @BindView(R.id.complaintsRecycler) RecyclerView m_recycleComplaintList;
    @BindView(R.id.refreshHeader) SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.allStatus) TextView m_allStatus;
    @BindView(R.id.toProcess) TextView m_toProcess;
    @BindView(R.id.toAppraise) TextView m_toAppraise;
    @BindView(R.id.movingLine) RelativeLayout m_movingLine;
    @BindView(R.id.emptyParent) RelativeLayout m_emptyParent;

    private CommonAdapter<ComplaintList.Info, ComplaintListHolder> m_adapter;
    private ComplaintListPresenter m_presenter;
    private PageHelper<ComplaintList.Info> m_pageHelper;
    /**
     * Current tab; it starts null, so the first SwitchStatus call never returns early, and
     * queryComplaintList reads it to pick the state filter.
     */
    private enComplaintStatus m_status;

    /**
     * Row view for one complaint, inflated from adapter_complaint_list; its button's click
     * handling is attached by the activity's bind listener, not here.
     */
    @LayoutId(R.layout.adapter_complaint_list)
    public static class ComplaintListHolder extends CommonHolder<ComplaintList.Info> {
        @ViewId(R.id.imageView) ImageView imageView;
        @ViewId(R.id.imageViewStatus) ImageView imageViewStatus;
        @ViewId(R.id.tsTitle) TextView tsTitle;
        @ViewId(R.id.tsDate) TextView tsDate;
        @ViewId(R.id.toAppraise) TextView toAppraise;

        @Override
        public void bindData(ComplaintList.Info info) {
            // Holders are reused across rows, so the button is hidden first and shown only when
            // this row qualifies, instead of keeping a previous row's state.
            toAppraise.setVisibility(View.GONE);
            if (GetComplaintStatusValue(info.getF_app_state()) == enComplaintStatus.No_appraise) {
                toAppraise.setVisibility(View.VISIBLE);
                toAppraise.setText("去评价");
            }
            else {
                // The null check must come first, because comparing a null boxed value with 1
                // would unbox it and throw.
                if (info.getOwner_is_evaluate() != null && 1 == info.getOwner_is_evaluate()) {
                    toAppraise.setVisibility(View.VISIBLE);
                    toAppraise.setText("查看评价");
                }
            }
            imageView.setImageResource(GetComplaintTypeImage(info.getF_ts_cate()));
            imageViewStatus.setImageResource(GetComplaintStatusImage(info.getF_app_state()));
            tsTitle.setText(info.getF_ts_cate());
            if (info != null && info.getF_ts_time() != null && info.getF_ts_time() > 0) {
                // The stored time is divided by 1000 before formatting, so a value of 5000 reaches
                // timeStamp2Date as 5; missing or non-positive times leave the date blank.
                tsDate.setText(DateUtil.timeStamp2Date(info.getF_ts_time()/1000, "yyyy-MM-dd HH:mm"));
            }
            else {
                tsDate.setText("");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("我的投诉");

        m_adapter = new CommonAdapter<>(this, ComplaintListHolder.class);

        // Click handlers are set on every bind so that a recycled holder's button always acts on
        // the item it now shows.
        m_adapter.setOnBindListener(new CommonAdapter.OnBindListener<ComplaintList.Info, ComplaintListHolder>() {
            @Override
            public void onBind(int pos, ComplaintList.Info info, ComplaintListHolder holder) {
                holder.toAppraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Awaiting-appraisal complaints open a new appraisal form, with null ids
                        // sent as empty strings; any other state opens the existing appraisal,
                        // passing the complaint id as both proInstId and appraiseID.
                        if (GetComplaintStatusValue(info.getF_app_state()) == enComplaintStatus.No_appraise) {
                            ARouter.getInstance()
                                    .build("/activity/appraise/new")
                                    .withString("proInstId", info.getInstance_id() == null ? "" : info.getInstance_id())
                                    .withString("bizId", info.getID_() == null ? "" : info.getID_())
                                    .withString("taskid", info.getTaskId() != null ? info.getTaskId() : "")
                                    .withString("procDefKey", "customer_complain_flow")
                                    .withString("title", "投诉评价")
                                    .navigation();
                        }
                        else {
                            ARouter.getInstance()
                                    .build("/activity/appraise/review")
                                    .withString("procDefKey", "customer_complain_flow")
                                    .withString("proInstId", info.getID_())
                                    .withString("appraiseID", info.getID_())
                                    .navigation();
                        }
                    }
                });
            }
        });

        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<ComplaintList.Info>() {
            @Override
            public void onClick(int i, ComplaintList.Info info) {
                ARouter.getInstance()
                        .build("/activity/complaint/details")
                        .withString("proInstId", info.getInstance_id())
                        .withString("assignerID", info.getAssigneeId())
                        .navigation();
            }
        });

        // The presenter is attached before the page helper is built, since any refresh calls
        // queryComplaintList, which sends through the presenter.
        m_presenter = new ComplaintListPresenter();
        m_presenter.attachView(this);
        // The page helper owns paging: it asks the data source for a page index and size and later
        // receives that page in onComplaintListSuccee.
        m_pageHelper = new PageHelperBuilder<ComplaintList.Info>()
                .setAdapter(m_adapter)
                .setDataSource((pageIndex, pageSize) -> queryComplaintList(pageIndex, pageSize))
                .setRecyclerView(m_recycleComplaintList)
                .setRefreshLayout(m_refreshLayout)
                .create();

        m_allStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchStatus(All, true);
            }
        });
        m_toAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchStatus(No_appraise, true);
            }
        });
        m_toProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchStatus(Acceptance, true);
            }
        });

        // The in-progress tab queries at once; the all tab is selected without querying, leaving
        // the first load to the refresh in onResume.
        if (go_to_onprocess) {
            SwitchStatus(Acceptance, true);
        }
        else {
            SwitchStatus(All, false);
        }
    }

    /**
     * Returns at once if the tab is already current; otherwise stores it, enlarges its label from
     * 15 to 17, moves the underline beneath it and, when bQuery is true, empties the list and
     * reloads from the first page.
     */
    private void SwitchStatus(enComplaintStatus status, boolean bQuery) {
        if (status == m_status)
            return;
        m_status = status;
        m_allStatus.setTextSize(15);
        m_toProcess.setTextSize(15);
        m_toAppraise.setTextSize(15);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)m_movingLine.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (status == No_appraise) {
            m_toAppraise.setTextSize(17);
            // The appraisal tab sits on the right: screen width minus underline width minus 1.5
            // times the left offset, e.g. 1080 - 60 - 1.5*40 = 960.
            layoutParams.leftMargin = (int)(dm.widthPixels-m_movingLine.getWidth() - 3.0f/2*ResourcesUtil.getDimen(this, R.dimen.repairMovingLineLeftPos));
        }
        else if (status == Acceptance) {
            m_toProcess.setTextSize(17);
            // The in-progress tab is centred: half the screen width minus half of 20 dp, e.g. 1080
            // px at 3x density gives 540 - 60/2 = 510.
            layoutParams.leftMargin = dm.widthPixels/2 - DisplayUtil.dp2px(this, 1*20)/2;
        }
        else {
            m_allStatus.setTextSize(17);
            layoutParams.leftMargin = (int)ResourcesUtil.getDimen(this, R.dimen.repairMovingLineLeftPos);
        }
        m_movingLine.setLayoutParams(layoutParams);

        if (bQuery) {
            // Clearing first drops the previous tab's rows so they are not shown under the new
            // filter while the refresh runs.
            m_adapter.clear();
            m_pageHelper.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made elsewhere, such as a new
        // appraisal, appear without a manual pull.
        m_adapter.clear();
        m_pageHelper.refresh();
    }

    /**
     * Builds one page's request: newest complaints first, limited to the logged-in user, plus a
     * state filter for the current tab; the all tab adds no state filter.
     */
    private void queryComplaintList(int pageIndex, int pageSize) {
        QueryReq req = new QueryReq();
        req.pageBean = new QueryReq.PageItem(pageIndex, pageSize, true);

        List<QueryReq.SorterItem> sorter = new ArrayList<>();
        sorter.add(new QueryReq.SorterItem("DESC", "F_ts_time"));
        req.setSorter(sorter);

        List<QueryReq.QueryItem> query = new ArrayList<>();
        query.add(new QueryReq.QueryItem("F_ts_user_id", "EQUAL", Consts.GetLoginUserID(), "AND"));

        // In progress covers two backend states, dealing and acceptance, matched with IN; the
        // appraisal tab matches its own status value exactly.
        if (m_status == Acceptance) {
            List<String> inArgs = new ArrayList<>();
            inArgs.add("dealing");
            inArgs.add("acceptance");

            query.add(new QueryReq.QueryItem("F_app_state", "IN", inArgs, "AND"));
        } else if (m_status == No_appraise) {
            query.add(new QueryReq.QueryItem("F_app_state", "EQUAL", m_status.value, "AND"));
        }

        req.setQuerys(query);

        m_presenter.queryComplaintList(req);
    }

    @Override
    public void onComplaintListSuccee(ComplaintList complaintList) {
        // The page helper puts the rows into the adapter before the count is read, so the empty
        // view reflects the updated list.
        m_pageHelper.handleResult(complaintList.getPage(), complaintList.getTotal(), complaintList.getRows());
        m_emptyParent.setVisibility(m_adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onComplaintListFailed(String reason) {
        // A failure may come from either pull-to-refresh or load-more, so both indicators are
        // stopped; rows already shown are kept.
        m_refreshLayout.finishRefresh();
        m_refreshLayout.finishLoadMore();
        m_emptyParent.setVisibility(m_adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
