/*
 * Looks up five views of the automatic-pay screen by id and stores them in fields of the given
 * activity, then clears those fields again on unbind. Construction must come after the layout is
 * set, since every lookup is required, and unbind may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Description:自动签约主页面
 */
public class ApplyAutomaticPayActivity_ViewBinding implements Unbinder {
	private ApplyAutomaticPayActivity target;
	
	/**
	 * Uses the window's decor view as the search root, so any view in the activity's content can
	 * be found.
	 */
	public ApplyAutomaticPayActivity_ViewBinding(ApplyAutomaticPayActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	public ApplyAutomaticPayActivity_ViewBinding(ApplyAutomaticPayActivity target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is absent from the source tree or the view is not of the
		// given class, and the quoted text names the field in that error.
		target.fm_all = Utils.findRequiredViewAsType(source, R.id.fm_all, "field 'fm_all'", FrameLayout.class);
		target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
		target.rlBack = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'rlBack'", RelativeLayout.class);
		target.m_headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'm_headerTitle'", TextView.class);
		target.m_tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'm_tv_house_name'", TextView.class);
	}
	
	@Override
	public void unbind() {
		ApplyAutomaticPayActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.fm_all = null;
		target.img_status = null;
		target.rlBack = null;
		target.m_headerTitle = null;
		target.m_tv_house_name = null;
	}
}
