/*
 * Lets a resident register a visitor or, in delay mode, extend an existing visit. On start it asks
 * the presenter for the visit duration and the resident's houses. The house reply starts a service
 * check, and then a QR-support query whose flags decide which access codes are issued. Submitting
 * checks the form, optionally compresses and uploads a head photo, optionally has JRSDKApp
 * register a six-digit pass code, and then asks the presenter to add the visitor. The isSubmit
 * flag blocks a repeat submit until a callback clears it, and the JRSDKApp login is refreshed
 * whenever a zone code becomes known.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ck.jr_lib.JRSDKApp;
import com.ck.jr_lib.utils.OnCallBackListener;
import com.netease.nim.demo.AlertDialogUtils;
import com.netease.nim.demo.common.util.Constant;
import com.netease.nim.uikit.common.media.imagepicker.Utils;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.InviteVisitorPresenter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.widget.SelectPhotoDialog;
import com.quanedex.SMProject.Customer.Activities.home.MainLiveData;
import com.quanedex.SMProject.Customer.Activities.newcomplaint.UploadFilePresenter;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.CommonDialog;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.QuerySupportInfoBean;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.VillageInfos.Info;
import com.quanedex.SMProject.Customer.entities.VisitorDurationBean;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.FileUtil;
import com.quanedex.SMProject.Customer.utils.Glide4Engine;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.PermissionPageManagement;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UriUtil;
import com.quanedex.SMProject.Customer.utils.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.shaohui.advancedluban.Luban;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

/**
 * 邀请访客
 */
