/*
 * Shows the logged-in user's repair records as a paged, pull-to-refresh list, filtered by one of
 * three tabs: all, in progress and awaiting appraisal. The PageHelper asks queryRepairList for
 * each page. That method builds a QueryReq from the current m_status and hands it to the
 * presenter, whose callbacks feed the rows back into the PageHelper and toggle the empty view.
 * SwitchStatus is the one place that changes m_status, restyles the tabs, moves the underline and,
 * when asked, clears and reloads the list. onResume also clears and reloads, using the adapter and
 * PageHelper that initView creates. Each row's holder picks labels and icons from the record's
 * state and area, and its appraise button opens either a new appraisal or a review screen.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.entities.RepairList;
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

/*
 * 报修记录列表
 * */

@Route(path = "/activity/repair/list")
public class RepairListActivity extends BaseWithHeaderActivity implements RepairListPresenter.View {

    @BindView(R.id.repairsRecycler)
    RecyclerView m_recycleRepairList;

    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;

    /**
     * Tab labels: SwitchStatus sets the selected one to text size 17 and the others to 15, and
     * positions m_movingLine as the underline under the selected tab.
     */
    @BindView(R.id.allStatus) TextView m_allStatus;
    @BindView(R.id.toProcess) TextView m_toProcess;
    @BindView(R.id.toAppraise) TextView m_toAppraise;
    @BindView(R.id.movingLine) RelativeLayout m_movingLine;
    /**
     * Shown after every load, successful or failed, whenever the adapter holds no rows.
     */
    @BindView(R.id.emptyParent) RelativeLayout m_emptyParent;

