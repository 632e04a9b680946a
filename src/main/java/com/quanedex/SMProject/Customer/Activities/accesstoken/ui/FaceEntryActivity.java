/*
 * Shows the user's stored face photos as a horizontal strip with one large preview, and lets the
 * user add a photo, replace the previewed one, or delete one. A new photo comes from the camera or
 * a one-image gallery picker and is compressed with Luban to at most 100 KB. It is uploaded
 * through UploadFilePresenter, and the returned server path is then attached with
 * FaceEntryPresenter.updateUserPic. After that the list is re-fetched with getDoorUserPic and
 * redrawn by refreshDetailPhoto. isAddNewPic, set by whichever button was tapped, decides between
 * adding and replacing the photo at mCurShowPicPath. initView must run first, since it creates
 * both presenters and the adapter that every later callback uses.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.demo.AlertDialogUtils;
import com.netease.nim.demo.common.util.Constant;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorUserPicBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.FaceEntryPresenter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.widget.PhotoRequestDescDialog;
import com.quanedex.SMProject.Customer.Activities.accesstoken.widget.SelectPhotoDialog;
import com.quanedex.SMProject.Customer.Activities.newcomplaint.UploadFilePresenter;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.PhotoDetailAdapter;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.FileUtil;
import com.quanedex.SMProject.Customer.utils.Glide4Engine;
import com.quanedex.SMProject.Customer.utils.PermissionPageManagement;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UriUtil;
import com.quanedex.SMProject.Customer.utils.Util;
import com.quanedex.SMProject.Customer.view.CustomRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Desc:人脸管理
 */
