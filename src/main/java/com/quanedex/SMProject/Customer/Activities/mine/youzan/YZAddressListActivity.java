/*
 * Shows shop delivery addresses in a refreshable list and opens the address form to add a new
 * entry or edit an existing one. onCreateView binds the views and reads the route extras. initView
 * then builds the row adapter, attaches a YouzanPresenter and wires a PageHelper whose data source
 * re-runs queryComplaintList. Each query passes the stored YOUZANID to the presenter, and
 * onQueryAddressListSuccess either hands the rows to the page helper or shows the empty view. The
 * list is queried again on every onResume once the presenter exists, so changes made on the form
 * show up on return.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter.YouzanPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.YouzanAddressListBean;
import com.quanedex.SMProject.Customer.entities.YouzanListBean;
import com.quanedex.SMProject.Customer.utils.PageHelper;
import com.quanedex.SMProject.Customer.utils.PageHelperBuilder;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/youzan/addresslist")
public class YZAddressListActivity extends BaseWithHeaderActivity implements YouzanPresenter.View {

    /**
     * Assigned by ARouter's injector from the extras of the same names, so these fields must not
     * be private.
     */
    public String houseId;
    public String divideId;
    public VillageInfos.Info m_house;

    /**
     * Drives refresh and paging for the recycler; it is created in initView and fed by
     * onQueryAddressListSuccess.
     */
    private PageHelper<YouzanAddressListBean.ValueBean.DataBean> m_pageHelper;
    @BindView(R.id.complaintsRecycler)
    RecyclerView m_recycleComplaintList;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.emptyParent)
    RelativeLayout m_emptyParent;

    private CommonAdapter<YouzanAddressListBean.ValueBean.DataBean,ComplaintListHolder> m_adapter;
    private YouzanPresenter m_presenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youzan_address_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // m_presenter is created only in initView, so the null check stops a resume that comes
        // before that point from querying without a presenter. Later resumes reload the list, for
        // example after returning from the address form.
        if (m_presenter != null) queryComplaintList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("收货地址");

        // Rows are built from ComplaintListHolder, whose layout and view ids come from its
        // annotations.
        m_adapter = new CommonAdapter<>(this,ComplaintListHolder.class);
        m_adapter.setOnBindListener(new CommonAdapter.OnBindListener<YouzanAddressListBean.ValueBean.DataBean,ComplaintListHolder>() {
            @Override
            public void onBind(int position, YouzanAddressListBean.ValueBean.DataBean info, ComplaintListHolder holder) {
                // The listener is set again on every bind, so a recycled row's edit button always
                // opens the address bound to it now rather than an earlier one.
                holder.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the address form pre-filled with this row's fields; address_id is
                        // sent as text, so id 42 becomes "42".
                        ARouter.getInstance()
                                .build("/activity/youzan/address")
                                .withString("with_name",info.getUser_name())
                                .withString("with_tel",info.getTel())
                                .withString("with_province",info.getProvince())
                                .withString("with_city",info.getCity())
                                .withString("with_county",info.getCounty())
                                .withString("with_detail",info.getAddress_detail())
                                .withString("with_area_code",info.getArea_code())
                                .withString("address_id",String.valueOf(info.getId()))
                                .navigation();
                    }
                });
            }
        });
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<YouzanAddressListBean.ValueBean.DataBean>() {
            @Override
            public void onClick(int position, YouzanAddressListBean.ValueBean.DataBean complaintListBean) {
            }
        });

        m_presenter = new YouzanPresenter();
        m_presenter.attachView(this);

        // The data source ignores start and pageSize and re-runs the whole query, so
        // pull-to-refresh and load-more both fetch the full list again.
        m_pageHelper = new PageHelperBuilder<YouzanAddressListBean.ValueBean.DataBean>()
                .setAdapter(m_adapter)
                .setDataSource((start, pageSize) -> queryComplaintList())
                .setRecyclerView(m_recycleComplaintList)
                .setRefreshLayout(m_refreshLayout)
                .create();

        queryComplaintList();
    }

    @OnClick(R.id.add_address)
    public void onClick(View view){
        // Unlike the edit path, no address_id or field extras are sent; the form receives only
        // empty divideId and houseId strings.
        if (view.getId() == R.id.add_address){
            ARouter.getInstance()
                    .build("/activity/youzan/address")
                    .withString("divideId","")
                    .withString("houseId","")
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        m_presenter.detachView();
        super.onDestroy();
    }

    private void queryComplaintList() {
        // Every refresh and resume reads the stored id again, so a changed YOUZANID is used on the
        // next load.
        String sssss = SPUtil.getInstance().getValue("YOUZANID");
        m_presenter.queryApplyInfo(sssss);
    }

    @Override
    public void onQueryListSuccess(List<YouzanListBean> list) {

    }

    @Override
    public void onQueryListFailed(String msg) {

    }

    @Override
    public void onQueryAddressListSuccess(YouzanAddressListBean data) {
        // A null response, a missing value or data, or an empty list shows the empty view and
        // clears the adapter's rows.
        if (data == null || data.getValue()==null|| data.getValue().getData()==null ||data.getValue().getData().size()<=0){
            m_emptyParent.setVisibility(View.VISIBLE);
            m_pageHelper.handleResult(1, 0, new ArrayList<>());
        }else {
            m_emptyParent.setVisibility(View.GONE);
            // Always reported as page 1 with the count from the response, which matches a data
            // source that reloads the whole list each time.
            m_pageHelper.handleResult(1,data.getValue().getCount(), data.getValue().getData());
        }
    }

    @Override
    public void onQueryAddressListFailed(String msg) {

    }

    @Override
    public void onUpdateSuccess(WebVipRequestBean isSuc) {

    }

    @Override
    public void onUpdateFailed(String msg) {

    }


    @LayoutId(R.layout.adapter_youzan_list)
    public static class ComplaintListHolder extends CommonHolder<YouzanAddressListBean.ValueBean.DataBean>{

        @ViewId(R.id.edit)
        LinearLayout edit;
        @ViewId(R.id.phone)
        TextView phone;
        @ViewId(R.id.name)
        TextView name;
        @ViewId(R.id.address)
        TextView address;

        @Override
        public void bindData(YouzanAddressListBean.ValueBean.DataBean item) {
            // Each null part becomes an empty string, so no literal "null" appears on screen.
            String m_name = item.getUser_name() == null ? "":item.getUser_name();
            name.setText(m_name);
            String m_tel = item.getTel() == null ? "":item.getTel();
            phone.setText(m_tel);
            String province = item.getProvince() == null ? "":item.getProvince();
            String city = item.getCity() == null ? "":item.getCity();
            String county = item.getCounty() == null ? "":item.getCounty();
            String address_d = item.getAddress_detail() == null ? "":item.getAddress_detail();
            // The parts are joined with no separator: province "P", city null, county "C" and
            // detail "D" show as "PCD".
            address.setText(province+city+county+address_d);
        }
    }
}