    private CommonAdapter<RepairList.Info, RepairListHolder> m_adapter;
    private RepairListPresenter m_presenter;
    private PageHelper<RepairList.Info> m_pageHelper;
    /**
     * Currently selected filter, read by queryRepairList when it builds the request. It starts
     * null, so the first SwitchStatus call never takes its early return.
     */
    private enComplaintStatus m_status;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_list);

        // Must follow setContentView, because the @BindView fields are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    /**
     * A true goToWaitRepair travels as the "go_to_onrepatr" extra, which initView reads to open on
     * the in-progress (Acceptance) tab instead of All.
     */
    public static void goTo(Context context, boolean goToWaitRepair) {
        Intent intent = new Intent(context, RepairListActivity.class);
        intent.putExtra("go_to_onrepatr", goToWaitRepair);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("我的报修");

        m_adapter = new CommonAdapter<>(this, RepairListActivity.RepairListHolder.class);
        m_adapter.setOnBindListener(new CommonAdapter.OnBindListener<RepairList.Info, RepairListHolder>() {
            @Override
            public void onBind(int position, RepairList.Info info, RepairListHolder holder) {
                // The listener is set again on every bind and captures that row's info, so a
                // recycled holder always acts on the record it currently shows.
                holder.toAppraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        enComplaintStatus status = ComplaintList.GetComplaintStatusValue(info.getApp_state());

                        // A record awaiting appraisal opens the new-appraisal form with its
                        // instance id, record id, task id (an empty string when null) and the
                        // repair flow key.
                        if(status == enComplaintStatus.No_appraise)
                        {
                            ARouter.getInstance().build("/activity/appraise/new")
                                    .withString("proInstId", info.getInstance_id())
                                    .withString("bizId", info.getID_())
                                    .withString("taskid", info.getTaskId() == null ? "" : info.getTaskId())
                                    .withString("procDefKey", "customer_repair_flow")
                                    .withString("title", "报修评价")
                                    .navigation();
                        }
                        else if(status == enComplaintStatus.Closed)
                        {
                            // A closed record opens the review of its existing appraisal.
                            ARouter.getInstance().build("/activity/appraise/review")
                                    .withString("appraiseID", info.getID_())
                                    .withString("procDefKey", "customer_repair_flow")
                                    .navigation();
                        }
                        else if(info.getOwner_is_evaluate() != null && 1 == info.getOwner_is_evaluate())
                        {
                            // In any other state, an owner_is_evaluate of 1 also opens the review;
                            // otherwise the click does nothing.
                            ARouter.getInstance().build("/activity/appraise/review")
                                    .withString("appraiseID", info.getID_())
                                    .withString("procDefKey", "customer_repair_flow")
                                    .navigation();
                        }
                    }
                });
            }
        });

        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RepairList.Info>() {
            @Override
            public void onClick(int position, RepairList.Info bean) {
                // Tapping a row opens the repair details by process instance id and assignee id.
                ARouter.getInstance().build("/activity/repair/details")
                        .withString("proInstId",  bean.getInstance_id())
                        .withString("assignerID", bean.getAssigneeId())
                        .navigation();
            }
        });

        m_presenter = new RepairListPresenter();
        // Attaching routes the presenter's results to onRepairListSuccee and onRepairListFailed on
        // this activity.
        m_presenter.attachView(this);
        // The data source only starts an asynchronous request and returns nothing; the rows reach
        // the PageHelper later through onRepairListSuccee.
        m_pageHelper = new PageHelperBuilder<RepairList.Info>()
                .setAdapter(m_adapter)
                .setDataSource((page, pageSize) -> queryRepairList(page, pageSize))
                .setRecyclerView(m_recycleRepairList)
                .setRefreshLayout(m_refreshLayout)
                .create();

        m_allStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchStatus(enComplaintStatus.All, true);
            }
        });
        m_toAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchStatus(enComplaintStatus.No_appraise, true);
            }
        });

        m_toProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchStatus(enComplaintStatus.Acceptance, true);
            }
        });

        // With the extra set, the in-progress tab is selected and loaded, and the return skips the
        // default. Otherwise All is selected without loading, leaving the fetch to the refresh in
        // onResume.
        if(getIntent() != null)
        {
            boolean goToWaitRepair = getIntent().getBooleanExtra("go_to_onrepatr", false);
            if(goToWaitRepair)
            {
                SwitchStatus(enComplaintStatus.Acceptance, true);
                return;
            }
        }

        //进入的时候默认显示全部列表
        SwitchStatus(enComplaintStatus.All, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Selecting the tab that is already current returns at once, so repeated taps never reload.
     * Otherwise all three labels are reset to 15 before the chosen one is enlarged.
     */
    private void SwitchStatus(enComplaintStatus status, boolean bUpdateList)
    {
        if(status == m_status) return;
        m_status = status;

        m_allStatus.setTextSize(15);
        m_toProcess.setTextSize(15);
        m_toAppraise.setTextSize(15);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)m_movingLine.getLayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Right-hand tab: the margin is the screen width minus the line width minus 1.5 times
        // repairMovingLineLeftPos. For example, 1080 px wide, a 60 px line and a 40 px dimen give
        // 1080 − 60 − 60 = 960.
        if(status == enComplaintStatus.No_appraise)
        {
            m_toAppraise.setTextSize(17);
            params.leftMargin = (int)(dm.widthPixels - m_movingLine.getWidth() - ResourcesUtil.getDimen(this, R.dimen.repairMovingLineLeftPos) * 3.0f / 2.0f);
        }
        else if(status == enComplaintStatus.Acceptance){
            // Middle tab: half the screen width minus 10 dp (half of 20 dp). At density 3 on a
            // 1080 px screen this is 540 − 30 = 510.
            m_toProcess.setTextSize(17);
            params.leftMargin = (int)(dm.widthPixels / 2 - DisplayUtil.dp2px(this, 20.0f) / 2);
        }
        else{
            // Left tab: the margin is the repairMovingLineLeftPos dimen itself, mirroring the
            // right tab's offset.
            m_allStatus.setTextSize(17);
            params.leftMargin = (int)ResourcesUtil.getDimen(this, R.dimen.repairMovingLineLeftPos);
        }
        // The margin is changed on the params object, so it has to be set back on the view for the
        // new position to be applied.
        m_movingLine.setLayoutParams(params);

        // Clearing and notifying first removes the previous filter's rows before the refresh
        // reloads page data for the new status.
        if(bUpdateList)
        {
            m_adapter.clear();
            m_adapter.notifyDataSetChanged();
            m_pageHelper.refresh();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Reloads on every return to the screen, such as after an appraisal, so that row states
        // and buttons reflect the server.
        m_adapter.clear();
        m_adapter.notifyDataSetChanged();
        m_pageHelper.refresh();
    }

    /**
     * Every query is limited to the logged-in user, sorts by bx_time newest first and excludes the
     * "legwork" top-level category. In-progress adds app_state IN dealing, acceptance or added;
     * awaiting appraisal adds app_state equal to that status's value; All adds no state filter.
     */
    private void queryRepairList(int page, int pageSize){
        List<QueryReq.QueryItem> arrays = new ArrayList<>();
        arrays.add(new QueryReq.QueryItem("bx_user_id", "EQUAL", Consts.GetLoginUserID(), "AND"));

        QueryReq req = new QueryReq();
        req.pageBean = new QueryReq.PageItem(page, pageSize, true);

        List<QueryReq.SorterItem> sorterItems = new ArrayList<>();
        sorterItems.add(new QueryReq.SorterItem("DESC", "bx_time"));
        req.setSorter(sorterItems);

        if(m_status == enComplaintStatus.Acceptance)
        {
            List<String> inList = new ArrayList<>();
            inList.add("dealing");
            inList.add("acceptance");
            inList.add("added");
            arrays.add(new QueryReq.QueryItem( "app_state", "IN", inList, "AND"));
        }
        else if(m_status == enComplaintStatus.No_appraise)
        {
            arrays.add(new QueryReq.QueryItem( "app_state", "EQUAL", m_status.value, "AND"));
        }

        arrays.add(new QueryReq.QueryItem( "bx_cate_lv1_id", "NOT_EQUAL", "legwork", "AND"));

        req.setQuerys(arrays);

        m_presenter.queryRepairList(req);
    }

    @Override
    public void onRepairListSuccee(RepairList repairList) {
        // The empty view is decided only after handleResult has updated the adapter, so the item
        // count includes this page.
        m_pageHelper.handleResult(repairList.getPage(), repairList.getTotal(), repairList.getRows());
        //处理空白界面显示
        m_emptyParent.setVisibility(m_adapter.getItemCount() > 0 ? View.GONE :View.VISIBLE);
    }

    @Override
    public void onRepairListFailed(String msg) {
        // A failure never passes through the PageHelper, so both the refresh and load-more
        // indicators are stopped here. Rows already shown stay in place.
        m_refreshLayout.finishRefresh();
        m_refreshLayout.finishLoadMore();

        //处理空白界面显示
        m_emptyParent.setVisibility(m_adapter.getItemCount() > 0 ? View.GONE :View.VISIBLE);
    }

    /**
     * Binds one repair record to a row of adapter_repair_list.
     */
    @LayoutId(R.layout.adapter_repair_list)
    public static class RepairListHolder extends CommonHolder<RepairList.Info> {
        @ViewId(R.id.tsDueDateTitle)TextView m_tsDueDateTitle;
        @ViewId(R.id.imageView)ImageView imageView;
        @ViewId(R.id.imageViewStatus)ImageView imageViewStatus;
        @ViewId(R.id.tsTitle)TextView tsTitle;
        @ViewId(R.id.tsDate)TextView tsDate;
        @ViewId(R.id.tsDueDate)TextView tsDueDate;
        @ViewId(R.id.toAppraise)TextView toAppraise;

        @Override
        public void bindData(RepairList.Info info) {
            // Hidden by default because holders are reused; only the awaiting-appraisal state or
            // an owner_is_evaluate of 1 shows it again.
            toAppraise.setVisibility(View.GONE);
            if(ComplaintList.GetComplaintStatusValue(info.getApp_state()) == enComplaintStatus.No_appraise)
            {
                toAppraise.setVisibility(View.VISIBLE);
                toAppraise.setText("去评价");
            }
            else if(info.getOwner_is_evaluate() != null && 1 == info.getOwner_is_evaluate())
            {
                toAppraise.setVisibility(View.VISIBLE);
                toAppraise.setText("查看评价");
            }
            imageView.setImageResource(ComplaintList.GetComplaintTypeImage(info.getBx_cate_lv1()));
            imageViewStatus.setImageResource(ComplaintList.GetComplaintStatusImage(info.getApp_state()));

            // "outdoor" marks a public-area repair, which has no appointment, so the due-date row
            // is hidden. Any other area is treated as indoor and shows the appointment date
            // followed by the period text.
            if(TextUtils.equals(info.getBx_area_id(), "outdoor"))
            {
                tsTitle.setText("公区报修");
                tsDueDate.setVisibility(View.GONE);
                m_tsDueDateTitle.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_logo_outdoor);
            }else{
                tsDueDate.setVisibility(View.VISIBLE);
                m_tsDueDateTitle.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_logo_indoor);
                tsTitle.setText("户内报修");
                String time = info.getBx_appoint_time_period();
                // With no appointment period the due date shows "--". Timestamps are divided by
                // 1000 before formatting, and a missing or non-positive appointment stamp also
                // shows "--".
                if(time != null)
                {
                    if(info != null && info.getBx_appoint_time() != null && info.getBx_appoint_time() > 0)
                        tsDueDate.setText(DateUtil.timeStamp2Date(info.getBx_appoint_time() / 1000, "yyyy-MM-dd") + " " + time);
                    else
                        tsDueDate.setText("--");
                }else{
                    tsDueDate.setText("--");
                }
            }
            // bx_time is divided by 1000 before formatting; a missing or non-positive value shows
            // "--".
            if(info != null && info.getBx_time() != null && info.getBx_time() > 0)
                tsDate.setText(DateUtil.timeStamp2Date(info.getBx_time() / 1000, "yyyy-MM-dd HH:mm"));
            else
                tsDate.setText("--");
        }
    }
}
