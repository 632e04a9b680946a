/*
 * Shows the second page of the application (start month, billing cycle, fee items, signature and
 * terms) and passes submission to the host activity. Pickers and the fee-item dialog write their
 * choices into text views, and the getters read those views back and convert them. The dialog is
 * built in onCreateView before anything can open it. setsign shows a signature image from a URL
 * passed in from outside.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseFragment;
import com.quanedex.SMProject.Customer.bases.SingleOptionsPicker;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.Result.SelectFeeItemResp;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:自动签约第二页面
 */
public class ApplyPayDetailFragment extends BaseFragment {
	@BindView(R.id.img_sign)
	ImageView img_sign;//电子签名
	@BindView(R.id.tv_paystarttime)
	TextView m_tv_paystarttime;//选择开始日期
	@BindView(R.id.tv_paycycle)
	TextView m_tv_paycycle;//周期
	@BindView(R.id.tv_payproject)
	TextView m_tv_payproject;// 选择缴费项目
	@BindView(R.id.ll_sign_parent)
	LinearLayout ll_sign_parent;//签名父级
	private ApplyAutomaticPayActivity m_applyAutomaticPayActivity;
	private String m_chargeCycle;
	/**
	 * Backing list for the start-month picker, refilled on every open.
	 */
	private List<String> m_dates = new ArrayList<>();
	private List<String> timelist = new ArrayList<String>();//签订周期
	public ChoosePayProjectDialog choosePayProjectDialog;//选择缴费项目
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_applyautomaticpay_paydetails, container, false);
		ButterKnife.bind(this, v);
		// The dialog is created before the view is returned, so the fee-item row and
		// getfeeItemIdList can use it. Calling getfeeItemIdList before onCreateView would throw
		// NullPointerException.
		initChoosePayProject();
		m_applyAutomaticPayActivity = (ApplyAutomaticPayActivity) getActivity();
		m_applyAutomaticPayActivity.resetPageTwo();
		return v;
	}
	
	/**
	 * One handler serves six rows; each row's click is routed here and the case is chosen by view
	 * id.
	 */
	@OnClick({R.id.rl_paysign_parent, R.id.rl_payproject_parent, R.id.rl_paycycle_parent, R.id.btn_next, R.id.rl_paystarttime_parent, R.id.rl_payterms_parent})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_payterms_parent:
				//签约条款
				RouterManager.parse(getActivity(), Consts.commonBaseUrl + "/miniprogram/H5_page/tuoshou_policy/index.html");
				break;
			case R.id.rl_paysign_parent:
				//电子签名
				ARouter.getInstance().build("/activity/housedelivery/sign")
					.navigation(getActivity(), 200);
				break;
			case R.id.rl_paystarttime_parent:
				//开始时间选择
				
				m_dates.clear();
				// The list is rebuilt from the current date on each open, so it always starts at
				// the current month.
				Date date = new Date();
				// Thirteen entries, month offsets 0 through 12, each formatted yyyy-MM.
				for (int i = 0; i < 13; i++) {
					m_dates.add(DateUtil.DateToString(DateUtil.addMonth(date, i), "yyyy-MM"));
				}
				SingleOptionsPicker.openOptionsPicker(getActivity(), m_dates, "请选择", 0, m_tv_paystarttime, new SingleOptionsPicker.OnPickerOptionsClickListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View v) {
						// options1 is the picked index into the list just built.
						m_tv_paystarttime.setText(m_dates.get(options1));
					}
				});
				break;
			case R.id.rl_paycycle_parent:
				//周期选择
				
				timelist.clear();
				timelist.add("半年度");
				timelist.add("年度");
				SingleOptionsPicker.openOptionsPicker(getActivity(), timelist, "请选择", 0, m_tv_paycycle, new SingleOptionsPicker.OnPickerOptionsClickListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View v) {
						m_tv_paycycle.setText(timelist.get(options1));
					}
				});
				break;
			case R.id.rl_payproject_parent:
				//缴费项目选择
				choosePayProjectDialog.show();
				break;
			case R.id.btn_next:
				//提交
				m_applyAutomaticPayActivity.addAtuo();
				break;
		}
	}
	
	private void initChoosePayProject() {
		//初始化选择项目
		choosePayProjectDialog = new ChoosePayProjectDialog(getActivity(), new ChoosePayProjectDialog.OnDialogClickListener() {
			@Override
			public void onSureClickListener(List<SelectFeeItemResp.FeeItemsBean> feeItemResps) {
				String str = "";
				// With a null or empty selection the label keeps its old text, but the dialog
				// still closes.
				if (feeItemResps != null && feeItemResps.size() >= 1) {
					for (SelectFeeItemResp.FeeItemsBean feelItemResp : feeItemResps) {
						str += feelItemResp.getFeeItemName() + ",";
					}
					// Cuts the trailing comma, so items A and B give A,B, and then A,B.
					str = str.substring(0, str.lastIndexOf(","));
					// The joined names pass through StringUtil filtering and then two bracket
					// replacements, full-width then ASCII, before display.
					str = StringUtil.filterNumberAndPercent(str);
					str = StringUtil.replaceBrackets(str, '（', '）');
					str = StringUtil.replaceBrackets(str, '(', ')');
					m_tv_payproject.setText(str);
				}
				choosePayProjectDialog.dismiss();
			}
			
			@Override
			public void onCancelClickListener() {
				choosePayProjectDialog.dismiss();
			}
		});
	}
	
	/**
	 * 显示签名
	 */
	public void setsign(String url) {
		// Glide loads the URL into the image asynchronously, while the parent row is shown at
		// once.
		Glide.with(getActivity()).load(url).into(img_sign);
		ll_sign_parent.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 开始日期
	 *
	 * @return
	 */
	public String getchargeStartDate() {
		return m_tv_paystarttime.getText().toString();
	}
	
	/**
	 * 周期
	 *
	 * @return
	 */
	public String getchargeCycle() {
		// Maps the label to a month count as a string, e.g. 半年度 gives 6. Any text not listed,
		// including 年度 and an empty label, gives 12, and the result is also kept in m_chargeCycle.
		String cycel = m_tv_paycycle.getText().toString();
		if (cycel.equals("月度")) {
			m_chargeCycle = "1";
		} else if (cycel.equals("季度")) {
			m_chargeCycle = "3";
		} else if (cycel.equals("半年度")) {
			m_chargeCycle = "6";
		} else {
			m_chargeCycle = "12";
		}
		return m_chargeCycle;
	}
	
	/**
	 * 收费项目
	 *
	 * @return
	 */
	public List<String> getfeeItemIdList() {
		// The IDs come from the dialog's own state, not from the label text.
		return choosePayProjectDialog.getM_feelitemIds();
	}
}
