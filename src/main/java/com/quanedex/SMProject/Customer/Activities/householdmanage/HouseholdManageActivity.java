/*
 * Shows the people registered to one of the signed-in user's houses, and lets the user switch
 * houses, remove a resident, add one or open an info page. On creation, initView builds the
 * presenter and the list, then initData asks the presenter for the user's houses.
 * onMineHouseSucceed picks the first house and requests its residents, and onHouseholdListSucceed
 * fills the adapter and decides whether the add button shows. Picking another house, returning
 * from the add screen with request 301, or a successful delete each request the resident list
 * again for nowHouse. The presenter calls back into this activity through the View interface it
 * implements.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.advancepay.view.AdvPayHintDialog;
import com.quanedex.SMProject.Customer.PickView.BottomPicker;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.adapter.HouseholdManageAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.HouseholeListBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/householdManage/list")
public class HouseholdManageActivity extends BaseWithHeaderActivity implements HouseholdManagePresenter.View, View.OnClickListener {

    @BindView(R.id.house_tv)
    TextView houseTv;
    @BindView(R.id.select_house)
    LinearLayout selectHouse;
    @BindView(R.id.resident_rv)
    RecyclerView residentRv;
    @BindView(R.id.add_household)
    ImageView addHousehold;
    @BindView(R.id.cz_ll)
    LinearLayout cz_ll;

    HouseholdManagePresenter presenter;
    /**
     * Houses in the order the presenter returned them; picker positions index straight into this
     * list.
     */
    private List<VillageInfos.Info> houseList = new ArrayList<>();
    /**
     * House whose residents are shown; stays null until a house list arrives with at least one
     * entry, and add_household checks it before navigating.
     */
    private VillageInfos.Info nowHouse;
    HouseholdManageAdapter householdAdapter;
    /**
     * Set when the resident list shows the signed-in phone as an entry whose relation is 业主; it
     * gates the add button and is passed to the adapter, and only picking another house clears it.
     */
    private boolean currentISYz = false; //是否是业主

    @Override
    protected void onCreateView(Bundle bundle) {
        setContentView(R.layout.activity_household_manage);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void setBlueToolbar() {
        super.setBlueToolbar();
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("住户管理");
        presenter = new HouseholdManagePresenter();
        // Attach before any request is made, since every callback goes through this view.
        presenter.attachView(this);
        selectHouse.setOnClickListener(this);
        addHousehold.setOnClickListener(this);
        cz_ll.setOnClickListener(this);
        initResidentRv();
        // The adapter reports a row index; after the user confirms, that row's id is read from the
        // adapter's current list and sent for deletion, and the list reloads only on a successful
        // reply.
        householdAdapter.setOnItemClickListener(i -> {
            CustomConfirmDialog.showLoading(this, new CustomConfirmDialog.CustomConfirmInterface() {
                @Override
                public void confirmSureButtonClick() {
                    presenter.deleteHousehold(householdAdapter.getDataList().get(i).getId());
                }

                @Override
                public void confirmCancalButtonClick() {

                }
            }, "确定删除吗？");
        });
    }

    @Override
    protected void initHeader() {
        super.initHeader();

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The null phone is ignored; the presenter substitutes the logged-in user's phone.
        presenter.queryMineHouses(null);
    }


    @Override
    public void onMineHouseSucceed(VillageInfos villageInfos, boolean hasCheckRestLogin) {
        // A null response or null value becomes an empty list, so an empty result leaves nowHouse
        // and the label as they were and requests no residents.
        houseList = villageInfos != null && villageInfos.getValue() != null ? villageInfos.getValue() : new ArrayList<>();
        if (houseList.size() > 0) {
            nowHouse = houseList.get(0);
            // The label joins community, building, unit and room; for example, parts A, 3, 2 and
            // 101 give A3栋2单元101室, and the picker builds the same text.
            houseTv.setText(nowHouse.getDivideName() + nowHouse.getBuildingName() + "栋" + nowHouse.getUnitCode() + "单元" + nowHouse.getHouseCode() + "室");
            getHouseholdList();
        }
    }

    @Override
    public void onMineHouseFailed(String message) {

    }

    @Override
    public void onCheckHouseSucceed(boolean hasHouse) {
        // Cached under haveHouse; when false, a dialog offers to open the house-binding screen
        // with request code 100.
        SPUtil.getInstance().setBooleanValue("haveHouse", hasHouse);
        if (!hasHouse) {
            AdvPayHintDialog.showLoading(this, () -> {
                ARouter.getInstance().build("/activity/house/bind").navigation(HouseholdManageActivity.this,100);
            }, true, "请先绑定房产", "去绑定");
        }

    }



    @Override
    public void onDeleteHouseholdSucceed(CommonStateBean bean) {
        if (bean==null) {
            return ;
        }
        // A reply with state false shows nothing and keeps the current list.
        if (bean.isState()){
            ToastUtil.show(bean.getMessage());
            getHouseholdList();
        }

    }

    @Override
    public void onDeleteFailed(String message) {
        ToastUtil.show("删除失败");
    }

    @Override
    public void onHouseholdListSucceed(HouseholeListBean bean) {
        // A null reply empties the list but leaves the owner flag and add button unchanged.
        if (bean==null) {
            householdAdapter.setNullDataList();
            return;
        }
        List<HouseholeListBean.ValueBean> value = bean.getValue();
        if (value!=null) {
            // Scans every entry, even when state is false; a match needs both the login phone and
            // the account to be non-null and equal.
            for (HouseholeListBean.ValueBean valueBean : value) {
                if (valueBean.getRelation().equals("业主")){
                    String phone = Consts.LoginUserPhone();
                    String account = valueBean.getAccount();
                    if (phone!=null && account !=null){
                        if (phone.equals(account)){
                           currentISYz=true;
                        }
                    }
                }
            }
        }
        // Rows appear only when state is true and a value is present.
        if (bean.isState()&&bean.getValue()!=null){
            householdAdapter.setDataList(bean.getValue(),currentISYz);
        }else{
            householdAdapter.setNullDataList();
        }
        if (currentISYz){
            addHousehold.setVisibility(View.VISIBLE);
        }else{
            addHousehold.setVisibility(View.GONE);
        }
    }


    private void initResidentRv() {
        householdAdapter = new HouseholdManageAdapter(this);
        residentRv.setLayoutManager(new LinearLayoutManager(this));
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(this, 10, DividerItemDecoration.VERTICAL);
        residentRv.addItemDecoration(decoration);
        residentRv.setAdapter(householdAdapter);
    }

    /**
     * Requires nowHouse to be set; callers reach this only after a house has been chosen.
     */
    private void getHouseholdList() {
        presenter.getHouseholdList(nowHouse.getDivideId(), nowHouse.getId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_house:
                if (houseList==null){
                    return;
                }
                List<String> houseNameList = new ArrayList<>();
                for (VillageInfos.Info info : houseList) {
                    String houseName = info.getDivideName() + info.getBuildingName() + "栋" + info.getUnitCode() + "单元" + info.getHouseCode() + "室";
                    houseNameList.add(houseName);
                }if (houseNameList.size()>0){
                    showHousePicker(houseNameList);
                }else{
                    ToastUtil.show("暂无房产");
                }

                break;
            case R.id.add_household:
               // nowHouse stays null until houses load, so the user is told to choose one first.
               if (nowHouse==null){
                   ToastUtil.show("请选择房产");
               }else{
                   Consts.gotoEvent("mine_tjzh");
                   // Passes the house id and the label shown on screen; request code 301 makes
                   // onActivityResult reload the list on return.
                   ARouter.getInstance().build("/activity/householdManage/addHousehold").withString("houseId",nowHouse.getId()).withString("divideName",houseTv.getText().toString())
                           .navigation(this,301);
               }
                break;
            case R.id.cz_ll:
                String TOKEN = SPUtil.getInstance().getValue("TOKEN");
                // Opens a fixed H5 page with the saved token and ID 63 appended as query
                // parameters.
                RouterManager.parse(this, Consts.getSmshibinUrl() + "/miniprogram/H5_page/dist/detailed.html?token=" + TOKEN + "&ID=63");
                break;
        }
    }


    private void showHousePicker(List<String> houseNameList) {
        BottomPicker.buildBottomPicker(this, houseNameList, new BottomPicker.OnItemPickListener() {
            @Override
            public void onPick(int position, String content) {
                // Cleared before loading because ownership is per house and is recomputed from the
                // new resident list.
                currentISYz=false;
                // position matches houseList because the names were built from it in the same
                // order.
                nowHouse = houseList.get(position);
                houseTv.setText(nowHouse.getDivideName() + nowHouse.getBuildingName() + "栋" + nowHouse.getUnitCode() + "单元" + nowHouse.getHouseCode() + "室");
                getHouseholdList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 301 triggers a reload, and it does so whatever the result code.
        if (requestCode==301){//从添加住户页返回后刷新
            getHouseholdList();
        }
    }


}
