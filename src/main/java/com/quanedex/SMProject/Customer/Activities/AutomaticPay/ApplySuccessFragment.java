/*
 * Shows the success page after signing. Its one link opens the agreement list screen for the house
 * and division ids held by the host activity.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseFragment;

/**
 * Description:签约成功
 */
public class ApplySuccessFragment extends BaseFragment {
	ApplyAutomaticPayActivity m_applyAutomaticPayActivity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_applyautomaticpay_success, container, false);
		ButterKnife.bind(this, v);
		// The activity is kept so the click can read its ids, and the cast requires an
		// ApplyAutomaticPayActivity host.
		m_applyAutomaticPayActivity = (ApplyAutomaticPayActivity) getActivity();
		return v;
	}
	
	/**
	 * 查看签约详情
	 * @param view
	 */
	@OnClick(R.id.tv_see_apply_details)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_see_apply_details:
				
				// The ids are read at click time, so they reflect the activity's values then. No
				// request code is passed, so no result comes back.
				ARouter.getInstance().build("/activity/autopay/listinfo")
					.withString("houseId", m_applyAutomaticPayActivity.getM_houseid())
					.withString("divideId", m_applyAutomaticPayActivity.getM_devideId())
					.navigation();
				break;
		}
	}
	
	private void init() {
	}
}
