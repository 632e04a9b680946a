/*
 * Screen for adding a household member to a house: it collects name, mobile, an optional ID
 * number, a customer type and, for type "7", a relationship to the owner, plus two ID-card photos.
 * onCreateView binds the views, loads the route extras and attaches an AddHouseholdPresenter, and
 * initView wires the click listeners. Each photo goes through permission check, Matisse picker,
 * onActivityResult preview, Luban compression and presenter upload. The server path from each
 * upload is kept in a field and later sent with the form. Submit runs canSubmitCheck, builds an
 * AddHouseholeBean and hands it to the presenter, whose results come back through the View
 * callbacks below.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.media.imagepicker.Utils;
import com.quanedex.SMProject.Customer.PickView.DataPickerDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.entities.AddHouseholeBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.utils.FileUtil;
import com.quanedex.SMProject.Customer.utils.Glide4Engine;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UriUtil;
import com.quanedex.SMProject.Customer.utils.permission.IRequestPermissions;
import com.quanedex.SMProject.Customer.utils.permission.PermissionUtil;
import com.quanedex.SMProject.Customer.utils.permission.RequestPermissions;
import com.quanedex.SMProject.Customer.utils.permission.RequestPermissionsResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import me.shaohui.advancedluban.Luban;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other screens open this activity through ARouter with this path and pass houseId and divideName
 * as string extras.
 */
@Route(path = "/activity/householdManage/addHousehold")
public class AddHouseholdActivity extends BaseWithHeaderActivity implements AddHouseholdPresenter.View {

    /**
     * Every network call goes through this presenter, and its results return through the
     * AddHouseholdPresenter.View methods this class implements.
     */
    private AddHouseholdPresenter presenter;

    /**
     * Filled from the Intent by ARouter injection in onCreateView and copied unchanged into the
     * submitted bean; it is null if the extra was not passed.
     */
    @Autowired
    public String houseId;

