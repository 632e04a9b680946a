/*
 * Finds the ten views of the first application page in the fragment's inflated layout and assigns
 * them to its fields, then nulls them on unbind. Only the (target, source) constructor exists, so
 * the caller must pass the inflated root view.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ApplyMineDetailFragmet_ViewBinding implements Unbinder {
	private ApplyMineDetailFragmet target;
	
	/**
	 * Every lookup throws if the id is missing from source or the view has a different class, so
	 * the layout must contain all ten ids.
	 */
	public ApplyMineDetailFragmet_ViewBinding(ApplyMineDetailFragmet target, View source) {
		this.target = target;
		
		target.next_button = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'next_button'", Button.class);
		target.et_customernm = Utils.findRequiredViewAsType(source, R.id.et_customernm, "field 'et_customernm'", EditText.class);
		target.et_certifid = Utils.findRequiredViewAsType(source, R.id.et_certifid, "field 'et_certifid'", EditText.class);
		target.et_accno = Utils.findRequiredViewAsType(source, R.id.et_accno, "field 'et_accno'", EditText.class);
		// et_bankName is bound as a TextView, not an EditText, so the layout's view must be that
		// class or a subclass.
		target.et_bankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'et_bankName'", TextView.class);
		target.et_phoneno = Utils.findRequiredViewAsType(source, R.id.et_phoneno, "field 'et_phoneno'", EditText.class);
		target.et_verificationcode = Utils.findRequiredViewAsType(source, R.id.et_verificationcode, "field 'et_verificationcode'", EditText.class);
		target.tv_sms_wait = Utils.findRequiredViewAsType(source, R.id.tv_sms_wait, "field 'tv_sms_wait'", TextView.class);
		target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
		target.ll_banknameparent = Utils.findRequiredViewAsType(source, R.id.ll_banknameparent, "field 'll_banknameparent'", LinearLayout.class);
	}
	
	@Override
	public void unbind() {
		ApplyMineDetailFragmet target = this.target;
		// Calling unbind a second time throws because target is already cleared. After unbind the
		// fragment's fields are null, so its getters would throw NullPointerException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.next_button = null;
		target.et_customernm = null;
		target.et_certifid = null;
		target.et_accno = null;
		target.et_bankName = null;
		target.et_phoneno = null;
		target.et_verificationcode = null;
		target.tv_sms_wait = null;
		target.tv_sms = null;
		target.ll_banknameparent = null;
	}
}
