/*
 * Collects a property complaint and submits it, reusing the form fields and file uploads of
 * PublicRepairActivity. initData attaches a ComplaintPresenter and asks it for the complaint
 * categories, which fill the picker, and for the user's houses, the first of which is preselected.
 * Tapping the house field opens a house list whose result overwrites the same house fields, and
 * tapping the category field opens a single-column picker. canSubmitCheck requires a house, a
 * category and a description. callUploadInfo packs those with the base class's name, phone and
 * uploaded files into a ComplaintReq. On success it opens a result screen and closes this one.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.newrepair.PublicRepairActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.SingleOptionsPicker;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.ComplaintTypeResp;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Requests.ComplaintReq;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/activity/new/complaint")
public class ComplatinActivity   extends PublicRepairActivity implements ComplaintPresenter.View {
    @BindView(R.id.house)
    TextView m_house;

    @BindView(R.id.typeValue)
    TextView m_typeValue;


    private ComplaintPresenter m_presenter;

    /**
     * Null until a category is picked; canSubmitCheck refuses to submit while it is null, so
     * prepareCompaintReq can call its getters directly.
     */
    private ComplaintTypeResp  m_selectedType;

    //选中房产
    private String m_choosedHouseId = "";
    // 楼栋ID
    private String m_buildId = "";
    // 单元ID
    private String m_unitId = "";
    // 楼栋、单元、房号拼接的房产描述
    private String settingHouse;

    /**
     * Full category records from the presenter; the picker returns a position, which is looked up
     * here.
     */
    private List<ComplaintTypeResp> m_complaintTypes;
    /**
     * Picker labels, appended in the same loop and order as m_complaintTypes, so position N in one
     * matches position N in the other. It starts empty so the picker can open before the
     * categories arrive.
     */
    private List<String> m_typeValues = new ArrayList<>();

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complatin);
        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("我要投诉");
        initCommonParams();

        m_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.hideSoftInput(ComplatinActivity.this);
                // Opens the house list in choose mode with request code 100; the choice comes back
                // through onActivityResult.
                ARouter.getInstance().build("/activity/house/list")
                        .withBoolean("chooseFlag", true).withString("type","pay")
                        .navigation(ComplatinActivity.this, 100);
            }
        });

        m_typeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.hideSoftInput(ComplatinActivity.this);
                SingleOptionsPicker.openOptionsPicker(ComplatinActivity.this, m_typeValues, "请选择", 1, m_typeValue,
                new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the picked label's position; for example, picking the third
                        // label selects m_complaintTypes.get(2), whose data name is that same
                        // label.
                        m_selectedType = m_complaintTypes.get(options1);
                        m_typeValue.setText(m_selectedType.getDataName());
                    }
                });
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initUploadFilePresenter();

        m_presenter = new ComplaintPresenter();
        // The view is attached before any request is made, so the presenter's callbacks have a
        // view to report to.
        m_presenter.attachView(this);
        // The two requests run independently and may finish in either order; results arrive in
        // onComplaintTypeSucceed and onMineHouseSucceed.
        m_presenter.getComplaintType();
        m_presenter.queryMineHousesOrgUsingOld();
    }

    @Override
    public boolean canSubmitCheck() {
        // An empty id means no house, both at start and after onMineHouseSucceed finds none.
        if (m_choosedHouseId.length() == 0) {
            ToastUtil.show("请选择房产");
            return false;
        }
        if(m_selectedType == null)  {
            ToastUtil.show("请选择投诉类别");
            return false;
        }

        // The description is checked only when the base class's input field exists.
        if(m_inputDesc != null && m_inputDesc.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入投诉详情");
            return false;
        }

        // The base class runs its own remaining checks last.
        return super.canSubmitCheck();
    }

    @Override
    public void callUploadInfo() {
        ComplaintReq complaintReq = prepareCompaintReq();

        m_presenter.uploadComplaint(complaintReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a result carrying both codes as 100 replaces the house; anything else keeps the
        // current one.
        if (requestCode == 100
                && resultCode == 100) {
            m_choosedHouseId = data.getStringExtra("houseId");
            String building = data.getStringExtra("village");
            String divideId = data.getStringExtra("dkorgId");
            String buildName = data.getStringExtra("build");
            String unitName = data.getStringExtra("unit");
            String buildId= data.getStringExtra("buildId");
            String unitId = data.getStringExtra("unitId");
            String houseName = data.getStringExtra("house");

            m_buildId = buildId;
            m_unitId = unitId;
            // The stored text has no village name and no room suffix. For build "3", unit "2" and
            // house "101" it is "3栋2单元101", while the label shows "village 3栋2单元101室".
            settingHouse = buildName + "栋" + unitName + "单元" + houseName;
            // These base-class fields later feed the organisation id and name into the complaint's
            // business data.
            mDKOrgId = divideId;
            mDKName = building;

            m_house.setText(building +  " " + buildName + "栋" + unitName + "单元" + houseName + "室");
        }
    }

    public ComplaintReq prepareCompaintReq() {
        String happenedTime = DateUtil.DateToString(DateUtil.addDay(new Date(), 1), "yyyy-MM-dd");

        //1.业务数据
        ComplaintReq.BizData bizData = new ComplaintReq.BizData();
        // The login user id fills two arguments. Phone, name and description are trimmed from the
        // base inputs. The chosen category supplies both its display name and its key.
        bizData.initBizData(Consts.GetLoginUserID(), Consts.LoginUserName(), mDKOrgId, mDKName,
                m_phone.getText().toString().trim(), m_name.getText().toString().trim(),
                Consts.GetLoginUserID(), m_buildId, m_unitId, m_choosedHouseId,
                settingHouse, m_inputDesc.getText().toString().trim(), m_selectedType.getDataName(), m_selectedType.getDataKey(), null);


        // The flow variables carry the division code the user chose at login, and the flow is
        // started under the key "customer_complain_flow".
        ComplaintReq.StartFlowVars vars = new ComplaintReq.StartFlowVars(Consts.LoginUserChoosedDkDivideCode());
        ComplaintReq.StartFlowParamObject startFlowParamObject = new ComplaintReq.StartFlowParamObject("customer_complain_flow", vars);
        final ComplaintReq complaintReq = new ComplaintReq(bizData, startFlowParamObject);

        // Attachments are set after the business data exists, because AddendingImages writes into
        // getBizData().
        AddendingImages(complaintReq);

        return complaintReq;
    }

    public void AddendingImages(final ComplaintReq complaintReq) {
        List<ComplaintReq.Image> images = null;

        // With no uploads the list stays null, so the attachment field is set to null rather than
        // to an empty list.
        if (m_uploadedFiles.size() > 0) {
            images = new ArrayList<>();
            for (UploadedFile uploadedFile : m_uploadedFiles) {
                // The file size is narrowed to int for the request.
                ComplaintReq.Image image = new ComplaintReq.Image(uploadedFile.getFileId(),uploadedFile.getFileName(), uploadedFile.getFileSize().intValue(), uploadedFile.getFilePath());
                images.add(image);
            }
        }

        complaintReq.getBizData().setF_ts_attachment(images);
    }

    @Override
    public void onComplaintUploadedSuccee(RepairResp repair) {
        ARouter.getInstance().build("/activity/new/succeed").withInt("type",3).navigation();

        // Closing after navigating takes the filled form off the back stack.
        finish();
    }

    @Override
    public void onComplaintUploadedFailed(String error) {
        ToastUtil.show("提交投诉失败");
    }

    @Override
    public void onComplaintTypeSucceed(List<ComplaintTypeResp> complaintTypes) {
        m_complaintTypes = complaintTypes;
        // Labels are appended in the same order as the records so that picker positions line up.
        for(ComplaintTypeResp complaintType : complaintTypes) {
            m_typeValues.add(complaintType.getDataName());
        }
    }

    @Override
    public void onComplaintTypeFailed(String error) {
        ToastUtil.show("获取投诉类型失败");
        // Without categories the check in canSubmitCheck can never pass, so the screen closes.
        finish();
    }

    @Override
    public void onMineHouseSucceed(VillageInfos mineHouses) {
        List<VillageInfos.Info> infos = new ArrayList<>();
        // A null response or a null value is treated as no houses.
        if(mineHouses != null && mineHouses.getValue() != null) {
            infos.addAll(mineHouses.getValue());
        }

        // Only the first house is preselected; the user can switch through the house list.
        if (infos.size() >= 1) {
            VillageInfos.Info info = infos.get(0);

            m_choosedHouseId = info.getId();
            m_buildId = info.getBuildingId();
            m_unitId = info.getUnitId();
            mDKOrgId = info.getPlatDivideId();
            mDKName = info.getDivideName();
            settingHouse = info.getBuildingName() + "栋" + info.getUnitCode() + "单元" + info.getHouseCode();
            String villageName = info.getDivideName();
            m_house.setText(villageName +  info.getBuildingName() + "栋 " + info.getUnitCode() + "单元 " + info.getHouseCode() + "室");
        } else {
            // Resetting to empty keeps canSubmitCheck blocking until the user picks a house.
            m_choosedHouseId = "";
            m_buildId = "";
            m_unitId = "";
            mDKOrgId = "";
            mDKName = "";
            settingHouse = "";

            m_house.setText("");
        }

    }

    /**
     * Failure leaves the house fields as they are, and a house can still be chosen manually.
     */
    @Override
    public void onMineHouseFailed(String error) {

    }
}
