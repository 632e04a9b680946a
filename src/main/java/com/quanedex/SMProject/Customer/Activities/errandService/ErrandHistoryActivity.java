/*
 * Shows the logged-in user's errand orders as a paged, pull-to-refresh list filtered by three
 * status tabs. initView wires an adapter, a RepairListPresenter and a PageHelper. The PageHelper
 * calls queryRepairList for each page, which builds a QueryReq from the current m_status and
 * passes it to the presenter; the presenter's callbacks feed rows back into the PageHelper and
 * toggle the empty view. SwitchStatus changes m_status, moves the tab underline and restarts
 * paging, and onResume also clears and reloads, so the list is refetched whenever the screen
 * returns to the foreground.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quanedex.SMProject.Customer.Activities.repair.RepairListPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.entities.RepairList;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.PageHelper;
import com.quanedex.SMProject.Customer.utils.PageHelperBuilder;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿历史页面
 */
@Route(path = "/activity/errand/historylist")
public class ErrandHistoryActivity extends BaseWithHeaderActivity implements RepairListPresenter.View {

    @BindView(R.id.repairsRecycler)
    RecyclerView m_recycleRepairList;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.allStatus)
    TextView m_allStatus;
    @BindView(R.id.toProcess)
    TextView m_toProcess;
    @BindView(R.id.toAppraise)
    TextView m_toAppraise;
    @BindView(R.id.movingLine)
    RelativeLayout m_movingLine;
    @BindView(R.id.emptyParent)
    RelativeLayout m_emptyParent;

    /**
     * Adapter, presenter and page helper are created in initView and used by SwitchStatus,
     * onResume and the presenter callbacks.
     */
    private CommonAdapter<RepairList.Info, RepairListHolder> m_adapter;
    private RepairListPresenter m_presenter;
    private PageHelper<RepairList.Info> m_pageHelper;

    /**
     * Current tab filter, read by queryRepairList. It is null until the first SwitchStatus call,
     * so that call is never skipped by the same-status check.
     */
    private enComplaintStatus m_status;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_list);
        ButterKnife.bind(this);
    }

    /**
     * When goToRepair is true, initView later switches to the in-process tab by clicking it.
     */
    public static void goTo(Context context, boolean goToRepair) {
        Intent intent = new Intent(context, ErrandHistoryActivity.class);
        intent.putExtra("go_to_onrepatr", goToRepair);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("跑腿历史");

        m_adapter = new CommonAdapter<>(this, ErrandHistoryActivity.RepairListHolder.class);
        // The listener is set on every bind and captures that row's info. With No_appraise the
        // button opens a new appraisal, with Closed it opens the existing one, and otherwise it
        // opens the existing one only when owner_is_evaluate is 1; in any other case the click
        // does nothing.
        m_adapter.setOnBindListener((position, info, holder) -> holder.toAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enComplaintStatus status = ComplaintList.GetComplaintStatusValue(info.getApp_state());
                if (status == enComplaintStatus.No_appraise) {
                    ARouter.getInstance().build("/activity/appraise/new")
                            .withString("proInstId", info.getInstance_id())
                            .withString("bizId", info.getID_())
                            .withString("procDefKey", "customer_repair_flow")
                            .withString("title", "跑腿评价")
                            .navigation();
                } else if (status == enComplaintStatus.Closed) {
                    ARouter.getInstance().build("/activity/appraise/review")
                            .withString("appraiseID", info.getID_())
                            .withString("procDefKey", "customer_repair_flow")
                            .navigation();
                } else {
                    // The null check comes first because comparing with 1 unboxes the value, and
                    // unboxing null would throw.
                    if (info.getOwner_is_evaluate() != null && 1 == info.getOwner_is_evaluate()) {
                        ARouter.getInstance().build("/activity/appraise/review")
                                .withString("appraiseID", info.getID_())
                                .withString("procDefKey", "customer_repair_flow")
                                .navigation();
                    }
                }
            }
        }));
        // Tapping a row opens the errand details for that process instance and assignee.
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RepairList.Info>() {
            @Override
            public void onClick(int position, RepairList.Info info) {
                ARouter.getInstance().build("/activity/errand/details")
                        .withString("proInstId", info.getInstance_id())
                        .withString("assignerID", info.getAssigneeId())
                        .navigation();
            }
        });

        m_presenter = new RepairListPresenter();
        m_presenter.attachView(this);
        // The data source is queryRepairList, whose result arrives later through
        // onRepairListSuccee or onRepairListFailed. The helper must exist before any tab click,
        // since SwitchStatus with refresh calls it.
        m_pageHelper = new PageHelperBuilder<RepairList.Info>()
                .setAdapter(m_adapter)
                .setDataSource((pageIndex, pageSize) -> queryRepairList(pageIndex, pageSize))
                .setRecyclerView(m_recycleRepairList)
                .setRefreshLayout(m_refreshLayout)
                .create();

        m_allStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchStatus(enComplaintStatus.All, true);
            }
        });

        m_toAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchStatus(enComplaintStatus.No_appraise, true);
            }
        });

        m_toProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchStatus(enComplaintStatus.Acceptance, true);
            }
        });

        // Selects the All tab without loading; the list is cleared and loaded by onResume.
        SwitchStatus(enComplaintStatus.All, false);

        if (getIntent() != null && getIntent().getBooleanExtra("go_to_onrepatr", false)) {
            // The click runs SwitchStatus(Acceptance, true). Posting it with a delay defers it
            // until after the current startup work, including onResume's first refresh.
            m_toProcess.postDelayed(() -> m_toProcess.performClick(), 200);
        }
    }

    /**
     * Choosing the tab that is already selected returns early, so nothing is refetched. Otherwise
     * all three labels go back to 15sp, the chosen one becomes 17sp, and the underline's left
     * margin is recomputed. Example on a 1080 px wide screen with a 60 px line and a 40 px dimen:
     * Acceptance gives 1080/2 - 60/2 = 510, No_appraise gives 1080 - 60 - 40*3/2 = 960, and All
     * gives 40.
     */
    private void SwitchStatus(enComplaintStatus status, boolean refresh) {
        if (status == m_status) {
            return;
        }
        m_status = status;
        m_allStatus.setTextSize(15f);
        m_toProcess.setTextSize(15f);
        m_toAppraise.setTextSize(15f);

        RelativeLayout.LayoutParams lossArg = (RelativeLayout.LayoutParams) m_movingLine.getLayoutParams();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        if (status == enComplaintStatus.No_appraise) {
            m_toAppraise.setTextSize(17f);
            lossArg.leftMargin = (int) (displayMetrics.widthPixels - m_movingLine.getWidth() - ResourcesUtil.getDimen(this, R.dimen.repairMovingLineLeftPos) * 3 / 2);
        } else if (status == enComplaintStatus.Acceptance) {
            m_toProcess.setTextSize(17f);
            lossArg.leftMargin = displayMetrics.widthPixels / 2 - m_movingLine.getWidth() / 2;
        } else {
            m_allStatus.setTextSize(17f);
            lossArg.leftMargin = (int) ResourcesUtil.getDimen(this, R.dimen.repairMovingLineLeftPos);
        }
        m_movingLine.setLayoutParams(lossArg);
        // Clearing first keeps rows from the previous tab from mixing with the new tab's pages.
        if (refresh) {
            m_adapter.clear();
            m_pageHelper.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a status changed elsewhere, such as after an
        // appraisal, shows up here.
        m_adapter.clear();
        m_pageHelper.refresh();
    }

    /**
     * Sorts by bx_time with the newest first and always limits the query to the logged-in user and
     * the legwork category. Acceptance adds app_state IN dealing, acceptance and added, while
     * No_appraise adds app_state equal to m_status.value. All adds no status filter. Every
     * condition is joined with AND.
     */
    private void queryRepairList(int pageIndex, final int pageSize) {
        QueryReq queryReq = new QueryReq();
        QueryReq.PageItem pageItem = new QueryReq.PageItem(pageIndex, pageSize, true);
        queryReq.pageBean = pageItem;

        ArrayList<QueryReq.SorterItem> sorter = new ArrayList<>();
        sorter.add(new QueryReq.SorterItem("DESC", "bx_time"));
        queryReq.setSorter(sorter);

        ArrayList<QueryReq.QueryItem> query = new ArrayList<>();
        query.add(new QueryReq.QueryItem("bx_user_id", "EQUAL", Consts.GetLoginUserID(), "AND"));

        // 处理中
        if (m_status == enComplaintStatus.Acceptance) {
            List<String> values = new ArrayList<>();
            values.add("dealing");
            values.add("acceptance");                   //已受理状态
            values.add("added");                        //新增
            query.add(new QueryReq.QueryItem("app_state", "IN", values, "AND"));
        } else if (m_status == enComplaintStatus.No_appraise) {
            // 待评价
            query.add(new QueryReq.QueryItem("app_state", "EQUAL", m_status.value, "AND"));
        }
        query.add(new QueryReq.QueryItem("bx_cate_lv1_id", "EQUAL", "legwork", "AND"));
        queryReq.setQuerys(query);

        m_presenter.queryRepairList(queryReq);
    }

    @Override
    public void onRepairListSuccee(RepairList rsp) {
        // The page helper appends or replaces rows using the returned page and total. The empty
        // view is decided afterwards from what the adapter actually holds.
        List<RepairList.Info> items = rsp.getRows();
        m_pageHelper.handleResult(rsp.getPage(), rsp.getTotal(), items);

        m_emptyParent.setVisibility(m_adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRepairListFailed(String msg) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more. Rows already shown stay, so the empty view appears only if none remain.
        m_refreshLayout.finishRefresh();
        m_refreshLayout.finishLoadMore();

        m_emptyParent.setVisibility(m_adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Row view for one order, built by CommonAdapter from the layout and view IDs in the
     * annotations.
     */
    @LayoutId(R.layout.adapter_repair_list)
    public static class RepairListHolder extends CommonHolder<RepairList.Info> {

        @ViewId(R.id.tsTitle)
        TextView tsTitle;
        @ViewId(R.id.tsDueDateTitle)
        TextView m_tsDueDateTitle;
        @ViewId(R.id.tsDueDate)
        TextView tsDueDate;
        @ViewId(R.id.tsDateTitle)
        TextView tsDateTitle;
        @ViewId(R.id.tsDate)
        TextView tsDate;
        @ViewId(R.id.imageView)
        ImageView imageView;
        @ViewId(R.id.imageViewStatus)
        ImageView imageViewStatus;
        @ViewId(R.id.toAppraise)
        TextView toAppraise;

        @Override
        public void bindData(RepairList.Info info) {
            // Holders are reused, so the button is hidden on every bind before deciding whether
            // this row shows it.
            toAppraise.setVisibility(View.GONE);

            if (ComplaintList.GetComplaintStatusValue(info.getApp_state()) == enComplaintStatus.No_appraise) {
                toAppraise.setVisibility(View.VISIBLE);
                toAppraise.setText("去评价");
            } else {
                if (info.getOwner_is_evaluate() != null && 1 == info.getOwner_is_evaluate()) {
                    toAppraise.setVisibility(View.VISIBLE);
                    toAppraise.setText("查看评价");
                }
            }
            // 任务图标
            imageView.setImageResource(R.drawable.ic_paotui_history);
            // 状态图标
            imageViewStatus.setImageResource(ComplaintList.GetComplaintStatusImage(info.getApp_state()));

            tsTitle.setText(info.getBx_cate_lv3());
            // Errands have no due date, so both due-date views are hidden and only the order time
            // is shown.
            m_tsDueDateTitle.setVisibility(View.GONE);
            tsDueDate.setVisibility(View.GONE);
            tsDateTitle.setText("下单时间:");


            // 毫秒时间戳转换为秒后格式化
            tsDate.setText("");
            if (info != null && info.getBx_time() != null) {
                // Milliseconds become seconds, e.g. 90000 becomes 90. A null or non-positive time
                // leaves tsDate empty.
                if (info.getBx_time() > 0)
                    tsDate.setText(DateUtil.timeStamp2Date(info.getBx_time() / 1000, "yyyy-MM-dd HH:mm"));
            }

        }
    }
}