@Route(path = "/activity/accesstoken/faceentry")
public class FaceEntryActivity extends BaseWithHeaderActivity
        implements SelectPhotoDialog.OnSelecPhotoListener, PhotoRequestDescDialog.OnSureClickListener, FaceEntryPresenter.View, UploadFilePresenter.View {
    /**
     * Request code for takePhotoTow; its result uploads the file kept in imgPath.
     */
    public static final int CAMERA_CODE = 8;
    /**
     * Request code for the gallery picker; its result is compressed and uploaded through
     * doPicCompress.
     */
    public static final int REQUEST_CODE_PHOTO = 1;
    /**
     * Results with this code are uploaded from mCurCameraPicFile, and only when resultCode is
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 0;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;
    @BindView(R.id.add_headpic_panel)
    LinearLayout addHeadpicPanel;
    @BindView(R.id.tv_to_sel_pic)
    TextView tvToSelPic;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.tv_add_head_pic)
    TextView tvAddHeadpic;
    /**
     * Fetches, updates and removes the user's face photos; results come back through the
     * FaceEntryPresenter.View callbacks below.
     */
    private FaceEntryPresenter presenter;
    /**
     * Uploads a compressed local image; reports through onUploadFileSucceed or onUploadFileFailed.
     */
    private UploadFilePresenter uploadFilePresenter;
    private SelectPhotoDialog photoDialog;
    private PhotoRequestDescDialog requestDescDialog;


    //手机拍摄的图片
    private File mCurCameraPicFile;
    /**
     * Last server path sent to updateUserPic, from either a fresh upload or the saved fallback in
     * onUploadFileFailed.
     */
    private String mRefreshPic = "";
    private PhotoDetailAdapter photoDetailAdapter;
    /**
     * True means the next uploaded photo is added as a new face; false means it replaces
     * mCurShowPicPath. Reset after the update call succeeds or fails.
     */
    private boolean isAddNewPic = false;
    /**
     * Index of the photo in the large preview; clamped in refreshDetailPhoto when the list
     * shrinks.
     */
    private int mCurShowPicIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_entry);
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new FaceEntryPresenter();
        // Attached before getDoorUserPic so the fetch result has a view to deliver to.
        presenter.attachView(this);
        presenter.getDoorUserPic();

        uploadFilePresenter = new UploadFilePresenter();
        uploadFilePresenter.attachView(this);
        photoDetailAdapter = new PhotoDetailAdapter(this);
        detailRvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailRvPhoto.setAdapter(photoDetailAdapter);
        photoDetailAdapter.setOnActionClickListener(new PhotoDetailAdapter.OnActionClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deletion runs only after the user confirms in a dialog.
                CustomConfirmDialog.showLoading(FaceEntryActivity.this, new CustomConfirmDialog.CustomConfirmInterface() {
                    @Override
                    public void confirmSureButtonClick() {
                        // The list is re-read at confirm time and the position bounds-checked,
                        // because a refresh may have shortened the list while the dialog was open.
                        List<String> photos = photoDetailAdapter.getSelectedPhotos();
                        if (position > photos.size() - 1) {
                            return;
                        }
                        // Both index and path are sent; onRemoveUserPicSucceed reloads the list
                        // when the server returns code 0.
                        presenter.removeDoorUserPic(position, photos.get(position));
                    }

                    @Override
                    public void confirmCancalButtonClick() {

                    }
                }, "确定要把此人脸移除吗？");
            }

            @Override
            public void onItemClick(int position) {
                List<String> photos = photoDetailAdapter.getSelectedPhotos();
                // Tapping a thumbnail shows it large and makes it the photo a later "update"
                // replaces.
                if (position < photos.size()) {
                    loadImage(photos.get(position), ivPic);
                    mCurShowPicPath = photos.get(position);
                    mCurShowPicIndex = position;
                }
            }
        });
        imgPathAgainLoad = false;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests the combined permission set under code 3; on Android Q and later or HarmonyOS,
        // permission() also requests read, write and camera under code 101.
        getPermission();
        if (Util.isHarmonyOs() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission();
        }
    }

    @OnClick({R.id.tv_add_head_pic, R.id.tv_to_sel_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_head_pic:
                // The add path creates a new face rather than replacing the previewed one.
                isAddNewPic = true;
                showPhotoDialog();
                break;
            case R.id.tv_to_sel_pic:
                isAddNewPic = false;
                // The first tap on the update button shows an explanation dialog once and stores
                // the flag, so later taps open the photo dialog directly. The dialog's confirm
                // reaches OnSureClick, which opens the photo dialog.
                boolean hasShownPhotoDesc = SPUtil.getInstance().getBooleanValue("HasShownPhotoDesc");
                if (!hasShownPhotoDesc) {
                    requestDescDialog = new PhotoRequestDescDialog(this);
                    requestDescDialog.setOnSubmitClickListener(this);
                    requestDescDialog.show();
                    SPUtil.getInstance().setBooleanValue("HasShownPhotoDesc", true);
                } else {
                    isAddNewPic = false;
                    showPhotoDialog();
                }
                break;
        }
    }

    private void getPermission() {
        if (!hasPermission(Constant.WRITE_READ_EXTERNAL_CAMERA_PERMISSION)) {
            requestPermission(3, Constant.WRITE_READ_EXTERNAL_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away, and both presenters attached in
        // initView are detached.
        dismissRequestDescDialog();
        dismissPhotoDialog();
        presenter.detachView();
        uploadFilePresenter.detachView();
        super.onDestroy();
    }

    public void showPhotoDialog() {
        // Any previous dialog is closed first so only one photo dialog exists at a time.
        dismissPhotoDialog();
        photoDialog = new SelectPhotoDialog(this);
        photoDialog.setOnSelecPhotoListener(this);
        photoDialog.show();
    }

    public void dismissPhotoDialog() {
        if (photoDialog != null) {
            if (photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
            // Cleared after dismissing so the next showPhotoDialog builds a fresh instance.
            photoDialog = null;
        }
    }

    public void dismissRequestDescDialog() {
        if (requestDescDialog != null) {
            if (requestDescDialog.isShowing()) {
                requestDescDialog.dismiss();
            }
            requestDescDialog = null;
        }
    }

    /**
     * 使用相机拍照
     */
    public void takePhotoTow() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The target file is stored in imgPath so onActivityResult can compress and upload it when
        // CAMERA_CODE returns.
        imgPath = FileUtil.takePhotoPathPNG(this);
        startActivityForResult(FileUtil.takePhoto(this, takePhotoIntent, imgPath), CAMERA_CODE);

    }

    /**
     * Checks storage and camera separately and, if either is denied, offers a dialog whose confirm
     * button opens the app's settings page. It returns without a dialog when both are granted.
     */
    public void hasPermission() {
        boolean hasPermission = true;
        boolean hasPermissionCamera = true;
        int PERMISTION = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());
        hasPermission = (PERMISTION == PackageManager.PERMISSION_GRANTED) ? true : false;
        PERMISTION = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
        hasPermissionCamera = (PERMISTION == PackageManager.PERMISSION_GRANTED) ? true : false;
        Log.i("TAGTAG", "hasPermission: " + hasPermission);
        Log.i("TAGTAG", "hasPermission: " + hasPermissionCamera);
        String textString = "";
        if (!hasPermissionCamera) {
            textString = "检查到相机权限已经关闭，是否打开";
        }

        // Checked after the camera case, so when both are denied the storage message is the one
        // shown.
        if (!hasPermission) {
            textString = "检查到存储权限已经关闭，是否打开";
        }

        if (StringUtil.isEmpty(textString)) {
            return;
        }
        /*显示dialog*/
        new AlertDialogUtils(this)
                .builder().setTitle("提示").setMsg(
                textString).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionPageManagement.goToSetting(FaceEntryActivity.this);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void onSelectCamera() {
        // RxPermissions emits true only when both permissions are granted; otherwise the settings
        // prompt is offered.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        takePhotoTow();
                    } else {
                        hasPermission();
                    }
                });
    }

    @Override
    public void onSelectPhoto() {
        // On Android Q and later or HarmonyOS the picker opens without a runtime request here,
        // relying on initData's requests. Older versions request storage and camera first. Either
        // way the picker allows one image, portrait only, with in-picker capture off.
        if (Util.isHarmonyOs() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Matisse.from(FaceEntryActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .captureStrategy(new CaptureStrategy(true, "com.quanedex.SMProject.Customer.fileprovider"))
                    .capture(false) // 关闭拍照
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //竖屏方向
                    .thumbnailScale(0.5f)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_PHOTO);
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    )
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            Matisse.from(FaceEntryActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .capture(false) // 关闭拍照
                                    .captureStrategy(new CaptureStrategy(true, "com.quanedex.SMProject.Customer.fileprovider"))
                                    .countable(true)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //竖屏方向
                                    .thumbnailScale(0.5f)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(REQUEST_CODE_PHOTO);
                        } else {
                            hasPermission();
                        }
                    });
        }
    }

    /**
     * For each missing permission, the whole array is requested under code 101.
     */
    private void permission() {
        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        for (String permission : PERMISSIONS_STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // 检查该权限是否已经获取
                // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
                // 如果没有授予该权限，就去提示用户请求
                requestPermissions(PERMISSIONS_STORAGE, 101);
            }
        }
    }

    /**
     * 通过媒体库查找文件对应的Uri，找不到且文件存在时插入媒体库
     *
     * @param context 上下文
     * @param file    目标文件
     */
    public Uri getUriForFile(Context context, File file) {
        // Looks up the MediaStore row whose DATA column equals the file's absolute path and
        // appends its _ID to the external images URI. If there is no row and the file exists, it
        // inserts a row with that path and returns the inserted URI. It returns null when neither
        // applies. The cursor is closed on both paths.
        Uri fileUri = null;
        String coverPath = file.getAbsolutePath();
        ContentResolver cr = context.getContentResolver();
        String column = MediaStore.Images.Media._ID;
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{column}, MediaStore.Images.Media.DATA + "=? ", new String[]{coverPath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(column));
            fileUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + imageId);
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, coverPath);
                fileUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return fileUri;
    }

    /**
     * Output file of the last camera capture started by takePhotoTow.
     */
    private File imgPath;
    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code. The CAMERA_CODE branch does not check resultCode, so it runs
        // on any result.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            // 调用相机界面回传
            pzUpdate(mCurCameraPicFile);
        } else if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {

            if (null == data) {
                return;
            }
            // maxSelectable(1) in the picker means only the first URI is used.
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (null == mSelected || mSelected.isEmpty()) {
                return;
            }
            Uri uri = mSelected.get(0);
            doPicCompress(uri);
        } else if (CAMERA_CODE == requestCode) {
            pzUpdate(imgPath);
        }
        // Recomputed after every result: the add button hides once three or more photos are
        // listed, the same limit refreshDetailPhoto applies.
        tvAddHeadpic.setVisibility((photoDetailAdapter.getSelectedPhotos().size() >= 3) ? View.INVISIBLE : View.VISIBLE);
    }


    // 显示当前的图片
    private String mCurShowPicPath;

    // 图片本地路径
    private String imgPathAgain;

    /**
     * True while a gallery pick is being uploaded; onUploadFileFailed turns it into
     * imgPathAgainSave.
     */
    private boolean imgPathAgainLoad = false;

    /**
     * Set when an upload that began from the gallery fails.
     */
    private boolean imgPathAgainSave = false;

    /**
     * On Android Q and later the content URI is copied to a local file, and the method stops if
     * the copy returns null. Older versions resolve the real path through UriUtil. The file is
     * then compressed to at most 100 KB with gear 4, and the result goes to the new or old upload
     * endpoint.
     */
    private void doPicCompress(Uri uri) {
        imgPathAgainLoad = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File imgFile = FileUtil.copyFile(uri);
            if (imgFile == null) {
                return;
            }
            imgPathAgain = imgFile.getAbsolutePath();
        } else {
            imgPathAgain = UriUtil.GetPath(uri, this);
        }
        // 进行压缩
        Luban.compress(this, new File(imgPathAgain))
                .setMaxSize(100)  // limit the final image size：unit［KB］
                .putGear(4)
                .asObservable()
                .subscribe(file -> {
                    // isNewDoor chooses the upload endpoint here and the image base URL in
                    // loadImage, so both follow the same setting.
                    if (PropApplication.getPropApplication().isNewDoor()) {
                        uploadFilePresenter.uploadFileNew(file.getAbsolutePath());
                    } else {
                        uploadFilePresenter.uploadFile(file.getAbsolutePath());
                    }
                }, throwable -> {
                    // A compression error shows a failure toast and nothing is uploaded.
                    ToastUtil.show("上传图片失败~");
                });
    }


    /**
     * Same compress-then-upload steps as doPicCompress, but for a file already on disk; a null
     * file is ignored.
     */
    private void pzUpdate(File path) {
        if (null == path) {
            return;
        }
        Luban.compress(this, path)
                .setMaxSize(100)  // limit the final image size：unit［KB］
                .putGear(4)
                .asObservable()
                .subscribe(file -> {
                    if (PropApplication.getPropApplication().isNewDoor()) {
                        uploadFilePresenter.uploadFileNew(file.getAbsolutePath());
                    } else {
                        uploadFilePresenter.uploadFile(file.getAbsolutePath());
                    }
                }, throwable -> {
                    ToastUtil.show("上传图片失败~");
                });
    }

    @Override
    public void OnSureClick() {
        showPhotoDialog();
    }

    @Override
    public void onGetUserPicSucceed(DoorUserPicBean bean) {
        // A null data object is treated like an empty list: the photo panel is hidden.
        if (bean.getData() == null) {
            m_headerTitle.setText("人脸录入");
            addHeadpicPanel.setVisibility(View.GONE);
        } else {
            m_headerTitle.setText("人脸录入");
            addHeadpicPanel.setVisibility(View.VISIBLE);
            refreshDetailPhoto(bean.getData().getUserMorePic());
        }
    }

    @Override
    public void onGetUserPicFailed(String msg) {
        // A failed fetch gives the same title and hidden panel as having no photos.
        m_headerTitle.setText("人脸录入");
        addHeadpicPanel.setVisibility(View.GONE);
    }

    /**
     * Splits the comma-separated path list, for example "a.jpg,b.jpg" gives two entries, and
     * treats null or empty input as no photos. The preview index is clamped to the new size:
     * showing index 2 when the list drops to two items gives min(2, 1) = 1. An empty list shows
     * the placeholder, hides the panel and clears mCurShowPicPath.
     */
    private void refreshDetailPhoto(String photos) {
        String[] photoArray = TextUtils.isEmpty(photos) ? null :  photos.split(",");
        List<String> photoList = photoArray == null ? new ArrayList<>() : Arrays.asList(photoArray);
        photoDetailAdapter.updatePhotos(photoList);
        tvAddHeadpic.setVisibility(photoList.size() >= 3 ? View.INVISIBLE : View.VISIBLE);
        if (!photoList.isEmpty()) {
            tvToSelPic.setText("人脸更新");
            mCurShowPicIndex = Math.min(mCurShowPicIndex, photoList.size() - 1);
            loadImage(photoList.get(mCurShowPicIndex), ivPic);
            addHeadpicPanel.setVisibility(View.VISIBLE);
            mCurShowPicPath = photoList.get(mCurShowPicIndex);
        } else {
            tvToSelPic.setText("人脸录入");
            addHeadpicPanel.setVisibility(View.GONE);
            ivPic.setImageResource(R.drawable.ic_empty_face);
            mCurShowPicPath = null;
        }
    }

    @Override
    public void onUploadFileSucceed(UploadedFile body) {
        // An empty returned path counts as a failed upload and no update is sent.
        if (TextUtils.isEmpty(body.getFilePath())) {
            ToastUtil.show("上传图片失败~");
            return;
        }
        // Adding sends a null old path with the add flag; replacing sends the previewed photo's
        // path.
        if (isAddNewPic) {
            presenter.updateUserPic(null, body.getFilePath(), null, true);
        } else {
            presenter.updateUserPic(null, body.getFilePath(), mCurShowPicPath, false);
        }
        mRefreshPic = body.getFilePath();
    }

    @Override
    public void onUploadFileFailed(String msg) {
        // Falls back to the last upload result saved under "faceList". Only a value containing the
        // success text is used. It is parsed as an outer JSON object whose "value" string is
        // itself JSON holding "filePath", for example {"value":"{\"filePath\":\"x.jpg\"}"} yields
        // x.jpg. Without the success text nothing is shown or sent.
        if (imgPathAgainLoad) {
            imgPathAgainSave = true;
            imgPathAgainLoad = false;
        }

        // 请求失败 使用上一次保存的上传结果
        String faceListValue = SPUtil.getInstance().getValue("faceList");

        if (faceListValue.contains("上传成功")) {
            try {
                JSONObject jsonObject = new JSONObject(faceListValue);
                String value = jsonObject.getString("value");
                JSONObject valueObject = new JSONObject(value);
                String path = valueObject.getString("filePath");
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show("上传图片失败~");
                    return;
                }
                if (isAddNewPic) {
                    presenter.updateUserPic(null, path, null, true);
                } else {
                    presenter.updateUserPic(null, path, mCurShowPicPath, false);
                }
                mRefreshPic = path;
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("上传图片失败~");
            }
        }

    }

    @Override
    public void onUploadUserPicSucceed(CommonBean bean) {
        // A nonzero code shows the server message, but the flag is still reset and the list
        // reloaded either way.
        if (bean.getCode() != 0) {
            ToastUtil.show(bean.getMsg());
        }
        isAddNewPic = false;
        presenter.getDoorUserPic();
    }

    @Override
    public void onUploadUserPicFailed(String msg) {
        ToastUtil.show(this, msg);
        // On failure the flag is reset without reloading, so the list stays as it was.
        isAddNewPic = false;
    }

    @Override
    public void onRemoveUserPicSucceed(int position, CommonBean bean) {
        // Reloads only on code 0; otherwise the server message is shown and the list is left
        // unchanged.
        if (bean.getCode() != 0) {
            ToastUtil.show(bean.getMsg());
        } else {
            presenter.getDoorUserPic();
        }
    }

    @Override
    public void onRemoveUserPicFailed(String msg) {
        ToastUtil.show(msg);
    }

    private void loadImage(String url, ImageView imageView) {
        // Preview style: 10 dp rounded corners, center crop, and the empty-face drawable as both
        // placeholder and error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(this, 10.0f)))
                .centerCrop()
                .error(R.drawable.ic_empty_face)
                .placeholder(R.drawable.ic_empty_face);

        boolean isNewDoor = PropApplication.getPropApplication().isNewDoor();
        String oldImageBasicUrl = AppConfig.getImageBasicURL();
        String baseUrl = isNewDoor ? AppConfig.getNewImageBasicURL() : oldImageBasicUrl;
        // The stored path is appended directly to the base URL, with no separator added.
        Glide.with(this)
                .load(baseUrl + url)
                .apply(options)
                .into(imageView);
    }
}
