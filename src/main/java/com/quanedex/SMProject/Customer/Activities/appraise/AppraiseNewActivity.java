/*
 * Screen where the customer appraises a handled request. The customer picks solved or unresolved,
 * rates service attitude and professional ability, and submits. Route extras fill the id fields
 * during onCreateView, initView wires every listener, and initData attaches the presenter. The
 * presenter's callbacks open the done screen or show a toast. m_passSelected decides which inputs
 * are visible, which checks run on submit, and which request fields are filled.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.entities.AppraiseResp;
import com.quanedex.SMProject.Customer.http.Requests.AppraiseResponse;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

@Route(path = "/activity/appraise/new")
public class AppraiseNewActivity extends BaseWithHeaderActivity implements AppraiseNewPresenter.View {
	/**
	 * Route extras filled by ARouter injection; each is null when the launcher did not pass it.
	 */
	public String proInstId;

	public String bizId;
	public String taskid;
	public String procDefKey;
	public String title;

	@BindView(R.id.inputContent)
	EditText m_inputContent;
	@BindView(R.id.ratingProfession)
	RatingBar m_ratingProfession;
	@BindView(R.id.ratingService)
	RatingBar m_ratingService;
	@BindView(R.id.buttonSubmit)
	Button m_buttonSubmit;
	@BindView(R.id.quantityInput)
	EditText m_quantityInput;
	@BindView(R.id.serviceInput)
	EditText m_serviceInput;

	@BindView(R.id.doneParent)
	LinearLayout m_doneParent;
	@BindView(R.id.notDoneParent)
	LinearLayout m_notDoneParent;
	@BindView(R.id.notDoneDot)
	View m_notDoneDot;
	@BindView(R.id.doneDot)
	View m_doneDot;

	@BindView(R.id.act_1)
	View act_1;
	@BindView(R.id.act_2)
	View act_2;

	/**
	 * True means solved is selected, which is the starting state; false shows the free-text box
	 * for the unresolved case.
	 */
	private boolean m_passSelected = true;
	/**
	 * Passed unchanged with the request to the presenter; it becomes false only when the title
	 * starts with 投诉.
	 */
	private  boolean check=true;
	@Override
	protected void onCreateView(Bundle savedInstance) {
		setContentView(R.layout.activity_appraise_new);
		ButterKnife.bind(this);
		// Injection has to run before initView reads title.
		ARouter.getInstance().inject(this);
	}

	/**
	 * Keeps the two dots in opposite enabled states and shows the free-text box only while
	 * unresolved is selected.
	 */
	private void updatePassFlag() {
		m_inputContent.setVisibility(m_passSelected ? View.GONE : View.VISIBLE);
		m_doneDot.setEnabled(m_passSelected);
		m_notDoneDot.setEnabled(!m_passSelected);
	}

	AppraiseNewPresenter m_presenter;
	@Override
	protected void initView() {
		super.initView();

		m_headerTitle.setText(title);
		// Both reason boxes start hidden; a rating change or a tap on solved reveals them.
		m_quantityInput.setVisibility(View.GONE);
		m_serviceInput.setVisibility(View.GONE);
		if(StringUtil.isNoEmpty(title)&&title.startsWith("投诉")){
			  check=false;
		}
		updatePassFlag();
		m_doneParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Choosing solved shows both rating rows and both reason boxes, whatever the
				// current ratings are.
				m_passSelected = true;
				act_1.setVisibility(View.VISIBLE);
				m_serviceInput.setVisibility(View.VISIBLE);
				act_2.setVisibility(View.VISIBLE);
				m_quantityInput.setVisibility(View.VISIBLE);
				updatePassFlag();
			}
		});

		m_notDoneParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_passSelected = false;
				// Choosing unresolved clears the typed text and hides the rating rows and reason
				// boxes.
				m_inputContent.setText("");
				act_1.setVisibility(View.GONE);
				m_serviceInput.setVisibility(View.GONE);
				act_2.setVisibility(View.GONE);
				m_quantityInput.setVisibility(View.GONE);
				updatePassFlag();
			}
		});

		// A step size of 1 keeps ratings whole, so the later %.0f formatting never has a fraction
		// to round.
		m_ratingProfession.setStepSize(1f);
		m_ratingProfession.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
				// Fires on each change and shows the reason box below 4 stars: a rating of 3 shows
				// it, while 4 or 5 hides it.
				m_quantityInput.setVisibility(v < 4 ? View.VISIBLE : View.GONE);
			}
		});

		m_ratingService.setStepSize(1f);
		m_ratingService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
				m_serviceInput.setVisibility(v < 4 ? View.VISIBLE : View.GONE);
			}
		});

		m_buttonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: unresolved needs text; solved needs a reason for each
				// rating below 4, service first and then profession. The first failure shows a
				// toast and stops the submit.
				if (!m_passSelected && m_inputContent.getText().toString().trim().length() == 0) {
					ToastUtil.show("请填写您对本地服务的评价");
					return;
				}

				if (m_passSelected) {
					if (m_ratingService.getRating() < 4 && m_serviceInput.getText().toString().trim().length() == 0) {
						ToastUtil.show("请填写您对服务态度的评价");
						return;
					}

					if (m_ratingProfession.getRating() < 4 && m_quantityInput.getText().toString().trim().length() == 0) {
						ToastUtil.show("请填写您对专业能力的评价");
						return;
					}
				}

				postAppraise();
			}
		});
	}

	private void postAppraise() {
		// The description is filled only in the unresolved case; the solved case leaves it empty.
		String unresolvedDesc = !m_passSelected ? m_inputContent.getText().toString().trim() : "";
		AppraiseResponse response = new AppraiseResponse();

		AppraiseResponse.BizData bizData = new AppraiseResponse.BizData();
		AppraiseResponse.DoNextParam doNextParam = new AppraiseResponse.DoNextParam();

		// The flag is sent as "1" for solved and "0" for unresolved.
		bizData.setOwner_is_solve(m_passSelected ? "1" : "0");

		if (m_passSelected) {
			// Reason text is added only for ratings below 4, while both scores are always sent;
			// for example, 3.0 stars becomes "3".
			if (m_ratingService.getRating() < 4) {
				bizData.setOwner_service_attitude_content(m_serviceInput.getText().toString().trim());
			}

			bizData.setOwner_service_attitude_score(String.format("%.0f", m_ratingService.getRating()));

			if (m_ratingProfession.getRating() < 4) {
				bizData.setOwner_service_quality_content(m_quantityInput.getText().toString().trim());
			}

			bizData.setOwner_service_quality_score(String.format("%.0f", m_ratingProfession.getRating()));
		}
		else {
			bizData.setOwner_unresolved_desc(unresolvedDesc);
		}

		// These ids come from the route extras and stay null when they were not passed.
		bizData.setId_(bizId);
		bizData.setProc_inst_id_(proInstId);

		response.setBizData(bizData);

		// Form type, action and opinion are constants; only the task id varies from one request to
		// the next.
		doNextParam.setFormType("inner");
		doNextParam.setActionName("agree");
		doNextParam.setOpinion("同意");
		doNextParam.setTaskId(taskid);

		response.setDoNextParam(doNextParam);
		response.setWithModelKey(false);
		// m_presenter is created in initData, so it must exist before the submit button is tapped.
		m_presenter.postAppraise(response,check);
	}

	@Override
	protected void initData(Bundle savedInstance) {
		m_presenter = new AppraiseNewPresenter();
		m_presenter.attachView(this);
	}

	@Override
	public void onAppraiseSucceed(AppraiseResp resp) {

		// A true state opens the done screen and closes this one; otherwise the message from the
		// response is shown.
		if (resp.isState()) {
			ARouter.getInstance().build("/activity/appraise/done")
					.navigation();

			finish();
		}
		else {
			ToastUtil.show(resp.getMessage());
		}

	}

	@Override
	public void onAppraiseFailed(String message) {
		// Shows a fixed toast whatever message is passed in.
		ToastUtil.show("评价失败");
	}
}
