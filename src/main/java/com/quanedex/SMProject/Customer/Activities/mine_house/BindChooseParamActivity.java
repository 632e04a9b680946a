/*
 * Shows one selectable list of buildings, units or houses, chosen by the injected type, and
 * returns the tapped item to the caller as an activity result. The injected extras drive
 * everything. initView builds the title and adapter for the type. initData asks the presenter for
 * the matching data, using valueId as the parent building or unit id and isNew to pick the request
 * form. Presenter callbacks fill the adapter, or on failure show a toast and close the page. A
 * type outside 100 to 102 gets no adapter and no query.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.entities.Building;
import com.quanedex.SMProject.Customer.entities.House;
import com.quanedex.SMProject.Customer.entities.Unit;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;
import com.quanedex.SMProject.Customer.http.Result.BuildingResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
*  房产信息选择页面
*  数据类型：
*  100 楼幢
*  101 单元
*  102 房产
* */
@Route(path = "/activity/house/choose/param")
public class BindChooseParamActivity extends BaseWithHeaderActivity implements BindChooseParamPresenter.View {
    /**
     * Created and attached in initData; every query goes through it, and results come back through
     * the View callbacks below.
     */
    private BindChooseParamPresenter m_presenter;
    /**
     * Set by ARouter injection from the "type" extra; it selects which list is built and is also
     * sent back as the result code.
     */
    public int type;
    /**
     * Parent id for the query: the building id when listing units and the unit id when listing
     * houses; the building list does not use it.
     */
    public String valueId;
    /**
     * Chooses the id-based presenter calls over the QueryReq ones, and for buildings it chooses
     * which stored id is sent.
     */
    boolean isNew;

    @BindView(R.id.paramsRecycler)
    RecyclerView m_paramsRecycler;

