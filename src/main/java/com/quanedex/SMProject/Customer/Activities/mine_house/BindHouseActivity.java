/*
 * Lets a logged-in user bind a house to the account. The user picks a village, building, unit and
 * house through routed chooser screens, chooses a relation, may enter an ID card, and confirms
 * with an SMS code. The picked ids, codes and names live in fields that are reset level by level
 * whenever a parent level changes, either in onActivityResult or when onResume sees a different
 * stored village. Network work goes through BindHousePresenter, which reports back through the
 * View callbacks here. An SMS request must succeed before confirming, the confirm dialog leads to
 * doBind, and a successful bind ends with result 100 and finish.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.ClientIdSMS;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.CommonStatus;
import com.quanedex.SMProject.Customer.http.BindFaceToHouseResponse;
import com.quanedex.SMProject.Customer.http.NewGetSMSResponser;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Reached through the router at this path. The generated injector fills type from the Intent's
 * "type" extra, and the value "bind" hides the header's right-hand action.
 */
@Route(path = "/activity/house/bind")
public class BindHouseActivity extends BaseWithHeaderActivity implements CustomConfirmDialog.CustomConfirmInterface,
        BindHousePresenter.View {

    public static final int TAG_NO_RELATION = 263;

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

    @BindView(R.id.phone)
    TextView tv_phone;
    @BindView(R.id.code)
    TextView tv_code;
    @BindView(R.id.tv_sms)
    TextView m_tv_sms;

    @BindView(R.id.timeoutParent)
    RelativeLayout timeoutParent;
    @BindView(R.id.timeoutSecond)
    TextView timeoutSeconds;
    @BindView(R.id.buttonConfirm)
    Button m_buttonConfirm;


    @BindView(R.id.change_city)
    TextView right_tv;

    @BindView(R.id.et_id_card)
    TextView et_id_card;

    @BindView(R.id.relation_0)
    LinearLayout relation_0;
    @BindView(R.id.relation_0_iv)
    ImageView relation_0_iv;
    @BindView(R.id.relation_1)
    LinearLayout relation_1;
    @BindView(R.id.relation_1_iv)
    ImageView relation_1_iv;
    @BindView(R.id.relation_7)
    LinearLayout relation_7;
    @BindView(R.id.relation_7_iv)
    ImageView relation_7_iv;

    /**
     * Read from the ID card field on each confirm; empty is allowed and is passed on to the bind
     * request as it is.
     */
    private String idCard;
    /**
     * Full phone number returned by the house-phone check. While it is null, the phone is taken
     * from tv_phone instead, and onResume sets it back to null when the village changes.
     */
    private String phone;
    /**
     * Relation code "0", "1" or "7", set by the three selector rows. It stays null until one is
     * tapped, and bindConfirm rejects that.
     */
    private String relation;

    /**
     * Selection chain runs village → building → unit → house. Each field starts empty so length()
     * checks work, and an empty id blocks opening the next chooser. Ids feed the choosers and the
     * bind request, while codes and the house name feed the face binding.
     */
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
     * Message id from the last successful SMS request. It is cleared before each new request, and
     * bindConfirm requires it to be non-empty.
     */
    private String msgId = "";

    /**
     * SMS resend countdown; non-null only while it is running.
     */
    private Timer m_timeoutSMS;
    private int m_secondsTimeout;

    /**
     * Created and attached in initData; the view callbacks below receive its results.
     */
    BindHousePresenter m_presenter;

    public String type;
    @BindView(R.id.ll_error_tips)
    LinearLayout llErrorTips;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_house);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("绑定房产");
        if (type != null && type.equals("bind")) {
            right_tv.setVisibility(View.INVISIBLE);
        } else {
            right_tv.setVisibility(View.VISIBLE);
        }

        // The "BindHouseid" flag is read once and then cleared, so the "跳过" skip label appears
        // only on the first display after the flag was set to true; otherwise the label is empty.
        boolean bindHouseid = SPUtil.getInstance().getBooleanValue("BindHouseid");
        right_tv.setText(bindHouseid ? "跳过" : "");
        SPUtil.getInstance().setBooleanValue("BindHouseid", false);
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records the "needZDL" preference before closing without binding.
                SPUtil.getInstance().setValue("needZDL", "needZDL");

                finish();
            }
        });

        m_choosePlotParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 99 opens the village chooser. onActivityResult only handles the
                // result when the chooser also returns result code 99.
                ARouter.getInstance().build("/activity/cities").navigation(BindHouseActivity.this, 99);
            }
        });

        m_chooseBuildingParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The building chooser needs a village, so taps are ignored while m_viallgeID is
                // empty; type 100 and request code 100 mark this level.
                if (m_viallgeID.length() > 0) {
                    boolean isNew = isNew();
                    ARouter.getInstance().build("/activity/house/choose/param").
                            withInt("type", 100).
                            withBoolean("isNew", isNew).
                            withString("valueId", m_viallgeID).
                            navigation(BindHouseActivity.this, 100);
                }
            }
        });

        m_chooseUnitParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unit level (101) opens only after a building is chosen.
                if (m_choosedBuildingId.length() > 0) {
                    boolean isNew = isNew();

                    ARouter.getInstance().build("/activity/house/choose/param").
                            withInt("type", 101).
                            withBoolean("isNew", isNew).
                            withString("valueId", m_choosedBuildingId).
                            navigation(BindHouseActivity.this, 101);
                }
            }
        });

        m_chooseHouseParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // House level (102) opens only after a unit is chosen.
                if (m_choosedUnitId.length() > 0) {
                    boolean isNew = isNew();

                    ARouter.getInstance().build("/activity/house/choose/param").
                            withInt("type", 102).
                            withBoolean("isNew", isNew).
                            withString("valueId", m_choosedUnitId).
                            navigation(BindHouseActivity.this, 102);
                }
            }
        });

        m_buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindConfirm();
            }
        });

        //request sms code from server
        m_tv_sms.setOnClickListener(view -> {
            // Prefers the full number from the house-phone check over the text view, which then
            // shows a masked number.
            String phone = this.phone == null ? tv_phone.getText().toString().trim() : this.phone;
            if (phone.length() == 0) {
                ToastUtil.show("请输入您的手机号");
                return;
            }

            if (m_choosedHouseId.length() == 0) {
                ToastUtil.show("请选择您的房产");
                return;
            }

            // Clears the previous message id first, so a failed request cannot leave an older id
            // usable by bindConfirm.
            msgId = "";

            // isNew() returns false, so this path always calls getClientId with the chosen house
            // id.
            if (isNew()) {
                m_presenter.getMenjinClientId(phone, Consts.LoginUserChoosedDkDivideId());
            } else {
                m_presenter.getClientId(phone, m_choosedHouseId);
            }
        });

        // The countdown stays hidden until an SMS request succeeds.
        timeoutParent.setVisibility(View.GONE);
        timeoutSeconds.setText("");

        // m_presenter is created in initData; this check skips the service-flag request if that
        // has not happened yet when initView runs.
        if (null != m_presenter) {
            m_presenter.getCheckServiceFlag();
        }
        // The three relation rows act as one radio group: each tap marks its own icon, clears the
        // other two and sets relation.
        relation_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relation_0_iv.setImageResource(R.drawable.fee_selected);
                relation_1_iv.setImageResource(R.drawable.fee_unselected);
                relation_7_iv.setImageResource(R.drawable.fee_unselected);
                relation = "0";
            }
        });

        relation_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relation_0_iv.setImageResource(R.drawable.fee_unselected);
                relation_1_iv.setImageResource(R.drawable.fee_selected);
                relation_7_iv.setImageResource(R.drawable.fee_unselected);
                relation = "1";
            }
        });

        relation_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relation_0_iv.setImageResource(R.drawable.fee_unselected);
                relation_1_iv.setImageResource(R.drawable.fee_unselected);
                relation_7_iv.setImageResource(R.drawable.fee_selected);
                relation = "7";
            }
        });
    }

    /**
     * 绑定确定
     */
    private void bindConfirm() {
        // Validation runs in this order and stops at the first failure: house, relation, ID card,
        // phone, SMS message id, code. Only when all pass does the confirm dialog open, and its
        // sure button leads to doBind.
        llErrorTips.setVisibility(View.GONE);
        if (m_choosedHouseId.length() == 0) {
            llErrorTips.setVisibility(View.VISIBLE);
            tvErrorTips.setText("请选择您的房产");
            return;
        }
        if (StringUtil.isEmpty(relation)) {
            ToastUtil.show("请选择客户类型");
            return;
        }
        idCard = et_id_card.getText().toString().trim();
        // The ID card is optional: empty passes, while any length other than 18 is rejected, so 17
        // characters fail.
        if (idCard.length() > 0 && idCard.length() != 18) {
            ToastUtil.show("请输入正确的身份证号码");
            return;
        }
        String phone = this.phone == null ? tv_phone.getText().toString().trim() : this.phone;
        // Only the length of 11 is checked; the characters themselves are not tested.
        if (phone.length() != 11) {
            llErrorTips.setVisibility(View.VISIBLE);
            tvErrorTips.setText("手机号错误！请填写正确的手机号");
            return;
        }
        // msgId is non-empty only after onSMSCodeSucceed ran with a true state.
        if (msgId.length() == 0) {
            llErrorTips.setVisibility(View.VISIBLE);
            tvErrorTips.setText("未获取短信验证码");
            return;
        }
        String code = tv_code.getText().toString().trim();
        if (code.length() == 0) {
            llErrorTips.setVisibility(View.VISIBLE);
            tvErrorTips.setText("请输入短信验证码");
            return;
        }
        // The dialog calls back confirmSureButtonClick or confirmCancalButtonClick on this
        // activity.
        CustomConfirmDialog.showLoading(this, this, "确定要绑定该房产吗？");
    }

    @Override
    public void confirmSureButtonClick() {
        doBind();
    }

    @Override
    public void confirmCancalButtonClick() {

    }

    private void doBind() {
        String userId = Consts.GetLoginUserID();
        String code = tv_code.getText().toString().trim();
        // Dispatches on the stored "ChoosedDKFlag". "1" saves the house binding, "2" goes straight
        // to the face binding, and "3" saves the house first and lets onBindMineHouseSucceed chain
        // the face binding. Any other value sends no request.
        String loginUserValue = SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag");
        if (loginUserValue.equalsIgnoreCase("1")) {
            // The phone sent here is the text currently in tv_phone.
            m_presenter.bindMineHouse(userId, m_choosedHouseId, msgId, code, relation, idCard, tv_phone.getText().toString().trim());
        } else if (loginUserValue.equalsIgnoreCase("2")) {
            bindMenjinHouse();
        } else if (loginUserValue.equalsIgnoreCase("3")) {
            if (null != m_presenter) {
                m_presenter.getCheckServiceFlag();
            }
            //先存房产再绑脸
            m_presenter.bindMineHouse(userId, m_choosedHouseId, msgId, code, relation,idCard,tv_phone.getText().toString().trim());
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared NewDoorTianYanBind value and stops the countdown, so the timer thread
        // stops posting updates to a destroyed screen.
        Consts.NewDoorTianYanBind = "";
        StopTimeout();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Village selection is kept in the login user's preferences. "dkFlag2" is the village code
        // compared with m_viallgeID, "dkFlag1" is its display name, and "dkFlag" is checked
        // against "2".
        String DKFLAG = SPUtil.getInstance().getLoginUserValue("dkFlag");
        String DKNAME = SPUtil.getInstance().getLoginUserValue("dkFlag1");
        String DKCODE = SPUtil.getInstance().getLoginUserValue("dkFlag2");
        SPUtil.getInstance().getLoginUserValue("dkFlag3");
        //所选小区变化时重置楼栋、单元、房屋
        if (!m_viallgeID.equalsIgnoreCase(DKCODE)) {
            m_viallgeID = DKCODE;
            m_choosedBuildingId = "";
            m_choosedBuildingName = "";
            m_choosedBuildingCode = "";
            m_choosedBuilding.setText("");
            m_choosedUnitId = "";
            m_choosedUnitCode = "";
            m_choosedUnitName = "";
            m_choosedUnit.setText("");
            m_choosedHouse.setText("");
            m_choosedHouseId = "";
            m_choosedHouseName = "";
            Log.i("bind", DKNAME + "onResume:   DKFLAG===" + DKFLAG);
            if (DKNAME != null && DKNAME.length() > 0) {
                // With flag "2" the stored village is not used: the id is cleared and the prompt
                // shown, so the building chooser stays closed until a village is picked.
                if ("2".equals(DKFLAG)) {
                    m_viallgeID = "";
                    m_choosedVillage.setText("请选择");
                } else {
                    m_choosedVillage.setText(DKNAME);
                    m_choosedVillage.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // villageChanged replaces the blank texts just set with the "请选择" prompt on all three
            // lower levels.
            villageChanged();
            // Drops the phone from a previous house check and unlocks the phone field that
            // OnCheckHouseBindedPhoneSuccess may have disabled.
            phone = null;
            tv_phone.setEnabled(true);
            tv_phone.setText("");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must be attached before any click handler or callback uses it.
        m_presenter = new BindHousePresenter();
        m_presenter.attachView(this);

        String LoginUserPwd = SPUtil.getInstance().getValue("LoginUserPwd");
        SPUtil.getInstance().getValue("USERACCOUNT");
        if (!StringUtil.isEmpty(LoginUserPwd)) {
            if (StringUtil.isEmpty(LoginUserPwd)) {
            }

        }
    }

    private void bindMenjinHouse() {
        String phoneFromView = tv_phone.getText().toString().trim();
        // Uses the full number from the house check when present, because tv_phone then holds the
        // masked form.
        String phone = this.phone != null && this.phone.length() > 0 ? this.phone : phoneFromView;
        // Face binding identifies the house by village id, building code, unit code and house name
        // rather than by the house id; the third argument is null.
        m_presenter.bindFaceToHouse(phone, msgId, null, m_viallgeID,
                m_choosedBuildingCode, m_choosedUnitCode, m_choosedHouseName);
    }

    @Override
    public void onBindMineHouseSucceed(CommonStatus bindMineHouseResponser) {
        // A false state is shown as the house already being bound. A true state with ChoosedDKFlag
        // "3" and new-door mode goes on to the face binding instead of finishing.
        if (bindMineHouseResponser.isState()) {
            String loginUserValue = SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag");
            if (loginUserValue.equalsIgnoreCase("3") && PropApplication.getPropApplication().isNewDoor()) {
                //绑定人脸
                bindMenjinHouse();
            } else {
                ToastUtil.show("绑定房产成功");
                PropApplication.getPropApplication().getNeteaseInfo(Consts.LoginUserPhone());
                // Result 100 tells the caller a house was bound; both face callbacks return the
                // same code.
                setResult(100);
                finish();
            }
        } else {
            llErrorTips.setVisibility(View.VISIBLE);
            tvErrorTips.setText("该房产已绑定");
        }
    }

    @Override
    public void OnBindFaceSuccess(BindFaceToHouseResponse response) {
        ToastUtil.show("绑定房产成功");
        PropApplication.getPropApplication().getNeteaseInfo(Consts.LoginUserPhone());
        setResult(100);
        finish();
    }

    @Override
    public void OnBindFaceFailed(String errorMessage) {
        // Still closes with result 100, telling the user that only the face step failed.
        ToastUtil.show("绑定房产成功，绑定人脸失败");
        PropApplication.getPropApplication().getNeteaseInfo(Consts.LoginUserPhone());
        setResult(100);
        finish();
    }

    @Override
    public void onBindMineHouseFailed(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    private void onSMSCodeSucceed(boolean state, String messageId, String errorMessage) {
        // Shared by both SMS callbacks. A false state shows the given message in the error area; a
        // true state stores the id and swaps the SMS button for the countdown.
        if (!state) {
            llErrorTips.setVisibility(View.VISIBLE);
            tvErrorTips.setText(errorMessage);
        } else {
            msgId = messageId;
            m_tv_sms.setVisibility(View.GONE);

            timeoutParent.setVisibility(View.VISIBLE);
            // UpdateTimeout decrements before showing, so with a value of 60 the first text is
            // "59秒". The timer then ticks every 1000 ms after a 1000 ms delay.
            m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
            UpdateTimeout();
            m_timeoutSMS = new Timer();
            m_timeoutSMS.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the view update is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UpdateTimeout();
                        }
                    });
                }
            }, 1000, 1000);
        }
    }


    @Override
    public void OnMenjinSmsCodeSuccess(NewGetSMSResponser newGetSMSResponser) {
        // The door-system response carries the message id in getValue.
        onSMSCodeSucceed(newGetSMSResponser.isState(), newGetSMSResponser.getValue()
                , "该手机号未绑定房产，请重新输入正确的手机号或者联系您的客服管家修改手机号");
    }

    @Override
    public void OnSmsCodeSuccess(ClientIdSMS clientIdSMS) {
        // ClientIdSMS carries the message id in getMessageId.
        onSMSCodeSucceed(clientIdSMS.isState(), clientIdSMS.getMessageId()
                , "该手机号未绑定房产，请重新输入正确的手机号或者联系您的客服管家修改手机号");
    }

    @Override
    public void OnSmsCodeFailed(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    public void OnLandSuccesss(Auth auth) {
        // Stores the session only when a token is present. A null username, or the literal text
        // "null", is stored as empty.
        if (auth != null) {
            if (auth.getToken() != null) {
                SPUtil.getInstance().setValue("TOKEN", auth.getToken());
                SPUtil.getInstance().setValue("USERID", auth.getUserId());
                SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
                if (auth.getUsername() != null) {
                    if (auth.getUsername().equals("null")) {
                        SPUtil.getInstance().setValue("USERNAME", "");
                    } else {
                        SPUtil.getInstance().setValue("USERNAME", auth.getUsername());
                    }
                } else {
                    SPUtil.getInstance().setValue("USERNAME", "");
                }
                SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
                Consts.setSecretAccount(auth.getSecretAccount());
                // Registers the user id as the push alias.
                AliasUtil.addAlias(this, auth.getUserId());
                PropApi.setNull();
            }
        }
    }

    @Override
    public void OnLandFailed(String errorMessage) {

    }

    private void UpdateTimeout() {
        // Counts down: at 0 the text shows "0秒", and the next tick makes it -1 and stops the
        // timer, so the SMS button returns one second after zero is shown.
        m_secondsTimeout--;
        if (m_secondsTimeout < 0) {
            StopTimeout();
        } else {
            timeoutSeconds.setText(m_secondsTimeout + "秒");
        }
    }

    private void StopTimeout() {
        // Cancels only when a timer exists, so onDestroy can call this when no countdown ran; the
        // views are reset either way.
        if (null != m_timeoutSMS) {
            m_timeoutSMS.cancel();
            m_timeoutSMS = null;
        }
        timeoutParent.setVisibility(View.GONE);
        m_tv_sms.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Choosers report success with a result code equal to their request code. Any other
        // result, including a cancelled chooser, is ignored.
        if (resultCode != requestCode) {
            return;
        }

        switch (resultCode) {
            case 99: {
                // The village name is read back from Consts rather than from the returned Intent.
                String dkName = Consts.LoginUserChoosedDkName();
                m_choosedVillage.setText(dkName);
            }
            break;

            case 100: {
                String buildingId = data.getExtras().getString("buildingId");
                // Picking the same building again (case-insensitive) keeps the current unit and
                // house; a different one resets them through buildingChanged.
                if (!buildingId.equalsIgnoreCase(m_choosedBuildingId)) {
                    m_choosedBuildingId = buildingId;
                    m_choosedBuildingCode = data.getExtras().getString("buildingCode");
                    m_choosedBuildingName = data.getExtras().getString("buildingName");
                    m_choosedBuilding.setText(m_choosedBuildingName);
                    m_choosedBuilding.setTextColor(getResources().getColor(R.color.black));
                    buildingChanged();
                }
            }
            break;

            case 101: {
                String unitId = data.getExtras().getString("unitId");
                // Same rule one level down: a different unit resets only the house.
                if (!unitId.equalsIgnoreCase(m_choosedUnitId)) {
                    m_choosedUnitId = unitId;
                    m_choosedUnitCode = data.getExtras().getString("unitCode");
                    m_choosedUnitName = data.getExtras().getString("unitName");
                    m_choosedUnit.setText(m_choosedUnitName);
                    m_choosedUnit.setTextColor(getResources().getColor(R.color.black));
                    unitChanged();
                }
            }
            break;

            case 102: {
                String houseId = data.getExtras().getString("houseId");
                // Re-picking the same house changes nothing and does not repeat the phone check.
                if (!houseId.equalsIgnoreCase(m_choosedHouseId)) {
                    m_choosedHouseId = houseId;
                    m_choosedHouseName = data.getExtras().getString("houseName");
                    m_choosedHouse.setText(m_choosedHouseName);
                    m_choosedHouse.setTextColor(getResources().getColor(R.color.black));
                    String DKFlag = SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag");
                    // In flag "2" mode the house's registered phone is fetched, and
                    // OnCheckHouseBindedPhoneSuccess then fills and locks the phone field.
                    if (null != DKFlag && DKFlag.equalsIgnoreCase("2")) {
                        m_presenter.checkHouseHasPhone(m_choosedHouseId);
                    }
                }
            }
            break;

            default: {
            }
            return;
        }
    }

    /**
     * Each reset calls the next level's reset, so a village change clears building, unit and
     * house, and a building change clears unit and house.
     */
    private void villageChanged() {
        m_choosedBuildingId = "";
        m_choosedBuildingName = "";
        m_choosedBuilding.setText("请选择");
        // Grey text marks an unpicked level; a chosen value switches the text to black.
        m_choosedBuilding.setTextColor(Color.parseColor("#9DA3B4"));
        buildingChanged();
    }

    private void buildingChanged() {
        m_choosedUnitId = "";
        m_choosedUnitName = "";
        m_choosedUnit.setText("请选择");
        m_choosedUnit.setTextColor(Color.parseColor("#9DA3B4"));
        unitChanged();
    }

    private void unitChanged() {
        m_choosedHouseId = "";
        m_choosedHouseName = "";
        m_choosedHouse.setText("请选择");
        m_choosedHouse.setTextColor(Color.parseColor("#9DA3B4"));
    }

    @Override
    public void OnCheckHouseBindedPhoneSuccess(CommonStateBean commonStateBean) {
        // A true state with a non-null message keeps the full number in phone and shows it masked,
        // so "12345678901" becomes "123****8901". The field is then disabled so it cannot be
        // edited.
        if (commonStateBean.isState() && commonStateBean.getMessage() != null) {
            phone = commonStateBean.getMessage();
            tv_phone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tv_phone.setEnabled(false);
        }
    }


    @Override
    public void OnCheckHouseBindedPhoneFailed(String errorMessage) {
    }

    /**
     * Returns false in every case, so choosers receive isNew false and SMS requests go through
     * getClientId.
     */
    private boolean isNew() {
        return false;
    }
}
