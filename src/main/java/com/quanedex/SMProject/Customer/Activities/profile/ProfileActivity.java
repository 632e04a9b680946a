/*
 * Shows and edits the signed-in user's profile: photo, real name, nickname, sex, ID card number,
 * birthday and the age derived from it. initView fills the rows from values cached in SPUtil, then
 * asks ProfilePresenter for the server record, and getUserDataSuccess loads that record's photo
 * into the head image. Each edit either opens a picker dialog in place or starts a child activity,
 * and onActivityResult routes that activity's result by request code to a presenter setter and the
 * matching TextView. A new photo comes from the Matisse gallery or the camera, becomes a File
 * through saveFile or Luban compression, and ends in saveMyBitmap, which uploads it and sets this
 * activity's result. The presenter is created in onCreateView, and the other methods use it.
 */
package com.quanedex.SMProject.Customer.Activities.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.demo.AlertDialogUtils;
import com.netease.nim.demo.common.util.Constant;
import com.quanedex.SMProject.Customer.Activities.accesstoken.widget.SelectPhotoDialog;
import com.quanedex.SMProject.Customer.Activities.settings.SetIdCardActivity;
import com.quanedex.SMProject.Customer.Activities.settings.SetNameActivity;
import com.quanedex.SMProject.Customer.PickView.DataPickerDialog;
import com.quanedex.SMProject.Customer.PickView.DatePickerDialog;
import com.quanedex.SMProject.Customer.PickView.DateUtil;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.Result.ChangeUserDataResp;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.utils.FileUtil;
import com.quanedex.SMProject.Customer.utils.Glide4Engine;
import com.quanedex.SMProject.Customer.utils.PermissionPageManagement;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UriUtil;
import com.quanedex.SMProject.Customer.utils.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;

/**
 * The presenter reports back through the ProfilePresenter.View callbacks OnChangeSuccess,
 * OnChangeFailed and getUserDataSuccess.
 */
