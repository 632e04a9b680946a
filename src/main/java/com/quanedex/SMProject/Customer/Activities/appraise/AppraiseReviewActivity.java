/*
 * Read-only screen for an existing appraisal. Route extras identify the appraisal, initView
 * attaches a presenter and requests the details, and onAppraiseDetailsSucceed fills the text
 * fields, the solved label and both rating bars. Injection in onCreateView has to come before
 * initView, which passes appraiseID and procDefKey to the request.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.entities.Appraise;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

@Route(path = "/activity/appraise/review")
public class AppraiseReviewActivity extends BaseWithHeaderActivity implements AppraiseReviewPresenter.View {
	public String appraiseID;
	public String procDefKey;

	@BindView(R.id.inputContent)
	TextView m_inputContent;
	@BindView(R.id.ratingProfession)
	RatingBar m_ratingProfession;
	@BindView(R.id.ratingService)
	RatingBar m_ratingService;
	@BindView(R.id.quantityInput)
	TextView m_quantityInput;
	@BindView(R.id.serviceInput)
	TextView m_serviceInput;
	@BindView(R.id.tv_result)
	TextView tvResult;

	@Override
	protected void onCreateView(Bundle savedInstance) {
		setContentView(R.layout.activity_appraise_review);
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
	}

	AppraiseReviewPresenter m_presenter;

	@Override
	protected void initView() {
		m_headerTitle.setText("评价详情");

		// The presenter is created and the fetch starts here rather than in initData.
		m_presenter = new AppraiseReviewPresenter();
		m_presenter.attachView(this);
		m_presenter.getAppraiseReview(appraiseID, procDefKey);
	}

	@Override
	protected void initData(Bundle savedInstance) {

	}

	@Override
	public void onAppraiseDetailsSucceed(Appraise appraise) {
		// A null result counts as a failure and shows a toast.
		if (appraise == null) {
			ToastUtil.show(this, "获取评价详情失败~");
			return;
		}

		m_inputContent.setText(appraise.getContent());
		m_serviceInput.setText(appraise.getServiceAppraiseContent());
		m_quantityInput.setText(appraise.getExpertiseAppraiseContent());
		// Only "1" counts as solved; null or any other value shows the unresolved label.
		if (TextUtils.equals(appraise.getHandleResult(), "1")) {
			tvResult.setText("问题已解决");
		} else {
			tvResult.setText("问题未解决");
		}

		// Both ratings default to 0 stars when no score can be read.
		Float serviceRating = 0f;
		Float expertiseRating = 0f;
		// Both scores are parsed only when the service score is non-empty. A failed parse prints
		// its stack trace and keeps the values read so far, so service "4" with an unreadable
		// expertise score gives 4 and 0.
		if (StringUtil.isNoEmpty(appraise.getServiceAppraise())) {
			try {
				serviceRating = Float.parseFloat(appraise.getServiceAppraise());
				expertiseRating = Float.parseFloat(appraise.getExpertiseAppraise());
			} catch (NumberFormatException | NullPointerException e) {
				e.printStackTrace();
			}
		}

		m_ratingService.setRating(serviceRating);
		m_ratingProfession.setRating(expertiseRating);
	}

	@Override
	public void onAppraiseDetailsFailed(String message) {

	}
}
