/*
 * Connects the second application page to its layout. Five views are assigned to fragment fields,
 * and six rows get click listeners that all forward to the fragment's single onClick. The row
 * views are kept in this object so unbind can detach their listeners after nulling the fields.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ApplyPayDetailFragment_ViewBinding implements Unbinder {
	private ApplyPayDetailFragment target;
	
	/**
	 * Held only so unbind can remove the listener, since the fragment has no field for these rows.
	 */
	private View rlPaysignParentView;
	private View rlPayprojectParentView;
	private View rlPaycycleParentView;
	private View btnNextView;
	private View rlPaystarttimeParentView;
	private View rlPaytermsParentView;
	
	public ApplyPayDetailFragment_ViewBinding(final ApplyPayDetailFragment target, View source) {
		this.target = target;
		
		// Each typed lookup throws if the id is missing or the class differs, naming the field in
		// the message.
		target.img_sign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'img_sign'", ImageView.class);
		target.m_tv_paystarttime = Utils.findRequiredViewAsType(source, R.id.tv_paystarttime, "field 'm_tv_paystarttime'", TextView.class);
		target.m_tv_paycycle = Utils.findRequiredViewAsType(source, R.id.tv_paycycle, "field 'm_tv_paycycle'", TextView.class);
		target.m_tv_payproject = Utils.findRequiredViewAsType(source, R.id.tv_payproject, "field 'm_tv_payproject'", TextView.class);
		target.ll_sign_parent = Utils.findRequiredViewAsType(source, R.id.ll_sign_parent, "field 'll_sign_parent'", LinearLayout.class);
		View view;
		// Click-only rows are found without a type check, and the text names the method for the
		// error message.
		view = Utils.findRequiredView(source, R.id.rl_paysign_parent, "method 'onClick'");
		rlPaysignParentView = view;
		// The debouncing listener ignores further clicks until a re-enable posted to the main
		// thread runs, so rapid repeat taps reach onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the clicked view on, so the fragment's switch on getId picks the action.
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_payproject_parent, "method 'onClick'");
		rlPayprojectParentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_paycycle_parent, "method 'onClick'");
		rlPaycycleParentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
		btnNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_paystarttime_parent, "method 'onClick'");
		rlPaystarttimeParentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_payterms_parent, "method 'onClick'");
		rlPaytermsParentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		ApplyPayDetailFragment target = this.target;
		// A repeated unbind throws here before touching any view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.img_sign = null;
		target.m_tv_paystarttime = null;
		target.m_tv_paycycle = null;
		target.m_tv_payproject = null;
		target.ll_sign_parent = null;
		
		// Listeners are cleared so the rows no longer call into the fragment after unbind.
		rlPaysignParentView.setOnClickListener(null);
		rlPaysignParentView = null;
		rlPayprojectParentView.setOnClickListener(null);
		rlPayprojectParentView = null;
		rlPaycycleParentView.setOnClickListener(null);
		rlPaycycleParentView = null;
		btnNextView.setOnClickListener(null);
		btnNextView = null;
		rlPaystarttimeParentView.setOnClickListener(null);
		rlPaystarttimeParentView = null;
		rlPaytermsParentView.setOnClickListener(null);
		rlPaytermsParentView = null;
	}
}
