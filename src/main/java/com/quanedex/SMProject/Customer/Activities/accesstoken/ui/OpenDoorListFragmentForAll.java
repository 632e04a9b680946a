/*
 * Shows the door-access devices for the village chosen in the logged-in user's stored settings,
 * and opens a door either through OpenDoorManager or over Bluetooth through ThinmooApp.
 * refreshDivide reads the stored village and asks the presenter for its devices; the result comes
 * back through the presenter View callbacks, mainly onDoorListSuccess. That method splits supplier
 * "5" BC100 and M362 devices into thimooBLList. Once location permission is granted, it runs a
 * ThinmooApp scan to mark which of those devices can be opened by Bluetooth. dataList is the list
 * the adapter shows, so each change to it is followed by notifyDataSetChanged. When
 * NetworkUtil.NET_ENBLE is off, onRefresh rebuilds the list from the JSON cached through
 * Consts.setOpenDoor.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.jr_lib.ThinmooApp;
import com.ck.jr_lib.thinmoo.OnThinmooScanCallBack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanedex.SMProject.Customer.Activities.accesstoken.OpenDoorManager;
import com.quanedex.SMProject.Customer.Activities.accesstoken.adapter.OpenDoorAdapter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.OpenDoorListPresenter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.widget.TempDoorPwdDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenDoorListFragmentForAll extends BaseLazyFragment implements OpenDoorAdapter.OnOpenDoorClickListener, OnRefreshListener, OpenDoorListPresenter.View {
    @BindView(R.id.currentVillage)
    TextView currentVillage;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_parent)
    RelativeLayout emptyParent;

    /**
     * Set true only after location permission is granted; it gates the Bluetooth scan in
     * onDoorListSuccess and the Bluetooth open in bLOpenDoor.
     */
    private boolean isEnableBT = false;
    /**
     * Passed as the second argument of refreshScanList. It is set on a visible lazy load or a
     * village change, and cleared right after each scan request.
     */
    private boolean isCanSearch = false;
    /**
     * Set when a Bluetooth scan starts. The next onRefresh then only stops the spinner and clears
     * the flag, instead of reloading.
     */
    private boolean searchStart = false;
    private boolean isNeedRegin = true;

    private String villageDkName;

    private boolean isSelectDK = false;

    /**
     * True when the last successful result had non-empty data.
     */
    private boolean mjList = false;
    private OpenDoorAdapter adapter;

    /**
     * Org ID and divide code of the village now loaded; the divide code is what the presenter is
     * queried with.
     */
    private String mCurDkId = "";
    private String mCurDkCode = "";
    //是否允许使用定位功能
    private boolean userAccessLocationPermisssion = true;
    private boolean showEnabled = true;


    private OpenDoorListPresenter presenter;


    /**
     * Handed to the adapter in initViews and always cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<DoorListBean.DataBean> dataList = new ArrayList<>();
    /**
     * HTML escaping is off, so characters such as < or = go into the cached JSON as they are.
     */
    private Gson mGson = new GsonBuilder() .disableHtmlEscaping().create();

    /**
     * Supplier "5" BC100/M362 devices from the last result, i.e. candidates for Bluetooth opening.
     */
    private List<DoorListBean.DataBean> thimooBLList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.fragment_open_door_for_all;
    }

    /**
     * Re-enables the permission prompt and the scan flag only while the fragment is visible to the
     * user, then reloads the stored village.
     */
    @Override
    protected void onLazyLoad() {
        if (getUserVisibleHint()) {
            userAccessLocationPermisssion = true;
            isCanSearch = true;
        }
        refreshDivide();
    }

    /**
     * The presenter must be created and attached here before refreshDivide, the empty-view
     * listener or getCheckServiceFlag use it.
     */
    @Override
    protected void initViews(View view) {
        EventBus.getDefault().register(this);
        OpenDoorManager.getInstance().init(getActivity(), this);
        ThinmooApp.getInstance().init(getActivity());
        // Top padding equals the status bar height and the height is status bar plus 44dp, so the
        // 44dp title bar sits below the status bar.
        headView.setPadding(0, DisplayUtil.getStatusBarHeight(getActivity()), DisplayUtil.dp2px(getActivity(), 15), 0);
        ((LinearLayout.LayoutParams) headView.getLayoutParams()).height = DisplayUtil.getStatusBarHeight(getActivity()) + DisplayUtil.dp2px(getActivity(), 44);
        presenter = new OpenDoorListPresenter();
        presenter.attachView(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OpenDoorAdapter(getActivity(),dataList);
        adapter.setOnOpenDoorClickListener(this);
        recyclerView.setAdapter(adapter);

        // Tapping the empty view retries the load with the current divide code, which is "" if no
        // village has been chosen yet.
        emptyParent.setOnClickListener(v -> {
            presenter.getEquiqListMj(mCurDkCode);
        });
        if (presenter != null){
            presenter.getCheckServiceFlag();
        }

    }

    /**
     * 手机定位权限请求
     */
    private void requestPermisssion(boolean isRefresh) {
        // After a denial, later calls only stop the refresh spinner and do not prompt again, until
        // onRefresh or a visible onLazyLoad sets the flag back to true.
        if (!userAccessLocationPermisssion) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        // On the first grant, onRefresh reloads the list so that onDoorListSuccess now runs the
        // Bluetooth scan; later grants only keep the flag true. On denial the spinner stops,
        // further prompts are suppressed and a toast asks for the permission.
        Disposable disposable = new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                if (!isEnableBT) {
                    onRefresh(refreshLayout);
                }
                isEnableBT = true;
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                userAccessLocationPermisssion = false;
                ToastUtil.show("蓝牙开门请先授予相关权限");
                isEnableBT = false;
            }
        });

        // The subscription is handed to the host's disposable collection only when the host is a
        // BaseActivity.
        if ((getActivity()) instanceof BaseActivity) {
            ((BaseActivity) getActivity()).


                    addDisposable(disposable);
        }
    }

    /**
     * Face binding uses request code 300 and the village picker uses 111; both come back in
     * onActivityResult. The password button only shows the temporary-password dialog.
     */
    @OnClick({R.id.iv_add, R.id.sel_divide_panel,R.id.tv_create_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add://绑定人脸
                Consts.gotoEvent("openDoor-bindingHouse");
                ARouter.getInstance()
                        .build("/activity/door/bind/face")
                        .withString("dataflag", "mjd")
                        .navigation(getActivity(), 300);
                break;
            case R.id.sel_divide_panel://选择小区
                Consts.gotoEvent("openDoor_select");
                isSelectDK = true;
                ARouter.getInstance()
                        .build("/activity/villages/villageforall")
                        .withBoolean("isFromFace", false)
                        .withBoolean("hideSwitch", true)
                        .withBoolean("ismj", true)
                        .withBoolean("ismain", true)
                        .withString("dataflag", "mjd")
                        .navigation(getActivity(), 111);
                break;
            case R.id.tv_create_pwd:
                TempDoorPwdDialog.showLoading(getActivity(),true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored village and its devices on every resume, so a selection changed on
        // another screen shows up here.
        refreshDivide();
    }

    @Override
    public void refreshDivide() {
        super.refreshDivide();
        // The three keys hold the chosen village's org ID, divide code and display name.
        String mAL_OrgID = SPUtil.getInstance().getLoginUserValue("ChoosedDKOrgIDMain");
        String mAL_DivideCode = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCodeMain");

        villageDkName = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideNameMain");
        // With no stored name, the placeholder is shown and both IDs are blanked, so the method
        // returns below without loading.
        if (TextUtils.isEmpty(villageDkName)) {
            villageDkName = "请选择小区";
            mAL_OrgID = "";
            mAL_DivideCode = "";
        }
        // The village name is cut to 20 characters with a trailing dot.
        currentVillage.setText(StringUtil.limitTextWithDot(villageDkName, 20));

        // Returns before showEmpty, so the empty view keeps whatever state it had.
        if (TextUtils.isEmpty(mAL_OrgID)) {
            return;
        }

        mCurDkId = mAL_OrgID;
        mCurDkCode = mAL_DivideCode;
        if (mCurDkId != null && !mCurDkId.equals("")) {
            presenter.getEquiqListMj(mCurDkCode);
        }

        // Hides the empty view for now; onDoorListSuccess shows it again if the returned list is
        // empty.
        showEmpty(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 300, only RESULT_OK refreshes, through autoRefresh and onRefresh. For 111, the
        // stored org ID is compared with the loaded one whatever the result code is, and nothing
        // reloads if it is unchanged.
        switch (requestCode) {
            //绑定人脸回调
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    refreshLayout.autoRefresh();
                }
                break;
            case 111://小区切换
                String mAL_OrgID = SPUtil.getInstance().getLoginUserValue("ChoosedDKOrgIDMain");
                String mAL_DivideCode = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCodeMain");

                if (mCurDkId != null && !mAL_OrgID.equals(mCurDkId)) {
                    isCanSearch = true;
                    // onLazyLoad calls refreshDivide, which also reads the new village and may
                    // request its devices.
                    onLazyLoad();
                    mCurDkId = mAL_OrgID;
                    mCurDkCode = mAL_DivideCode;
                    if (presenter != null) {
                        if (!mAL_OrgID.equals("")) {
                            presenter.getEquiqListMj(mCurDkCode);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so EventBus no longer holds this fragment; the
        // temporary-password dialog is stopped too.
        EventBus.getDefault().unregister(this);
        TempDoorPwdDialog.stopLoading();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }


    @Override
    public void OpenDoor(int position) {

        // Out-of-range positions and null entries are ignored; otherwise the bean and its position
        // go to OpenDoorManager.
        if (dataList != null && position >= 0 && dataList.size() > position) {
            DoorListBean.DataBean bean = dataList.get(position);
            if (bean != null) {
                OpenDoorManager.getInstance().openDoor(bean, position);
                Consts.gotoEvent("openDoor");

            }
        }
    }

    @Override
    public void bLOpenDoor(int position) {

        if (dataList != null && position >= 0) {
            // Without permission, a tap only requests it and does not open. A first grant then
            // reloads the list through onRefresh, and the user must tap again.
            if (!isEnableBT) {
                requestPermisssion(true);
            } else if (dataList.size() > position) {
                DoorListBean.DataBean bean = dataList.get(position);
                if (bean != null) {
                    // Opens through ThinmooApp with the device serial, MAC and app key from the
                    // bean.
                    ThinmooApp.getInstance().open(bean.getDevSn(), bean.getDevMac(), bean.getAppEkey());
                    Consts.gotoEvent("openDoor");
                }
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A manual refresh re-allows the permission prompt.
        userAccessLocationPermisssion = true;
        if (searchStart) {
            refreshLayout.finishRefresh();
            searchStart = false;
            return;
        }
        // Online, it fetches from the presenter only when a login user ID exists; otherwise it
        // just stops the spinner.
        if (NetworkUtil.NET_ENBLE) {
            String ucode = Consts.GetLoginUserID();
            if (ucode != null && ucode.length() > 0) {
                presenter.getEquiqListMj(mCurDkCode);

            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        } else {
            // Offline, it reuses the cached JSON through the same success path. Gson returns null
            // for an empty string, which leads to the empty view.
            String equipList = Consts.getOpenDoor();
            DoorListBean doorListBean = mGson.fromJson(equipList, DoorListBean.class);
            onDoorListSuccess(doorListBean);
        }
    }

    @Override
    public void onDoorListSuccess(DoorListBean doorListBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Results arriving while the fragment is hidden are dropped, after the spinner is stopped.
        if (!isVisible()) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        mjList = false;
        if (doorListBean == null || doorListBean.getData() == null || doorListBean.getData().size() == 0 || !isVisible) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            showEmpty(true);
        } else {
            mjList = true;
            if (NetworkUtil.NET_ENBLE) {
                // Online results are cached for offline use; code 4 clears the cache instead.
                if (doorListBean.getCode() == 4) {
                    Consts.setOpenDoor("");
                } else {
                    Consts.setOpenDoor(mGson.toJson(doorListBean));
                }
            }

            // Codes 2, 3 and 4 carry a message that is shown as a toast.
            if ((doorListBean.getCode() == 2 || doorListBean.getCode() == 3 || doorListBean.getCode() == 4) && isVisible) {
                ToastUtil.show(getActivity(), doorListBean.getMsg());
            }
            List<DoorListBean.DataBean> list = doorListBean.getData();
            if (list == null) {
                showEmpty(true);
            } else if (list.isEmpty()) {
                showEmpty(true);
            } else {
                showEmpty(false);
            }
            dataList.clear();
            thimooBLList.clear();
            if (list != null && !list.isEmpty()) {
                for (DoorListBean.DataBean bean : list) {
                    // Supplier "5" BC100/M362 devices become Bluetooth candidates. M362 is also
                    // listed at once as remotely openable, while BC100 is listed only if the scan
                    // finds it. Example: [M362 s5, BC100 s5, X s1] gives thimooBLList [M362,
                    // BC100] and dataList [M362, X].
                    if (StringUtil.isNoEmpty(bean.getEquipTypeCode()) && TextUtils.equals(bean.getSupplierCode(), "5") && ("BC100".equalsIgnoreCase(bean.getEquipTypeCode()) || "M362".equalsIgnoreCase(bean.getEquipTypeCode()))) {
                        thimooBLList.add(bean);
                        if ("M362".equalsIgnoreCase(bean.getEquipTypeCode())) {
                            bean.setCanOpenDoor(true);
                            bean.setCanBLOpen(false);
                            dataList.add(bean);
                        }
                        continue;
                    }
                    bean.setCanOpenDoor(true);
                    bean.setCanBLOpen(false);
                    dataList.add(bean);
                }
            }

            // With Bluetooth candidates, it checks system location and may prompt for permission.
            // Without candidates but with listed devices, it refreshes the list and skips the
            // scan.
            if (thimooBLList.size() > 0) {
                openLoc();
            } else if (dataList != null && dataList.size() > 0) {
                adapter.notifyDataSetChanged();
                return;
            }

            if (isEnableBT) {
                searchStart = true; //开始搜索
                // The lambda parameter holds the scanned serials and shadows the field, which is
                // reached as this.thimooBLList. Found candidates get Bluetooth opening; M362 keeps
                // remote opening, and BC100 is appended without it. Example: if only the BC100
                // serial is found, BC100 is added as Bluetooth-only and M362 stays remote-only.
                ThinmooApp.getInstance().refreshScanList(thimooBLList -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        //将智能门禁列表中的蓝牙门禁拿出来并判断是否在蓝牙列表
                        for (DoorListBean.DataBean b : this.thimooBLList) {
                            if (thimooBLList.contains(b.getDevSn())) {
                                b.setCanBLOpen(true);
                                b.setCanOpenDoor("M362".equalsIgnoreCase(b.getEquipTypeCode()));
                                if (!"M362".equalsIgnoreCase(b.getEquipTypeCode())) {
                                    dataList.add(b);
                                }
                            }
                        }
                        // Recomputes the Bluetooth flag for every listed device: true only for
                        // supplier "5" devices whose serial was scanned.
                        for (DoorListBean.DataBean b : dataList) {
                            if (TextUtils.equals(b.getSupplierCode(), "5") && thimooBLList.contains(b.getDevSn())) {
                                b.setCanBLOpen(true);
                            } else {
                                b.setCanBLOpen(false);
                            }
                        }
                        // Offline, remote opening cannot work, so only Bluetooth-openable devices
                        // are kept.
                        if (!NetworkUtil.NET_ENBLE) {
                            this.thimooBLList.clear();
                            for (DoorListBean.DataBean b : dataList) {
                                if (b.isCanBLOpen()) {
                                    this.thimooBLList.add(b);
                                }
                            }
                            dataList.clear();
                            dataList.addAll(this.thimooBLList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, isCanSearch);
                // Later scans pass false until a visible lazy load or a village change sets the
                // flag again.
                isCanSearch = false;
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }
    private void showEmpty(boolean show) {
        // The empty view and the refresh layout are always shown in opposite states.
        emptyParent.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDoorListFailed(String error) {
        ToastUtil.show(getActivity(), error);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Same steps as the 111 result branch: reload only when the stored org ID differs from the
     * loaded one.
     */
    private void updataDK() {
        String mAL_OrgID = SPUtil.getInstance().getLoginUserValue("ChoosedDKOrgIDMain");
        String mAL_DivideCode = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCodeMain");

        if (mCurDkId != null && !mAL_OrgID.equals(mCurDkId)) {
            isCanSearch = true;
            onLazyLoad();
            mCurDkId = mAL_OrgID;
            mCurDkCode = mAL_DivideCode;
            if (presenter != null) {
                if (!mAL_OrgID.equals("")) {
                    presenter.getEquiqListMj(mCurDkCode);
                }
            }
        }
    }

    /**
     * A permission request is made only when system location is switched on; otherwise a toast
     * tells the user to turn it on by hand.
     */
    private void openLoc() {
        if (isLocationEnabled(getActivity())) {
            requestPermisssion(false);
        } else {
            ToastUtil.show("蓝牙开门需要手动打开手机定位");
        }
    }

    /**
     * From API 19 it reads LOCATION_MODE, and a missing setting counts as off. Below that, a
     * non-empty allowed-providers string means enabled. It also clears showEnabled.
     */
    public boolean isLocationEnabled(Context context) {
        showEnabled = false;
        if (Build.VERSION.SDK_INT >= 19) {
            // This is Android 4.4
            try {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    @Override
    public void onCheckServiceSuccess(

            CommonStateBean state) {
    }

}