    /**
     * Only the adapter that matches type is created; the other two stay null, so their callbacks
     * must not run for a different type.
     */
    private CommonAdapter<BuildingResp, BuildingListHolder> m_buildingAdapter;
    private CommonAdapter<Unit.Info, UnitListHolder> m_unitAdapter;
    private CommonAdapter<VillageInfos.Info, HouseListHolder> m_houseAdapter;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_choose_param);
        ButterKnife.bind(this);
        // Copies the type, valueId and isNew extras into the fields; initView and initData read
        // them, so this injection has to happen before either runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Each case sets the header title, creates its adapter and a vertical list, and wires a
        // click that returns the item and closes the page.
        switch (type)
        {
            case 100:
                m_headerTitle.setText("选择楼栋");

                m_buildingAdapter = new CommonAdapter<>(this, BuildingListHolder.class);
                m_buildingAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<BuildingResp>() {
                    @Override
                    public void onClick(int position, BuildingResp building) {

                        Intent intent = new Intent();
                        intent.putExtra("buildingId", building.getId());
                        intent.putExtra("buildingCode", building.getCode());
                        intent.putExtra("buildingName", building.getName());
                        // The result code is the type itself, so a caller sees 100 with
                        // buildingId, buildingCode and buildingName extras and can tell which list
                        // answered.
                        setResult(type, intent);
                        finish();
                    }
                });

                m_paramsRecycler.setLayoutManager(new LinearLayoutManager(m_paramsRecycler.getContext()));
                m_paramsRecycler.setAdapter(m_buildingAdapter);

                break;
            case 101:
                m_headerTitle.setText("选择单元");
                m_unitAdapter = new CommonAdapter<>(this, UnitListHolder.class);

                m_unitAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<Unit.Info>() {
                    @Override
                    public void onClick(int position, Unit.Info unit) {

                        Intent intent = new Intent();
                        intent.putExtra("unitId", unit.getId());
                        intent.putExtra("unitCode", unit.getUnitCode());
                        intent.putExtra("unitName", unit.getUnitName());
                        setResult(type, intent);

                        finish();

                    }
                });

                m_paramsRecycler.setLayoutManager(new LinearLayoutManager(m_paramsRecycler.getContext()));
                m_paramsRecycler.setAdapter(m_unitAdapter);
                break;
            case 102:
                m_headerTitle.setText("选择房产");
                m_houseAdapter = new CommonAdapter<>(this, HouseListHolder.class);
                m_houseAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<VillageInfos.Info>() {
                    @Override
                    public void onClick(int position, VillageInfos.Info info) {

                        Intent intent = new Intent();
                        intent.putExtra("houseId", info.getId());
                        // The row displays the inner name, but the houseName extra carries the
                        // house code.
                        intent.putExtra("houseName", info.getHouseCode());
                        setResult(type, intent);
                        finish();
                    }
                });

                m_paramsRecycler.setLayoutManager(new LinearLayoutManager(m_paramsRecycler.getContext()));
                m_paramsRecycler.setAdapter(m_houseAdapter);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new BindChooseParamPresenter();
        m_presenter.attachView(this);

        // Loads the data for the list built in initView; an unknown type loads nothing and leaves
        // an empty screen.
        switch (type)
        {
            case 100:
                queryBuilding();
                break;
            case 101:
                queryUnit();
                break;
            case 102:
                queryHouse();
                break;
        }
    }

    private void queryBuilding() {
        m_presenter.queryBuildingNew(isNew);
    }

    private void queryUnit() {
        // Filter for non-deleted, enabled units under the building valueId; it is built every time
        // but sent only when isNew is false.
        QueryReq queryReq = new QueryReq();
        List<QueryReq.QueryItem> queryItems = new ArrayList<>();
        queryItems.add(new QueryReq.QueryItem("isDeleted", "EQUAL", "0", "AND"));
        queryItems.add(new QueryReq.QueryItem("enabledFlag", "EQUAL", "1", "AND"));
        queryItems.add(new QueryReq.QueryItem("buildingId", "EQUAL", valueId, "AND"));
        queryReq.setQuerys(queryItems);
        // With isNew the raw building id goes to the id-based endpoint instead, and its result
        // arrives in onQueryUnitNewSucceed.
        if (isNew)
            m_presenter.queryUnit(valueId);
        else
            m_presenter.queryUnit(queryReq);
    }

    private void queryHouse() {
        QueryReq queryReq = new QueryReq();
        List<QueryReq.QueryItem> queryItems = new ArrayList<>();
        queryItems.add(new QueryReq.QueryItem("isDeleted", "EQUAL", "0", "AND"));
        queryItems.add(new QueryReq.QueryItem("enabledFlag", "EQUAL", "1", "AND"));
        queryItems.add(new QueryReq.QueryItem("unitId", "EQUAL", valueId, "AND"));
        queryReq.setQuerys(queryItems);
        // Same split as queryUnit: with isNew the unit id is sent alone and onQueryHouseNewSucceed
        // answers; otherwise the filter is sent and onQueryHouseSucceed answers.
        if (isNew)
            m_presenter.queryHouse(valueId);
        else
            m_presenter.queryHouse(queryReq);
    }

    @Override
    public void onQueryBuildingSucceed(Building building) {
        m_buildingAdapter.clear();
    }

    /**
     * Closing without setResult hands the caller the default canceled result with no extras.
     */
    @Override
    public void onQueryBuildingFailed(String errorMsg) {
        ToastUtil.show("暂无可选楼栋");
        finish();
    }

    @Override
    public void onQueryBuildingNewSucceed(List<BuildingResp> building) {
        // Reverses the received list in place, so a response of A, B, C is shown as C, B, A. No
        // clear comes first, so the rows are added to whatever the adapter already holds.
        Collections.reverse(building);
        m_buildingAdapter.addAll(building);
        m_buildingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryBuildingNewFailed(String errorMsg) {
        ToastUtil.show("暂无可选楼栋");
        finish();
    }

    @Override
    public void onQueryUnitSucceed(Unit unit) {
        // Clearing first means a repeated query replaces the rows rather than appending to them.
        m_unitAdapter.clear();

        List<Unit.Info> infoList = unit.getRows();
        Collections.reverse(infoList);
        m_unitAdapter.addAll(infoList);
        m_unitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryUnitFailed(String errorMsg) {
        ToastUtil.show("暂无可选单元");
        finish();
    }

    @Override
    public void onQueryHouseSucceed(House house) {
        m_houseAdapter.clear();

        // The rows are shown in the reverse of the order received.
        List<VillageInfos.Info> infoList = house.getRows();
        Collections.reverse(infoList);
        m_houseAdapter.addAll(infoList);
        m_houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryHouseFailed(String errorMsg) {
        ToastUtil.show("暂无可选房产");
        finish();
    }

    @Override
    public void onQueryUnitNewSucceed(List<Unit.Info> unit) {
        m_unitAdapter.clear();
        Collections.reverse(unit);
        m_unitAdapter.addAll(unit);
        m_unitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryHouseNewSucceed(List<VillageInfos.Info> house) {
        // Like the new building list, this reverses the list and appends it without clearing
        // first.
        Collections.reverse(house);
        m_houseAdapter.addAll(house);
        m_houseAdapter.notifyDataSetChanged();
    }


    /**
     * All three holders share one row layout and set only its title text: the building name, the
     * unit name or the house inner name.
     */
    @LayoutId(R.layout.adapter_bind_house_param_item)
    public static class BuildingListHolder extends CommonHolder<BuildingResp> {
        @ViewId(R.id.title)
        TextView m_title;

        @Override
        public void bindData(BuildingResp building) {
            m_title.setText(building.getName());
        }
    }


    @LayoutId(R.layout.adapter_bind_house_param_item)
    public static class UnitListHolder extends CommonHolder<Unit.Info> {
        @ViewId(R.id.title)
        TextView m_title;

        @Override
        public void bindData(Unit.Info unit) {
            m_title.setText(unit.getUnitName());
        }
    }

    @LayoutId(R.layout.adapter_bind_house_param_item)
    public static class HouseListHolder extends CommonHolder<VillageInfos.Info> {
        @ViewId(R.id.title)
        TextView m_title;

        @Override
        public void bindData(VillageInfos.Info info) {
            m_title.setText(info.getHouseInnerName());
        }
    }
}
