/*
 * Routed screen at /activity/appraise/done, opened after an appraisal is submitted successfully.
 * It sets the header title and closes when back is tapped.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/appraise/done")
public class AppraiseDoneActivity extends BaseWithHeaderActivity {

	@Override
	protected void onCreateView(Bundle savedInstance) {
		setContentView(R.layout.activity_appraise_done);
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		m_headerTitle.setText("评价成功");
	}

	@Override
	protected void initHeader() {
		super.initHeader();
		// Rebinds the header back control so that it finishes this screen.
		rlBack.setOnClickListener(view -> ProcessClickBack());
	}

	private void ProcessClickBack() {
		finish();
	}

	@Override
	protected void initData(Bundle savedInstance) {

	}
}
