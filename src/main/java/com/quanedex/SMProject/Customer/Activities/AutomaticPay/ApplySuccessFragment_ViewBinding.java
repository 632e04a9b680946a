/*
 * Binds the success page's single link to the fragment's onClick through a debouncing listener,
 * and detaches it on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ApplySuccessFragment_ViewBinding implements Unbinder {
	private ApplySuccessFragment target;
	
	private View tvSeeApplyDetailsView;
	
	public ApplySuccessFragment_ViewBinding(final ApplySuccessFragment target, View source) {
		this.target = target;
		
		View view;
		// Throws if the layout lacks this id, and the view is kept only so unbind can reach it.
		view = Utils.findRequiredView(source, R.id.tv_see_apply_details, "method 'onClick'");
		tvSeeApplyDetailsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		ApplySuccessFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Clearing the listener stops clicks from reaching the fragment, and a second unbind
		// throws above.
		tvSeeApplyDetailsView.setOnClickListener(null);
		tvSeeApplyDetailsView = null;
	}
}
