/*
 * Collects invoice header details for either a personal ("1") or an enterprise ("2") invoice and
 * hands them back through EventBus. initView prefills the panels from the "invoice_bean" extra.
 * mInvoiceType is set from that bean and changed by the two tabs, and it decides both which panel
 * is shown and which validation branch the confirm buttons run. On confirm the code builds a new
 * InvoiceDetailBean from the fields, posts it inside MessageEvent(3) on the default bus and
 * finishes; any failed check shows a toast and keeps the page open. The title icon opens
 * SelInvoiceDialog, whose callback copies a saved header into the enterprise fields.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceDetailBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceListBean;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.StringDesignUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.Util;

import org.greenrobot.eventbus.EventBus;

public class PaySetInvoiceActivity extends BaseWithHeaderActivity {

    @BindView(R.id.iv_sel_invoice_title)
    ImageView ivSelInvoiceTitle;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_bankName)
    EditText etBankName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ticket_collector_phone)
    EditText etTicketCollectorPhone;
    @BindView(R.id.et_ticket_collector_email)
    EditText etTicketCollectorEmail;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tab_person)
    LinearLayout tabPerson;
    @BindView(R.id.tab_enterprise)
    LinearLayout tabEnterprise;
    @BindView(R.id.include_person)
    ScrollView includePerson;
    @BindView(R.id.include_enterprise)
    ScrollView includeEnterprise;


    /**
     * Personal-panel fields; the et-prefixed fields above are the ones the enterprise branch of
     * confirm reads.
     */
    @BindView(R.id.p_et_invoice_title)
    EditText pEtInvoiceTitle;
    @BindView(R.id.p_et_ticket_collector_phone)
    EditText pEtTicketCollectorPhone;
    @BindView(R.id.p_et_ticket_collector_email)
    EditText pEtTicketCollectorEmail;
    @BindView(R.id.tv_top_tips)
    TextView tvTopTips;

    /**
     * Bean taken from the intent extra and later updated by the title dialog callback; null when
     * the activity starts without the extra.
     */
    private InvoiceDetailBean mInvoiceBean;

    /**
     * initView highlights the quoted keyword inside this text.
     */
    private String mTipsString = "安居启用电子普通发票，与企业发票具备同等法律效力，\n订单完成后24小时内可在“开票历史”中查看";
    private String mTipsKeyWord = "“开票历史”";

    /**
     * Personal receiver phone as last typed; confirm reads this value instead of the field's text.
     */
    private String mPTicketPhone;

    /**
     * Invoice type code. "1" selects the personal path and any other value, including null, the
     * enterprise path.
     */
    private String mInvoiceType;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_pay_set_invoice);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("个人发票抬头");
        if (getIntent() != null) {
            mInvoiceBean = (InvoiceDetailBean) getIntent().getSerializableExtra("invoice_bean");
            if (mInvoiceBean != null) {
                mInvoiceType = mInvoiceBean.getInvoiceType();
            }
            // TextUtils.equals accepts null, so a bean without a type fills the enterprise panel.
            if (TextUtils.equals(mInvoiceType, "1")) {
                pEtInvoiceTitle.setText(mInvoiceBean.getInvoiceTitle());
                mPTicketPhone = Consts.LoginUserPhone();
            } else {
                etInvoiceTitle.setText(mInvoiceBean.getInvoiceTitle());
                etTaxNumber.setText(mInvoiceBean.getTaxNumber());
                etBankName.setText(mInvoiceBean.getBankName());
                etAccount.setText(mInvoiceBean.getBankAccount());
                etAddress.setText(mInvoiceBean.getAddress());
                etPhone.setText(mInvoiceBean.getPhone());
                mPTicketPhone = Consts.LoginUserPhone();
            }
            // This text is set before the watcher below is attached, so it never reaches
            // mPTicketPhone. At confirm, any phone containing "****" is sent as the login phone
            // instead of the shown text.
            pEtTicketCollectorPhone.setText(StringUtil.hidePartCardNo(mInvoiceBean.getUserPhone(),4,3));
            // The visible panel follows the bean's own type, the same value mInvoiceType was set
            // from.
            showPersonOrEnterprise(TextUtils.equals(mInvoiceBean.getInvoiceType(), "1"));
            etTicketCollectorPhone.setText(StringUtil.hidePartCardNo(mInvoiceBean.getUserPhone(), 4, 3));
        }
        // Until the user edits the field, mPTicketPhone keeps its initView value: the login phone.
        pEtTicketCollectorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the raw, untrimmed text; confirm checks its length as is.
                mPTicketPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setFilters replaces any filters set in the layout. The cap of 20 on the tax number,
        // together with the minimum of 7 checked at confirm, gives the 7 to 20 range named in its
        // toast.
        etInvoiceTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        etBankName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        etTaxNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Receiver phones are capped at 11 characters and confirm rejects fewer than 11, so only
        // exactly 11 characters pass.
        etTicketCollectorPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etTicketCollectorEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        pEtInvoiceTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        pEtTicketCollectorPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        pEtTicketCollectorEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Passes the tip text, the keyword and a color to StringDesignUtil.getSpanned for display.
        tvTopTips.setText(StringDesignUtil.getSpanned(mTipsString, mTipsKeyWord, "#3851BA"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the static SelInvoiceDialog.showLoading call from the title icon, so that
        // call is stopped when the page is destroyed.
        SelInvoiceDialog.stopLoading();
        super.onDestroy();
    }

    /**
     * Both confirm buttons share one branch; mInvoiceType, not the button pressed, picks what is
     * validated.
     */
    @OnClick({R.id.iv_sel_invoice_title, R.id.tab_person, R.id.tab_enterprise, R.id.bt_confirm, R.id.p_bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.p_bt_confirm:
            case R.id.bt_confirm://提交发票信息
                if (TextUtils.equals(mInvoiceType, "1")) {
                    String pInvoiceTitle = pEtInvoiceTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(pInvoiceTitle)) {
                        ToastUtil.show(this, "请填写发票抬头");
                        return;
                    }
                    // Empty check first, then length: for example, "1381234" (7 characters) passes
                    // the first check and fails the second.
                    if (TextUtils.isEmpty(mPTicketPhone)) {
                        ToastUtil.show(this, "请填写收票人手机号");
                        return;
                    }
                    if (mPTicketPhone.length() < 11) {
                        ToastUtil.show(this, "请填写正确的手机号");
                        return;
                    }

                    // Email is optional, but when given it must pass Util.emailVaild.
                    String pTicketEmail = pEtTicketCollectorEmail.getText().toString().trim();
                    if (!TextUtils.isEmpty(pTicketEmail)) {
                        if (!Util.emailVaild(pTicketEmail)) {
                            ToastUtil.show(this, "请填写正确的邮箱");
                            return;
                        }
                    }

                    InvoiceDetailBean pInvoiceBean = new InvoiceDetailBean();
                    pInvoiceBean.setInvoiceType("1");
                    pInvoiceBean.setInvoiceTitle(pInvoiceTitle);
                    // An unchanged masked number still contains "****", so the login phone is sent
                    // in its place.
                    if (mPTicketPhone.contains("****")){
                        pInvoiceBean.setUserPhone(Consts.LoginUserPhone());
                    }else {
                        pInvoiceBean.setUserPhone(mPTicketPhone);
                    }
                    pInvoiceBean.setUserEmail(pTicketEmail);
                    // The result goes out only as this event, with code 3 and the bean in msgWhat;
                    // no activity result is set.
                    MessageEvent pEvent = new MessageEvent(3);
                    pEvent.msgWhat = pInvoiceBean;
                    EventBus.getDefault().post(pEvent);
                } else {

                    String invoiceTitle = etInvoiceTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(invoiceTitle)) {
                        ToastUtil.show(this, "请填写发票抬头");
                        return;
                    }
                    String taxNumber = etTaxNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(taxNumber)) {
                        ToastUtil.show(this, "请填写税号");
                        return;
                    }
                    // Lower bound of the 7 to 20 range; the length filter supplies the upper one.
                    // For example, "123456" is rejected and "1234567" accepted.
                    if (taxNumber.length() < 7) {
                        ToastUtil.show("税号请填写7-20位");
                        return;
                    }

                    String bankName = etBankName.getText().toString().trim();
                    if (TextUtils.isEmpty(bankName)) {
                        ToastUtil.show(this, "请填写开户行");
                        return;
                    }
                    String bankAccount = etAccount.getText().toString().trim();
                    if (TextUtils.isEmpty(bankAccount)) {
                        ToastUtil.show(this, "请填写账号");
                        return;
                    }
                    String address = etAddress.getText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        ToastUtil.show(this, "请填写地址");
                        return;
                    }
                    // The company phone is optional and is not validated.
                    String phone = etPhone.getText().toString().trim();

                    String ticketCollectorPhone = etTicketCollectorPhone.getText().toString().trim();
                    // There is no separate empty check: an empty field has length 0 and gets this
                    // same toast.
                    if (ticketCollectorPhone.length() < 11) {
                        ToastUtil.show(this, "请填写正确的手机号");
                        return;
                    }
                    String ticketCollectorEmail = etTicketCollectorEmail.getText().toString().trim();
                    if (!TextUtils.isEmpty(ticketCollectorEmail)) {
                        if (!Util.emailVaild(ticketCollectorEmail)) {
                            ToastUtil.show(this, "请填写正确的邮箱");
                            return;
                        }
                    }


                    InvoiceDetailBean invoiceBean = new InvoiceDetailBean();
                    invoiceBean.setInvoiceType("2");
                    invoiceBean.setInvoiceTitle(invoiceTitle);
                    invoiceBean.setTaxNumber(taxNumber);
                    invoiceBean.setBankName(bankName);
                    invoiceBean.setBankAccount(bankAccount);
                    invoiceBean.setAddress(address);
                    invoiceBean.setPhone(phone);
                    if (ticketCollectorPhone.contains("****")){
                        invoiceBean.setUserPhone(Consts.LoginUserPhone());
                    }else {
                        invoiceBean.setUserPhone(ticketCollectorPhone);
                    }
                    invoiceBean.setUserEmail(ticketCollectorEmail);
                    MessageEvent event = new MessageEvent(3);
                    event.msgWhat = invoiceBean;
                    EventBus.getDefault().post(event);
                }
                // Reached only after every check in the chosen branch has passed and the event has
                // been posted.
                finish();
                break;

            case R.id.iv_sel_invoice_title:
                SelInvoiceDialog.CustomConfirmInterface confirmInterface = new SelInvoiceDialog.CustomConfirmInterface() {
                    @Override
                    public void refuseButtonClick() {

                    }

                    @Override
                    public void confirmSureButtonClick(InvoiceListBean.RowsBean data) {
                        // A null selection leaves the form unchanged, and the refuse callback does
                        // nothing.
                        if (data != null) {
                            // Writes into mInvoiceBean and the enterprise fields. The bean posted
                            // on confirm is built fresh from the fields, so the id stored here is
                            // not part of it.
                            mInvoiceBean.setId(data.getId());
                            mInvoiceBean.setInvoiceTitle(data.getInvoiceTitle());
                            mInvoiceBean.setTaxNumber(data.getTaxNumber());
                            mInvoiceBean.setBankName(data.getBankName());
                            mInvoiceBean.setBankAccount(data.getBankAccount());
                            mInvoiceBean.setAddress(data.getAddress());
                            mInvoiceBean.setPhone(data.getPhone());
                            etInvoiceTitle.setText(data.getInvoiceTitle());
                            etTaxNumber.setText(data.getTaxNumber());
                            etBankName.setText(data.getBankName());
                            etAccount.setText(data.getBankAccount());
                            etAddress.setText(data.getAddress());
                            etPhone.setText(data.getPhone());
                        }
                    }
                };
                // Passes the current header id, or null when there is no bean.
                SelInvoiceDialog.showLoading(PaySetInvoiceActivity.this, confirmInterface, mInvoiceBean != null ? mInvoiceBean.getId() : null);
                break;
            // Switching tabs keeps the text on the hidden panel; only the type and the visibility
            // change.
            case R.id.tab_person:
                showPersonOrEnterprise(true);
                mInvoiceType = "1";
                break;
            case R.id.tab_enterprise:
                showPersonOrEnterprise(false);
                mInvoiceType = "2";
                break;
        }
    }

    /**
     * Highlights the chosen tab in blue, greys the other, and shows only the chosen tab's panel.
     */
    private void showPersonOrEnterprise(boolean selectPerson) {
        if (selectPerson) {
            ivPerson.setImageResource(R.drawable.ic_person_blue);
            tvPerson.setTextColor(Color.parseColor("#FF4560CE"));
            ivEnterprise.setImageResource(R.drawable.ic_enterprise_grey);
            tvEnterprise.setTextColor(Color.parseColor("#9DA3B4"));
            includePerson.setVisibility(View.VISIBLE);
            includeEnterprise.setVisibility(View.GONE);
        } else {
            ivPerson.setImageResource(R.drawable.ic_person_grey);
            tvPerson.setTextColor(Color.parseColor("#9DA3B4"));
            ivEnterprise.setImageResource(R.drawable.ic_enterprise_blue);
            tvEnterprise.setTextColor(Color.parseColor("#FF4560CE"));
            includePerson.setVisibility(View.GONE);
            includeEnterprise.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the page with the bean as the "invoice_bean" extra. The panel shown follows the
     * bean's type, so a bean of type "1" opens the personal panel.
     */
    public static void goToShowEnterPrise(Context context, InvoiceDetailBean detailBean) {
        Intent intent = new Intent(context, PaySetInvoiceActivity.class);
        intent.putExtra("invoice_bean", detailBean);
        context.startActivity(intent);
    }

}
