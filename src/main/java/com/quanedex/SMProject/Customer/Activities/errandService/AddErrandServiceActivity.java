/*
 * Lets a resident submit an errand request. It loads the resident's houses and a service-category
 * tree, lets the user pick a delivery target (one of their houses or another location) and an
 * errand type, and asks the server whether the chosen community offers the service. It then
 * validates the form and uploads it. initData starts the house query and the tree query, and their
 * callbacks fill the shared selection state (mCurHouse, mDKOrgId/mDKName and the service, area and
 * type nodes). Every change of community calls checkErrandVaild, whose result enables or disables
 * the submit button.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.mine_house.MineHousePresenter;
import com.quanedex.SMProject.Customer.Activities.newrepair.PublicRepairActivity;
import com.quanedex.SMProject.Customer.Activities.newrepair.PublicRepairPresenter;
import com.quanedex.SMProject.Customer.Activities.newrepair.SystemDataPresenter;
import com.quanedex.SMProject.Customer.Activities.ui.ErrandServicePresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.SingleOptionsPicker;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.ErrandVaildBean;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.SystemBizDataTreeResp;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Requests.RepairReq;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;
import com.quanedex.SMProject.Customer.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds on the repair form screen, whose name, phone, header, submit button and image handling
 * (m_name, m_phone, m_buttonSubmit, AddendingImages) are used here while its check,
 * request-building and upload hooks are overridden.
 */
@Route(path = "/activity/errendservice/add")
public class AddErrandServiceActivity extends PublicRepairActivity implements PublicRepairPresenter.View, SystemDataPresenter.View, ErrandServicePresenter.View, MineHousePresenter.View {

