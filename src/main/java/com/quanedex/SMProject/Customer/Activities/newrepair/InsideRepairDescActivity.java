/*
 * Collects an indoor repair request across two panels, switched by the next button and the back
 * key. The screen shows multi-select chips for problem areas and problem descriptions, which are
 * parsed from the descAndArea JSON extra. On startup one presenter fetches the user's houses, and
 * the first becomes the default house; the house list screen's result can replace it. A second
 * presenter fetches appointment periods, which become a seven-day date and time picker. On submit,
 * prepareRepairReq packs the selections, route keys and titles into a RepairReq, and
 * callUploadInfo posts it as JSON, then opens the success screen or toasts the server message.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.bases.SingleOptionsPicker;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Requests.RepairReq;
import com.quanedex.SMProject.Customer.http.Result.RepairAreaAndTypeResp;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.GsonHelper;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Reached through this ARouter path; the public extras fields below are filled by the paired
 * injector class, keyed by the field names.
 */
@Route(path = "/activity/new/inside/repair/desc")
public class InsideRepairDescActivity extends PublicRepairActivity implements PublicRepairPresenter.View, SystemDataPresenter.View {
    public String position;
    public String positionIcon;
    /**
     * Route keys and titles for three category levels, passed unchanged into the request body.
     */
    public String level1Key, level2Key, level3Key;
    public String level1Title, level2Title, level3Title;
    /**
     * JSON with parallel key and name lists for problemArea and problemDesc; parsed once in
     * initData.
     */
    public String descAndArea;
    /**
     * When non-empty, prepareRepairReq ties the request to this order and sets the channel fields.
     */
    public String orderId;
    @BindView(R.id.areasParent)
    LinearLayout m_areasParent;

    @BindView(R.id.simpleDescParent)
    LinearLayout m_simpleDescParent;

    @BindView(R.id.repairName)
    TextView m_repairName;

    @BindView(R.id.icon)
    ImageView m_icon;

    @BindView(R.id.house)
    TextView m_house;

    @BindView(R.id.dueDate)
    TextView m_dueDate;

    @BindView(R.id.buttonNext)
    Button buttonNext;

    @BindView(R.id.first_step_panel)
    ScrollView firstStepPanel;

    @BindView(R.id.second_step_panel)
    ScrollView secondStepPanel;

    /**
     * Every option parsed from descAndArea; the selected lists hold the same instances, are
     * toggled by chip taps and are serialized into the request.
     */
    private List<InpairAreaAndDescBean> m_areaDatas = new ArrayList<>();
    private List<InpairAreaAndDescBean> m_selectedAreaDatas = new ArrayList<>();
    private List<InpairAreaAndDescBean> m_descDatas = new ArrayList<>();
    private List<InpairAreaAndDescBean> m_selectedDescDatas = new ArrayList<>();
    /**
     * Index-aligned picker data: m_dates[i] pairs with the time labels m_Times[i] and the time
     * objects m_TimesList[i], so the picker's two indexes select the same position in all three.
     */
    private List<String> m_dates = new ArrayList<>();
    private List<List<String>> m_Times = new ArrayList<>();
    private List<List<SystemDataResp>> m_TimesList = new ArrayList<>();
    /**
     * Raw appointment periods from the server; null until the query returns, and the picker
     * callback ignores selections before then.
     */
    private List<SystemDataResp> m_timeDatas;
    private String m_choosedDate;
    private SystemDataResp m_choosedTime;
    /**
     * Empty rather than null so canSubmitCheck can test its length; filled by the default house or
     * the house list result.
     */
    private String m_choosedHouseId = "";
    private String m_buildId = "";
    private String m_unitId = "";
    private String settingHouse;
    private PublicRepairPresenter m_presenter;
    private SystemDataPresenter m_dataPresenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds views, and the inject call fills the
        // extras fields that initView reads.
        setContentView(R.layout.activity_inside_repair_desc);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("添加故障描述");
        isClick = true;
        m_repairName.setText(position);
        Glide.with(this).load(positionIcon).into(m_icon);

        initSimpleDescContnt();

