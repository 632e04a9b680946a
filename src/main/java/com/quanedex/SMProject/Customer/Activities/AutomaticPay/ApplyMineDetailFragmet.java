/*
 * Shows the first page of the automatic-pay application, with fields for the name, ID, account,
 * bank, phone and SMS code, and hands validation and the code request to the host activity. Views
 * are bound in onCreateView before any listener is attached, and the public getters return the
 * entered text as strings. Requesting a code starts a countdown that hides the request button
 * until it ends. The countdown's subscription is kept so it can be disposed along with the view.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseFragment;
import com.quanedex.SMProject.Customer.utils.permission.RxCountDown;

import io.reactivex.disposables.Disposable;

/**
 * Description:自动签约第一页面
 */
public class ApplyMineDetailFragmet extends BaseFragment {
	
	@BindView(R.id.next_button)
	Button next_button;//下一递交
	@BindView(R.id.et_customernm)
	EditText et_customernm;//姓名
	@BindView(R.id.et_certifid)
	EditText et_certifid;//身份证或者统一信用码
	@BindView(R.id.et_accno)
	EditText et_accno;//银行账号
	@BindView(R.id.et_bankName)
	TextView et_bankName;//银行类型
	@BindView(R.id.et_phoneno)
	public EditText et_phoneno;//手机号
	@BindView(R.id.et_verificationcode)
	EditText et_verificationcode;//验证码
	@BindView(R.id.tv_sms_wait)
	TextView tv_sms_wait;//验证码等待
	@BindView(R.id.tv_sms)
	TextView tv_sms;//获取验证码
	@BindView(R.id.ll_banknameparent)
	LinearLayout ll_banknameparent;//银行类型父级
	private ApplyAutomaticPayActivity m_applyAutomaticPayActivity;
	private Disposable m_countDownDisposable;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_applyautomaticpay_minedetails, container, false);
		ButterKnife.bind(this, v);
		// The cast throws ClassCastException if the fragment is hosted by any other activity.
		m_applyAutomaticPayActivity = (ApplyAutomaticPayActivity) getActivity();
		// Listeners are attached only after bind, because the view fields are null before it.
		initClick();
		m_applyAutomaticPayActivity.resetPageOne();
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//提交按钮
		next_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Submit checks all page-one fields including the code, and on success calls the
				// same getVerCode as the SMS button.
				if (m_applyAutomaticPayActivity.checApplyPageOne()) {
					m_applyAutomaticPayActivity.getVerCode();
				}
			}
		});
	}
	
	@Override
	public void onDestroyView() {
		// Stops a running countdown so its callbacks no longer write to views of a destroyed
		// layout.
		if (m_countDownDisposable != null && !m_countDownDisposable.isDisposed()) {
			m_countDownDisposable.dispose();
		}
		super.onDestroyView();
	}
	
	/**
	 * 姓名
	 *
	 * @return
	 */
	public String getCustomerNm() {
		// Getters return the field text as is, with no trimming, so an empty field gives an empty
		// string.
		return et_customernm.getText().toString();
	}
	
	/**
	 * 手机
	 *
	 * @return
	 */
	public String getphoneNo() {
		return et_phoneno.getText().toString();
	}
	
	/**
	 * 短信
	 *
	 * @return
	 */
	public String getverificationCode() {
		return et_verificationcode.getText().toString();
	}
	
	/**
	 * 银行类型
	 *
	 * @return
	 */
	public String getbankName() {
		return et_bankName.getText().toString();
	}
	
	/**
	 * 身份证
	 *
	 * @return
	 */
	public String getcertifId() {
		return et_certifid.getText().toString();
	}
	
	/**
	 * 银行账号
	 *
	 * @return
	 */
	public String getaccNo() {
		return et_accno.getText().toString();
	}
	
	private void initClick() {
		//短信验证码获取
		tv_sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The code request validates the page without the SMS code field, and on failure
				// nothing on screen changes.
				if (m_applyAutomaticPayActivity.checApplyPageOneWithOutCode()) {
					m_applyAutomaticPayActivity.getVerCode();
					// The request button is swapped for the wait label until the countdown
					// completes, so a second request can't be made meanwhile.
					tv_sms.setVisibility(View.GONE);
					tv_sms_wait.setVisibility(View.VISIBLE);
					RxCountDown.countDownSceond(60, new RxCountDown.onCountDownListener() {
						@Override
						public void onCountDownStart(Disposable d) {
							// Kept so onDestroyView can dispose the countdown.
							m_countDownDisposable = d;
						}
						
						@Override
						public void onCountDownNext(int res) {
							// Each tick value becomes the wait label's text.
							tv_sms_wait.setText(String.valueOf(res));
						}
						
						@Override
						public void onCountDownComplete() {
							tv_sms_wait.setVisibility(View.GONE);
							tv_sms.setVisibility(View.VISIBLE);
						}
					});
				}
			}
		});
		//银行类型
		ll_banknameparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the bank selection screen with request code 150 through the host activity,
				// so the pick comes back to that activity's result handling rather than to this
				// fragment.
				ARouter.getInstance().build("/activity/bank_select")
					.navigation(getActivity(), 150);//显示银行类型
			}
		});
	}
}
