/*
 * Connects a BillZFBActivity to the views of its layout and routes clicks back to it through
 * ButterKnife's Unbinder contract. The constructor looks up each required view under a root view
 * and assigns it to a field on the activity. It also attaches debounced click listeners to four
 * views, and all four forward to the activity's single onClick. Those four clickable views are
 * kept in fields here so that unbind can detach their listeners after it clears the activity's
 * view fields, and unbind may run only once per instance.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillZFBActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private BillZFBActivity target;
    /**
     * Kept only so unbind can remove the click listener from this view; the three fields below
     * serve the same role for their own views.
     */
    private View view7f0a0438;
    private View view7f0a0428;
    private View view7f0a0418;
    private View view7f0a0110;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's content hierarchy.
     */
    public BillZFBActivity_ViewBinding(BillZFBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the id is absent or the view has another type, naming the
     * field or method in the message, so a layout missing any of these ids fails here rather than
     * later.
     */
    public BillZFBActivity_ViewBinding(final BillZFBActivity target, View source) {
        this.target = target;

        View view;
        target.village_name = Utils.findRequiredViewAsType(source, R.id.village_name, "field 'village_name'", TextView.class);
        target.village_address = Utils.findRequiredViewAsType(source, R.id.village_address, "field 'village_address'", TextView.class);
        target.smb_total_amount = Utils.findRequiredViewAsType(source, R.id.smb_total_amount, "field 'smb_total_amount'", TextView.class);
        target.smb_used_amount = Utils.findRequiredViewAsType(source, R.id.smb_used_amount, "field 'smb_used_amount'", TextView.class);
        target.smb_close_amount = Utils.findRequiredViewAsType(source, R.id.smb_close_amount, "field 'smb_close_amount'", TextView.class);
        target.need_pay_num = Utils.findRequiredViewAsType(source, R.id.need_pay_num, "field 'need_pay_num'", TextView.class);
        target.bill_switch = Utils.findRequiredViewAsType(source, R.id.bill_switch, "field 'bill_switch'", Switch.class);
        target.bill_fp = Utils.findRequiredViewAsType(source, R.id.bill_fp, "field 'bill_fp'", TextView.class);
        // This view is both an activity field and a click target, so it is looked up once with
        // findRequiredView and then cast, instead of being found twice.
        view = Utils.findRequiredView(source, R.id.ll_ticket_header, "field 'llTicketHeader' and method 'onClick'");
        target.llTicketHeader = Utils.castView(view, R.id.ll_ticket_header, "field 'llTicketHeader'", LinearLayout.class);
        view7f0a0438 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on
        // this header reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which must tell the views apart by the
                // view passed in.
                target.onClick(p0);
            }
        });
        target.im_paper = Utils.findRequiredViewAsType(source, R.id.im_paper, "field 'im_paper'", ImageView.class);
        target.im_digit = Utils.findRequiredViewAsType(source, R.id.im_digit, "field 'im_digit'", ImageView.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.electricity_ll = Utils.findRequiredViewAsType(source, R.id.electricity_ll, "field 'electricity_ll'", LinearLayout.class);
        target.electricity_name = Utils.findRequiredViewAsType(source, R.id.electricity_name, "field 'electricity_name'", TextView.class);
        target.electricity_code = Utils.findRequiredViewAsType(source, R.id.electricity_code, "field 'electricity_code'", TextView.class);
        target.center_name = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'center_name'", TextView.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", LinearLayout.class);
        target.smb_ll = Utils.findRequiredViewAsType(source, R.id.smb_ll, "field 'smb_ll'", LinearLayout.class);
        target.smb_ll_view = Utils.findRequiredViewAsType(source, R.id.smb_ll_view, "field 'smb_ll_view'", LinearLayout.class);
        target.tv_invoice_fpamount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fpamount, "field 'tv_invoice_fpamount'", TextView.class);
        target.tv_invoice_SJAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_SJAmount, "field 'tv_invoice_SJAmount'", TextView.class);
        // The paper, digital and pay views are click targets only: they are not stored on the
        // activity, just in this binding for later listener removal.
        view = Utils.findRequiredView(source, R.id.ll_paper, "method 'onClick'");
        view7f0a0428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_digit, "method 'onClick'");
        view7f0a0418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        view7f0a0110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillZFBActivity target = this.target;
        // Nulling target right after this check makes any second unbind call throw instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.village_name = null;
        target.village_address = null;
        target.smb_total_amount = null;
        target.smb_used_amount = null;
        target.smb_close_amount = null;
        target.need_pay_num = null;
        target.bill_switch = null;
        target.bill_fp = null;
        target.llTicketHeader = null;
        target.im_paper = null;
        target.im_digit = null;
        target.edPhone = null;
        target.electricity_ll = null;
        target.electricity_name = null;
        target.electricity_code = null;
        target.center_name = null;
        target.title_ll = null;
        target.smb_ll = null;
        target.smb_ll_view = null;
        target.tv_invoice_fpamount = null;
        target.tv_invoice_SJAmount = null;

        // Each listener captured target, so removing them means the views no longer hold a
        // reference to the activity through these listeners.
        view7f0a0438.setOnClickListener(null);
        view7f0a0438 = null;
        view7f0a0428.setOnClickListener(null);
        view7f0a0428 = null;
        view7f0a0418.setOnClickListener(null);
        view7f0a0418 = null;
        view7f0a0110.setOnClickListener(null);
        view7f0a0110 = null;
    }
}
