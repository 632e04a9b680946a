/*
 * Shows a complaint and suggestion form and submits it through FeedBackPersenter. The presenter
 * answers through onFeedBacksuccess or onFeedBackFailed. initView creates the presenter and
 * attaches this activity as its view before it wires the submit button, so a tap can never reach
 * doSubmit with no presenter. doSubmit checks the fields in a fixed order and stops at the first
 * failure with a toast. A FeedBackReq is built and sent only when every check passes. The
 * @BindView fields are assigned by ContactUsActivity_ViewBinding.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.media.imagepicker.Utils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.http.Requests.FeedBackReq;
import com.quanedex.SMProject.Customer.http.Result.FeedBackResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/settings/feedback_new")
public class ContactUsActivity extends BaseWithHeaderActivity implements FeedBackPersenter.View {

    /**
     * Null until initView runs; after that it holds this activity as its attached view.
     */
    FeedBackPersenter mFeedBackPersenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact_us);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be attached before any request is made, because feedback() calls back
        // into mView at once to show loading.
        mFeedBackPersenter = new FeedBackPersenter();
        mFeedBackPersenter.attachView(this);
        headerTitle.setText("投诉建议");
        backParent.setOnClickListener(v -> onBackPressed());
        tvSubmit.setOnClickListener(v -> doSubmit());
    }

    /**
     * The checks run in this order: name, phone present, phone format, event. Only the name is
     * trimmed before its check, so a name of only spaces counts as empty.
     */
    private void doSubmit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString();
        String event = etEvent.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系方式");
            return;
        }
        // The format check runs only after the emptiness check, so an empty phone gets the "enter
        // contact" toast and not the format toast.
        if(!Utils.isMobileNO(phone)) {
            ToastUtil.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(event)) {
            ToastUtil.show("请输入事件");
            return;
        }
        // Details and company are optional: they are never checked and may be sent as empty
        // strings.
        FeedBackReq req = new FeedBackReq();
        req.setContent(etDetails.getText().toString().trim());
        req.setEvent(event);
        req.setFeedbackName(name);
        req.setFeedbackPhone(phone);
        req.setOwerCompany(etCompany.getText().toString().trim());
        mFeedBackPersenter.feedback(req);
    }

    @Override
    public void onFeedBacksuccess(FeedBackResp resp) {
        // Both branches toast the server's message. Only a true state closes the screen; on false
        // the form stays filled so the user can edit and resubmit.
        if (resp.isState()) {
            ToastUtil.show(resp.getMessage());
            finish();
        } else {
            ToastUtil.show(resp.getMessage());
        }
    }

    @Override
    public void onFeedBackFailed(String msg) {
        // The msg argument is not displayed; a fixed failure text is shown and the form stays
        // open.
        ToastUtil.show("提交反馈失败~");
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_event)
    EditText etEvent;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
}
