/*
 * Shows the user's bound houses in a swipeable list, supports unbinding after a confirm dialog,
 * and in choose mode returns the tapped house to the caller. The list merges two presenter
 * results: a "menjin" list and an "old" list, each delivered through onMineHouseSucceed. Old
 * houses come first and are followed by menjin houses that match no old one. The presenter is
 * created in initView before the first query. Unbind state (m_unBindHouseId, unBindHouseIndex,
 * menjinHouseFlag) is set by the swipe action and read when the dialog is confirmed.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.MineHouseAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房产主页，列表显示已绑定房产，选择模式下点击列表项返回所选房产，点击解除绑定
 */
@Route(path = "/activity/house/list")
public class MineHouseActivity extends BaseWithHeaderActivity
	implements MineHousePresenter.View, CustomConfirmDialog.CustomConfirmInterface {

  @BindView(R.id.recycleMineHouseList)
  RecyclerView m_recycleMineHouseList;
  @BindView(R.id.emptyParent)
  RelativeLayout m_emptyParent;
  @BindView(R.id.bindNewHouse)
  ImageView m_bindNewHouse;
  @BindView(R.id.rl_tip_container)
  RelativeLayout rl_tip_container;//提示父容器
  
  MineHousePresenter m_presenter;
  //解除绑定房产ID
  String m_unBindHouseId;


  public boolean chooseFlag;//是否为选择模式，默认为false
  
  private MineHouseAdapter adapter;

  public String type = "";
  /**
   * Position in dataList of the house chosen for unbinding. It is read only on the isNewApi path
   * of confirmSureButtonClick.
   */
  int unBindHouseIndex = 0;//选择解除绑定的index
  /**
   * Copied from the chosen item's getFlag(). A value of 2 makes the unbind id come from
   * getHouseId(), and 3 marks an old house that also appears in the menjin list.
   */
  int menjinHouseFlag = 0;//房产标记，3为两个列表中都有的房屋
  private List<VillageInfos.Info> menjinHouseList = new ArrayList<>();//门禁房产列表
  private List<VillageInfos.Info> oldHouseList = new ArrayList<>() ;//原有房产列表
  private List<VillageInfos.Info> dataList = new ArrayList<>();
  /**
   * Set true only when the visitor query runs. It selects unBindMenjinHouse over unBindHouse on
   * confirm.
   */
  private boolean isNewApi = false;

  
  @Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mine_house);
		// ButterKnife binds the views first. ARouter inject then fills chooseFlag and type from
		// the intent, before initView reads them.
		ButterKnife.bind(this);
		// 注入ARouter参数
		ARouter.getInstance().inject(this);
	}

  @Override
  protected void initView() {
	m_headerTitle.setText("我的房产");
  // The empty view starts visible and is recomputed after each load result.
  m_emptyParent.setVisibility(View.VISIBLE);
  m_recycleMineHouseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

    adapter = new MineHouseAdapter(this, dataList);
    // For a flag of 2 the unbind id is getHouseId(); for any other flag it is getId(). The
    // position is saved as well, because the visitor path unbinds by the list item rather than by
    // id.
    adapter.setOnUnbindClickListener((pos) -> {
      menjinHouseFlag = dataList.get( pos).getFlag();
      if (menjinHouseFlag == 2) {
        m_unBindHouseId = dataList.get(pos).getHouseId();
      } else  {
        m_unBindHouseId = dataList.get( pos).getId();
      }
      unBindHouseIndex = pos;

          confirmUnBind();
    });

    // Taps do nothing unless chooseFlag is set. The org id falls back from orgId to platDivideId
    // to divideId, taking the first non-null one. The house id falls back from houseId to id, and
    // a null zoneCode is sent as "".
    adapter.setOnItemClickListener((pos) -> {
        VillageInfos.Info house = dataList.get(pos);
        if (chooseFlag) {
          Intent data = new Intent();
          data.putExtra("village", house.getDivideName());
          String dkorgId = house.getOrgId();
          if (dkorgId == null) {
            dkorgId = house.getPlatDivideId();
          }
          if (dkorgId == null) {
            dkorgId = house.getDivideId();
          }
          data.putExtra("dkorgId", dkorgId);
          data.putExtra("build", house.getBuildingName());
          data.putExtra("buildId", house.getBuildingId());
          data.putExtra("unit", house.getUnitCode());
          data.putExtra("unitId", house.getUnitId());
          data.putExtra("house", house.getHouseCode());
          String divideCode = house.getDivideCode();
          data.putExtra("divideCode", divideCode);
          String zoneCode = house.getZoneCode();
          data.putExtra("zoneCode", zoneCode == null ? "" : zoneCode);
          String houseId = house.getHouseId();
          if (houseId == null) {
            houseId = house.getId();
          }
          data.putExtra("houseId", houseId);
          // Result code 100 is what the caller checks. It is returned without a separate
          // RESULT_OK.
          setResult(100, data);
          finish();
        }
    });

    m_recycleMineHouseList.setLayoutManager(
        new LinearLayoutManager(m_recycleMineHouseList.getContext()));
    m_recycleMineHouseList.setAdapter(adapter);

    m_presenter = new MineHousePresenter();
    m_presenter.attachView(this);

    m_bindNewHouse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Request code 100 pairs with the 100/100 branch of onActivityResult, which reloads the
        // list after a bind.
        ARouter.getInstance().build("/activity/house/bind").navigation(MineHouseActivity.this, 100);
      }
    });

    isNewApi = false;
    // This must run after the adapter and presenter exist, because queryMinHouse notifies the
    // adapter and calls the presenter.
    queryMinHouse();

    if (m_presenter != null) {
      m_presenter.getCheckServiceFlag();
    }
  }

  private void confirmUnBind() {
	CustomConfirmDialog.showLoading(this, this, "请确认是否解除绑定");
  }
  
  @Override
  public void confirmSureButtonClick() {
  	Consts.gotoEvent("mine_jbfc");
    // On the visitor path the house is read from dataList at unBindHouseIndex, so the list must
    // not have been reloaded between the swipe and the confirm.
    if (isNewApi) {
      VillageInfos.Info info = dataList.get(unBindHouseIndex);
      m_presenter.unBindMenjinHouse(info.getDivideId(), info.getHouseCode(), info.getBuildingCode(), info.getUnitCode());
    } else {
      m_presenter.unBindHouse(m_unBindHouseId, false);
    }
  }
  
  @Override
  public void confirmCancalButtonClick() {
    // Cancelling clears the pending unbind so a later confirm cannot reuse it.
    m_unBindHouseId = "";
    menjinHouseFlag = 0;
  }
  //查询已绑定房产
  private void queryMinHouse() {
    dataList.clear();
    adapter.notifyDataSetChanged();
    menjinHouseList.clear();
    oldHouseList.clear();

    // A null type (extra absent) or any value other than "visitor" is replaced with "pay", so type
    // is non-null after this method.
    if (type != null && type.equals("visitor")) {
      m_presenter.queryMineHouseInfos();
      isNewApi = true;
      return;
    }
    type = "pay";
    m_presenter.queryMineHouses("pay");
  }

  //列表加载成功，isMenjin为true时为门禁房产列表
  @Override
  public void onMineHouseSucceed(VillageInfos viilageInfos, boolean isMenjin) {
    // Each call replaces only the list named by isMenjin, and a null result becomes an empty list.
    // The merge then rebuilds dataList from both lists. After the first of the two results,
    // dataList holds that list alone; after the second, it holds the merged list.
    if (viilageInfos != null) {
      if (isMenjin) {
        menjinHouseList = viilageInfos.getValue() !=  null ? viilageInfos.getValue() : new ArrayList<>();
      } else {
        oldHouseList =  viilageInfos.getValue() !=  null ? viilageInfos.getValue() : new ArrayList<>();
      }
    } else {
      if (isMenjin) {
        menjinHouseList = new ArrayList<>();
      } else {
        oldHouseList = new ArrayList<>();
      }
    }
    //不为空判断
    if (menjinHouseList != null && oldHouseList != null) {
      dataList.clear();
      dataList.addAll( oldHouseList);
      for(VillageInfos.Info house : menjinHouseList) {
        boolean hasBind = false;
        // A menjin house matches an old one when menjin divideId equals old platDivideId, menjin
        // buildingCode equals old buildingName and the house codes are equal, all ignoring case.
        // For example, an old house ("A", "1", "101") and a menjin house ("a", "1", "101") match:
        // the old item gets flag 3 and the menjin item is not added, leaving one row.
        for (VillageInfos.Info villageInfo : oldHouseList) {
          //包含小区ID和building和house，若相同为一个
          String menjindivideId = house.getDivideId();
          String oldDivideId = villageInfo.getPlatDivideId();
          String oldbuilding = villageInfo.getBuildingName();
          String menjinbuilding = house.getBuildingCode();
          String oldhouse = villageInfo.getHouseCode();
          String menjinhouse= house.getHouseCode();
          if (menjindivideId.equalsIgnoreCase( oldDivideId) && oldbuilding.equalsIgnoreCase(menjinbuilding) && oldhouse.equalsIgnoreCase(menjinhouse)) {
            hasBind = true;
            villageInfo.setFlag(3);
            break;
          }
        }
        if (!hasBind) {
          dataList.add(house);
        }
      }
    }

    // The tip container is shown whenever at least one house is listed.
    if (dataList.size() >= 1){
      rl_tip_container.setVisibility(View.VISIBLE);
    } else rl_tip_container.setVisibility(View.GONE);

    adapter.notifyDataSetChanged();
    m_emptyParent.setVisibility((adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
  }
  
  @Override
  public void onMineHouseFailed(String msg) {
    // A failed load keeps whatever rows are already in the adapter and only updates the empty
    // view.
    m_emptyParent.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

	@Override
	public void onUnBindSucceed(MineHouseIDs r, boolean isMenjin) {
    m_unBindHouseId = "";
	  // Nothing is refreshed unless the server state is true. On the old path a flag of 3 is kept,
	  // and every other case resets it to 0.
	  if (r.isState()) {
	  	if (!isMenjin){
	  		if (menjinHouseFlag != 3) {
          menjinHouseFlag = 0;
        }
      } else {
        menjinHouseFlag = 0;
      }
      refreshListAfterUnBind();
    }
	}

  /**
   * Reloads using the mode from queryMinHouse: visitor reloads house infos, choose mode calls
   * queryMineHousesOrg, and otherwise queryMineHouses("") is used, with "" rather than the initial
   * "pay".
   */
  private void refreshListAfterUnBind() {
    dataList.clear();
    adapter.notifyDataSetChanged();
    menjinHouseList.clear();
    oldHouseList.clear();
    if (type.equals("visitor")) {
      m_presenter.queryMineHouseInfos();
      return;
    }

    if (chooseFlag) {
      //刷新列表
      m_presenter.queryMineHousesOrg();
    } else {
      //刷新列表
      m_presenter.queryMineHouses("");
    }
  }
	@Override
	public void onUnBindFailed(String msg) {
		// Both the pending id and the flag are reset, so the next swipe starts from a clean state.
		m_unBindHouseId = "";
    menjinHouseFlag = 0;
	}

  /**
   * Bill list callbacks are required by MineHousePresenter.View and do nothing on this screen.
   */
  @Override
  public void onBillListSucceed(BillList billList) {
  }

  @Override
  public void onBillListFailed(String msg) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //已绑定房产跳转至绑定房产回来，刷新列表显示
    if (requestCode == 100 && resultCode == 100) {
      // All three lists are cleared before reloading, so no stale houses show while the list
      // reloads.
      menjinHouseList.clear();
      oldHouseList.clear();
      dataList.clear();
      adapter.notifyDataSetChanged();
      m_presenter.queryMineHouses("");
    } else if (requestCode == 300 && resultCode == RESULT_OK) {
      menjinHouseList.clear();
      oldHouseList.clear();
      dataList.clear();
      adapter.notifyDataSetChanged();
      m_presenter.queryMineHouses("");
    }
  }

  /**
   * Setup is done in onCreateView and initView, so nothing happens here.
   */
  @Override
  protected void initData(Bundle savedInstanceState) {
  }
}
