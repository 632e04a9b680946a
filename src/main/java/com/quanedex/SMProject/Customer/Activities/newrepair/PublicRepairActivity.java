/*
 * Screen for filing a public-area repair report. The form is prefilled from the logged-in user's
 * stored values. The plot is chosen in another activity (request code 2), the repair type in a
 * bottom dialog, and up to five images in a picker. Submit runs canSubmitCheck and then
 * callUpload. callUpload uploads the chosen images one at a time: each is compressed, sent through
 * UploadFilePresenter, and each success advances m_uploadingFileIndex and calls uploadImage again.
 * Once every image is done, callUploadInfo builds a RepairReq with the uploaded files and posts it
 * as JSON. isClick stops a second submit while one is running.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.Activities.newcomplaint.UploadFilePresenter;
import com.quanedex.SMProject.Customer.Activities.repair.ImagActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.BottomSelRepairTypeDialog;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.UserRepairsBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Requests.RepairReq;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.FileUtil;
import com.quanedex.SMProject.Customer.utils.Glide4Engine;
import com.quanedex.SMProject.Customer.utils.GsonHelper;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UriUtil;
import com.quanedex.SMProject.Customer.utils.permission.PermissionUtil;
import com.quanedex.SMProject.Customer.utils.permission.RequestPermissions;
import com.quanedex.SMProject.Customer.utils.permission.RequestPermissionsResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import okhttp3.Call;

@Route(path = "/activity/new/repair/public")
public class PublicRepairActivity extends BaseWithHeaderActivity  implements UploadFilePresenter.View, PublicRepairPresenter.View {
    /**
     * Created and attached to this activity in initData, next to the upload presenter.
     */
    protected PublicRepairPresenter m_presenter;
    public UploadFilePresenter m_uploadFilePresenter;
    @BindView(R.id.imagesParent)
    HorizontalScrollView m_imagesParent;
    @BindView(R.id.imageContainer)
    LinearLayout m_imageContainer;
    @BindView(R.id.name)
    public EditText m_name;
    @BindView(R.id.phone)
    public EditText m_phone;
    @BindView(R.id.inputDesc)
    public EditText m_inputDesc;
    @BindView(R.id.inputLefting)
    TextView m_inputLefting;

    @BindView(R.id.buttonSubmit)
    public Button m_buttonSubmit;
    @BindView(R.id.house)
    TextView m_house;

    public LinearLayout selRepairTypePanel;
    public TextView tvRepairType;
    private BottomSelRepairTypeDialog selRepairTypeDialog;
    String repairType;
    List<UserRepairsBean> repairsBeanList = new ArrayList<>();

    /**
     * Picked image URIs in display order. Position i is shown in image slot i, and a delete tag
     * minus 10 is an index into this list.
     */
    public List<Uri> m_choosedImages = new ArrayList<>();
    /**
     * Upload results in the same order as m_choosedImages. It is cleared when a submit starts and
     * when an upload fails.
     */
    public List<UploadedFile> m_uploadedFiles = new ArrayList<>();
    /**
     * Index of the image now uploading. uploadImage stops and submits the report once it reaches
     * m_choosedImages.size().
     */
    private int m_uploadingFileIndex;
    /**
     * Blocks a second submit while one is in flight. It is set false in callUpload and back to
     * true when the repair request gets an answer or an image upload fails.
     */
    public boolean isClick = true;

    /**
     * Empty means no plot has been picked, and canSubmitCheck then rejects the submit. It is
     * filled from stored login values, the plot picker result or onMineHouseSucceed.
     */
    protected String mDKOrgId = "";
    protected String mDKName = "";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_repair);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("公区报修");
        isClick = true;
        // initCommonParams reads the ButterKnife-bound fields, so the views must be bound before
        // this runs.
        initCommonParams();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both presenters attach this activity as their view, so their callbacks come back into
        // the methods below.
        initUploadFilePresenter();
        m_presenter = new PublicRepairPresenter();
        m_presenter.attachView(this);
    }

    public void initUploadFilePresenter() {
        m_uploadFilePresenter = new UploadFilePresenter();
        m_uploadFilePresenter.attachView(this);
    }

    public void initCommonParams() {
        m_phone.setText(Consts.LoginUserPhone());
        m_name.setText(Consts.LoginUserName());

        // Prefills only when both the stored name and id are non-empty.
        if (!Consts.LoginUserChoosedDkName().equals("") && !Consts.LoginUserChoosedDkOrgId().equals("")) {
            m_house.setText(Consts.LoginUserChoosedDkName());
            mDKName = Consts.LoginUserChoosedDkName();
            mDKOrgId = Consts.LoginUserChoosedDkOrgId();
        }

        if (m_inputDesc != null) {
            m_inputDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String content = m_inputDesc.getText().toString();
                    int numCount = content.length();
                    // Shows the current length against 200, e.g. 37 characters displays "37/200".
                    m_inputLefting.setText(String.format("%d/200", numCount));
                }
            });
        }

        initImages();

        m_buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so callUpload only starts with the required fields
                // present.
                if(canSubmitCheck()){
                    callUpload();
                }
            }
        });

        //选择小区
        m_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the branch in onActivityResult. That branch only
                // accepts result code 100 with "dkName" and "dkId" extras.
                ARouter.getInstance().build("/activity/villages/villageforall")
                        .withInt("tag", 263)
                        .navigation(PublicRepairActivity.this, 2);
            }
        });

        selRepairTypePanel = findViewById(R.id.sel_repair_type_panel);
        tvRepairType = findViewById(R.id.tv_repair_type);
        if(selRepairTypePanel != null) {
            selRepairTypePanel.setOnClickListener(v -> {
                // The dialog is built once on first tap and reused later. onDestroy dismisses it.
                if(selRepairTypeDialog == null) {
                    selRepairTypeDialog = new BottomSelRepairTypeDialog(this, new BottomSelRepairTypeDialog.OnFinishedListener() {
                        @Override
                        public void onFinsh(List<UserRepairsBean> list) {
                            // Each finish replaces the previous selection. The names are joined
                            // with three spaces and then trimmed, e.g. names A and B give "A   B".
                            // An empty list gives "", which canSubmitCheck rejects.
                            repairsBeanList.clear();
                            repairsBeanList.addAll(list);
                            String re = "";
                            for (UserRepairsBean repairsBean : list) {
                                re += "   "+repairsBean.getDataName();
                            }
                            repairType = re.trim();
                            if(tvRepairType != null) {
                                tvRepairType.setText(repairType);
                            }
                        }
                    });
                }
                selRepairTypeDialog.show();
            });
        }
    }

    public boolean canSubmitCheck(){
        if (m_name.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入姓名");
            return false;
        }

        if (m_phone.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入联系方式");
            return false;
        }
        if (TextUtils.isEmpty(mDKOrgId)) {//地块
            ToastUtil.show("请输入地块信息");
            return false;
        }
        // A repair type is only required when the layout has the type text view.
        if (tvRepairType != null && TextUtils.isEmpty(repairType)) {
            ToastUtil.show("请选择报修类别");
            return false;
        }
        // The description check is skipped when the layout has no description field.
        if(m_inputDesc != null) {
            if (m_inputDesc.getText().toString().trim().length() == 0) {//故障描述
                ToastUtil.show("请输入故障描述");
                return false;
            }
        }
        return true;
    }

    public void initImages(){
        // Builds six slots. Slots 0 to 4 (tags 10 to 14) show picked images, and slot 5 (tag 15)
        // is the add button, whose delete control is hidden. The delete tag minus 10 gives the
        // list index: deleting at tag 12 removes m_choosedImages[2], and the redraw shifts later
        // images left.
        for (int i = 0; i <6 ; i++) {
            View slot = LayoutInflater.from(this).inflate(R.layout.item_pick_image,m_imagesParent,false);
            ImageView imageContent = slot.findViewById(R.id.imageContent);
            imageContent.setTag(10 + i);
            imageContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the add slot opens the picker. updateImagesView replaces the click
                    // listener of the image slots with one that opens a preview.
                    if (((int)v.getTag()) == 15) {
                        checkPermissions();
                    }
                }
            });
            RelativeLayout deleteParent = slot.findViewById(R.id.deleteParent);
            deleteParent.setTag(10 + i);
            if (i == 5) {
                imageContent.setImageResource(R.drawable.tianjiatupian);
                deleteParent.setVisibility(View.GONE);
            }
            deleteParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int)v.getTag();
                    m_choosedImages.remove(index - 10);
                    updateImagesView();
                }
            });
            m_imageContainer.addView(slot);
        }
        updateImagesView();
    }

    private void checkPermissions() {
        RequestPermissionsResult.getInstance();
        // When the helper returns true the picker opens at once. Otherwise nothing opens here, and
        // onRequestPermissionsResult can open it later.
        boolean canRequest = RequestPermissions.getInstance().requestPermissions(this,new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, PermissionUtil.ResultCode1);

        if (canRequest) {
            chooseImage(true);
        }
    }

    /**
     * One image per launch, with capture turned off. The result comes back to onActivityResult
     * under REQUEST_CODE_CHOOSE.
     */
    private void chooseImage(boolean hasCameraPermission) {
        Matisse.from(PublicRepairActivity.this)
                .choose(MimeType.ofImage(), false)
                .captureStrategy(new CaptureStrategy(true, "com.quanedex.SMProject.Customer.fileprovider"))
                .capture(false)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.5f)
                .imageEngine(new Glide4Engine())
                .forResult(PublicRepairActivity.this.REQUEST_CODE_CHOOSE);
    }

    /**
     * Shows slots 0 to 4 for the picked images and hides the add slot once five are picked.
     * Example: with 3 images, slots 0 to 2 are visible, slots 3 and 4 are gone and the add slot is
     * visible. Tapping a visible image opens ImagActivity, with the URI string passed as "name".
     */
    private void updateImagesView(){
        for (int i = 0; i <5 ; i++) {
            View slot = m_imageContainer.getChildAt(i);
            if (i < m_choosedImages.size()) {
                slot.setVisibility(View.VISIBLE);
                ImageView imageContent  = slot.findViewById(R.id.imageContent);
                imageContent.setImageURI(m_choosedImages.get(i));
                Intent intent = new Intent(this,ImagActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", m_choosedImages.get(i).toString());
                intent.putExtras(bundle);
                imageContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });

            }else{
                slot.setVisibility(View.GONE);
            }
        }
        // Slot 5 is the add button, so at five images no more can be added from the screen.
        m_imageContainer.getChildAt(5).setVisibility((m_choosedImages.size() > 4) ? View.GONE : View.VISIBLE);
    }

    /**
     * Request code 1 keeps picker results apart from the plot picker's request code 2.
     */
    private int REQUEST_CODE_CHOOSE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                if (data == null) return;
                List<Uri> result = Matisse.obtainResult(data);
                // New picks are appended after the existing ones, so slot order follows the order
                // of picking.
                m_choosedImages.addAll(result);
                updateImagesView();
            }
        }else if (requestCode == 2) {
            if(resultCode == 100) {//公区报修
                if(data != null) {
                    mDKName = data.getStringExtra("dkName");
                    mDKOrgId = data.getStringExtra("dkId");
                    m_house.setText(mDKName);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both flags start true and only an explicit denial clears them. A denied
        // READ_EXTERNAL_STORAGE blocks the picker, while a denied camera permission is only passed
        // on to chooseImage.
        boolean cameraPermission = true;
        boolean externalPermission = true;
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.CAMERA)) {
                    cameraPermission = false;
                }else if(permissions[i].equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    externalPermission = false;
                }
            }
        }

        if (externalPermission) {
            chooseImage(cameraPermission);
        }else{
            ToastUtil.show("请给APP授权，否则功能无法正常使用！");
        }
    }

    public void callUpload() {
        // A submit already in progress ignores further taps until a callback sets isClick back to
        // true.
        if (!isClick) {
            return;
        }
        CustomProgressDialog.showLoading(this, "");
        isClick = false;
        // Resets the index and the results list so the chain starts again from the first image.
        if (m_choosedImages.size() > 0) {
            m_uploadingFileIndex = 0;
            m_uploadedFiles.clear();
            uploadImage();
        }else{
            callUploadInfo();
        }

    }

    /**
     * Turns each uploaded file into a RepairReq.Image. The attachment field is left unset when
     * nothing was uploaded or when the request has no bizData.
     */
    public void AddendingImages(RepairReq req) {
        List<RepairReq.Image> _addendings = null;
        if (m_uploadedFiles.size() > 0) {
            _addendings = new ArrayList<>();
            for (UploadedFile model :m_uploadedFiles) {
                _addendings.add(new RepairReq.Image(model.getFileId(),model.getFileName(),model.getFileSize(),model.getFilePath()));
            }
        }
        if ((_addendings != null) && (req.getBizData() != null)) {
            req.getBizData().setBx_attachment(_addendings);
        }
    }

    public RepairReq prepareRepairReq() {
        Date currentDate = new Date();
        // The requested date is tomorrow in yyyy-MM-dd format. It is paired with the fixed
        // "9:00~10:00" slot passed below.
        String currentDateStr = DateUtil.DateToString(DateUtil.addDay(currentDate, 1), "yyyy-MM-dd");

        RepairReq.BizData bizData = new RepairReq.BizData();
        bizData.initPublicBizData(Consts.GetLoginUserID(),Consts.LoginUserName(),mDKOrgId,mDKName,m_phone.getText().toString().trim(),m_name.getText().toString().trim(),Consts.GetLoginUserID(),m_inputDesc.getText().toString().trim(),currentDateStr,"9:00~10:00","9_10",null);
        // Categories are taken by position: the first three selected entries fill levels 1 to 3.
        // Example: with two entries only lv1 and lv2 are set.
        if(repairsBeanList.size() > 0) {
            bizData.bx_cate_lv1_id = repairsBeanList.get(0).getDataKey();
            bizData.bx_cate_lv1 = repairsBeanList.get(0).getDataName();
            if(repairsBeanList.size() > 1) {
                bizData.bx_cate_lv2_id = repairsBeanList.get(1).getDataKey();
                bizData.bx_cate_lv2 = repairsBeanList.get(1).getDataName();
                if(repairsBeanList.size() > 2) {
                    bizData.bx_cate_lv3_id = repairsBeanList.get(2).getDataKey();
                    bizData.bx_cate_lv3 = repairsBeanList.get(2).getDataName();
                }
            }
        }


        // The flow variables use the stored divide code from the login values, not the plot picked
        // on this screen.
        RepairReq.StartFlowVars startFlowVars = new RepairReq.StartFlowVars(Consts.LoginUserChoosedDkDivideCode());
        RepairReq.StartFlowParamObject flowParamObject = new RepairReq.StartFlowParamObject("customer_repair_flow", startFlowVars);

        RepairReq repairReq = new RepairReq(bizData,flowParamObject);

        AddendingImages(repairReq);

        return repairReq;
    }

    public void callUploadInfo(){
        RepairReq repairReq = prepareRepairReq();
        String msgBody = new Gson().toJson(repairReq);

        // Both callbacks stop the loading dialog and set isClick back to true. An error is
        // reported only when it has a message. A response with state true goes to the success
        // path. A failed response is shown only when it carries a message, so an unparseable
        // response shows nothing.
        RequestData.isStart(msgBody, new ResponseCallBack() {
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
                RepairResp resp = GsonHelper.fromJson(response, RepairResp.class);

                if (resp != null && resp.isState()) {
                    onRepairUploadedSuccee(resp);
                }else if (resp != null && resp.getMessage() != null) {
                    onRepairUploadedFailed(resp.getMessage());
                }
            }
        });
    }

    private void uploadImage(){
        // This is the end of the recursion: every image has been uploaded, so the report goes out
        // with the collected files.
        if (m_uploadingFileIndex >= m_choosedImages.size()) {//上传结束
            callUploadInfo();
            return;
        }
        Uri uri = m_choosedImages.get(m_uploadingFileIndex);
        // compress the picked image, then upload the compressed file
        String path = Build.VERSION.SDK_INT >= 29 ? FileUtil.copyFile(uri).getAbsolutePath() : UriUtil.GetPath(uri,this);
        // The compressed file is passed on to the upload presenter. A compression error goes to
        // the same failure path as a failed upload.
        Luban.compress(this,new File(path))
                .setMaxSize(100)
                .putGear(4)
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        m_uploadFilePresenter.uploadFile(file.getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onUploadFileFailed(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onUploadFileSucceed(UploadedFile model) {
        // The index is advanced before recursing, so uploadImage moves on to the next image or
        // submits after the last one.
        m_uploadingFileIndex += 1;
        m_uploadedFiles.add(model);
        uploadImage();
    }

    @Override
    public void onUploadFileFailed(String resp) {
        // One failure aborts the whole chain. The next submit uploads every image again, starting
        // with the first.
        m_uploadingFileIndex = 0;
        m_uploadedFiles.clear();
        CustomProgressDialog.stopLoading();
        isClick = true;
        ToastUtil.show("上传图片失败");
    }

    @Override
    public void onRepairUploadedSuccee(RepairResp resp) {
        //报修-intent to success
        ARouter.getInstance().build("/activity/new/succeed").withInt("type", 1).navigation();
        // The screen finishes after the success page opens, so going back does not return to the
        // filled form.
        finish();
    }

    @Override
    public void onRepairUploadedFailed(String resp) {
        ToastUtil.show(resp);
    }

    @Override
    public void onMineHouseSucceed(VillageInfos resp) {
        List<VillageInfos.Info> dataRelations = new ArrayList<>();
        if (resp != null) {
            dataRelations.addAll(resp.getValue());
            if (dataRelations.size() >= 1) {
                VillageInfos.Info info = dataRelations.get(0);
                mDKOrgId = info.getPlatDivideId();
                mDKName = info.getDivideName();
                m_house.setText(info.getDivideName());
            }
        }else{
            mDKName = Consts.LoginUserChoosedDkName();
            mDKOrgId = Consts.LoginUserChoosedDkOrgId();
            m_house.setText(mDKName);
        }

    }

    @Override
    public void onMineHouseFailed(String errmsg) {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down so it does not outlive the
        // window.
        if(selRepairTypeDialog != null)
            selRepairTypeDialog.dismiss();
        super.onDestroy();
    }
}
