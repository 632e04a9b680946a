/*
 * Screen where the user picks a village, building, unit and house, requests an SMS code for the
 * phone tied to that house, and binds face access to it. The village comes from stored login
 * values in onResume, while building, unit and house come back from a chooser route through
 * onActivityResult with request codes 100, 101 and 102. A change at any level runs the chain
 * villageChanged, buildingChanged, unitChanged, which clears every level below it. Picking a house
 * asks the presenter for its bound phone, which gates the SMS request. After a confirmation
 * dialog, doBind sends the selection, msgId and the typed code.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.BindFaceToHousePresenter;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.bases.CustomMessageDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.http.BindFaceToHouseResponse;
import com.quanedex.SMProject.Customer.http.NewGetSMSResponser;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The route path is what ARouter callers use to open this screen; dataflag is filled by the
 * generated injector, not set here.
 */
@Route(path = "/activity/door/bind/face")
public class BindFaceToHouseActivity extends BaseWithHeaderActivity implements CustomConfirmDialog.CustomConfirmInterface,BindFaceToHousePresenter.View {
    /**
     * Forwarded to the village chooser and compared on the first resume against a stored flag to
     * decide whether the village label is shown.
     */
    public String dataflag;

    @BindView(R.id.choosePlotParent)
    RelativeLayout m_choosePlotParent;
    @BindView(R.id.choosedVillage)
    TextView m_choosedVillage;

    @BindView(R.id.chooseBuildingParent)
    RelativeLayout m_chooseBuildingParent;
    @BindView(R.id.choosedBuilding)
    TextView m_choosedBuilding;

    @BindView(R.id.chooseUnitParent)
    RelativeLayout m_chooseUnitParent;
    @BindView(R.id.choosedUnit)
    TextView m_choosedUnit;

    @BindView(R.id.chooseHouseParent)
    RelativeLayout m_chooseHouseParent;
    @BindView(R.id.choosedHouse)
    TextView m_choosedHouse;

    @BindView(R.id.buttonConfirm)
    Button m_buttonConfirm;

    @BindView(R.id.tv_sms)
    TextView m_tv_sms;
    @BindView(R.id.timeoutParent)
    RelativeLayout timeoutParent;
    @BindView(R.id.timeoutSecond)
    TextView timeoutSeconds;
    @BindView(R.id.change_city)
    TextView right_tv;

    @BindView(R.id.ll_error_tips)
    LinearLayout llErrorTips;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;
    @BindView(R.id.code)
    TextView tv_code;
    @BindView(R.id.phone)
    TextView tv_phone;

    /**
     * The village code and id are taken only from stored login values in onResume, never from
     * onActivityResult.
     */
    private String m_viallgeCode = "";
    private String m_viallgeID = "";

    private String m_choosedBuildingId = "";
    private String m_choosedBuildingCode = "";
    private String m_choosedBuildingName = "";

    private String m_choosedUnitId = "";
    private String m_choosedUnitCode = "";
    private String m_choosedUnitName = "";

    private String m_choosedHouseId = "";
    private String m_choosedHouseName = "";

    /**
     * Countdown value for the SMS button; msgId is non-empty only after a successful SMS request
     * and is cleared whenever the house or code request changes.
     */
    private int m_secondsTimeout;
    private String msgId = "";
    private Timer m_timeoutSMS;

    BindFaceToHousePresenter m_presenter;

