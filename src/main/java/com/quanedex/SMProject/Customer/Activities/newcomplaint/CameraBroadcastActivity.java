/*
 * Shows live camera feeds for the chosen residential area: a tab for each block, a two-column grid
 * of that block's cameras, and a banner image that opens the selected camera's stream. Requests go
 * through CameraBroadcastPresenter, and its View callbacks start the next request. After a new
 * area is picked, the chain runs: open check, user-houses check, block list, camera list for the
 * first block, then the stream URL for the first camera. On first start, the logo and the block
 * list are requested directly for the stored area. The url field holds the current stream; empty
 * means nothing is playable.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.quanedex.SMProject.Customer.Activities.advancepay.view.CommentHintDialog;
import com.quanedex.SMProject.Customer.Activities.ui.LiveCameraPlayActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.TianyanBaseBean;
import com.quanedex.SMProject.Customer.entities.TianyanListBean;
import com.quanedex.SMProject.Customer.entities.TianyanOpenBean;
import com.quanedex.SMProject.Customer.entities.TianyanUrlBean;
import com.quanedex.SMProject.Customer.entities.UserHouseRequestBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.GridItemDecoration;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/new/camerabroadcast")
public class CameraBroadcastActivity extends BaseWithHeaderActivity implements CameraBroadcastPresenter.View {

    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.address)
    LinearLayout address;
    @BindView(R.id.currentVillage)
    TextView currentVillage;
    @BindView(R.id.rv_mall_sel)
    RecyclerView rvMallSel;
    @BindView(R.id.tianyan_bg)
    RoundRectImageView tianyan_bg;
    @BindView(R.id.ty_item_name)
    TextView ty_item_name;
    @BindView(R.id.horizon_tab_layout)
    TabLayout horizonTabLayout;
    @BindView(R.id.tianyan_empty)
    LinearLayout tianyan_empty;
    @BindView(R.id.tianyan_data)
    LinearLayout tianyan_data;

    /**
     * Passed as the tag extra when opening the village picker.
     */
    public static final int TAG_NO_RELATION = 0x107;
    private CameraBroadcastPresenter m_presenter;
    private CameraBroadcastSelectionAdapter broadcastSelectionAdapter;
    /**
     * Raw list of block names from the last block response; its size sets how many tabs are added.
     */
    private ArrayList baseArrayList = new ArrayList();
    /**
     * List given to the adapter when it is created. It is cleared and refilled in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<TianyanListBean.DataBean> mallSelectionRespList = new ArrayList<>();
    /**
     * Stream URL of the selected camera. It stays empty until a URL response arrives, and tapping
     * the banner while it is empty only shows a toast.
     */
    private String url = "";
    /**
     * mDKOrgId is sent with the user-houses check, while mDKOrgIdAgain, read from the stored
     * divide code, is sent with the open check and every camera-list request.
     */
    protected String mDKOrgId = "";
    protected String mDKName = "";
    protected String mDKOrgIdAgain = "";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera_broadcast);
        // Binding must follow setContentView so the annotated views are found in the inflated
        // layout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        // Starts from the area choice saved for the login user; the name is shown only when it is
        // non-empty.
        mDKOrgId = SPUtil.getInstance().getLoginUserValue("ChoosedDKID");
        mDKOrgIdAgain = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCode");
        mDKName = Consts.LoginUserChoosedDkName();
        if(!mDKName.equals("")){
            currentVillage.setText(mDKName);
        }
        baseArrayList.clear();
        initMallSelection();
        Consts.gotoEvent("service_tyjk");
    }

    private void initMallSelection() {
        broadcastSelectionAdapter = new CameraBroadcastSelectionAdapter(this, mallSelectionRespList);
        // Two columns with 8 dp spacing, converted to pixels for the current screen density.
        rvMallSel.setLayoutManager(new GridLayoutManager(this, 2));
        rvMallSel.addItemDecoration(new GridItemDecoration(2, DisplayUtil.dp2px(this, 8)));
        rvMallSel.setAdapter(broadcastSelectionAdapter);

        // Opens the player with the current url, using the displayed camera name as the title.
        tianyan_bg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(url!=null && !url.equals("")){
                    LiveCameraPlayActivity.goTo(CameraBroadcastActivity.this, url,ty_item_name.getText().toString());
                }else{
                    ToastUtil.show("该区域无设备");
                }

            }
        });

        broadcastSelectionAdapter.setOnItemClick(new CameraBroadcastSelectionAdapter.OnItemClick() {
            @Override
            public void onClick(List<TianyanListBean.DataBean> selResp, int pos) {
                // The name changes at once, and url is cleared until the new URL response arrives.
                ty_item_name.setText(selResp.get(pos).getCameraName());
                url = "";
                m_presenter.getVideoUrl(selResp.get(pos).getCameraIndexCode());

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is attached before any request so that callbacks reach this activity. The
        // logo and block list then load for the stored area without an open check.
        m_presenter = new CameraBroadcastPresenter();
        m_presenter.attachView(this);
        m_presenter.getTianyanLogo();
        m_presenter.getRegionalBasicData();
        backParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Request code 2 is the one onActivityResult matches for the picker's result.
                ARouter.getInstance().build("/activity/villages/villageforall").withInt("tag", TAG_NO_RELATION).navigation(CameraBroadcastActivity.this, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
        } else if (requestCode == 2) {
            // returned from the village picker
            if (resultCode == 100) {
                // Only result code 100 is handled. The fields are reset, then filled from the
                // extras; with no extras or an empty name, all three fall back to the stored
                // login-user choice.
                mDKName = "";
                mDKOrgId = "";
                if (data != null) {
                    mDKName = data.getStringExtra("dkName");
                    mDKOrgId = data.getStringExtra("dkId");
                    mDKOrgIdAgain = data.getStringExtra("dividecode");
                }
                if (mDKName == null || mDKName.equals("")) {
                    mDKOrgIdAgain = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCode");
                    mDKOrgId = SPUtil.getInstance().getLoginUserValue("ChoosedDKID");
                    mDKName = Consts.LoginUserChoosedDkName();

                }

                currentVillage.setText(mDKName);
                SPUtil.getInstance().getValue("USERID");
                // Restarts the chain with the open check for the newly chosen divide code.
                m_presenter.tianyanIsOpen(mDKOrgIdAgain);
            }
        }
    }

    @Override
    public void onUserHousesByUserSuccess(UserHouseRequestBean data) {
        // A null result hides the camera area, and state true moves on to the block list. State
        // false shows a bind prompt whose confirm opens house binding and whose close finishes
        // this screen.
        if(data==null){
            tianyan_empty.setVisibility(View.VISIBLE);
            tianyan_data.setVisibility(View.GONE);
        }else if(data.isState()){
            m_presenter.getRegionalBasicData();
        } else {
            Consts.NewDoorTianYanBind = "NEWDOORTIANYANBINDFLAG";
            CommentHintDialog.showLoading(this, new CommentHintDialog.CustomConfirmInterface() {
                @Override
                public void confirmSureButtonClick() {
                    ARouter.getInstance().build("/activity/house/bind").navigation(CameraBroadcastActivity.this,100);
                }

                @Override
                public void confirmCloseButtonClick() {
                    CameraBroadcastActivity.this.finish();
                }
            }, true, "该小区尚未绑定房产，请前往绑定", "绑定");
            tianyan_empty.setVisibility(View.VISIBLE);
            tianyan_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void cameraListFailed(String errorMsg) {
        // On failure the grid is emptied and url is cleared, so a banner tap only shows the toast.
        url = "";
        ty_item_name.setText("该区域无设备");
        mallSelectionRespList.clear();
        broadcastSelectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void cameraListSucceed(TianyanListBean data) {
        // A null response or a null list clears everything, the same as a failure.
        if (data != null && data.getData() != null) {
            mallSelectionRespList.clear();
            // The first camera is marked selected ("1"), shown by name, and its URL is requested.
            // An empty list clears the url and shows the "no device" name.
            if (!data.getData().isEmpty() && data.getData().get(0) != null) {
                data.getData().get(0).setIsSelect("1");
                ty_item_name.setText(data.getData().get(0).getCameraName());
                url = "";
                m_presenter.getVideoUrl(data.getData().get(0).getCameraIndexCode());
            } else {
                url = "";
                ty_item_name.setText("该区域无设备");
            }
            // The list is added after the first item is marked, so the adapter sees the selection
            // on refresh.
            mallSelectionRespList.addAll(data.getData());
            broadcastSelectionAdapter.notifyDataSetChanged();
        } else {
            url = "";
            ty_item_name.setText("该区域无设备");
            mallSelectionRespList.clear();
            broadcastSelectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void regionalBasicDataSucceed(TianyanBaseBean data) {
        //获取基础分区
        if (data != null && data.getData() != null && data.getData().getBlocks()!=null){
            baseArrayList.clear();
            baseArrayList.addAll(data.getData().getBlocks());
            if (!data.getData().getBlocks().isEmpty() && data.getData().getBlocks().get(0) != null) {
                // The first block's cameras are requested here, because the automatic selection of
                // the first tab added to an empty TabLayout happens before any listener is
                // attached.
                m_presenter.getCameraList(mDKOrgIdAgain, data.getData().getBlocks().get(0));
            }
            // Clearing first keeps a single listener across repeated block responses.
            horizonTabLayout.clearOnTabSelectedListeners();
            for (int i = 0; i < baseArrayList.size(); i++) {
                horizonTabLayout.addTab(horizonTabLayout.newTab().setText(data.getData().getBlocks().get(i)));
            }
            horizonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab text is the block name, trimmed, so choosing a tab reloads the grid
                    // for that block.
                    m_presenter.getCameraList(mDKOrgIdAgain, tab.getText().toString().trim());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void onTianyanUrlBeanSuccess(TianyanUrlBean data) {
        // Only a non-null URL replaces url; otherwise url is cleared.
        if(data!=null && data.getData()!=null && data.getData().getUrl()!=null){
            url = data.getData().getUrl();
        } else {
            url = "";
        }
    }

    @Override
    public void onTianyanLogSuccess(List<SystemDataResp> data) {
        if(data!=null && !data.isEmpty() && data.get(0)!=null && data.get(0).getName()!=null){
            // The first entry's name field is loaded as the banner image source.
            Glide.with(this).load(data.get(0).getName()).into(tianyan_bg);
        }
    }

    @Override
    public void onTianyanOpenSuccess(TianyanOpenBean data) {
        // A null response or null data changes nothing. An open area shows the camera section and
        // removes old tabs before the user-houses check; a closed one hides the section and shows
        // a toast.
        if(data!=null && data.getData()!=null){
            if(data.getData().isIsopen()){
                tianyan_empty.setVisibility(View.GONE);
                tianyan_data.setVisibility(View.VISIBLE);
                horizonTabLayout.removeAllTabs();
                String userId = SPUtil.getInstance().getValue("USERID");
                m_presenter.getUserHousesByUser(userId,mDKOrgId);
            }else{
                tianyan_empty.setVisibility(View.VISIBLE);
                tianyan_data.setVisibility(View.GONE);
                ToastUtil.show("该小区无天眼权限，敬请期待");
            }
        }
    }

    @Override
    public void onTianyanOpenFailed(String errorMsg) {
        tianyan_empty.setVisibility(View.VISIBLE);
        tianyan_data.setVisibility(View.GONE);
    }

    @Override
    public void onMineHouseFailed(String errorMsg) {

    }

    @Override
    public void onMineHouseSucceed(VillageInfos infos) {

    }

    @Override
    public void getUserHousesForface(MineHouseIDs ds) {
        if (ds != null) {
            if (ds.isState()) {
                String userId = SPUtil.getInstance().getValue("USERID");
                m_presenter.getUserHousesByUser(userId,mDKOrgId);
            } else {
                ToastUtil.show("该小区无天眼权限，敬请期待");
            }
        }

    }
}
