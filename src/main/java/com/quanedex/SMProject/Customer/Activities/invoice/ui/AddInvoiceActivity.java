/*
 * Screen for adding a new invoice title or editing an existing one, picked by the isTagEdit extra.
 * In edit mode initView asks InvoicePresenter for the record named by invoiceId, and
 * getInvoiceDetailSuccess fills the form and stores memberId for the later update. The save button
 * runs doSave or doUpdate, which check the fields in a fixed order and then call the presenter.
 * The presenter answers through the View callbacks; on code 200 the screen posts MessageEvent(2)
 * and closes, which makes InvoiceListActivity reload.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceDetailBean;
import com.quanedex.SMProject.Customer.Activities.invoice.presenter.InvoicePresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * InvoiceListActivity opens this path with isTagEdit false; edit mode needs both isTagEdit true
 * and an invoiceId extra.
 */
@Route(path = "/activity/invoice/add")
public class AddInvoiceActivity extends BaseWithHeaderActivity implements InvoicePresenter.View {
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
    @BindView(R.id.tv_set_title)
    TextView tvSetTitle;
    @BindView(R.id.sw_set_default)
    Switch swSetDefault;
    @BindView(R.id.tv_hint_red)
    TextView tvHintRed;
    @BindView(R.id.tv_hint_normal)
    TextView tvHintNormal;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Both are filled from the launching intent's extras of the same name: isTagEdit picks the
     * mode in initView and invoiceId names the record to load and update.
     */
    public boolean isTagEdit;
    public String invoiceId;

    /**
     * Mirrors the switch and is sent to the server as "1" when on and "0" when off.
     */
    private boolean isSetDefault = false;

    private InvoicePresenter mPresenter;
    /**
     * Set only by getInvoiceDetailSuccess, so it stays null in add mode and in edit mode until the
     * detail response arrives.
     */
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_invoice);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new InvoicePresenter();
        // Attached here and detached in onDestroy, so callbacks reach this screen only while it
        // exists.
        mPresenter.attachView(this);
        // setChecked in getInvoiceDetailSuccess fires this listener when the state changes, so a
        // loaded default flows into isSetDefault too.
        swSetDefault.setOnCheckedChangeListener((buttonView, isChecked) -> isSetDefault = isChecked);

        // Edit mode loads the stored values and binds save to doUpdate; any other launch binds
        // save to doSave with an empty form.
        if (isTagEdit) {
            getInvoiceDetail();

            tvSave.setOnClickListener(view -> {
                doUpdate();
            });

            m_headerTitle.setText("修改发票抬头");
        } else {
            tvSave.setOnClickListener(view -> {
                doSave();
            });

            m_headerTitle.setText("新增发票抬头");
        }

        // These caps give the upper bounds; with the minimum checked on save, the tax number must
        // be 7 to 20 characters.
        etInvoiceTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        etBankName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        etTaxNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

    }

    private void getInvoiceDetail() {
        // Returns at once; the result arrives later in getInvoiceDetailSuccess or
        // getInvoiceDetailFailed.
        mPresenter.getInvoiceDetail(invoiceId);
    }

    private void doSave() {
        // Each value is trimmed, so input of only spaces counts as empty. Checks run top to bottom
        // and stop at the first failure, which shows one toast.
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
        // Example: a trimmed tax number of 6 characters such as "123456" is rejected here and
        // nothing is sent.
        if (taxNumber.length() < 7) {
            ToastUtil.show("税号请填写7-20位");
            return;
        }

        String bankName = etBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.show(this, "请填写开户行");
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, "请填写账号");
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this, "请填写地址");
            return;
        }
        // Phone is the only field with no check, so an empty phone is sent as an empty string.
        String phone = etPhone.getText().toString().trim();

        String isDefault = isSetDefault ? "1" : "0";

        // addInvoice takes phone and address before bank name and account, unlike updateInvoice,
        // so argument order must follow each method.
        mPresenter.addInvoice("2", invoiceTitle, taxNumber, phone, address, bankName, account, isDefault);
    }

    /**
     * Same checks and messages as doSave; only the final call differs.
     */
    private void doUpdate() {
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
        if (taxNumber.length() < 7) {
            ToastUtil.show("税号请填写7-20位");
            return;
        }

        String bankName = etBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.show(this, "请填写开户行");
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, "请填写账号");
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this, "请填写地址");
            return;
        }
        String phone = etPhone.getText().toString().trim();

        String isDefault = isSetDefault ? "1" : "0";

        // Besides the form values this sends invoiceId from the intent and memberId from the
        // loaded detail.
        mPresenter.updateInvoice(invoiceId, memberId, "2", invoiceTitle, taxNumber, bankName, account, address, phone, isDefault);
    }

    @Override
    public void addInvoiceSuccess(InvoiceBean bean) {
        // The server message is shown for any code; only 200 posts the refresh event and closes
        // the screen.
        ToastUtil.show(bean.getMessage());
        if (bean.getCode() == 200) {
            // Type 2 is the value InvoiceListActivity's onMessageEvent handles by refreshing its
            // list.
            EventBus.getDefault().post(new MessageEvent(2));
            finish();
        }
    }

    @Override
    public void addInvoiceFailed(String err) {
        ToastUtil.show(err);
    }

    @Override
    public void getInvoiceDetailSuccess(InvoiceDetailBean bean) {
        // Fills the form with the stored values, so the user edits them rather than retyping.
        etInvoiceTitle.setText(bean.getInvoiceTitle());
        etTaxNumber.setText(bean.getTaxNumber());
        etBankName.setText(bean.getBankName());
        etAccount.setText(bean.getBankAccount());
        etAddress.setText(bean.getAddress());
        etPhone.setText(bean.getPhone());
        // Only the exact string "1" turns the switch on; null or any other value leaves it off.
        boolean defaultState = TextUtils.equals(bean.getIsDefault(), "1");
        swSetDefault.setChecked(defaultState);

        memberId = bean.getMemberId();
    }

    @Override
    public void getInvoiceDetailFailed(String err) {
        ToastUtil.show(err);
    }

    @Override
    public void updateInvoiceSuccess(InvoiceBean bean) {
        // Same handling as addInvoiceSuccess: any other code shows the message and keeps the
        // screen open.
        ToastUtil.show(bean.getMessage());

        if (bean.getCode() == 200) {
            EventBus.getDefault().post(new MessageEvent(2));
            finish();
        }
    }

    @Override
    public void updateInvoiceFailed(String err) {
        ToastUtil.show(err);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so a late presenter answer no longer reaches this
        // screen.
        mPresenter.detachView();
        super.onDestroy();
    }
}