    /**
     * Filled only by OnCheckHouseBindedPhoneSuccess, so it stays empty until a house with a bound
     * owner phone is picked.
     */
    String phone = "";
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView( R.layout.activity_bind_face_to_house);
        ButterKnife.bind( this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText( "录入门禁权限");
        // Opened without a request code, so no result reaches onActivityResult; the chosen village
        // is read back from stored values in onResume.
        m_choosePlotParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build( "/activity/villages/villageforall")
                        .withBoolean("isFromFace",true).withBoolean( "hideSwitch", true).withBoolean( "ismj", true).withBoolean( "ismain", false).withString( "dataflag", dataflag).navigation();
            }
        });

        m_chooseBuildingParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each level opens only once its parent is chosen; the type value (100, 101, 102)
                // is also the request code matched in onActivityResult.
                if(m_viallgeID.length() > 0) {
                    ARouter.getInstance().build( "/activity/house/choose/param").withInt( "type", 100).withString( "valueId", m_viallgeID).withBoolean( "isNew", true).navigation( BindFaceToHouseActivity.this, 100);
                }
            }
        });

        m_chooseUnitParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(m_choosedBuildingId.length() > 0) {
                    ARouter.getInstance().build( "/activity/house/choose/param").withInt( "type", 101).withBoolean( "isNew", true).withString( "valueId", m_choosedBuildingId).navigation( BindFaceToHouseActivity.this, 101);
                }
            }
        });

        m_chooseHouseParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(m_choosedUnitId.length() > 0) {
                    ARouter.getInstance().build( "/activity/house/choose/param").withInt( "type", 102).withBoolean( "isNew", true).withString( "valueId", m_choosedUnitId).navigation( BindFaceToHouseActivity.this, 102);
                }
            }
        });


        m_buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindConfirm();
            }
        });

        // Both a phone and a house are required before asking for a code.
        m_tv_sms.setOnClickListener(view -> {

            if (phone.length() == 0) {
                ToastUtil.show( "请输入您的手机号");
                return;
            }


            if (m_choosedHouseId.length() == 0) {
                ToastUtil.show( "请选择您的房产");
                return;
            }

            // Clearing msgId first means a failed or rejected request leaves no earlier send id to
            // pair with a new code.
            msgId = "";//清空发送号
            m_presenter.getSMS(phone, m_choosedHouseId, m_viallgeCode);
        });

        timeoutParent.setVisibility(View.GONE);
        timeoutSeconds.setText("");

    }


    /**
     * Checks run in order house, phone, sent code, typed code, and the first failure shows its
     * toast and stops; a phone that is not exactly 11 characters, including an empty one, gives
     * the phone prompt.
     */
    private void bindConfirm() {

        if (m_choosedHouseId.length() == 0) {
            ToastUtil.show( "请选择您的房产");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show( "请输入您的手机号");
            return;
        }

        if (msgId.length() == 0) {
            ToastUtil.show("未获取短信验证码");
            return;
        }


        if (tv_code.getText().toString().trim().length() == 0) {
            ToastUtil.show( "请输入短信验证码");
            return;
        }

        // Passing this as listener routes the dialog's OK button to confirmSureButtonClick, which
        // calls doBind.
        CustomConfirmDialog.showLoading(this, this, "确定要绑定该房产吗？");
    }

    private void doBind(){
        // The server receives the building and unit codes rather than their ids, and the house
        // name rather than its id.
        m_presenter.bindFaceToHouse(phone,msgId,tv_code.getText().toString().trim(),m_viallgeID,m_choosedBuildingCode,m_choosedUnitCode,m_choosedHouseName,m_viallgeCode);
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so no timer task posts UI updates after the activity is gone.
        StopTimeout();

        super.onDestroy();
    }


    /**
     * True only until the end of the first onResume.
     */
    boolean iscreate=true;
    @Override
    public void onResume() {
        super.onResume();

        String dkFlag_fr=null;
        String dkFlag_name=null;
        String dkFlag_davideCode=null;
        String dkFlag_id=null;
        if (iscreate) {
            // On the first resume the main project selection is read and also copied into the
            // separate MJ keys.
            dkFlag_fr = SPUtil.getInstance().getLoginUserValue("UserChoosedDFlagMain");
            dkFlag_id =SPUtil.getInstance().getLoginUserValue("ChoosedDKOrgIDMain");
            dkFlag_name = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideNameMain");
            dkFlag_davideCode = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCodeMain");
            m_viallgeCode=dkFlag_davideCode;
            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMJ",dkFlag_name);
            SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMJ",Consts.getValue("ChoosedDKProjectIDMain"));
            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMJ",m_viallgeCode);
            SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMJ",dkFlag_id);
        } else {
            // On later resumes the village is read from the dkFlag keys instead of the main ones.
            dkFlag_id = SPUtil.getInstance().getLoginUserValue("dkFlag2");
            dkFlag_name = SPUtil.getInstance().getLoginUserValue("dkFlag1");
            dkFlag_davideCode=SPUtil.getInstance().getLoginUserValue("dkFlag3");
            dkFlag_fr=SPUtil.getInstance().getLoginUserValue("dkFlag");
            m_viallgeCode=dkFlag_davideCode;
        }

        // Only a different org id resets the chain; returning with the same village keeps the
        // building, unit and house already chosen.
        if(!m_viallgeID.equalsIgnoreCase( dkFlag_id)) {
            m_viallgeID=dkFlag_id;
            if (null != dkFlag_name && dkFlag_name.length() > 0) {
                Log.i("TAG2222","BindFaceToHouseActivity:   dataflag=="+dataflag+" flag==="+dkFlag_fr);
                if (!iscreate) {
                    m_choosedVillage.setText(dkFlag_name);
                    m_choosedVillage.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // On the first resume the label is left unset when dataflag is "mjd" with
                    // stored flag "1", or "wyd" with "2"; for example, "mjd" with "2" shows the
                    // stored name.
                    if (("mjd".equals(dataflag) && "1".equals(dkFlag_fr)) || ("wyd".equals(dataflag) && "2".equals(dkFlag_fr))) {
                    } else {
                        m_choosedVillage.setText(dkFlag_name);
                        m_choosedVillage.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
            // Clears building, unit and house through the cascade, since they belonged to the
            // previous village.
            villageChanged();
        }
        iscreate=false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new BindFaceToHousePresenter();
        m_presenter.attachView( this);
    }


    @Override
    public void confirmSureButtonClick() {
        doBind();
    }
    @Override
    public void confirmCancalButtonClick() {
    }

    @Override
    public void OnBindFaceSuccess(BindFaceToHouseResponse bindFaceToHouseResponse) {
        // A successful call can still carry state false, in which case only the server message is
        // shown and the screen stays open.
        if (bindFaceToHouseResponse.isState()) {
            //绑定成功，重新更新网易信息
            ToastUtil.show("绑定成功");
            // After binding, the user's Netease info is fetched again before returning RESULT_OK
            // to the caller.
            PropApplication.getPropApplication().getNeteaseInfo(Consts.LoginUserPhone());
            setResult( RESULT_OK);
            finish();
        } else {
            ToastUtil.show(bindFaceToHouseResponse.getMessage());
        }

    }

    @Override
    public void OnBindFaceFailed(String msg) {

        ToastUtil.show(msg);
    }

    @Override
    public void OnSmsCodeSuccess(NewGetSMSResponser newGetSMSResponser) {

        // A false state means the phone did not match; msgId stays empty, so bindConfirm keeps
        // blocking.
        if (!newGetSMSResponser.isState()) {
            ToastUtil.show( "与物业预留手机号不一致");
            return;
        }

        msgId = newGetSMSResponser.getValue();//发送验证码成功

        m_tv_sms.setVisibility(View.GONE);
        timeoutParent.setVisibility(View.VISIBLE);
        // UpdateTimeout decrements before displaying, so with SMSCodeTimeoutSeconds of 60 the
        // label reads 59 at once and 0 after 59 ticks, and the 60th tick stops the countdown.
        m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
        UpdateTimeout();

        m_timeoutSMS = new Timer();
        // Timer ticks run on a background thread, so each tick posts UpdateTimeout to the UI
        // thread.
        m_timeoutSMS.schedule(new TimerTask() {
            @Override
            public void run() {
                BindFaceToHouseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateTimeout();
                    }
                });
            }
        }, 1000, 1000);

    }

    @Override
    public void OnSmsCodeFailed(String msg) {

        ToastUtil.show(msg);
    }

    @Override
    public void OnCheckHouseBindedPhoneSuccess(CommonStateBean commonStateBean) {
        // With no bound owner, phone is cleared, so both the SMS request and bindConfirm stop at
        // their phone checks.
        if (!commonStateBean.isState()) {
            phone = "";
            tv_phone.setText( "");

            CustomMessageDialog.showLoading( this, null, "当前该房产暂未绑定首位业主，请联系物业管家协助在后台绑定。绑定后可解锁开门权限~");
            return;
        }

        phone = commonStateBean.getMessage();
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle four of an 11-digit run, for example 12345678901 becomes
            // 123****8901; the unmasked value stays in phone for the requests.
            tv_phone.setText( phone.replaceAll( "(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

    }

    @Override
    public void OnCheckHouseBindedPhoneFailed(String msg) {

        ToastUtil.show(msg);
    }

    /**
     * Called once at start and once per tick; going below zero ends the countdown.
     */
    private void UpdateTimeout() {
        m_secondsTimeout--;
        if (m_secondsTimeout < 0) {
            StopTimeout();
        } else {
            timeoutSeconds.setText( m_secondsTimeout + "秒");
        }
    }

    /**
     * Also runs when no timer exists, in which case it only swaps the SMS button back into view.
     */
    private void StopTimeout() {
        if (m_timeoutSMS != null) {
            m_timeoutSMS.cancel();
            m_timeoutSMS = null;
        }
        timeoutParent.setVisibility(View.GONE);
        m_tv_sms.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data);

        // Results count only when the chooser's result code equals the request code; a cancelled
        // chooser returns another code, so data is never read then.
        if(resultCode != requestCode) {
            return;
        }
        switch (requestCode) {
            case 100: {
                //楼栋
                String buildingId = data.getExtras().getString("buildingId");
                // Re-picking the same building changes nothing and keeps the unit and house below
                // it.
                if(!buildingId.equalsIgnoreCase( m_choosedBuildingId)) {
                    m_choosedBuildingId = buildingId;
                    m_choosedBuildingCode = data.getExtras().getString( "buildingCode");
                    m_choosedBuildingName = data.getExtras().getString("buildingName");
                    m_choosedBuilding.setText(m_choosedBuildingName);
                    m_choosedBuilding.setTextColor(getResources().getColor(R.color.black));

                    buildingChanged();
                }
                break;
            }
            case 101: {
                //单元
                String unitId = data.getExtras().getString("unitId");
                if(!unitId.equalsIgnoreCase( m_choosedUnitId)) {
                    m_choosedUnitId = unitId;
                    m_choosedUnitCode = data.getExtras().getString( "unitCode");
                    m_choosedUnitName = data.getExtras().getString("unitName");
                    m_choosedUnit.setText(m_choosedUnitName);
                    m_choosedUnit.setTextColor(getResources().getColor(R.color.black));

                    unitChanged();
                }
                break;
            }
            case 102: {
                //房屋
                String houseId = data.getExtras().getString("houseId");
                // A new house triggers the bound-phone lookup through houseChanged.
                if(!houseId.equalsIgnoreCase( m_choosedHouseId)) {
                    m_choosedHouseId = houseId;
                    m_choosedHouseName = data.getExtras().getString("houseName");
                    m_choosedHouse.setText(m_choosedHouseName);
                    m_choosedHouse.setTextColor(getResources().getColor(R.color.black));

                    houseChanged();
                }
                break;
            }
        }
    }

    /**
     * 房产变了
     */
    private void houseChanged() {
        // Any earlier code and send id belonged to the old house, so both are cleared before the
        // lookup.
        msgId = "";
        tv_code.setText("");
        //查询房产绑定的手机号
        m_presenter.checkHouseHasPhone(m_choosedHouseId);
    }

    /**
     * 小区变了
     */
    private void villageChanged() {
        //楼栋
        m_choosedBuildingId = "";
        m_choosedBuildingName = "";
        m_choosedBuilding.setText("请选择");
        m_choosedBuilding.setTextColor(Color.parseColor("#9DA3B4"));

        // Continues the cascade so unit and house are cleared too.
        buildingChanged();
    }

    /**
     * 楼栋变了
     */
    private void buildingChanged() {

        //单元
        m_choosedUnitId = "";
        m_choosedUnitName = "";
        m_choosedUnit.setText("请选择");
        m_choosedUnit.setTextColor(Color.parseColor("#9DA3B4"));

        // Continues the cascade so the house is cleared too.
        unitChanged();
    }

    /**
     * 单元变了
     */
    private void unitChanged() {

        //房屋
        m_choosedHouseId = "";
        m_choosedHouseName = "";
        // Clearing the house also drops any SMS send id and typed code, so a new code must be
        // requested.
        msgId = "";
        tv_code.setText("");
        m_choosedHouse.setText("请选择");
        m_choosedHouse.setTextColor(Color.parseColor("#9DA3B4"));
    }


}
