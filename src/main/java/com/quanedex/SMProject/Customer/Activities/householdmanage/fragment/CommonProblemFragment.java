/*
 * Shows help-center question categories, then fills each category with its questions in a second
 * round of requests. initViews attaches a HelpCenterPresenter with this fragment as its view,
 * requests the config list and sets up the RecyclerView. onConfigPageListSucceed stores the rows
 * in the adapter and sends one detail request per row. Each onDetailPageListSucceed matches its
 * reply back to a stored row by config id, converts the reply with loadNodes and redraws. The
 * adapter's data list is the state both callbacks share, and detail requests are sent only after
 * the rows are stored there.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quanedex.SMProject.Customer.Activities.settings.HelpCenterPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.CommonProblemAdapter;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.entities.DetailPageListBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterRequest;

import io.reactivex.Observable;

import java.util.List;

/**
 * docs:常见问题
 */
public class CommonProblemFragment extends BaseLazyFragment implements HelpCenterPresenter.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    private HelpCenterPresenter presenter;
    private CommonProblemAdapter adapter;
    public static CommonProblemFragment newInstance() {
        return new CommonProblemFragment();
    }

    @Override
    protected void onLazyLoad() {

    }


    @Override
    protected void initViews(View view) {
        presenter = new HelpCenterPresenter();
        presenter.attachView(this);
        HelpCenterRequest request=new HelpCenterRequest();
        // The same paging arguments (1, 10, true) are used again for every per-category detail
        // request below.
        request.setPageBean(new HelpCenterRequest.PageBeanBean(1,10,true));
        presenter.configPageList(request);
        initResidentRv();
    }

    private void initResidentRv() {
        adapter=new CommonProblemAdapter(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_common_problem;
    }

    @Override
    public void onConfigPageListSucceed(HelpCenterBean data) {
        // A reply whose state is false is ignored, and so is one with a null value or null rows.
        // An empty rows list still reaches setDataList and sends no detail requests.
        if(data.isState()){
            if(data.getValue()==null){
                return;
            }
            if(data.getValue().getRows()==null){
                return;
            }
            adapter.setDataList(data.getValue().getRows());
            // Request the detail list of each config entry
            for(HelpCenterBean.ValueBean.RowsBean rowsBean:data.getValue().getRows()){
                // Each request carries only that row's id as its parameter, so N rows produce N
                // separate detail replies.
                HelpCenterRequest request=new HelpCenterRequest();
                request.setPageBean(new HelpCenterRequest.PageBeanBean(1,10,true));
                request.setParams(new HelpCenterRequest.ParamsBean(rowsBean.getId()));
                presenter.detailPageList(request);
            }
        }

    }

    @Override
    public void onConfigPageListFailed(String errorMsg) {

    }

    @Override
    public void onDetailPageListSucceed(DetailPageListBean data) {
        // Only a reply with state true, a non-null value and at least one row changes the data,
        // because row 0 is read below.
        if(data.isState()){
            if(data.getValue()==null){
                return;
            }
            if(data.getValue().getRows()==null || data.getValue().getRows().isEmpty()){
                return;
            }
            for(HelpCenterBean.ValueBean.RowsBean rowsBean:adapter.getDataList()){
                // The reply is matched by the config id of its first row alone. Every stored
                // category with that id receives the whole converted list, which replaces any
                // earlier list.
                if(rowsBean.getId().equals(data.getValue().getRows().get(0).getConfigId())){
                    rowsBean.setList(loadNodes(data));
                }
            }

        }
        // Redraws the whole list so a category whose question list was replaced shows its new
        // entries.
        adapter.notifyDataSetChanged();

    }

    /**
     * Copies each detail row field by field into an ItemRowsBean and keeps their order.
     * fromIterable emits synchronously without a scheduler, so blockingGet returns the finished
     * list at once on the calling thread. The caller must pass data with a non-null value and
     * rows, as onDetailPageListSucceed checks before calling.
     */
    public  List<HelpCenterBean.ValueBean.RowsBean.ItemRowsBean>  loadNodes(DetailPageListBean data) {
      List<HelpCenterBean.ValueBean.RowsBean.ItemRowsBean> list= Observable.fromIterable(data.getValue().getRows())
              .map(detailBean -> new HelpCenterBean.ValueBean.RowsBean.ItemRowsBean(detailBean.getId(),
                      detailBean.getConfigId(),
                      detailBean.getSerialNumber(),
                      detailBean.getProblemDesc(),
                      detailBean.getProblemAnswer(),
                      detailBean.getCreateBy(),
                      detailBean.getCreateTime(),
                      detailBean.getUpdateBy(),
                      detailBean.getUpdateTime(),
                      detailBean.getDelFlag()
              ))
              .toList()
              .blockingGet();
      return list;

    }

    @Override
    public void onDetailPageListFailed(String errorMsg) {

    }
}