        initCommonParams();
        m_house.setText("");
        // Opens the house list in choose mode with request code 100; onActivityResult reads the
        // selection back only for that code.
        m_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.hideSoftInput(InsideRepairDescActivity.this);
                ARouter.getInstance().build("/activity/house/list")
                        .withBoolean("chooseFlag", true)
                        .withString("type", "pay")
                        .navigation(InsideRepairDescActivity.this, 100);
            }
        });

        m_dueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.hideSoftInput(InsideRepairDescActivity.this);
                SingleOptionsPicker.openTwoOptionsPicker(InsideRepairDescActivity.this, m_dates, m_Times, "请选择", 0, 0, m_dueDate, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        // Ignores a picker index past the date list, for example when the list is
                        // still empty because the periods have not loaded.
                        if (option1 > m_dates.size() - 1) {
                            return;
                        }
                        if (m_timeDatas == null) {
                            return;
                        }
                        m_choosedDate = m_dates.get(option1);
                        // option2 indexes the time objects for the same day as the shown labels,
                        // so for today it picks from the filtered list, not from m_timeDatas.
                        m_choosedTime = m_TimesList.get(option1) == null ? new SystemDataResp() : m_TimesList.get(option1).get(option2);
                        m_dueDate.setText(m_choosedDate + " " + m_choosedTime.getText());
                    }
                });
            }
        });

        // Only swaps panels; nothing on the first panel is validated here.
        buttonNext.setOnClickListener(view -> {
            firstStepPanel.setVisibility(View.GONE);
            secondStepPanel.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onBackPressed() {
        // A hidden first panel means the user is on the second step, so back returns to the first
        // step instead of closing the screen.
        if (firstStepPanel.getVisibility() == View.GONE) {
            firstStepPanel.setVisibility(View.VISIBLE);
            secondStepPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean canSubmitCheck() {
        // Checks run in a fixed order and stop at the first failure with one toast; the
        // description is required only when its input view exists.
        if (m_name.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入" + "姓名");
            return false;
        }

        if (m_phone.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入" + "联系方式");
            return false;
        }

        // m_choosedDate and m_choosedTime are assigned together in the picker callback, so passing
        // this check also ensures prepareRepairReq has a time object.
        if (m_choosedDate == null) {
            ToastUtil.show("请选择" + "预约上门时间");
            return false;
        }

        if (m_choosedHouseId.length() == 0) {
            ToastUtil.show("请选择" + "房产");
            return false;
        }

        if (m_choosedImages.size() <= 0) {
            ToastUtil.show("请选择" + "故障图片");
            return false;
        }

        if (m_inputDesc != null) {
            if (m_inputDesc.getText().toString().trim().length() == 0) {
                ToastUtil.show("请输入" + "故障描述");
                return false;
            }
        }

        return true;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initUploadFilePresenter();

        m_presenter = new PublicRepairPresenter();
        m_presenter.attachView(this);

        // The answer arrives in onMineHouseSucceed, which preselects the first house.
        m_presenter.queryMineHousesOrg();


        m_dataPresenter = new SystemDataPresenter();
        m_dataPresenter.attachView(this);
        // The periods for this key arrive in onQuerySystemDataSuccee; a failure closes the
        // activity.
        m_dataPresenter.querySystemDataByKey("appoint_time_period");

        try {
            Gson gson = new Gson();
            RepairAreaAndTypeResp.childLevel3Info.ExpandBean expandBean = gson.fromJson(descAndArea, RepairAreaAndTypeResp.childLevel3Info.ExpandBean.class);
            RepairAreaAndTypeResp.childLevel3Info.ExpandBean.ProblemAreaBean problemArea = expandBean.getProblemArea();
            List<String> keys = problemArea.getKey();
            List<String> areaNames = problemArea.getName();
            // Keys and names are paired by index, so the name list must be at least as long as the
            // key list.
            for (int i = 0, size = keys.size(); i < size; i++) {
                m_areaDatas.add(new InpairAreaAndDescBean(keys.get(i), areaNames.get(i)));
            }

            RepairAreaAndTypeResp.childLevel3Info.ExpandBean.ProblemDescBean problemDesc = expandBean.getProblemDesc();
            List<String> keys1 = problemDesc.getKey();
            List<String> descNames = problemDesc.getName();
            for (int i = 0, size = keys1.size(); i < size; i++) {
                m_descDatas.add(new InpairAreaAndDescBean(keys1.get(i), descNames.get(i)));
            }
            // Chip rows are built only after both option lists are filled, since the rows take
            // their names and tag positions from them.
            initAreasContent();
            initSimpleDescContnt();

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out option names three per row, tagging each cell with startIndex plus its position in
     * dates so that optionsSelected can route a tap to the right list and item. For 7 names there
     * are 3 rows, and the last row hides its second and third cells. Every cell starts unselected.
     */
    private void initOptionsContent(int startIndex, List<String> dates, LinearLayout parent) {
        int index = 0;
        while (index < dates.size()) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_inside_repair_options, parent, false);
            TextView first = itemView.findViewById(R.id.first);
            RelativeLayout firstParent = itemView.findViewById(R.id.firstParent);
            first.setTag(startIndex + index);
            updateTextViewEnable(first, false);
            // The listener sits on the cell container but passes the text view, whose tag and
            // colour carry the option state.
            firstParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.hideSoftInput(InsideRepairDescActivity.this);
                    optionsSelected(first);
                }
            });
            TextView second = itemView.findViewById(R.id.second);
            RelativeLayout secondParent = itemView.findViewById(R.id.secondParent);
            updateTextViewEnable(second, false);
            second.setTag(startIndex + index + 1);
            secondParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.hideSoftInput(InsideRepairDescActivity.this);
                    optionsSelected(second);
                }
            });

            TextView third = itemView.findViewById(R.id.third);
            RelativeLayout thirdParent = itemView.findViewById(R.id.thirdParent);
            updateTextViewEnable(third, false);
            third.setTag(startIndex + index + 2);
            thirdParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.hideSoftInput(InsideRepairDescActivity.this);
                    optionsSelected(third);
                }
            });

            first.setText(dates.get(index));

            if (index + 1 < dates.size()) {
                second.setText(dates.get(index + 1));
                second.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the row's three-column spacing; the hidden cell's container
                // stays clickable, and the bounds checks in the doOption methods make such a tap
                // do nothing.
                second.setVisibility(View.INVISIBLE);
            }

            if (index + 2 < dates.size()) {
                third.setText(dates.get(index + 2));
                third.setVisibility(View.VISIBLE);
            } else {
                third.setVisibility(View.INVISIBLE);
            }
            parent.addView(itemView);
            index += 3;
        }
    }

    /**
     * Toggles one area option in the selected list and recolours its cell to match membership; an
     * index past the list, which comes from a hidden cell, is ignored.
     */
    private void doOptionAreaSelected(TextView textView, int optionIndex, List<InpairAreaAndDescBean> m_areaDatas) {
        if (optionIndex < m_areaDatas.size()) {
            InpairAreaAndDescBean tmpData = m_areaDatas.get(optionIndex);
            if (m_selectedAreaDatas.contains(tmpData)) {
                m_selectedAreaDatas.remove(tmpData);
            } else {
                m_selectedAreaDatas.add(tmpData);
            }
            updateTextViewEnable(textView, m_selectedAreaDatas.contains(tmpData));
        }
    }

    private void doOptionDescSelected(TextView textView, int optionIndex, List<InpairAreaAndDescBean> m_descDatas) {
        if (optionIndex < m_descDatas.size()) {
            InpairAreaAndDescBean tmpData = m_descDatas.get(optionIndex);
            if (m_selectedDescDatas.contains(tmpData)) {
                m_selectedDescDatas.remove(tmpData);
            } else {
                m_selectedDescDatas.add(tmpData);
            }
            updateTextViewEnable(textView, m_selectedDescDatas.contains(tmpData));
        }
    }

    private void optionsSelected(View view) {
        TextView textView = (TextView) view;
        // Example: the third cell of the second area row has index 3 and tag 10 + 3 + 2 = 15, so
        // it selects m_areaDatas at 5; a description tag of 1004 selects m_descDatas at 4.
        int optionIndex = (int) view.getTag();
        // Description options are tagged from 1000 upwards, area options from 10
        if (optionIndex > 999) {
            doOptionDescSelected(textView, optionIndex - 1000, m_descDatas);
        } else {
            doOptionAreaSelected(textView, optionIndex - 10, m_areaDatas);
        }
    }

    /**
     * The enabled flag doubles as the selected look, with white text when selected and the
     * inactive colour otherwise; it does not block taps, because the listeners are on the parent
     * containers.
     */
    private void updateTextViewEnable(TextView textView, boolean selected) {
        textView.setEnabled(selected);
        textView.setTextColor(ResourcesUtil.getColor(this, selected ? R.color.WhiteColor : R.color.NoneActiveTextColor));
    }

    private void initAreasContent() {
        List<String> names = new ArrayList<>();
        if (m_areaDatas != null) {
            for (InpairAreaAndDescBean inpairAreaBean :
                    m_areaDatas) {
                names.add(inpairAreaBean.getName());
            }
        }
        // Area tags start at 10 and description tags at 1000, which is the split optionsSelected
        // relies on.
        initOptionsContent(10, names, m_areasParent);
    }

    private void initSimpleDescContnt() {
        List<String> names = new ArrayList<>();
        if (m_descDatas != null) {
            for (InpairAreaAndDescBean inpairAreaBean :
                    m_descDatas) {
                names.add(inpairAreaBean.getName());
            }
        }
        initOptionsContent(1000, names, m_simpleDescParent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100: the request code from the house click and the result code the
        // house list returns on a choice; any other result leaves the current house.
        if (requestCode == 100 && resultCode == 100) {
            m_choosedHouseId = data.getStringExtra("houseId");
            m_buildId = data.getStringExtra("buildId");
            m_unitId = data.getStringExtra("unitId");

            String villageName = data.getStringExtra("village");
            String divideCode = data.getStringExtra("dkorgId");
            String build = data.getStringExtra("build");
            String unit = data.getStringExtra("unit");
            String houseCode = data.getStringExtra("house");
            // settingHouse omits the village name and the room suffix that the displayed text
            // adds.
            settingHouse = build + "栋" + unit + "单元" + houseCode;
            // These overwrite the defaults set from the first house in onMineHouseSucceed.
            mDKOrgId = divideCode;
            mDKName = villageName;
            m_house.setText(villageName + " " + build + "栋" + unit + "单元" + houseCode + "室");
        }
    }
    @Override
    public RepairReq prepareRepairReq() {
        RepairReq.BizData bizData = new RepairReq.BizData();
        bizData.initInnerBizData(Consts.GetLoginUserID(),
                Consts.LoginUserName(),

                mDKOrgId,
                mDKName,
                m_phone.getText().toString().trim(),
                m_name.getText().toString().trim(),
                Consts.GetLoginUserID(),
                m_inputDesc.getText().toString().trim(),

                m_choosedDate,
                m_choosedTime.getName(),
                m_choosedTime.getId(),
                m_buildId,
                m_unitId,
                m_choosedHouseId,
                settingHouse,
                null,
                level1Key,
                level2Key,
                level3Key,
                level1Title,
                level2Title,
                level3Title,
                new Gson().toJson(m_selectedAreaDatas),
                new Gson().toJson(m_selectedDescDatas)
        );
        // The flow starts under the divide code chosen at login, not the house's mDKOrgId.
        RepairReq.StartFlowVars vars = new RepairReq.StartFlowVars(Consts.LoginUserChoosedDkDivideCode());
        RepairReq.StartFlowParamObject startFlowParamObject = new RepairReq.StartFlowParamObject("customer_repair_flow", vars );

        // Only with an order id is the request tagged with the channel way and its id.
        if (!TextUtils.isEmpty(orderId)) {
            bizData.setOrderId(orderId);
            bizData.setBx_way("社商渠道");
            bizData.setBx_way_id("ssChannel");
        }

        RepairReq repairReq = new RepairReq(bizData, startFlowParamObject);
        // Adds the uploaded image references to the request before it is returned.
        AddendingImages(repairReq);
        return repairReq;
    }

    @Override
    public void callUploadInfo() {
        RepairReq repairReq = prepareRepairReq();
        Gson gson = new Gson();
        String reqJson = gson.toJson(repairReq);
        // Both callbacks stop the loading dialog and set isClick back to true so that submit can
        // be tried again; an error without a message, or a response that fails to parse, shows
        // nothing.
        RequestData.isStart(reqJson, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.stopLoading();
                isClick = true;
                if (e.getMessage() != null) {
                    onRepairUploadedFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response) {
                isClick = true;
                CustomProgressDialog.stopLoading();
                // Success needs a parsed body whose state flag is true; otherwise the server
                // message is toasted when present.
                RepairResp repairResp = GsonHelper.fromJson(response, RepairResp.class);
                if (repairResp != null && repairResp.isState()) {
                    onRepairUploadedSuccee(repairResp);
                } else if (repairResp != null && repairResp.getMessage() != null) {
                    onRepairUploadedFailed(repairResp.getMessage());
                }
            }
        });
    }

    @Override
    public void onRepairUploadedSuccee(RepairResp resp) {
        // Opens the success screen with type 1 and closes this one, so back does not return to the
        // filled form.
        ARouter.getInstance().build("/activity/new/succeed")
                .withInt("type", 1)
                .navigation();
        finish();
    }

    @Override
    public void onRepairUploadedFailed(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    public void onMineHouseSucceed(VillageInfos data) {
        // A null result leaves the list empty, so no default house is set and the user must pick
        // one.
        List<VillageInfos.Info> housesInfos = new ArrayList<>();
        if (data != null) {
            housesInfos.addAll(data.getValue());
        }
        if (housesInfos.size() >= 1) {
            VillageInfos.Info info = housesInfos.get(0);

            m_choosedHouseId = info.getId();
            m_buildId = info.getBuildingId();
            m_unitId = info.getUnitId();

            mDKOrgId = info.getPlatDivideId();
            mDKName = info.getDivideName();
            // Same settingHouse format as onActivityResult; the displayed text here has no space
            // after the divide name.
            settingHouse = info.getBuildingName() + "栋" + info.getUnitCode() + "单元" + info.getHouseCode();
            m_house.setText(info.getDivideName()
                    + info.getBuildingName() + "栋 "
                    + info.getUnitCode() + "单元 "
                    + info.getHouseCode()
                    + "室");
        }
    }

    @Override
    public void onMineHouseFailed(String errorMessage) {

    }

    @Override
    public void onQuerySystemDataSuccee(String key, List<SystemDataResp> data) {
        // Only the appointment period key is handled; other keys are ignored.
        if (key.equalsIgnoreCase("appoint_time_period")) {
            m_timeDatas = data;
            List<String> times = new ArrayList<>();
            for (SystemDataResp resp : m_timeDatas
            ) {
                times.add(resp.getName());
            }

            // Builds seven days starting today. For today, a period is kept only when its leading
            // hour minus one is at least the next hour. At 14:20 hour is 15, so a period named
            // 17:00 is kept (16 >= 15) and one named 15:00 is dropped (14 < 15). Names without a
            // colon, or whose hour is not numeric, are skipped.
            Date nowTime = new Date();
            for (int i = 0; i < 7; i++) {
                Date currentDate = DateUtil.addDay(nowTime, i);
                m_dates.add(DateUtil.DateToString(currentDate, "yyyy-MM-dd"));
                if (i == 0) {
                    List<String> time = new ArrayList<>();
                    List<SystemDataResp> dataResps = new ArrayList<>();
                    for (int j = 0; j<times.size(); j++) {
                        try {
                            int hour= Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1;
                            String[] timeStrings = times.get(j).split(":");
                            if (timeStrings.length > 1) {
                                if (Integer.parseInt(timeStrings[0]) - 1 >= hour) {
                                    time.add(times.get(j));
                                    dataResps.add(m_timeDatas.get(j));
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // If no period remains for today, today's date is removed rather than paired
                    // with an empty list, which keeps m_dates aligned with m_Times and
                    // m_TimesList.
                    if (time.size() <= 0) {
                        m_dates.remove(0);
                    } else {
                        m_Times.add(time);
                        m_TimesList.add(dataResps);
                    }
                } else {
                    // Later days share the full label list and the server's list itself.
                    m_Times.add(times);
                    m_TimesList.add(m_timeDatas);
                }
            }
        }
    }

    @Override
    public void onQuerySystemDataFailed(String key, String errorMessage) {
        // Without periods no appointment can be chosen, so the screen closes after the toast.
        ToastUtil.show("获取报修参数失败");
        finish();
    }

}
