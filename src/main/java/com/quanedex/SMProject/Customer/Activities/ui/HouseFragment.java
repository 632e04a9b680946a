/*
 * Shows the user's bound houses and merges two presenter results, menjinHouseList and
 * oldHouseList, into dataList for MineHouseAdapter. Swiping a row offers unbinding behind a
 * confirm dialog. The result then calls refreshListAfterUnBind, which clears every list and
 * queries again. Loads run on first view creation, on lazy load, on resume and after certain
 * activity results. type, set through ARouter arguments, chooses which presenter query is used.
 * isNewApi chooses which unbind call is made.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.mine_house.MineHousePresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.MineHouseAdapter;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseFragment extends BaseLazyFragment implements MineHousePresenter.View,
    CustomConfirmDialog.CustomConfirmInterface {

    @BindView(R.id.rl_tip_container)
    RelativeLayout rl_tip_container;
    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.recycleMineHouseList)
    RecyclerView m_recycleMineHouseList;
    @BindView(R.id.bindNewHouse)
    ImageView m_bindNewHouse;

    @BindView(R.id.emptyParent)
    RelativeLayout m_emptyParent;

    MineHousePresenter m_presenter;

    private MineHouseAdapter adapter;

    //解绑的房产ID
    String m_unBindHouseId;

    /**
     * Position in dataList of the row whose unbind button was last tapped; confirmSureButtonClick
     * reads it when isNewApi is true.
     */
    int unBindHouseIndex = 0;

    /**
     * Injected from the "chooseFlag" argument; after an unbind, true reloads with
     * queryMineHousesOrg instead of queryMineHouses("").
     */
    public boolean chooseFlag;

    //解绑门禁住房时候，参数传字段
    int menjinHouseFlag = 0;

    /**
     * Injected from the "type" argument. "visitor" selects queryMineHouseInfos and sets isNewApi;
     * any other value, including null, is overwritten with "pay" by queryMinHouse.
     */
    public String type = "";
    //门禁接口的住房

    private List<VillageInfos.Info> menjinHouseList = new ArrayList<>();

    /**
     * Rows from the query without the menjin tag. A row also found in menjinHouseList is marked
     * with flag 3 during the merge.
     */
    private List<VillageInfos.Info> oldHouseList = new ArrayList<>();

    //合并后列表展示用的
    private List<VillageInfos.Info> dataList = new ArrayList<>();
    /**
     * Reset here and in initViews; queryMinHouse sets it true for the visitor query, and
     * confirmSureButtonClick then unbinds by codes rather than by id.
     */
    private boolean isNewApi = false;

    @Override
    protected int setContentId() {
        return R.layout.activity_mine_house_tab;
    }

    @Override
    protected void initViews(View view) {
        headerTitle.setText("我的房产");
        // The empty view shows until the first result callback decides from the adapter count.
        m_emptyParent.setVisibility(View.VISIBLE);
        //列表初始化
        m_recycleMineHouseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        adapter = new MineHouseAdapter(getActivity(), dataList);
        // A row with flag 2 is identified by getHouseId, any other row by getId. The stored id and
        // flag are used by unBindHouse and onUnBindSucceed.
        adapter.setOnUnbindClickListener(unBindHouseIndex -> {
            menjinHouseFlag = dataList.get(unBindHouseIndex).getFlag();
            if (menjinHouseFlag == 2) {
                m_unBindHouseId = dataList.get(unBindHouseIndex).getHouseId();
            } else {
                m_unBindHouseId = dataList.get(unBindHouseIndex).getId();
            }
            HouseFragment.this.unBindHouseIndex = unBindHouseIndex;
            confirmUnBind();
        });

        adapter.setOnItemClickListener(position -> {
            String villageCode;
            VillageInfos.Info info = dataList.get(position);
            Intent intent = new Intent();
            intent.putExtra("village", info.getDivideName());
            villageCode = info.getOrgId();
            if (villageCode == null) {
                villageCode = info.getPlatDivideId();
            }
            if (villageCode == null) {
                villageCode = info.getDivideId();
            }
        });

        m_recycleMineHouseList.setLayoutManager(new LinearLayoutManager(m_recycleMineHouseList.getContext()));
        m_recycleMineHouseList.setAdapter(adapter);

        m_presenter = new MineHousePresenter();
        m_presenter.attachView(this);

        //绑定新房产点击事件
        m_bindNewHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需先登录
                if (Consts.gotoLogin()) {
                    return;
                }
                // Request code 132 is not tested in onActivityResult. A reload there depends only
                // on the result code being 100.
                ARouter.getInstance().build("/activity/house/bind").navigation(getActivity(), 132);

            }
        });

        isNewApi = false;
        queryMinHouse();
        if(m_presenter!=null){
            m_presenter.getCheckServiceFlag();
        }
    }

    @Override
    protected void onResumeRefresh() {
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        // The presenter is created only in initViews, so this guard skips a reload that comes
        // before the views exist.
        if (m_presenter != null) {
            queryMinHouse();
            m_presenter.getCheckServiceFlag();
        }

    }

    private void confirmUnBind() {
        CustomConfirmDialog.showLoading(getActivity(), HouseFragment.this, "请确认是否解除绑定");
    }

    /**
     * 确定解绑
     */
    @Override
    public void confirmSureButtonClick() {
        Consts.gotoEvent("mine_jbfc");
        // Visitor mode unbinds using the selected row's divide, house, building and unit codes.
        // Otherwise it uses the id stored by the unbind click listener.
        if (isNewApi) {
            VillageInfos.Info info = dataList.get(unBindHouseIndex);
            m_presenter.unBindMenjinHouse(info.getDivideId(), info.getHouseCode(), info.getBuildingCode(), info.getUnitCode());
        } else {
            m_presenter.unBindHouse(m_unBindHouseId, false);
        }
    }

    /**
     * 取消解绑
     */
    @Override
    public void confirmCancalButtonClick() {
        // Dropping the selection means a later callback cannot act on a cancelled row.
        m_unBindHouseId = "";
        menjinHouseFlag = 0;
    }

    //查询住房
    private void queryMinHouse() {
        // The screen and both source lists are emptied before the request, so the merge in
        // onMineHouseSucceed starts from nothing and old rows do not stay visible while loading.
        dataList.clear();
        adapter.notifyDataSetChanged();
        menjinHouseList.clear();
        oldHouseList.clear();
        if (type != null&&type.equals("visitor")) {
            m_presenter.queryMineHouseInfos();
            isNewApi = true;
        } else {
            type = "pay";
            m_presenter.queryMineHouses("pay");
        }
    }

    @Override
    public void onMineHouseSucceed(VillageInfos info, boolean menjinTag) {
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (info != null) {
            if (menjinTag) {
                this.menjinHouseList = info.getValue()!=null?info.getValue():new ArrayList<>();
            } else {
                this.oldHouseList = info.getValue()!=null?info.getValue():new ArrayList<>();
            }
        }else{
            if (menjinTag) {
                this.menjinHouseList = new ArrayList<>();
            } else {
                this.oldHouseList = new ArrayList<>();
            }
        }


        if (menjinHouseList != null && oldHouseList != null) {
            dataList.addAll(oldHouseList);
            for (VillageInfos.Info menjinInfo : menjinHouseList) {
                boolean sameHouseFlag = false;
                for (VillageInfos.Info oldInfo : oldHouseList) {
                    //如果老接口的房子门禁接口也有，做拦截覆盖标志，否则添加到集合
                    if (menjinInfo.getDivideId().equalsIgnoreCase(oldInfo.getPlatDivideId()) && oldInfo.getBuildingName().equalsIgnoreCase(menjinInfo.getBuildingCode()) && oldInfo.getHouseCode().equalsIgnoreCase(menjinInfo.getHouseCode())) {
                        sameHouseFlag = true;
                        oldInfo.setFlag(3);
                        break;
                    }
                }
                if (!sameHouseFlag) {
                    dataList.add(menjinInfo);
                }
            }
        }

        // The tip banner shows only when at least one row is listed.
        if (dataList.size() >= 1) {
            rl_tip_container.setVisibility(View.VISIBLE);
        } else {
            rl_tip_container.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        m_emptyParent.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMineHouseFailed(String msg) {
        // A failure leaves the rows as they are and only updates the empty view.
        m_emptyParent.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onBillListSucceed(BillList billList) {

    }

    @Override
    public void onBillListFailed(String msg) {
    }

    @Override
    public void onUnBindSucceed(MineHouseIDs ids, boolean menjinHouse) {
        m_unBindHouseId = "";
        // Nothing is refreshed unless the response state is true. The flag is kept only when a
        // non-menjin unbind removed a row with flag 3; every other success resets it to 0.
        if (ids.isState()) {
            if (menjinHouse || menjinHouseFlag != 3) {
                menjinHouseFlag = 0;
            }
            refreshListAfterUnBind();

        }
    }

    /**
     * Chooses the reload query: "visitor" uses queryMineHouseInfos, otherwise chooseFlag picks
     * queryMineHousesOrg or queryMineHouses("").
     */
    private void refreshListAfterUnBind(){
        //解绑成功，刷新列表
        dataList.clear();
        adapter.notifyDataSetChanged();
        menjinHouseList.clear();
        oldHouseList.clear();

        if (type.equals("visitor")) {
            m_presenter.queryMineHouseInfos();
        } else {

            if (chooseFlag){
                m_presenter.queryMineHousesOrg();
            }else{
                m_presenter.queryMineHouses("");
            }

        }

    }

    @Override
    public void onUnBindFailed(String msg) {
        m_unBindHouseId = "";
        menjinHouseFlag = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 100 reloads whatever the request code. Request code 300 reloads only on
        // RESULT_OK. Both reload with queryMineHouses(""), even when type is "visitor".
        if (resultCode == 100) {

            if (resultCode == 100) {
                menjinHouseList.clear();
                oldHouseList.clear();
                dataList.clear();
                adapter.notifyDataSetChanged();
                m_presenter.queryMineHouses("");
            }
        }else if (requestCode == 300) {
            if (resultCode == getActivity().RESULT_OK) {
                menjinHouseList.clear();
                oldHouseList.clear();
                dataList.clear();
                adapter.notifyDataSetChanged();
                m_presenter.queryMineHouses("");
            }
        }
    }


}