public class ProfileActivity extends BaseWithHeaderActivity implements ProfilePresenter.View{
    @BindView(R.id.headParent)
    RelativeLayout m_headParent;
    @BindView(R.id.head)
    ImageView m_head;
    @BindView(R.id.phoneParent)
    RelativeLayout m_phoneParent;
    @BindView(R.id.phone)
    TextView m_phone;
    @BindView(R.id.realNameParent)
    RelativeLayout m_realNameParent;
    @BindView(R.id.realName)
    TextView m_realName;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.idCartParent)
    RelativeLayout m_idCartParent;
    @BindView(R.id.idCard)
    TextView m_idCard;
    @BindView(R.id.sexParent)
    RelativeLayout m_sexParent;
    @BindView(R.id.sex)
    TextView m_sex;
    @BindView(R.id.dateParent)
    RelativeLayout m_dateParent;
    @BindView(R.id.date)
    TextView m_date;
    @BindView(R.id.ageParent)
    RelativeLayout m_ageParent;
    @BindView(R.id.age)
    TextView m_age;
    /**
     * Request codes for startActivityForResult and Matisse.forResult, matched in onActivityResult,
     * so they must stay distinct. SET_REALNAME and NICK_NAME both start SetNameActivity, so only
     * the code tells those two results apart.
     */
    public static final int SET_HEADIMAGE = 1;
    public static final int SET_REALNAME = 4;
    public static final int SET_IDCARD = 5;
    public static final int NICK_NAME = 6;
    public final static int CAMERA_CODE = 8;
    private DataPickerDialog chooseDialog;
    private DatePickerDialog dateDialog;
    private ProfilePresenter presenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up every
        // annotated view in the window content.
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        presenter = new ProfilePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("个人信息");
        // Cached values are shown at once. Only the photo is refreshed from the server later.
        m_phone.setText(SPUtil.getInstance().getValue("USERACCOUNT"));
        m_realName.setText(SPUtil.getInstance().getValue("RealName"));
        tv_nick_name.setText(SPUtil.getInstance().getValue("NickName"));
        m_sex.setText(SPUtil.getInstance().getValue("Sex"));
        m_idCard.setText(SPUtil.getInstance().getValue("Identity"));
        m_date.setText(SPUtil.getInstance().getValue("Birthday"));
        // A Birthday value not in yyyy-MM-dd form throws ParseException, which is printed and
        // leaves m_age as the layout has it.
        try {
            int age = calculateTimeDifferenceByCalendar(SPUtil.getInstance().getValue("Birthday"));
            m_age.setText(String.valueOf(age));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The server record is requested only when a login phone is known.
        if (!Consts.LoginUserPhone().equals("")) {
            presenter.getUserData(Consts.LoginUserPhone());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getPermission asks through the base-class helpers with request code 3. On HarmonyOS or
        // Android 10 and later, permission() also asks for read, write and camera with code 101.
        getPermission();
        if (Util.isHarmonyOs() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            permission();
        }
    }

    private void getPermission() {
        // 检测相机和存储权限是否授予
        if (!hasPermission(Constant.WRITE_READ_EXTERNAL_CAMERA_PERMISSION)) {
            requestPermission(3, Constant.WRITE_READ_EXTERNAL_CAMERA_PERMISSION);
        }
    }

    /**
     * imgPath is written by takePhotoTow before the camera starts and read back in the CAMERA_CODE
     * branch.
     */
    private File photo,imgPath;
    /**
     * Turns a picked content Uri into a File off the main thread. Android 10 and later copy it
     * through FileUtil.copyFile, and older versions resolve a path through UriUtil. The File
     * reaches saveMyBitmap on the main thread. A failure goes to the second consumer, which does
     * nothing, so no upload happens.
     */
    private void saveFile(Uri uri) {

        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                File file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
                    file = FileUtil.copyFile(uri);
                } else {
                    String path = UriUtil.GetPath(uri,ProfileActivity.this);
                    file = new File(path);
                }
                emitter.onNext(file);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                                   saveMyBitmap(file);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                );
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SET_HEADIMAGE:
                if (RESULT_OK == resultCode) {
                    // Matisse returns the chosen Uris, and because selection is capped at one,
                    // only the first is shown and saved.
                    List<Uri> stringData = Matisse.obtainResult(data);
                    if (stringData != null && stringData.size() != 0 && stringData.get(0) != null) {
                        // The preview is drawn at once, decoded to at most 300x300 with fitCenter,
                        // before the upload starts.
                        Glide.with(this)
                            .asBitmap()
                            .load(stringData.get(0))
                            .apply(new RequestOptions()
                                    .override(300, 300)
                                    .priority(Priority.HIGH)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .fitCenter()
                            )
                            .into(m_head);

                        saveFile(stringData.get(0));
                    }
                }
                break;
            case SET_REALNAME:
                if (RESULT_OK == resultCode) {
                    // The request code itself is the first argument, so the presenter gets 4 for
                    // the real name or 6 for the nickname and the new text from the "data" extra.
                    presenter.setUserfullname(SET_REALNAME,data.getStringExtra("data"));
                    if (m_realName != null) {
                        m_realName.setText(data.getStringExtra("data"));
                    }
                }
                break;
            case CAMERA_CODE:
                // imgPath is the capture target set in takePhotoTow just before the camera was
                // launched. A cancelled capture leaves it empty, so only RESULT_OK uses it.
                if (RESULT_OK == resultCode && imgPath != null) {
                    Glide.with(ProfileActivity.this)
                        .asBitmap()
                        .load(imgPath)
                        // Compress
                        .apply(new RequestOptions()
                                .override(300, 300)
                                .priority(Priority.HIGH)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .fitCenter()
                        )
                        .into(m_head);
                    // Camera shots go through Luban compression before upload. Gallery picks go
                    // straight to saveFile.
                    pzUpdate(imgPath);
                }
                break;
            case SET_IDCARD:
                if (RESULT_OK == resultCode) {
                    // The ID card update is keyed by the cached USERACCOUNT.
                    presenter.setUseridCard(SPUtil.getInstance().getValue("USERACCOUNT"),data.getStringExtra("data"));
                    if (m_idCard != null) {
                        m_idCard.setText(data.getStringExtra("data"));
                    }
                }
                break;
            // This is the last case, so no break follows.
            case NICK_NAME:
                if (RESULT_OK == resultCode) {
                    String nickName = data.getStringExtra("data");
                    presenter.setUserfullname(NICK_NAME,nickName);
                    if (tv_nick_name != null) {
                        tv_nick_name.setText(nickName);
                    }
                }
        }
    }

    /**
     * Compresses the captured file to at most 100 KB with Luban's custom gear and hands the result
     * to saveMyBitmap. A null file stops here.
     */
    private void pzUpdate(File file) {
        if (file == null) {
            return;
        }
        Luban.compress(ProfileActivity.this, file)
                .setMaxSize(100)                // limit the final image size（unit：Kb）
                .putGear(Luban.CUSTOM_GEAR)      // use CUSTOM GEAR compression mode
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        saveMyBitmap(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Shared end of both photo paths. It uploads the file for the cached account and sets result
     * code 2 with the absolute path in "data_string", so the caller gets the new photo path when
     * this activity finishes.
     */
    public void saveMyBitmap(File file) {
        presenter.setUserphoto(SPUtil.getInstance().getValue("USERACCOUNT"),file);
        Intent intentBc = new Intent();
        intentBc.putExtra("data_string", file.getAbsolutePath());
        setResult(2, intentBc);
    }

    /**
     * Opens the camera-or-gallery choice through the no-argument checkPermissions.
     */
    @OnClick(R.id.headParent)
    public void updateHeader() {
        checkPermissions();
    }

    @OnClick(R.id.sexParent)
    public void updateSex() {
        List<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        showChooseDialog(sex);
    }

    private void showChooseDialog(List<String> lists) {
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(lists)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedVal, int index) {
                        // The chosen label is sent and shown exactly as listed.
                        presenter.setUsersex(SPUtil.getInstance().getValue("USERACCOUNT"), selectedVal);
                        m_sex.setText(selectedVal);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }

    @OnClick(R.id.dateParent)
    public void updateBirthday() {
        // The picker always opens at this fixed date, not at the stored birthday.
        String date = "1980-01-01";
        // showDateDialog reads entries 0, 1 and 2 of this list as year, month and day.
        List<Integer> dates = DateUtil.getDateForString(date);
        showDateDialog(dates);
    }

    private void showDateDialog(List<Integer> dates) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectedVal) {
                        // Builds yyyy-MM-dd text and zero-pads month and day below 10. For example
                        // {1990, 3, 7} gives "1990-03-07" and {1990, 12, 25} gives "1990-12-25",
                        // the form that calculateTimeDifferenceByCalendar parses.
                        m_date.setText(selectedVal[0] + "-" + (selectedVal[1] > 9 ? selectedVal[1] : "0" + selectedVal[1]) + "-" + (selectedVal[2] > 9 ? selectedVal[2] : "0" + selectedVal[2]));
                        // The presenter receives the text just written, so the display and the
                        // upload match.
                        presenter.setUserbirthday(SPUtil.getInstance().getValue("USERACCOUNT"),m_date.getText().toString());
                        int year = 0;
                        try {
                            year = calculateTimeDifferenceByCalendar(m_date.getText().toString());
                            m_age.setText(String.valueOf(year));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .setSelectYear(dates.get(0) - 1)
                .setSelectMonth(dates.get(1) - 1)
                .setSelectDay(dates.get(2) - 1);
        // Upper bounds come from today's year, month and day.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * Age is only the difference of calendar years, so month and day are ignored. For example, a
     * birthday of 1990-12-31 checked on 2020-01-01 gives 2020 − 1990 = 30. Input not in yyyy-MM-dd
     * form throws ParseException to the caller.
     */
    public int calculateTimeDifferenceByCalendar(String param) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(param);
        Calendar currentCalendar = Calendar.getInstance();
        Calendar birthdayCalendar = Calendar.getInstance();
        birthdayCalendar.setTime(date);

        return currentCalendar.get(Calendar.YEAR) - birthdayCalendar.get(Calendar.YEAR);
    }

    @OnClick(R.id.realNameParent)
    public void updateRealName() {
        Intent intent = new Intent();
        // The current value goes in "content". SetNameActivity answers in the "data" extra that
        // onActivityResult reads.
        intent.putExtra("content", SPUtil.getInstance().getValue("RealName"));
        intent.setClass(this, SetNameActivity.class);
        startActivityForResult(intent, SET_REALNAME);
    }
    @OnClick(R.id.rl_nick_name)
    public void updateNickName() {
        Intent intent = new Intent();
        intent.putExtra("content", SPUtil.getInstance().getValue("NickName"));
        intent.setClass(this, SetNameActivity.class);
        startActivityForResult(intent, NICK_NAME);
    }

    @OnClick(R.id.idCartParent)
    public void updateIdCard() {
        Intent intent = new Intent();
        intent.setClass(this, SetIdCardActivity.class);
        // The ID card editor always starts empty, not with the cached Identity.
        intent.putExtra("content", "");
        startActivityForResult(intent, SET_IDCARD);
    }

    @Override
    public void OnChangeSuccess(ChangeUserDataResp t) {
        ToastUtil.show("更新成功");
    }

    @Override
    public void OnChangeFailed() {
        ToastUtil.show("更新失败");
    }

    @Override
    public void getUserDataSuccess(UserDataResp userDataResp) {
        // A photo value starting with "http" (which covers https) is used as it is. Anything else
        // is treated as a path under AppConfig.getImageBasicURL(). demo_icon shows while loading
        // and on error.
        String imgUrl;
        if (userDataResp.getPhoto().startsWith("http")) {
            imgUrl = userDataResp.getPhoto();
        } else {
            imgUrl = AppConfig.getImageBasicURL() + userDataResp.getPhoto();
        }
        Glide.with(this).load(imgUrl).apply(new RequestOptions().error(R.drawable.demo_icon).placeholder(R.drawable.demo_icon)).into(m_head);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the Matisse gallery for a single image in portrait with half-scale thumbnails and
     * returns through SET_HEADIMAGE.
     */
    public void checkPermissions(Context context) {
        Matisse.from(ProfileActivity.this)
                .choose(MimeType.ofImage(), false) // 选择mime的类型
                .captureStrategy(new CaptureStrategy(true, "com.quanedex.SMProject.Customer.fileprovider"))
                .capture(false)//拍照
                .countable(true)
                .maxSelectable(1) // 图片选择的最多数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.5f) // 缩略图的比例
                .imageEngine(new Glide4Engine()) // 使用的图片加载引擎
                .forResult(SET_HEADIMAGE); // 设置作为标记的请求码
    }

    /**
     * The target file is created and stored in imgPath before the camera starts, because the
     * camera result carries no file. FileUtil.takePhoto builds the intent that is actually
     * launched.
     */
    public void takePhotoTow() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imgPath = FileUtil.takePhotoPathPNG(ProfileActivity.this);
        startActivityForResult(FileUtil.takePhoto(this, intent, imgPath), CAMERA_CODE);
    }

    /**
     * Checks the storage-write and camera grants and, if either is missing, offers to open the
     * system settings page. When both are denied, the storage message wins because it is assigned
     * last. When both are granted, no dialog appears.
     */
    public void hasPermission() {
        PackageManager pm = getPackageManager();
        boolean permission_write = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
        boolean permission_carm = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA", getPackageName()));
        Log.i("TAGTAG","hasPermission: "+permission_write);
        Log.i("TAGTAG","hasPermission: "+permission_carm);
        String desc = "";
        if (!permission_carm) {
            desc = "检查到相机权限已经关闭，是否打开";
        }
        if (!permission_write) {
            desc = "检查到存储权限已经关闭，是否打开";
        }
        if(StringUtil.isEmpty(desc)){
            return;
        }
        new AlertDialogUtils(ProfileActivity.this).builder()
                .setTitle("提示")
                .setMsg(desc)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionPageManagement.goToSetting(ProfileActivity.this);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Both choices ask RxPermissions for storage and camera together. granted is true only when
     * every requested permission is granted, and a denial leads to hasPermission's settings
     * dialog.
     */
    public void checkPermissions() {
        SelectPhotoDialog selectPhoto = new SelectPhotoDialog(this);

        selectPhoto.setOnSelecPhotoListener(new SelectPhotoDialog.OnSelecPhotoListener() {
            @Override
            public void onSelectCamera() {
                    RxPermissions rxPermissions = new RxPermissions(ProfileActivity.this);
                    rxPermissions.request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                takePhotoTow();
                            } else {
                                hasPermission();
                            }
                        }
                    );
            }

            @Override
            public void onSelectPhoto() {
                    RxPermissions rxPermissions = new RxPermissions(ProfileActivity.this);
                    rxPermissions.request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                Matisse.from(ProfileActivity.this)
                                        .choose(MimeType.ofImage(), false) // 选择mime的类型
                                        .capture(false)//拍照
                                        .captureStrategy(new CaptureStrategy(true, "com.quanedex.SMProject.Customer.fileprovider"))
                                        .countable(true)
                                        .maxSelectable(1) // 图片选择的最多数量
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.5f) // 缩略图的比例
                                        .imageEngine(new Glide4Engine()) // 使用的图片加载引擎
                                        .forResult(SET_HEADIMAGE); // 设置作为标记的请求码
                            } else {
                                hasPermission();
                            }
                        }
                    );
            }
        });

        selectPhoto.show();
    }

    /**
     * On API 23 and later, any missing grant among the three requests all three at once with code
     * 101.
     */
    private void permission() {
        final String readPermission = "android.permission.READ_EXTERNAL_STORAGE";//读取文件
        final String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";//写入文件
        final String cameraPermission = "android.permission.CAMERA";//相机
        String[] permissionArray = new String[]{readPermission,writePermission,cameraPermission};
        for (String str : permissionArray) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = checkSelfPermission(str);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissionArray,101);
                }
            }
        }
    }
}
