/*
 * Collects a contact form and submits it as feedback through FeedBackPersenter, then shows the
 * outcome as a toast. initViews attaches the presenter and wires the submit button to doSubmit.
 * doSubmit validates the fields and stops at the first problem, then builds a FeedBackReq and
 * calls feedback. The result comes back through onFeedBacksuccess or onFeedBackFailed.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.media.imagepicker.Utils;
import com.quanedex.SMProject.Customer.Activities.settings.FeedBackPersenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.http.Requests.FeedBackReq;
import com.quanedex.SMProject.Customer.http.Result.FeedBackResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

public class ContactUsFragment extends BaseLazyFragment implements FeedBackPersenter.View {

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
    FeedBackPersenter mFeedBackPersenter;
    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initViews(View view) {
        mFeedBackPersenter = new FeedBackPersenter();
        mFeedBackPersenter.attachView(this);
        tvSubmit.setOnClickListener(v -> doSubmit());
    }

    private void doSubmit() {


        // Only the name is trimmed, so a name made only of spaces counts as empty. Phone and event
        // are checked and sent as typed.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString();
        String event = etEvent.getText().toString();

        if (TextUtils.isEmpty(name)){
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtil.show("请输入联系方式");
            return;
        }

        // The checks run in the order name, phone present, phone format, then event, and only the
        // first failing check shows its toast. Utils.isMobileNO decides which phone formats are
        // accepted.
        if (!Utils.isMobileNO(phone)){
            ToastUtil.show("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(event)){
            ToastUtil.show("请输入事件");
            return;
        }

        // Details and company are optional: they are trimmed and sent even when empty.
        FeedBackReq req = new FeedBackReq();
        req.setContent(etDetails.getText().toString().trim());
        req.setEvent(event);
        req.setFeedbackName(name);
        req.setFeedbackPhone(phone);
        req.setOwerCompany(etCompany.getText().toString().trim());

        mFeedBackPersenter.feedback(req);
    }

    @Override
    public void onFeedBacksuccess(FeedBackResp feedBackResp) {
        // The toast shows the server's message text as it comes back.
        ToastUtil.show(feedBackResp.getMessage());

    }

    @Override
    public void onFeedBackFailed(String failedCode) {
        // failedCode is not shown; every failure gets the same fixed message.
        ToastUtil.show("提交反馈失败~");

    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_contact_us;
    }

}