public class InviteVisitorActivity extends BaseWithHeaderActivity implements InviteVisitorPresenter.View,
        UploadFilePresenter.View {
    @BindView(R.id.et_visitor_name)
    EditText etVisitorName;
    @BindView(R.id.et_visitor_phone)
    EditText etVisitorPhone;
    @BindView(R.id.ll_address_panel)
    LinearLayout llAddressPanel;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time_panel)
    LinearLayout llStartTimePanel;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time_panel)
    LinearLayout llEndTimePanel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_sel_head)
    ImageView ivSelHead;
    @BindView(R.id.tv_village_name)
    TextView tvVillageName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Each *_ok image is highlighted when its yes/no option is true and each *_on image when it is
     * false. onClick swaps both backgrounds every time the choice changes.
     */
    @BindView(R.id.select_create_cede_ok)
    ImageView select_create_cede_ok;
    @BindView(R.id.select_create_cede_on)
    ImageView select_create_cede_on;
    @BindView(R.id.select_lin_cede_ok)
    ImageView select_lin_cede_ok;
    @BindView(R.id.select_lin_cede_on)
    ImageView select_lin_cede_on;
    @BindView(R.id.select_create_cede)
    LinearLayout select_create_cede;
    @BindView(R.id.select_no_create)
    LinearLayout select_no_create;
    @BindView(R.id.select_lin_cede)
    LinearLayout select_lin_cede;
    @BindView(R.id.select_no_lin)
    LinearLayout select_no_lin;
    /**
     * code_open_ll is shown only when QR codes are supported, or in delay mode when a qrCodeValue
     * was passed in. In delay mode, code_lin_ll is shown only for a default code.
     */
    @BindView(R.id.code_open_ll) LinearLayout code_open_ll;
    @BindView(R.id.code_lin_ll) LinearLayout code_lin_ll;

    public static final int CAMERA_CODE = 8;
    /**
     * Set by takePhotoTow to the file the camera writes into; the CAMERA_CODE result loads this
     * file into the head image.
     */
    private File imgPath;

    // 用于生成通行码和临时码
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final int REQUEST_CODE_TAKE_PHOTO = 0;   // 拍照
    private static final int REQUEST_CODE_PHOTO = 1;   // 图片
    /**
     * The house list result is accepted only when its resultCode is 100.
     */
    private static final int SELECT_HOUSE = 2;   // 选择房屋
    /**
     * This calendar is captured once, when the activity is built, so the date and time dialogs
     * open at that moment and not at the current time.
     */
    private Calendar calendar = Calendar.getInstance(Locale.getDefault());
    /**
     * The house, building and unit ids come either from the first house query or from the house
     * list result, and are sent to addVistor.
     */
    private String m_choosedHouseId = "";
    private String m_buildId = "";
    private String m_unitId = "";
    private String mVilliageInfo;
    /**
     * Hours between the default start and end times. It stays 0, which makes the end equal the
     * start, unless the duration reply has an item of type "arrangeVisitor", in which case it
     * becomes 24.
     */
    private int mVisitDuration = 0;

    /**
     * These public fields are filled from the launching Intent before initView reads them;
     * initView only reads them, apart from qrCodeValue, when isApplyDelay is true.
     */
    public String id;// 编号
    public String userPic;// 访客头像
    public String userName;// 姓名
    public String userPhone;// 电话
    public String visitHouse;// 到访小区
    public String visitHouseInfo;// 到访地址
    public String startDate;// 起始日期
    public String endDate;// 结束日期
    public boolean isApplyDelay;// 是否是延期申请
    public String qrCodeValue;// 通行码
    public String idFlagMsgcode;//默认码
    /**
     * If Utils.dateDiff throws, the previous value stays in place, so the first failed parse
     * compares 0 against the limit.
     */
    private long diffTime = 0; // 开始时间和结束时间的差值
    /**
     * Gates the JRSDKApp pass-code step. It is cleared when a house has no zone code or an SDK
     * login step fails, and set again when getUserInfo or gsLogin succeeds.
     */
    boolean isApplyJunhe = true;


    private InviteVisitorPresenter presenter;
    private String mStartTime;
    private String mEndTime;
    private String mVisitorName;
    private String mVillageName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_visitor);
        // permission() prompts for storage and camera access as soon as the layout is set.
        permission();
        if (Util.isHarmonyOs() || Build.VERSION.SDK_INT >= 29){
            // On HarmonyOS, or on API 29 and later, uri is found or registered in MediaStore for
            // the app's pictures directory.
            uri = getUriForFile(this, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
    }

    /**
     * Shown when the visitor-service account was logged in elsewhere. It clears isSubmit and
     * refreshes the JRSDKApp login with newZoneCode, falling back to the stored zone code when
     * newZoneCode is empty.
     */
    @Override
    public void goToLogin(String message) {
        super.goToLogin(message);
        isSubmit = false;
        if (StringUtil.isEmpty(newZoneCode)){
            newZoneCode = Consts.getDkZoneCode();
        }
        if (!TextUtils.isEmpty(newZoneCode)) {
            refreshJRSDK(Consts.LoginUserPhone(),newZoneCode);
        }
        // Confirming re-pushes the stored zone code to MainLiveData and repeats the refresh;
        // cancelling does nothing.
        CommonDialog.showLoading(this, new CommonDialog.CustomConfirmInterface() {
            @Override
            public void confirmSureButtonClick() {
                MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                if (StringUtil.isEmpty(newZoneCode)){
                    newZoneCode = Consts.getDkZoneCode();
                }
                if (!TextUtils.isEmpty(newZoneCode)) {
                    refreshJRSDK(Consts.LoginUserPhone(),newZoneCode);
                }
            }

            @Override
            public void confirmCancalButtonClick() {

            }
        },"君和云视听账号已在别处登录，请重新登录");
    }

    @Override
    protected void initView() {
        super.initView();
        isSubmit = false;
        m_headerTitle.setText("邀请访客");
        presenter = new InviteVisitorPresenter();
        presenter.attachView(this);
        // The duration and house requests start here, and their replies arrive later through the
        // View callbacks. onVisitDurationSucceed can therefore overwrite the start and end text
        // set below.
        presenter.getVisitDuration();
        uploadFilePresenter = new UploadFilePresenter();
        uploadFilePresenter.attachView(this);
        // In delay mode the visitor, house and code choices come from the Intent and are locked,
        // so only the end time stays editable.
        if (isApplyDelay) {
            ivSelHead.setEnabled(false);
            etVisitorName.setText(userName);
            etVisitorName.setEnabled(false);
            etVisitorPhone.setText(userPhone);
            etVisitorPhone.setEnabled(false);
            tvVillageName.setText(visitHouse);
            tvAddress.setText(visitHouseInfo);
            llAddressPanel.setEnabled(false);
            // These locals hide the startDate/endDate fields. The window shown is now to now plus
            // 86,400,000 ms, which is 24 hours.
            String startDate = DateUtil.longTimeStamp2Date(System.currentTimeMillis(),null);
            String endDate = DateUtil.longTimeStamp2Date(System.currentTimeMillis()+24*60*60*1000,null);
            tvStartTime.setText(startDate);
            tvEndTime.setText(endDate);
            llStartTimePanel.setEnabled(false);
            tvAddress.setTextColor(getResources().getColor(R.color.ysf_black_333333));
            code_open_ll.setEnabled(false);
            code_lin_ll.setEnabled(false);
            select_create_cede.setEnabled(false);
            select_no_create.setEnabled(false);
            select_lin_cede.setEnabled(false);
            select_no_lin.setEnabled(false);
            code_open_ll.setVisibility(qrCodeValue==null ? View.GONE:View.VISIBLE);
            // A null code, or one ending in "0", is treated as not being a default code, which
            // hides the temporary-code row.
            if (idFlagMsgcode==null ||idFlagMsgcode.endsWith("0")) {
                //非默认码
                code_lin_ll.setVisibility(View.INVISIBLE);
            } else {
                //默认码
                code_lin_ll.setVisibility(View.VISIBLE);
            }
            // The head image URL is the stored userPic appended to the image base URL of whichever
            // door system is active.
            if (PropApplication.getPropApplication().isNewDoor()) {
                Glide.with(this)
                        .load(AppConfig.getNewImageBasicURL() + userPic)                   // 加载图片
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_visitor_list_head)                         // 出错显示的图片
                                .placeholder(R.drawable.ic_visitor_list_head)             // 占位图片
                        ).into(ivSelHead);
            } else {
                Glide.with(this)
                        .load(AppConfig.getImageBasicURL() + userPic)                   // 加载图片
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_visitor_list_head)                         // 出错显示的图片
                                .placeholder(R.drawable.ic_visitor_list_head)             // 占位图片
                        ).into(ivSelHead);
            }
        } else {
            // For a new visitor the resident's houses are queried, and onMineHouseSucceed then
            // preselects one of them.
            if (PropApplication.getPropApplication().isNewDoor()){
                presenter.queryMineHouseInfos();
            }else {
                presenter.queryMineHouses();
            }
        }
        // Reset on every initView: both code choices start as "yes", QR support counts as on until
        // the query answers, and no house is marked as picked.
        select = false;
        isServiceSuccess = false;
        createEnterCode = true;
        isJunheOpen = true;
        linEnterCode = true;
        // nextDouble is in [0,1), so the code falls in 100000 to 999999. For example, 0.25 gives
        // (2.25 + 1) * 100000 = 325000, which is always six digits.
        createCode = (int) ((RANDOM.nextDouble() * 9 + 1) * 100000);//通行码
        // A non-empty qrCodeValue passed in is replaced by a fresh six-digit value; a null or
        // empty one is left as it is.
        if (!StringUtil.isEmpty(qrCodeValue)) { qrCodeValue = String.valueOf((int) ((RANDOM.nextDouble() * 9 + 1) * 100000)); }//临时码
        getPermission();
    }

    /**
     * requestPermission is called only when hasPermission reports the combined storage and camera
     * set as missing.
     */
    private void getPermission() {
        //没有权限时申请权限
        if (!hasPermission(Constant.WRITE_READ_EXTERNAL_CAMERA_PERMISSION)) {
            requestPermission(3, Constant.WRITE_READ_EXTERNAL_CAMERA_PERMISSION);
        }
    }
     /**
      * select becomes true only after a house is picked from the list; isServiceSuccess holds the
      * last service-check state. Both are passed to addVistor.
      */
     boolean select = false;
     boolean isServiceSuccess = false;
    @OnClick({R.id.iv_sel_head, 2131362368, R.id.ll_address_panel, R.id.ll_start_time_panel,R.id.ll_end_time_panel, R.id.select_create_cede,R.id.select_no_create,
            R.id.select_lin_cede,R.id.select_no_lin, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sel_head:
                showPhotoDialog();
                break;
            case R.id.ll_address_panel:
                // Opens the house list for a result that onActivityResult handles under
                // SELECT_HOUSE. The "visitor" type is sent only when the open-door flag is set.
                ARouter.getInstance().build("/activity/house/list")
                        .withBoolean("chooseFlag", true)
                        .withString("type", Consts.getOpenDoorFlag() ? "visitor" : null).navigation(this, SELECT_HOUSE);
                break;
            case R.id.ll_start_time_panel:
                showTimePicker(true);
                break;
            case R.id.ll_end_time_panel:
                showTimePicker(false);
                break;
            case R.id.select_create_cede:
                createEnterCode = true;
                select_create_cede_ok.setBackground(createEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                select_create_cede_on.setBackground(!createEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                break;
            case R.id.select_lin_cede:
                linEnterCode = true;
                select_lin_cede_ok.setBackground(linEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                select_lin_cede_on.setBackground(!linEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                break;
            case R.id.select_no_create:
                createEnterCode = false;
                select_create_cede_ok.setBackground(createEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                select_create_cede_on.setBackground(!createEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                break;
            case R.id.select_no_lin:
                linEnterCode = false;
                select_lin_cede_ok.setBackground(linEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                select_lin_cede_on.setBackground(!linEnterCode ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
                break;
            case R.id.tv_submit:
                // A request is already in flight, so repeat taps are ignored until a callback
                // clears isSubmit.
                if (isSubmit) {
                    return;
                }
                if (isApplyDelay) {
                    doApplyDelay();
                } else {
                    doSubmit();
                }
                break;
            default:
                break;
        }
    }



    /**
     * Picks year, month, day and hour, with minutes and seconds hidden, from the current moment up
     * to 2030-01-01 00:00:00.
     */
    private void showTimePicker(final boolean isStartTime) {

        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1, 0, 0, 0);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                Date now = new Date();
                if (!isApplyDelay) {
                    now = DateUtil.addMinute(now, 0);
                }
                // A time earlier than now is replaced by now before it is shown.
                if(date.before(now)){
                    date = now;
                }
                // Choosing a start also moves the end to the start plus mVisitDuration hours; with
                // a duration of 0 both show the same time.
                if (isStartTime) {
                    tvStartTime.setText(DateUtil.getDateTime00(date));
                    tvEndTime.setText(DateUtil.getDateTime00(DateUtil.addHour(date, mVisitDuration)));
                } else {
                    // Choosing an end sets only the end text, and the start is left unchanged.
                    // Because the date was already clamped to now, the text is the clamped date.
                    if(DateUtil.addHour(date, -mVisitDuration).before(now)){
                        if(date.before(now)){
                            tvEndTime.setText(DateUtil.getDateTime00(now));
                        }else {
                            tvEndTime.setText(DateUtil.getDateTime00(date));
                        }
                    }else {
                        tvEndTime.setText(DateUtil.getDateTime00(date));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setRangDate(startDate, endDate);
        timePickerBuilder
                .build()
                .show();
    }

    private Uri uri;
    private File tempFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears isSubmit for every returning activity, including the camera and gallery, before
        // the request code is inspected.
        isSubmit = false;
        RequestOptions options = new RequestOptions()
                .bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(this, 10)))
                .centerCrop()
                .error(R.drawable.ic_upload_head)
                .placeholder(R.drawable.ic_upload_head);

        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                mCurPicFile = tempFile;
                if (mCurPicFile != null){
                    Glide.with(this).asBitmap().load(mCurPicFile).apply(options).into(ivSelHead);
                }
                return;
            case REQUEST_CODE_PHOTO:
                if (data == null) {
                    return;
                }
                // Only the first selected image is used; Matisse is limited to one selection
                // anyway.
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected.isEmpty()) {
                    return;
                }
                // On API 29 and later, the picked content is copied to a file through FileUtil,
                // and a failed copy keeps the previous photo. Older versions resolve the content
                // URI to a file path.
                if (Build.VERSION.SDK_INT >= 29){
                    File root = FileUtil.copyFile(mSelected.get(0));
                    if (root == null) {
                        return;
                    }
                    mCurPicFile = root;
                }else {
                    mCurPicFile = new File(UriUtil.GetPath(mSelected.get(0), this));
                }
                Glide.with(this).asBitmap().load(mCurPicFile).apply(options).into(ivSelHead);
                break;
            case CAMERA_CODE:
               // Only imgPath is shown here; mCurPicFile, which doSubmit uploads, is not changed
               // by this branch.
               if (imgPath == null) return;
                Glide.with(this).asBitmap().load(imgPath).apply(options).into(ivSelHead);
                break;
            case SELECT_HOUSE:
                if (resultCode==100) {
                    // A new six-digit pass code is drawn for every house picked, replacing the one
                    // from initView.
                    createCode = (int) ((RANDOM.nextDouble() * 9 + 1) * 100000);
                    m_choosedHouseId = data.getStringExtra("houseId");
                    m_buildId = data.getStringExtra("buildId");
                    m_unitId = data.getStringExtra("unitId");
                    String villiage = data.getStringExtra("village");
                    String dkorgId = data.getStringExtra("dkorgId");
                    String build = data.getStringExtra("build");
                    String unit = data.getStringExtra("unit");
                    String house = data.getStringExtra("house");
                    divideCode = data.getStringExtra("divideCode");
                    String zoneCode = data.getStringExtra("zoneCode");
                    mVillageName = villiage;
                    // For example, building 3, unit 2, house 501 gives "3栋2单元501室"; the displayed
                    // copy is cut to 15 characters with a dot.
                    mVilliageInfo = build + "栋" + unit + "单元" + house + "室";
                    tvVillageName.setText(StringUtil.limitTextWithDot(villiage, 15));
                    tvAddress.setText(StringUtil.limitTextWithDot(build + "栋" + unit + "单元" + house + "室", 15));
                    mDKOrgId = dkorgId;
                    // The service check leads on to the QR-support query, which decides isOpen and
                    // isJunheOpen for this house.
                    presenter.getCheckService(mDKOrgId);
                    select = true;
                    // A house without a zone code skips the JRSDKApp step at submit. Otherwise the
                    // zone code is kept for later refreshes and the SDK login is started.
                    if (StringUtil.isEmpty(zoneCode)){ isApplyJunhe = false;} else {newZoneCode = zoneCode;junheLogin(zoneCode); }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the original photo at once, then compresses it on a background Observable. The
     * compressed file is uploaded through the new- or old-door endpoint, and onUploadFileSucceed
     * continues the submit.
     */
    private void doPicCompress(final String fileName) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        options.error(R.drawable.ic_empty_face);
        Glide.with(this).load(fileName).apply(options).into(ivSelHead);
        // Luban aims for a result of at most 100 KB with its custom gear.
        Luban.compress(this, new File(fileName))
                .setMaxSize(100)                // limit the final image size（unit：Kb）
                .putGear(Luban.CUSTOM_GEAR)      // set the compress mode
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        if(PropApplication.getPropApplication().isNewDoor()){
                            uploadFilePresenter.uploadFileNew(file.getAbsolutePath());
                        }else {
                            uploadFilePresenter.uploadFile(file.getAbsolutePath());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed compression ends the submit here, so isSubmit is cleared to
                        // allow another attempt.
                        isSubmit = false;
                        ToastUtil.show(InviteVisitorActivity.this,"压缩图片失败！");
                    }
                });
    }


    /**
     * imgPath must be set before the camera starts, because the CAMERA_CODE result reads it.
     */
    public void takePhotoTow() {
        imgPath = FileUtil.takePhotoPathPNG(this);
        startActivityForResult(FileUtil.takePhoto(this, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), imgPath), CAMERA_CODE);
    }

    /**
     * Runs after a permission denial and offers the settings page. When both permissions are off,
     * the storage message wins because it is assigned last.
     */
    public void hasPermission(){
        PackageManager packageManager = getPackageManager();
        boolean permissionSDCard = (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
        boolean permissionCamera = (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.CAMERA", getPackageName()));
        Log.i("TAGTAG", "hasPermission: " + permissionSDCard);
        Log.i("TAGTAG", "hasPermission: " + permissionCamera);
        String title = "";
        if (!permissionCamera) {
            title = "检查到相机权限已经关闭，是否打开";
        }
        if (!permissionSDCard) {
            title = "检查到存储权限已经关闭，是否打开";
        }
        if (StringUtil.isEmpty(title)) {
            return;
        }
        new AlertDialogUtils(InviteVisitorActivity.this).builder()
                .setTitle("提示")
                .setMsg(title)
                .setPositiveButton("确认",v-> PermissionPageManagement.goToSetting(InviteVisitorActivity.this))
                .setNegativeButton("取消",v->{})
                .show();
    }

    /**
     * 选择拍照功能
     */
    public void showPhotoDialog() {
        // Any earlier dialog is dismissed first, so at most one photo dialog is referenced at a
        // time.
        dismissPhotoDialog();
        photoDialog = new SelectPhotoDialog(this);
        photoDialog.setOnSelecPhotoListener(new SelectPhotoDialog.OnSelecPhotoListener() {
            @Override
            public void onSelectCamera() {
                // Both camera and gallery ask for storage and camera together, and a denial of
                // either leads to the settings prompt.
                new RxPermissions(InviteVisitorActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        takePhotoTow();
                    }else {
                        hasPermission();
                    }
                });
            }

            @Override
            public void onSelectPhoto() {
                new RxPermissions(InviteVisitorActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        Matisse.from(InviteVisitorActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true,"com.quanedex.SMProject.Customer.fileprovider"))
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.5f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_PHOTO);
                    }else {
                        hasPermission();
                    }
                });
            }
        });
        photoDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down so its replies no longer
        // reach this view; uploadFilePresenter is not detached here.
        presenter.detachView();
        dismissPhotoDialog();
        super.onDestroy();
    }

    public void dismissPhotoDialog() {
        if (null != photoDialog) {
            if (photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
            photoDialog = null;
        }
    }

    /**
     * 选择图片或拍照
     */
    private File mCurPicFile;
    private SelectPhotoDialog photoDialog;
    private UploadFilePresenter uploadFilePresenter;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    /**
     * 选择日期
     */
    public void showDatePickerDialog(Activity activity, TextView textView) {
        // The chosen date is written as yyyy-MM-dd, and the time dialog then appends " HH:mm:00"
        // to the same TextView.
        if (datePickerDialog != null) {
            datePickerDialog = null;
        }
        datePickerDialog = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            textView.setText(year + "-"
                    + this.wrapTime(monthOfYear + 1)
                    + "-"
                    + this.wrapTime(dayOfMonth));
            this.checkDateValid(textView.getText().toString(),
                    "yyyy-MM-dd");
            this.showTimePickerDialog(this, textView);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 显示时间选择对话框
     */
    public void showTimePickerDialog(Activity activity, TextView textView) {
        if (timePickerDialog != null) {
            timePickerDialog = null;
        }
        // The time dialog opens at the hour and minute held in calendar, using a 24-hour clock.
        timePickerDialog = new TimePickerDialog(activity,
                (view, hourOfDay, minute) -> {
                    textView.setText(textView.getText().toString().trim()
                            + " " + this.wrapTime(hourOfDay) + ":"
                            + this.wrapTime(minute) + ":" + "00");
                    this.checkDateValid(textView.getText().toString(),
                            "yyyy-MM-dd HH:mm:ss");
                }, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    private void checkDateValid(String date, String pattern) {
        long inputDate = DateUtil.date2TimeStamp(date, pattern);
        long currDate = System.currentTimeMillis();
    }

    /**
     * Pads single-character values with a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private String wrapTime(int time) {
        String newTime = "";
        String temp = "";
        temp += time;
        if (temp.length() == 1) {
            newTime += "0" + temp;
        } else {
            newTime = temp;
        }
        return newTime;
    }

    private String mDKOrgId = "";
    /**
     * Six-digit pass code sent to JRSDKApp and addVistor. It is set to 0 when the QR query reports
     * no support.
     */
    private int createCode;

    private String mVisitorPhone;

    /**
     * Preselects a house from the query: the first one, unless a later item matches the chosen
     * divide, in which case the last match wins. An empty or null reply leaves the form unchanged.
     */
    @Override
    public void onMineHouseSucceed(VillageInfos data) {
        List<Info> infoList = new ArrayList<>();
        if (data != null && data.getValue() != null) {
            infoList.addAll(data.getValue());
        }
        if (infoList.size() < 1) {
            return;
        }
        Info info = infoList.get(0);
        for (Info item : infoList) {
            if(PropApplication.getPropApplication().isNewDoor()){
                if(Consts.LoginUserChoosedDkDivideCode() != null && item.getDivideCode() != null
                        && !Consts.LoginUserChoosedDkDivideCode().equals("")
                        && item.getDivideCode().equals(Consts.LoginUserChoosedDkDivideCode())){
                    info = item;
                }
            } else {
                // Old-door mode checks that the chosen divide code is non-empty but compares
                // platDivideId against the chosen project id.
                if(Consts.LoginUserChoosedDkDivideCode() != null && item.getPlatDivideId() != null
                        && !Consts.LoginUserChoosedDkDivideCode().equals("")
                        && item.getPlatDivideId().equals(Consts.LoginUserChoosedDkProjectId())  ){
                    info = item;
                }
            }

        }
        m_buildId = info.getBuildingId();
        m_unitId = info.getUnitId();
        if(PropApplication.getPropApplication().isNewDoor()){
            // New-door mode prefers orgId and falls back to platDivideId; old-door mode uses
            // divideId and the item's own id as the house id.
            mDKOrgId = info.getOrgId() != null ? info.getOrgId():info.getPlatDivideId();
            m_choosedHouseId = info.getHouseId();
        }else {
            mDKOrgId = info.getDivideId();
            m_choosedHouseId = info.getId();
        }
        mVillageName = info.getDivideName();
        String houseName = "";
        // With no building name, the building code is displayed and the houseId replaces the house
        // id chosen above.
        if(StringUtil.isEmpty(info.getBuildingName())){
            houseName = info.getBuildingCode();
            m_choosedHouseId = info.getHouseId();
        }else {
            houseName = info.getBuildingName();
        }
        // Unlike the house list path, the parts here are separated by spaces, for example "3栋 2单元
        // 501室".
        mVilliageInfo = houseName + "栋 " + info.getUnitCode() + "单元 " + info.getHouseCode() + "室";
        tvVillageName.setText(StringUtil.limitTextWithDot(info.getDivideName(), 15));
        tvAddress.setText(StringUtil.limitTextWithDot(mVilliageInfo, 15));
        divideCode = info.getDivideCode();
        if (StringUtil.isEmpty(info.getZoneCode())){ isApplyJunhe = false;}else {newZoneCode = info.getZoneCode();junheLogin(info.getZoneCode()); }
        // The service check uses divideId in new-door mode and platDivideId otherwise, which may
        // differ from the org id stored in mDKOrgId.
        if(PropApplication.getPropApplication().isNewDoor()){
            presenter.getCheckService(info.getDivideId());
        }else {
            presenter.getCheckService(info.getPlatDivideId());
        }
    }

    /**
     * Pushes the stored zone code to MainLiveData, then refreshes the SDK login for the given
     * zone, skipping the refresh when that zone is empty.
     */
    private void junheLogin(String zoneCode) {
        MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
        if (!TextUtils.isEmpty(zoneCode)) {
            refreshJRSDK(Consts.LoginUserPhone(),zoneCode);
        }
    }

    @Override
    public void onMineHouseFailed(String errorMessage) {
        ToastUtil.show(this, errorMessage);
    }
    boolean isSubmit = false;

    /**
     * Checks run in order and the first failure shows a toast and returns, with isSubmit still
     * false. isSubmit is set only after every check passes.
     */
    private void doSubmit() {

        if(!linEnterCode && !createEnterCode){
            ToastUtil.show(this,"通行码和临时码必须选一个");
            return;
        }

        mVisitorName = etVisitorName.getText().toString().trim();
        if (TextUtils.isEmpty(mVisitorName)) {
            ToastUtil.show(this, "请输入访客姓名！");
            return;
        }
        mVisitorPhone = etVisitorPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mVisitorPhone)) {
            ToastUtil.show(this, "请输入访客手机号！");
            return;
        }
        // Requires 11 digits, with a leading 1 and a second digit from 3 to 9; Util.phoneValid
        // must accept the number as well.
        if(!mVisitorPhone.matches("^(1[3-9])\\d{9}$")){
            ToastUtil.show(this, "请输入正确的手机号！");
            return;
        }
        if (!Util.phoneValid(mVisitorPhone)) {
            ToastUtil.show(this, "手机号格式错误！");
            return;
        }
        if (TextUtils.isEmpty(mVillageName)) {
            ToastUtil.show(this, "请选择小区！");
            return;
        }
        mStartTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtil.show(this, "请选择开始时间！");
            return;
        }
        mEndTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtil.show(this, "请选择结束时间！");
            return;
        }
        try {
            diffTime = Utils.dateDiff(mStartTime,mEndTime,"yyyy-MM-dd HH:mm") ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message states the limit as 24 hours; start and end texts are parsed with minute
        // precision.
        if (diffTime  > 24){
            ToastUtil.show(this, "访问开始时间结束时间的时间间隔不能超过24个小时！");
            return;
        }
        isSubmit = true;

        if (mCurPicFile == null) {
            // The pass code is registered with JRSDKApp only if the user wants one, the QR query
            // allows it and the SDK login is usable; otherwise addVistor is called directly.
            if(createEnterCode && isJunheOpen && isApplyJunhe) {
                String newStartTime = tvEndTime.getText().toString().trim();
                String newEndTime = tvStartTime.getText().toString().trim();
                JRSDKApp.getInstance().produceRandomPwd(createCode, tvStartTime.getText().toString().trim(), TimeUtil.dayNum(newStartTime + ":00", newEndTime + ":00"), tvAddress.getText().toString().trim(), new OnCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Any reply containing "200" counts as success. Any other reply just
                        // clears isSubmit, with no toast.
                        if(result.contains("200")){
                            // The code argument is 0 unless a pass code was requested and QR codes
                            // are supported; seconds are appended to both times.
                            presenter.addVistor(null, mVisitorName, mDKOrgId, m_choosedHouseId, mStartTime + ":00", mEndTime + ":00", mVilliageInfo, mVisitorPhone, mVillageName, select,isServiceSuccess,createEnterCode && isOpen ? createCode: 0,linEnterCode);
                        }else {
                            isSubmit = false;
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        isSubmit = false;
                        ToastUtil.show("生成二访客失败");
                    }
                });
            }else {
                presenter.addVistor(null, mVisitorName, mDKOrgId, m_choosedHouseId, mStartTime + ":00", mEndTime + ":00", mVilliageInfo, mVisitorPhone, mVillageName, select,isServiceSuccess,createEnterCode && isOpen ? createCode: 0,linEnterCode);
            }
        } else {
            // With a photo, the submit continues asynchronously: compress, then upload, then
            // onUploadFileSucceed.
            if (mCurPicFile != null && mCurPicFile.isFile()) {
                doPicCompress(mCurPicFile.getAbsolutePath());
            }
        }
    }

    /**
     * A delay request skips the visitor and house checks and only checks the time window. A new
     * six-digit temporary code is drawn on each tap.
     */
    public void doApplyDelay() {
        qrCodeValue = String.valueOf((int) ((RANDOM.nextDouble() * 9 + 1) * 100000));
        mStartTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtil.show(this, "请选择开始时间！");
            return;
        }
        mEndTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtil.show(this, "请选择结束时间！");
            return;
        }
        try {
            diffTime = Utils.dateDiff(mStartTime,mEndTime,"yyyy-MM-dd HH:mm") ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (diffTime > 24){
            ToastUtil.show(this, "访问开始时间结束时间的时间间隔不能超过24个小时！");
            return;
        }
        isSubmit = true;

        // The SDK registration is not awaited and its result is ignored; saveAcVistorDelay is
        // called right after it is started.
        if(createEnterCode && isJunheOpen && StringUtil.isNoEmpty(qrCodeValue)){
            String newStartTime = tvEndTime.getText().toString().trim();
            String newEndTime = tvStartTime.getText().toString().trim();
            JRSDKApp.getInstance().produceRandomPwd(Integer.valueOf(qrCodeValue), tvStartTime.getText().toString().trim(), TimeUtil.dayNum(newStartTime + ":00", newEndTime + ":00"), tvAddress.getText().toString().trim(), new OnCallBackListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
        }

        presenter.saveAcVistorDelay(mStartTime + ":00", mEndTime + ":00", visitHouseInfo, visitHouse, userPhone, userName, id, qrCodeValue);
    }

    /**
     * Continues doSubmit once the photo is on the server, so the stored file path goes to
     * addVistor, with the same JRSDKApp gating as a submit without a photo.
     */
    @Override
    public void onUploadFileSucceed(UploadedFile data) {
        if(createEnterCode && isJunheOpen && isApplyJunhe) {
            String newStartTime = tvEndTime.getText().toString().trim();
            String newEndTime = tvStartTime.getText().toString().trim();
            JRSDKApp.getInstance().produceRandomPwd(createCode, tvStartTime.getText().toString().trim(), TimeUtil.dayNum(newStartTime + ":00", newEndTime + ":00"), tvAddress.getText().toString().trim(), new OnCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    if(result.contains("200")){
                        presenter.addVistor(data.getFilePath(), mVisitorName, mDKOrgId, m_choosedHouseId, mStartTime + ":00", mEndTime + ":00", mVilliageInfo, mVisitorPhone, mVillageName, select,isServiceSuccess,createEnterCode && isOpen ? createCode: 0,linEnterCode);
                    }else {
                        isSubmit = false;
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    isSubmit = false;
                    ToastUtil.show("生成二访客失败");
                }
            });
        }else {
            presenter.addVistor(data.getFilePath(), mVisitorName, mDKOrgId, m_choosedHouseId, mStartTime + ":00", mEndTime + ":00", mVilliageInfo, mVisitorPhone, mVillageName, select,isServiceSuccess,createEnterCode && isOpen ? createCode: 0,linEnterCode);
        }

    }

    @Override
    public void onUploadFileFailed(String errorMessage) {
        isSubmit = false;
        ToastUtil.show(this, errorMessage);
    }

    /**
     * Posts MessageEvent(1) so other screens can react to the new visitor, then closes.
     */
    @Override
    public void onAddVisitorSucceed(CommonBean data) {
        isSubmit = false;
        ToastUtil.show(this, data.getMsg());
        EventBus.getDefault().post(new MessageEvent(1));
        finish();
    }

    @Override
    public void onAddVisitorFailed(String errorMessage) {
        isSubmit = false;
        ToastUtil.show(this, errorMessage);
    }

    /**
     * Any item of type "arrangeVisitor" sets 24 hours; otherwise the duration stays at its current
     * value. For a new visitor the default window is then reset to now through now plus that
     * duration.
     */
    @Override
    public void onVisitDurationSucceed(List<VisitorDurationBean> d) {
        if (null != d) {
            for (VisitorDurationBean item : d) {
                if ("arrangeVisitor".equals(item.getType())) {
                     mVisitDuration = 24;
                }
            }
        }

        if(!isApplyDelay) {
            String startTime = DateUtil.longTimeStamp2Date(System.currentTimeMillis(), null);
            String endTime = DateUtil.longTimeStamp2Date(System.currentTimeMillis() + mVisitDuration * 60 * 60 * 1000, null);
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
        }
    }

    @Override
    public void onVisitDurationFailed(String errorMessage) {
        ToastUtil.show(this, errorMessage);
    }

    /**
     * The activity closes only when the reply state is true; otherwise only the message is shown
     * and the form stays open.
     */
    @Override
    public void onApplyDelaySucceed(CommonStateBean data) {
        isSubmit = false;
        ToastUtil.show(data.getMessage());
        if (data.isState()) {
            EventBus.getDefault().post(new MessageEvent(1));
            finish();
        }
    }

    @Override
    public void onApplyDelayFailed(String errorMessage) {
        isSubmit = false;
        ToastUtil.show("申请延期失败~");
    }


    /**
     * A null reply stops the chain, so the QR-support query is never made and isOpen keeps its
     * last value, false until a query answers.
     */
    @Override
    public void onCheckServiceSuccess(CommonStateBean data) {
        if (data == null) {
            return;
        }
        isServiceSuccess = data.isState();
        presenter.queryOrCodeSupportInfo(isServiceSuccess,divideCode);
    }

    @Override
    public void onCheckServiceFailed(String errorMessage) {
    }

    /**
    * 是否支持二维码
    * */
    private boolean isOpen;
    /**
     * A null reply keeps the earlier flags. If QR codes are not supported, the pass code is zeroed
     * and its row hidden. isJunheOpen follows the Belmevel flag.
     */
    @Override
    public void onQueryOrCodeSupportInfoSuccess(QuerySupportInfoBean data) {
        if (data == null || data.getValue() == null) {
            return;
        }
        isOpen = data.getValue().isSupportQrCode();
        code_open_ll.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (!isOpen){createCode = 0;}
        isJunheOpen = data.getValue().isSupportBelmevelQrCode();
    }
    /**
     * Zone code of the selected house; goToLogin uses it to refresh the SDK and falls back to the
     * stored zone code when it is empty.
     */
    private String newZoneCode;
    private boolean isJunheOpen ,createEnterCode ,linEnterCode;

    private String divideCode ;
    /**
     * Counts refreshJRSDK calls and is reset only after gsLogin succeeds, so the count carries
     * across separate refreshes.
     */
    private int retryTimes;

    /**
     * Fetches a token with getUserInfo, then logs in with gsLogin on the main thread. On a
     * getUserInfo error it calls userLogin and retries itself while retryTimes is at most 3.
     * Starting from 0, that allows up to four getUserInfo attempts and three userLogin calls.
     */
    private void refreshJRSDK(String mobile,String zoneCode){
        isSubmit = false;
        // An empty phone or zone aborts before retryTimes is counted.
        if (TextUtils.isEmpty(mobile) || TextUtils .isEmpty(zoneCode)) return;
        retryTimes++;
        // The Publisher runs on the IO scheduler, and the token or error is handled on the main
        // thread; addDisposable holds the subscription.
        addDisposable(Observable.fromPublisher((Publisher<String>) subscriber -> {
            JRSDKApp.getInstance().getUserInfo(zoneCode, new OnCallBackListener() {
                @Override
                public void onSuccess(String token) {
                    isApplyJunhe = true;
                    subscriber.onNext(token);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    isApplyJunhe = false;
                    subscriber.onError(throwable);
                }
            });
        }).subscribeOn(Schedulers.io())  // 在IO线程执行
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(token->{
              JRSDKApp.getInstance().gsLogin(token, new OnCallBackListener() {
                  @Override
                  public void onSuccess(String s) {
                      isApplyJunhe = true;
                      retryTimes = 0;
                  }

                  @Override
                  public void onFailure(Throwable throwable) {
                      isApplyJunhe = false;
                  }
              });
          },throwable -> {
            if (retryTimes <= 3) {
                JRSDKApp.getInstance().userLogin(mobile, zoneCode, new OnCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        refreshJRSDK(mobile,zoneCode);
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed userLogin stops the retry chain and leaves the SDK step
                        // disabled for submits.
                        isApplyJunhe = false;
                    }
                });
            }
          }));
    }

    /**
     * On Android 6.0 and later, a request for all three permissions with code 101 is issued once
     * for each permission not yet granted.
     */
    private void permission() {
        String[] packages = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        for (String value : packages) {
            // 6.0才用动态权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查是否授予了权限
                int hasPermission = checkSelfPermission(value);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    // 没有授予，则申请授予
                    requestPermissions(packages, 101);
                }
            }
        }
    }

    /**
     * Returns the content URI of an already indexed image, such as .../images/media/42 for _ID 42.
     * If it is not indexed, the existing file is inserted into MediaStore. It returns null when
     * neither applies or the platform refuses the insert.
     */
    public Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            fileUri = Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                try {
                    fileUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IllegalArgumentException e) {
                    // Android 10 and later refuse a path in the _data column: no URI then.
                }
            }
        }
        // The cursor is closed on every path, whether it matched, was empty or the insert was
        // attempted.
        if (cursor != null) {
            cursor.close();
        }
        return fileUri;
    }

}