    /**
     * Shown as-is in the address text view by initView.
     */
    @Autowired
    public String divideName;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.idCard)
    EditText idCard;

    @BindView(R.id.relations)
    RelativeLayout relations;

    @BindView(R.id.relations_tv)
    TextView relationsTv;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.id_card_front)
    ImageView idCardFront;

    @BindView(R.id.id_card_reverse_side)
    ImageView idCardReverseSide;

    /**
     * Its visibility is the switch that decides whether a relationship must be chosen and sent:
     * relation_7 shows it and relation_1 hides it.
     */
    @BindView(R.id.relationship_ll)
    LinearLayout relationship_ll;

    /**
     * The three relation rows act as a radio group: a click marks its own icon fee_selected, marks
     * the other two fee_unselected and stores "0", "1" or "7" in relation.
     */
    @BindView(R.id.relation_0)
    LinearLayout relation_0;

    @BindView(R.id.relation_1)
    LinearLayout relation_1;

    @BindView(R.id.relation_7)
    LinearLayout relation_7;

    /**
     * Same radio pattern for the relationship rows, storing "1", "2" or "3" in relationship.
     */
    @BindView(R.id.relationship_1)
    LinearLayout relationship_1;

    @BindView(R.id.relationship_2)
    LinearLayout relationship_2;

    @BindView(R.id.relationship_3)
    LinearLayout relationship_3;

    @BindView(R.id.relation_0_iv)
    ImageView relation_0_iv;

    @BindView(R.id.relation_1_iv)
    ImageView relation_1_iv;

    @BindView(R.id.relation_7_iv)
    ImageView relation_7_iv;

    @BindView(R.id.relationship_1_iv)
    ImageView relationship_1_iv;

    @BindView(R.id.relationship_2_iv)
    ImageView relationship_2_iv;

    @BindView(R.id.relationship_3_iv)
    ImageView relationship_3_iv;

    /**
     * Server path returned by the upload of each side; it stays null until that side's upload
     * succeeds, and it is sent as it stands.
     */
    private String idCardFrontStr;

    private String idCardReverseStr;

    /**
     * Options listed in the picker dialog opened from the relations row, with index 0 preselected.
     */
    private String[] relationsArray = {"父母", "子女", "亲戚", "朋友", "租户", "其他"};

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // ButterKnife.bind looks views up in the inflated content, so the layout must be set
        // before it.
        setContentView(R.layout.activity_household);
        ButterKnife.bind(this);
        // Reads the Intent extras into houseId and divideName.
        ARouter.getInstance().inject(this);
        presenter = new AddHouseholdPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void setBlueToolbar() {
        super.setBlueToolbar();
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("住户管理");

        address.setText(divideName);

        relations.setOnClickListener(v -> showHouseDialog(Arrays.asList(relationsArray)));

        //提交
        submit.setOnClickListener(v -> {
            if (canSubmitCheck()) {
                AddHouseholeBean addHousehold = new AddHouseholeBean();
                addHousehold.setHouseId(houseId);
                addHousehold.setFullName(name.getText().toString().trim());
                addHousehold.setMobile(mobile.getText().toString().trim());
                addHousehold.setIdCard(idCard.getText().toString().trim());
                addHousehold.setIdCardFront(idCardFrontStr);
                addHousehold.setIdCardReverse(idCardReverseStr);
                addHousehold.setRelation(relation);
                // The relationship is only put into the bean while its section is visible, that is
                // after relation "7" was chosen; otherwise the field is left unset.
                if(relationship_ll.getVisibility() == View.VISIBLE) {
                    addHousehold.setCustomerRelationShip(relationship);
                }
                // The reply arrives in onAddSucceed or, on error, in onAddFailed.
                presenter.addHousehold(addHousehold);
            }


        });

        // idCardSelect is set before the picker opens so that onActivityResult fills the matching
        // ImageView and uploadImage records the matching side.
        idCardReverseSide.setOnClickListener(v -> {
            //选取图片
            idCardSelect = false;
            checkPermissions();
        });

        idCardFront.setOnClickListener(v -> {
            idCardSelect = true;
            checkPermissions();
        });

        relation_0.setOnClickListener(v -> {
            relation_0_iv.setImageResource(R.drawable.fee_selected);
            relation_1_iv.setImageResource(R.drawable.fee_unselected);
            relation_7_iv.setImageResource(R.drawable.fee_unselected);
            relation = "0";
        });

        relation_1.setOnClickListener(v -> {
            relation_0_iv.setImageResource(R.drawable.fee_unselected);
            relation_1_iv.setImageResource(R.drawable.fee_selected);
            relation_7_iv.setImageResource(R.drawable.fee_unselected);
            relation = "1";
            relationship_ll.setVisibility(View.GONE);
        });

        relation_7.setOnClickListener(v -> {
            relation_0_iv.setImageResource(R.drawable.fee_unselected);
            relation_1_iv.setImageResource(R.drawable.fee_unselected);
            relation_7_iv.setImageResource(R.drawable.fee_selected);
            relation = "7";
            relationship_ll.setVisibility(View.VISIBLE);
        });

        relationship_1.setOnClickListener(v -> {
            relationship_1_iv.setImageResource(R.drawable.fee_selected);
            relationship_2_iv.setImageResource(R.drawable.fee_unselected);
            relationship_3_iv.setImageResource(R.drawable.fee_unselected);
            relationship = "1";

        });

        relationship_2.setOnClickListener(v -> {
            relationship_1_iv.setImageResource(R.drawable.fee_unselected);
            relationship_2_iv.setImageResource(R.drawable.fee_selected);
            relationship_3_iv.setImageResource(R.drawable.fee_unselected);
            relationship = "2";

        });

        relationship_3.setOnClickListener(v -> {
            relationship_1_iv.setImageResource(R.drawable.fee_unselected);
            relationship_2_iv.setImageResource(R.drawable.fee_unselected);
            relationship_3_iv.setImageResource(R.drawable.fee_selected);
            relationship = "3";

        });
    }

    /**
     * Checks run in a fixed order (name, mobile present, mobile format via Utils.isMobileNO,
     * relation, relationship when its section is visible, ID number). The first failure shows its
     * toast and returns false, so only one message appears at a time.
     */
    private boolean canSubmitCheck(){
        if(name.getText().toString().trim().length() == 0){
            ToastUtil.show("请输入姓名");
            return false;
        }

        if(mobile.getText().toString().trim().length() == 0){
            ToastUtil.show("请输入手机号");
            return false;
        }

        if(!Utils.isMobileNO(mobile.getText().toString().trim())){
            ToastUtil.show("手机号格式不正确");
            return false;
        }

        if(StringUtil.isEmpty(relation)){
            ToastUtil.show("请选择客户类型");
            return false;
        }

        if(relationship_ll.getVisibility() == View.VISIBLE){
            if (StringUtil.isEmpty(relationship)) {
                ToastUtil.show("请选择与业主关系");
                return false;
            }
        }


        // The ID number is optional: empty text passes, while non-empty text must match
        // checkIdCard, e.g. "12345" is rejected.
        if (idCard.getText().toString().trim().length() > 0 && !checkIdCard(idCard.getText().toString().trim())) {
            ToastUtil.show("请输入正确的身份证号码");
            return false;
        }
        return true;
    }

    @Override
    protected void initHeader() {
        super.initHeader();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    private DataPickerDialog dialog;
    /**
     * Null until a relation row is clicked, which makes canSubmitCheck reject the form.
     */
    private String relation;

    /**
     * Only checked and sent while relationship_ll is visible.
     */
    private String relationship;

    /**
     * The picked text is only written into relationsTv; no field is set from it, so the bean does
     * not carry it.
     */
    private void showHouseDialog(List<String> list) {
        dialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String str, int position) {
                        relationsTv.setText(str);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();

    }

    /**
     * Set by the two ID-card image listeners before each pick.
     */
    private boolean idCardSelect = true;//选取身份证正反面，true 正面

    /**
     * Captured when the upload starts, so switching sides before the response does not change
     * where the returned path is stored.
     */
    private boolean uploadingFront = true;

    /**
     * The server message is shown every time, but the screen closes only when the state is true,
     * so a rejected form stays open for correction.
     */
    @Override
    public void onAddSucceed(CommonStateBean model) {
        ToastUtil.show(model.getMessage());
        if(model.isState()){
            finish();
        }
    }

    @Override
    public void onAddFailed(String msg) {
    }

    @Override
    public void onMineHouseFailed(String msg) {

    }

    /**
     * When the helper returns true the picker opens at once; when it returns false,
     * onRequestPermissionsResult decides whether to open it.
     */
    private void checkPermissions() {
        IRequestPermissions requestPermissions = RequestPermissions.getInstance();
        RequestPermissionsResult requestPermissionsResult = RequestPermissionsResult.getInstance();
        if (requestPermissions.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, PermissionUtil.ResultCode1)) {
            chooseImage(this);
        }
    }

    /**
     * 选取图片
     *
     */
    public void chooseImage(Context context) {
        // Images only and at most one selectable; request code 1 is the one onActivityResult
        // checks for.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .captureStrategy(
                        new CaptureStrategy(true, "com.quanedex.SMProject.Customer.fileprovider"))
                .capture(false)//是否允许拍摄
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.5f)
                .imageEngine(new Glide4Engine())
                .forResult(1);
    }

    /**
     * 权限获取处理
     *
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant value -1 is PackageManager.PERMISSION_DENIED. Only a denied READ_EXTERNAL_STORAGE
        // or CAMERA blocks the picker, so a denied WRITE_EXTERNAL_STORAGE alone still opens it.
        // The check runs whatever the requestCode is.
        boolean isAllGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == -1) {
                if (permissions[i].equalsIgnoreCase("android.permission.READ_EXTERNAL_STORAGE") || permissions[i].equalsIgnoreCase("android.permission.CAMERA")) {
                    isAllGranted = false;
                }
            }
        }
        if (isAllGranted) {
            //同意所有权限
            chooseImage(this);
        } else {
            ToastUtil.show("请给APP授权，否则无法更换头像！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches forResult(1), and with maxSelectable(1) the first URI is the chosen
        // image.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                Uri uri = uris.get(0);
                // The preview is decoded at most 300x300 without the memory cache and goes into
                // the front or back view according to idCardSelect.
                Glide.with(this)
                        .asBitmap()
                        .load(uri)
                        .apply(new RequestOptions()
                                .override(300, 300)
                                .priority(Priority.HIGH)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .fitCenter())
                        .into(idCardSelect? idCardFront : idCardReverseSide);
                uploadImage(uri);
            }
        }
    }

    //图片异步上传
    private void uploadImage(Uri uri) {
        // The image is turned into a local path, compressed, and the compressed file is uploaded;
        // each step runs only if the one before succeeded.
        final String ImgUrl;
        // Copied into a final local so the later callback uses the side chosen at pick time, even
        // if idCardSelect changes meanwhile.
        final boolean front = idCardSelect;
        // From API 29 the URI is copied to a local file first; a null copy ends the upload
        // quietly. Older versions resolve a path through UriUtil.GetPath.
        if (Build.VERSION.SDK_INT >= 29) {   // android10手机 相机获取的uri 的路径
            File file = FileUtil.copyFile(uri);   //将图片 拷贝到 data/data/包名 下面 用于压缩
            if (null == file) return;
            ImgUrl = file.getAbsolutePath();
        } else {
            ImgUrl = UriUtil.GetPath(uri, this);
        }

        // Compression uses max size 100 and gear 4; the success consumer uploads the result, and
        // compression errors are dropped without a message.
        Luban.compress(this, new File(ImgUrl))
                .setMaxSize(100)
                .putGear(4)
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Set just before the upload starts so onUploadFileSucceed stores the
                        // returned path on the right side.
                        uploadingFront = front;
                        presenter.uploadFile(file.getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onUploadFileSucceed(UploadedFile file) {
        // The value is a JSON string: with {"filePath":"/up/a.jpg"} and uploadingFront true,
        // idCardFrontStr becomes "/up/a.jpg". Bad JSON or a missing key throws JSONException,
        // which is printed and leaves both paths unchanged; a false state also changes nothing.
        if (file.isState()) {
            try {
                JSONObject object = new JSONObject(file.getValue());
                String filePath = object.getString("filePath");
                if (uploadingFront) {
                    idCardFrontStr = filePath;
                } else {
                    idCardReverseStr = filePath;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadFileFailed(String msg) {
        // The presenter passes the error message it received, and it is shown as a toast.
        ToastUtil.show(msg);
    }


    /**
     * @describe 判断身份证是否合法
     * @param: idCard
     * @return: boolean true 为合法 false为不合法
     */
    public boolean checkIdCard(String idCard) {
        // The whole string must be 15 digits, 18 digits, or 17 digits followed by X or x;
        // "11010519491231002X" passes and "1101051949123100" (16 digits) fails.
        String regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
        return Pattern.matches(regex, idCard);
    }
}