    @BindView(R.id.second_step_panel)
    ScrollView secondStepPanel;
    @BindView(R.id.paotui_type_parent)
    RelativeLayout paotuiTypeParent;
    @BindView(R.id.tv_paotui_type)
    TextView tvPaotuiType;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.inputLefting)
    TextView inputLefting;
    @BindView(R.id.house)
    TextView m_house;
    @BindView(R.id.iv_share)
    ImageView ivRightAction;
    @BindView(R.id.cb_home)
    CheckBox cb_home;
    @BindView(R.id.cb_other)
    CheckBox cb_other;
    @BindView(R.id.et_service_no)
    EditText etServiceNo;
    @BindView(R.id.et_receive_phone)
    EditText etReceivePhone;
    @BindView(R.id.et_receive_address)
    EditText etReceiveAddress;

    /**
     * Public so the injector class can assign them directly from same-named intent extras during
     * onCreateView.
     */
    public String position;
    public String positionIcon;
    public String level1Key;
    public String level2Key;
    public String level3Key;
    public String level1Title;
    public String level2Title;
    public String level3Title;
    public String descAndArea;

    /**
     * Parallel lists for a date and time choice: entry i of m_dates is a day, entry i of m_Times
     * holds its slot names and entry i of m_TimesList holds the matching SystemDataResp records.
     */
    private List<String> m_dates = new ArrayList<String>();
    private List<List<String>> m_Times = new ArrayList<>();
    private List<List<SystemDataResp>> m_TimesList = new ArrayList<>();

    private SystemDataPresenter m_dataPresenter;         //好像没用到
    private List<SystemDataResp> m_timeDatas;
    private PublicRepairPresenter m_presenter;
    private ErrandServicePresenter errandServicePresenter;

    /**
     * Current path through the category tree: the legwork node, one of its area children, and one
     * of that area's type children; prepareRepairReq sends all three keys and names.
     */
    private SystemBizDataTreeResp mCurPaotuiService;
    private SystemBizDataTreeResp mCurPaotuiArea;
    private SystemBizDataTreeResp mCurPaotuiType;

    private MineHousePresenter m_housePresenter;

    /**
     * Delivery house; replaced by an empty Info when the user picks another location.
     */
    VillageInfos.Info mCurHouse = new VillageInfos.Info();
    private String m_choosedHouseId = "";           //我的房子id
    private String m_buildId = "";                  //我的房子的buildingid
    private String m_unitId = "";                   //我的房子的unit
    List<VillageInfos.Info> houseList = new ArrayList<>();
    private String settingHouse;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_errand_service);
        // The layout must exist before ButterKnife binds views, and injection then fills the
        // public fields from the intent.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("跑腿服务");
        ivRightAction.setImageResource(R.drawable.ic_history);
        ivRightAction.setVisibility(View.VISIBLE);
        ivRightAction.setOnClickListener(view -> {
            ARouter.getInstance().build("/activity/errand/historylist").navigation();
        });

        initCommonParams();

        // Defaults the delivery community to the login user's chosen one until the house list
        // arrives and possibly replaces it.
        mDKName = Consts.LoginUserChoosedDkName();
        mDKOrgId = Consts.LoginUserChoosedDkOrgId();

        // 点击当前房产，将当前房产信息填充到房产选择里面
        cb_home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing here, and the two boxes only clear each other when one
                // is checked, so a user tap can leave both unchecked.
                if (isChecked) {
                    // Home delivery uses the legwork node's first area and that area's first type.
                    if (mCurPaotuiService != null && mCurPaotuiService.getChildren().size() > 0) {
                        // 默认选排队第一项
                        mCurPaotuiArea = mCurPaotuiService.getChildren().get(0);
                        mCurPaotuiType = mCurPaotuiArea.getChildren().get(0);
                        tvPaotuiType.setText(mCurPaotuiType.getDataName());
                    }

                    // The first house becomes the target: its building, unit and house codes form
                    // a read-only address, its divide id and name become the delivery community,
                    // and availability is checked again for that community.
                    if (houseList.size() > 0) {
                        etReceiveAddress.setText(houseList.get(0).getBuildingName() + "栋 " + houseList.get(0).getUnitCode() + "单元 " + houseList.get(0).getHouseCode() + "室");
                        etReceiveAddress.setEnabled(false);
                        // 需要设置当前送达位置为当前房产

                        mDKOrgId = houseList.get(0).getPlatDivideId();
                        mDKName = houseList.get(0).getDivideName();

                        mCurHouse = houseList.get(0);
                        m_house.setText(mDKName);
                        errandServicePresenter.checkErrandVaild(mDKOrgId);

                        cb_other.setChecked(false);
                    } else {
                        ToastUtil.showCenter("您还没绑定房产，快去添加吧");
                        // Reverting the box fires this listener again with isChecked false, which
                        // returns without doing anything.
                        cb_home.setChecked(false);
                    }
                }
            }
        });

        // 点击其他
        cb_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_home.setChecked(false);
                    mCurHouse = new VillageInfos.Info();

                    // Other delivery uses the legwork node's second area, takes the login user's
                    // chosen community again, clears the house and reopens the address for typing.
                    if (mCurPaotuiService != null && mCurPaotuiService.getChildren().size() > 0) {
                        mCurPaotuiArea = mCurPaotuiService.getChildren().get(1);
                        mCurPaotuiType = mCurPaotuiArea.getChildren().get(0);
                        tvPaotuiType.setText(mCurPaotuiType.getDataName());
                    }

                    mDKOrgId = Consts.LoginUserChoosedDkOrgId();
                    mDKName = Consts.LoginUserChoosedDkName();
                    m_house.setText(mDKName);
                    errandServicePresenter.checkErrandVaild(mDKOrgId);

                    etReceiveAddress.setText("");
                    etReceiveAddress.setEnabled(true);
                }
            }
        });

        m_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked box picks the mode: other opens the city page with request code 2,
                // handled in onActivityResult; home opens a picker of the user's houses; neither
                // checked only shows a prompt.
                if (!cb_home.isChecked() && cb_other.isChecked()) {
                    ARouter.getInstance().build("/activity/cities").navigation(AddErrandServiceActivity.this, 2);
                } else if (cb_home.isChecked() && !cb_other.isChecked()) {
                    List<String> houseNames = new ArrayList<>();
                    for (VillageInfos.Info info : houseList) {
                        // Labels are built in houseList order, so the picker index chosen below
                        // maps straight back to the same house.
                        String houseName = info.getDivideName() + " " + info.getBuildingName() + "栋 " + info.getUnitCode() + "单元 " + info.getHouseCode() + "室";
                        houseNames.add(houseName);
                    }
                    SingleOptionsPicker.openOptionsPicker(
                            AddErrandServiceActivity.this,
                            houseNames, "请选择", 0, tvPaotuiType, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    if (houseList != null) {
                                        mCurHouse = houseList.get(options1);
                                    }
                                    mDKOrgId = houseList.get(options1).getPlatDivideId();
                                    mDKName = houseList.get(options1).getDivideName();
                                    m_house.setText(mDKName);

                                    // Picking a different house can move the delivery to another
                                    // community, so availability is checked again before the
                                    // address is refilled.
                                    errandServicePresenter.checkErrandVaild(mDKOrgId);
                                    // 根据选择的房屋设置默认的送达地址
                                    etReceiveAddress.setText(houseList.get(options1).getBuildingName() + "栋 " + houseList.get(options1).getUnitCode() + "单元 " + houseList.get(options1).getHouseCode() + "室");
                                }
                            });
                } else {
                    ToastUtil.show("请先选择送达区域");
                }
            }
        });

        paotuiTypeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.hideSoftInput(AddErrandServiceActivity.this);
                List<String> paotuiNameList = new ArrayList<>();
                // Lists only the types under the current area, so the choices depend on which
                // delivery box last set mCurPaotuiArea; it needs the tree callback to have set
                // that area first.
                for (SystemBizDataTreeResp info : mCurPaotuiArea.getChildren()) {
                    paotuiNameList.add(info.getDataName());
                }
                SingleOptionsPicker.openOptionsPicker(
                        AddErrandServiceActivity.this,
                        paotuiNameList, "请选择", 1, tvPaotuiType, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                tvPaotuiType.setText(paotuiNameList.get(options1));
                                mCurPaotuiType = mCurPaotuiArea.getChildren().get(options1);
                            }
                        });
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Displays typed length against 200, e.g. 37 characters reads 37/200; the count is
                // only shown, not enforced here.
                inputLefting.setText(String.format("%d/200", s.toString().length()));
            }
        });
    }

    @Override
    public boolean canSubmitCheck() {
        // Checks run in order and stop at the first failure, each with its own toast: name,
        // contact phone, delivery community, errand type, service number, receiver phone, address.
        if ((m_name.getText().toString()).trim().length() == 0) {
            ToastUtil.show("请输入姓名");
            return false;
        }
        String phone = m_phone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtil.show("请输入联系电话");
            return false;
        } else {
            if (!Util.phoneValid(phone)) {
                ToastUtil.show("请填写正确的联系人电话");
                return false;
            }
        }
        if (mDKName.length() == 0) {
            ToastUtil.show("请选择送达位置");
            return false;
        }
        if (TextUtils.isEmpty(tvPaotuiType.getText().toString().trim())) {
            ToastUtil.show("请选择跑腿类型");
            return false;
        }

        String serviceNo = etServiceNo.getText().toString().trim();
        // Service number is optional but limited after trimming: 25 characters pass, 26 fail.
        if (!TextUtils.isEmpty(serviceNo) && serviceNo.length() > 25) {
            ToastUtil.show("单号长度不能超过25个字符");
            return false;
        }

        String receivePhone = etReceivePhone.getText().toString().trim();
        if (TextUtils.isEmpty(receivePhone)) {
            ToastUtil.show("请填写收件人电话");
            return false;
        } else {
            if (!Util.phoneValid(receivePhone)) {
                ToastUtil.show("请填写正确的收件人电话");
                return false;
            }
        }

        if (TextUtils.isEmpty(etReceiveAddress.getText().toString().trim())) {
            ToastUtil.show("请填写详细地址");
            return false;
        }
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each presenter is attached before its query starts so callbacks have a view; the house
        // list and category tree are requested together and their callbacks may arrive in either
        // order.
        initUploadFilePresenter();
        m_presenter = new PublicRepairPresenter();
        m_presenter.attachView(this);

        m_housePresenter = new MineHousePresenter();
        m_housePresenter.attachView(this);
        m_housePresenter.queryMineHouses("");

        errandServicePresenter = new ErrandServicePresenter();
        errandServicePresenter.attachView(this);
        errandServicePresenter.getSystemDataTree("workorder_repair_and_line");
    }

    /**
     * Enables or disables the view and switches its text between the active and inactive colours
     * to match.
     */
    private void updateTextViewEnable(TextView tv, boolean enable) {
        tv.setEnabled(enable);
        tv.setTextColor(ResourcesUtil.getColor(this, enable ? R.color.WhiteColor : R.color.NoneActiveTextColor));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the city page opened from m_house; result code 100 means a community
        // was chosen, which is read back from Consts rather than from the returned intent.
        if (requestCode == 2) {
            if (resultCode == 100) {
                mDKName = Consts.LoginUserChoosedDkName();
                mDKOrgId = Consts.LoginUserChoosedDkOrgId();
                m_house.setText(mDKName);

                errandServicePresenter.checkErrandVaild(mDKOrgId);
            }
        }
    }

    @Override
    public RepairReq prepareRepairReq() {
        RepairReq.BizData bizData = new RepairReq.BizData();
        // Arguments are positional; the null slots are fields this screen does not collect.
        bizData.initPaotuiBizData(
                Consts.GetLoginUserID(),
                m_name.getText().toString().trim(),
                m_phone.getText().toString().trim(),
                mDKName, mDKOrgId,
                null, null,
                etReceivePhone.getText().toString().trim(),
                etReceiveAddress.getText().toString().trim(),
                etServiceNo.getText().toString().trim(),
                null,
                etRemark.getText().toString().trim()
        );

        // Needs all three tree nodes set by onGetBizDataTreeSuc and the checkbox listeners; the
        // three levels carry the service, area and type keys and names.
        bizData.bx_cate_lv1_id = mCurPaotuiService.getDataKey();
        bizData.bx_cate_lv2_id = mCurPaotuiArea.getDataKey();
        bizData.bx_cate_lv3_id = mCurPaotuiType.getDataKey();

        bizData.bx_cate_lv1 = mCurPaotuiService.getDataName();
        bizData.bx_cate_lv2 = mCurPaotuiArea.getDataName();
        bizData.bx_cate_lv3 = mCurPaotuiType.getDataName();

        // House id is sent only when the current house carries one.
        if (mCurHouse != null && mCurHouse.getId() != null) {
            bizData.bx_house_id = mCurHouse.getId();
        }

        RepairReq result = new RepairReq(bizData);
        // Adds the images collected by the base repair screen to the request before it is
        // returned.
        AddendingImages(result);
        return result;
    }

    @Override
    public void callUploadInfo() {
        RepairReq req = prepareRepairReq();
        m_presenter.uploadPaotui(req);
    }

    @Override
    public void onRepairUploadedSuccee(RepairResp resp) {
        // True state means accepted: the success page opens with type 2 and this form closes;
        // otherwise the server's message is shown and the form stays for another try.
        if (resp.isState()) {
            ARouter.getInstance().build("/activity/new/succeed").withInt("type", 2).navigation();
            finish();
        } else {
            ToastUtil.show(resp.getMessage());
        }
    }

    @Override
    public void onRepairUploadedFailed(String errorMsg) {
        ToastUtil.show("提交跑腿服务失败");
    }


    //------------获取业主的房产列表的回调，为了自动选用第一个值
    @Override
    public void onMineHouseSucceed(VillageInfos resp, boolean isPageLoad) {
        // Replaces the list on every call. With one or more houses the first is selected and
        // cb_home is checked; when the box changes state its listener repeats this first-house
        // setup and also asks for a validity check. An empty or null result falls back to the
        // login user's community and cb_other.
        houseList = new ArrayList<>();
        if (resp != null && resp.getValue() != null) {
            houseList.addAll(resp.getValue());

            if (houseList.size() >= 1) {
                mCurHouse = houseList.get(0);

                mDKOrgId = mCurHouse.getPlatDivideId();
                mDKName = mCurHouse.getDivideName();
                m_house.setText(mCurHouse.getDivideName());

                etReceiveAddress.setText(houseList.get(0).getBuildingName() + "栋 " + houseList.get(0).getUnitCode() + "单元 " + houseList.get(0).getHouseCode() + "室");
                etReceiveAddress.setEnabled(false);
                cb_home.setChecked(true);

            } else {
                mDKName = Consts.LoginUserChoosedDkName();
                mDKOrgId = Consts.LoginUserChoosedDkOrgId();
                m_house.setText(mDKName);
                cb_other.setChecked(true);
            }
        } else {
            mDKName = Consts.LoginUserChoosedDkName();
            mDKOrgId = Consts.LoginUserChoosedDkOrgId();
            m_house.setText(mDKName);
            cb_other.setChecked(true);
        }
        // Checks availability for whichever community was settled above, so the button state is
        // set even when no checkbox listener fired.
        errandServicePresenter.checkErrandVaild(mDKOrgId);
    }

    @Override
    public void onQuerySystemDataSuccee(String key, List<SystemDataResp> datas) {
        // For appoint_time_period, builds seven days starting today; later days get every slot,
        // while today keeps only slots starting at least two hours after the current hour.
        if (key.equalsIgnoreCase("appoint_time_period")) {
            m_timeDatas = datas;
            List<String> times = new ArrayList<>();
            for (SystemDataResp info : m_timeDatas) {
                times.add(info.getName());
            }
            Date date = new Date();
            for (int i = 0; i < 7; i++) {
                Date future = DateUtil.addDay(date, i);
                String localName = DateUtil.DateToString(future, "yyyy-MM-dd");
                m_dates.add(localName);

                if (i == 0) {
                    // 当天只保留晚于当前时间一小时以上的时段
                    List<String> localTimes = new ArrayList<String>();
                    List<SystemDataResp> localTimesList = new ArrayList<>();
                    int j = 0;
                    while (j < times.size()) {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            int hourOfDay = calendar.get(calendar.HOUR_OF_DAY);
                            hourOfDay += 1;
                            String hourString = times.get(j);
                            String[] hourArr = hourString.split(":");
                            Log.e("ck--", hourArr[0] + " " + hourOfDay);
                            // hourOfDay is the current hour plus one, so at 14:20 it is 15: slot
                            // 16:00 passes (16 - 1 >= 15) and 15:00 fails. Names without a colon
                            // are dropped, and a start hour that is not a number is skipped by the
                            // catch.
                            if (hourArr.length > 1 && Integer.parseInt(hourArr[0]) - 1 >= hourOfDay) {
                                localTimes.add(times.get(j));
                                localTimesList.add(m_timeDatas.get(j));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        j++;
                    }
                    // With no slot left today, today's date is removed so m_dates stays
                    // index-aligned with m_Times, leaving six days.
                    if (localTimes.size() <= 0) {
                        m_dates.remove(0);
                    } else {
                        m_Times.add(localTimes);
                        m_TimesList.add(localTimesList);
                    }
                } else {
                    // Later days share the same slot-name and record lists rather than copies.
                    m_Times.add(times);
                    m_TimesList.add(m_timeDatas);
                }
            }
        } else if (key.equalsIgnoreCase("legwork_type")) {

        }
    }

    @Override
    public void onQuerySystemDataFailed(String key, String errorMsg) {
        // Closes the screen, since the form cannot be filled without these parameters.
        ToastUtil.show("获取跑腿服务参数失败");
        finish();
    }

    @Override
    public void onCheckErrandVaildSuc(ErrandVaildBean resp) {
        // Only a true state enables the submit button; a false state and a failed call both
        // disable it and show the same notice.
        if (resp.isState()) {
            m_buttonSubmit.setBackground(getResources().getDrawable(R.drawable.ic_submit_btn_bg));
            m_buttonSubmit.setEnabled(true);
        } else {
            ToastUtil.show(this, "当前小区暂未开通此服务");
            m_buttonSubmit.setBackground(getResources().getDrawable(R.drawable.ic_submit_btn_bg_disenable));
            m_buttonSubmit.setEnabled(false);
        }
    }

    @Override
    public void onCheckErrandVaildFaild(String msg) {
        ToastUtil.show(this, "当前小区暂未开通此服务");
        m_buttonSubmit.setBackground(getResources().getDrawable(R.drawable.ic_submit_btn_bg_disenable));
        m_buttonSubmit.setEnabled(false);
    }

    @Override
    public void onGetBizDataTreeSuc(String type, SystemBizDataTreeResp resp) {
        if (type.equalsIgnoreCase("workorder_repair_and_line")) {

            // Scans the root's children for the legwork key; if several match, the last one wins.
            for (SystemBizDataTreeResp treeResp : resp.getChildren()) {
                if (treeResp.getDataKey().equals("legwork")) {
                    mCurPaotuiService = treeResp;
                }
            }

            // Takes the first area and first type whatever delivery box is checked at that moment,
            // and expects each level to have at least one child.
            mCurPaotuiArea = mCurPaotuiService.getChildren().get(0);
            mCurPaotuiType = mCurPaotuiArea.getChildren().get(0);
            tvPaotuiType.setText(mCurPaotuiType.getDataName());
        }
    }

    @Override
    public void onGetBizDataTreeFaild(String errorMsg) {
        // Closes the screen because no errand type can be chosen without the tree.
        ToastUtil.show("获取跑腿服务参数失败");
        finish();
    }

    /**
     * On failure the community defaults set in initView stay in place.
     */
    @Override
    public void onMineHouseFailed(String errorMsg) {

    }

    /**
     * Required by MineHousePresenter.View; the unbind and bill callbacks play no part on this
     * screen.
     */
    @Override
    public void onUnBindSucceed(MineHouseIDs resp, boolean isUnIdBinding) {

    }

    @Override
    public void onUnBindFailed(String errorMsg) {

    }

    @Override
    public void onBillListFailed(String error) {

    }

    @Override
    public void onBillListSucceed(BillList resp) {

    }

}
