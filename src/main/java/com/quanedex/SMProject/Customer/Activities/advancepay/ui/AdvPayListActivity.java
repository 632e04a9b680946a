/*
 * Shows the prepaid fee items for one house and lets the user choose items and a month or year
 * period for each, then submits a payment request. Each onResume asks the presenter for the house
 * keeper and the fee items; the keeper's mobile number is kept for the help dialog's call button.
 * Selecting an item or a period recomputes the BigDecimal total of the selected items' dynamic pay
 * amounts. Paying builds an ImmPaymentReq and refills the static charge_ReceivableId list. On a
 * successful response, that list is serialized with Gson and passed to PaymentUtil.launchWXMini.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quanedex.SMProject.Customer.Activities.advancepay.adapter.AdvPayListAdapter;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayListBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayTimeBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.presenter.AdvPayListPresenter;
import com.quanedex.SMProject.Customer.Activities.advancepay.view.AdvPayQuestionDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.SingleOptionsPicker;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.http.BillConfirmzfReq;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.Requests.ImmPaymentReq;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/activity/bill/advpay")
public class AdvPayListActivity extends BaseWithHeaderActivity implements AdvPayListPresenter.View, AdvPayListAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

	/**
	 * These identify the house and its branch and are filled from intent extras of the same keys.
	 * onResume and payCheck read them, so they must be set before the screen resumes.
	 */
	@Autowired
	public String houseName;
	@Autowired
	public String houseId;
	@Autowired
	public String divideId;
	@Autowired
	public String divideName;
	@Autowired
	public String platDivideId;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.backParent)
	RelativeLayout backParent;
	@BindView(R.id.headerTitle)
	TextView headerTitle;
	@BindView(R.id.iv_share)
	ImageView ivShare;
	@BindView(R.id.head_view)
	RelativeLayout headView;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.tv_all_money)
	TextView tvAllMoney;
	@BindView(R.id.tv_go_pay)
	TextView tvGoPay;

	private AdvPayListAdapter adapter;
	private AdvPayListPresenter presenter;
	/**
	 * Backing list shared with the adapter by reference. Rows are changed in place and the adapter
	 * is notified, never swapped for a new list.
	 */
	private List<AdvPayListBean.DataBean> dataList = new ArrayList<>();
	@BindView(R.id.emptyParent)
	RelativeLayout emptyParent;
	@BindView(R.id.content_panel)
	LinearLayout contentPanel;


	/**
	 * Period option caches, filled by onQueryTimeSuccess and reused by later picker openings.
	 */
	private List<AdvPayTimeBean.YearBean> payTimeYearList = new ArrayList<>();
	private List<AdvPayTimeBean.MonthBean> payTimeMonthList = new ArrayList<>();
	private String mCurkeepersMobile = "";
	//保存预缴费的收费项ID、金额、车位ID，供微信小程序使用
	public static ArrayList<BillConfirmzfReq.Info> charge_ReceivableId = new ArrayList<>();

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_adv_pay_list);
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		super.initView();
		m_headerTitle.setText("预存缴费");
		// The presenter is attached here because onResume issues requests through it.
		presenter = new AdvPayListPresenter();
		presenter.attachView(this);
		refreshLayout.setOnRefreshLoadMoreListener(this);
		// Both gestures are disabled, so the listener methods below do not run from pulling the
		// list.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setEnableRefresh(false);
		adapter = new AdvPayListAdapter(this, dataList, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new RecycleViewDivider(this,
				LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(this, 10),
				getResources().getColor(R.color.divider)));
		tvGoPay.setOnClickListener(v -> {
			payCheck();
		});
	}

	@Override
	protected void onResume() {
		// Runs on every return to the screen. The fee list is replaced by the server's items and
		// the total is recomputed when they arrive.
		super.onResume();
		//查询物业管家信息
		presenter.getHousesKeepers(platDivideId, houseId);
		//查询物业收费项列表
		presenter.getAdvFeeItems(houseId);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {

	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
	}

	@Override
	public void onSelectPayItem() {
		// The adapter calls this after an item's selection changes, so the total stays in step
		// with the checkboxes.
		refreshTotalAmount();
	}

	@Override
	public void onSelectMonth(final int position, TextView timeTv, final int isYearComputer) {
		// The periods are fetched lazily on the first picker request. If the server returns either
		// list empty, every later tap requests again.
		if (payTimeYearList.isEmpty() || payTimeMonthList.isEmpty()) {
			//请求后台获取时间
			presenter.queryPayTime(position, timeTv, isYearComputer);
		} else {
			//显示时间
			showTimeSelectDialog(position, timeTv, isYearComputer);
		}
	}

	/**
	 * 展示时间选择其对话款
	 *
	 * @param position
	 * @param isYearComputer
	 */
	private void showTimeSelectDialog(final int position, TextView timeTv, final int isYearComputer) {
		// isYearComputer 0 picks the month options; any other value picks the year options. The
		// same choice is repeated in the click handler so that options1 indexes the list the
		// labels came from.
		List<String> list = new ArrayList<>();
		if (isYearComputer == 0) {//以月计费
			for (AdvPayTimeBean.MonthBean b : payTimeMonthList) {
				list.add(b.getName());
			}
		} else {//以年计费
			for (AdvPayTimeBean.YearBean b : payTimeYearList) {
				list.add(b.getName());
			}
		}
		// 0 is the initially highlighted option; timeTv is handed to the picker along with the
		// labels.
		SingleOptionsPicker.openOptionsPicker(this, list, "请选择", 0, timeTv, new SingleOptionsPicker.OnPickerOptionsClickListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				int value1 = 0;
				String name = "";
				if (isYearComputer == 0) {//以月计费
					value1 = payTimeMonthList.get(options1).getValue();
					name = payTimeMonthList.get(options1).getName();
				} else {//以年计费
					value1 = payTimeYearList.get(options1).getValue();
					name = payTimeYearList.get(options1).getName();
				}
				// Guards against dataList having been reloaded with fewer rows while the picker
				// was open.
				if (position < 0 || position >= dataList.size()) return;
				dataList.get(position).setTimeValue(value1);
				dataList.get(position).setTimeName(name);
				//notifyItemChanged时会走列表中的onBindViewHolder方法。
				adapter.notifyItemChanged(position);
				refreshTotalAmount();
			}
		});
	}

	/**
	 * Sums getDynamicPayAmount over the selected rows only. For example, selected rows of 120.00
	 * and 30.50 give "150.50", and no selection leaves BigDecimal 0, shown as "0".
	 */
	private void refreshTotalAmount() {
		BigDecimal amount = new BigDecimal(0);
		for (AdvPayListBean.DataBean bean : dataList) {
			if (bean.isSelected()) {
				BigDecimal dynamicPay = bean.getDynamicPayAmount();
				amount = amount.add(dynamicPay);
			}
		}

		tvAllMoney.setText(String.valueOf(amount));
		// The text forms of a zero total are normalized to "0". For example, one selected row of
		// 0.00 renders as "0.00" and is replaced.
		if (tvAllMoney.getText().toString().equals("null")
				|| tvAllMoney.getText().toString().equals(".00")
				|| tvAllMoney.getText().toString().equals("0.00")) {
			tvAllMoney.setText("0");
		}
	}

	@Override
	public void onClickQuestion() {
		// The help page URL carries houseId, the stored TOKEN and divideName as query parameters
		// appended by plain concatenation.
		final String token = SPUtil.getInstance().getValue("TOKEN");
		final String questionUrl = Consts.commonBaseUrl
				+ "/miniprogram/H5_page/dist/index.html?houseId=" + houseId + "&token=" + token + "&divideName=" + divideName;
		AdvPayQuestionDialog.showLoading(this, questionUrl, new AdvPayQuestionDialog.callBack() {
			@Override
			public void onClickService() {
				// With no keeper number loaded, a fixed number is stored in the field. It stays
				// there until a later keeper response overwrites it.
				if (TextUtils.isEmpty(mCurkeepersMobile)) {
					mCurkeepersMobile = "400-555-0100";
				}
				// ACTION_DIAL only opens the dialer with the number filled in. If no app handles
				// it, the exception is printed and nothing else happens.
				try {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					Uri data = Uri.parse("tel:" + mCurkeepersMobile);
					intent.setData(data);
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The question dialog is closed and the view detached before super.onDestroy, so no
		// presenter callback reaches the view after this point.
		AdvPayQuestionDialog.stopLoading();
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onQueryTimeSuccess(AdvPayTimeBean bean, int position, TextView textView, int isYearComputer) {
		// A null response, or one whose state is false, is dropped silently with no message and no
		// picker.
		if (bean == null) return;
		if (!bean.isState()) {
			//只有state==true时才为成功
			return;
		}
		// Both caches are replaced together, so month and year options always come from the same
		// response.
		this.payTimeYearList.clear();
		this.payTimeYearList.addAll(bean.getYear());

		this.payTimeMonthList.clear();
		this.payTimeMonthList.addAll(bean.getMonth());

		// Opens the picker for the row and TextView carried through the presenter.
		showTimeSelectDialog(position, textView, isYearComputer);
	}

	@Override
	public void onQueryTimeFailed(String msg) {
		ToastUtil.show(this, "获取预交费时间段失败~");
	}

	@Override
	public void onHousesKeepersSuccess(HouseButler houseButler) {
		// Only the first keeper's mobile is used. An empty or missing list leaves the previous
		// value in place.
		if (houseButler != null) {
			List<HouseButler.Info> value = houseButler.getValue();
			if (value != null && value.size() > 0)
				mCurkeepersMobile = value.get(0).getMobile();
		}
	}

	@Override
	public void onHousesKeepersFailed(String msg) {

	}

	@Override
	public void onFeeItemsSuccess(AdvPayListBean data) {
		// A nonzero code shows the empty panel with the server's message instead of the list.
		if (data.getCode() != 0) {
			contentPanel.setVisibility(View.GONE);
			emptyParent.setVisibility(View.VISIBLE);
			ToastUtil.show(data.getMsg());
		} else {
			// Cleared and refilled in place, because the adapter holds this same list instance.
			dataList.clear();
			dataList.addAll(data.getData());
			adapter.notifyDataSetChanged();
			// Recomputed because any selection flags arrive with the new items.
			refreshTotalAmount();
			contentPanel.setVisibility(View.VISIBLE);
			emptyParent.setVisibility(View.GONE);

		}
	}

	@Override
	public void onFeeItemsFailed(String msg) {
		contentPanel.setVisibility(View.GONE);
		emptyParent.setVisibility(View.VISIBLE);
		ToastUtil.show(this, "获取房产收费项列表失败~");
	}

	@Override
	public void onImmediatePaymentSucceed(ImmediatePaymentResp data) {

		// data.getValue() is passed as a string, and the JSON holds the items saved by the latest
		// payCheck.
		if (data.isState()) {
			String json = new Gson().toJson(charge_ReceivableId);
			//调起微信小程序
			PaymentUtil.launchWXMini(this, String.valueOf(data.getValue()), json, houseId);
		} else {
			ToastUtil.show(data.getMessage());
		}
	}

	@Override
	public void onImmediatePaymentFailed(String msg) {
		ToastUtil.show(this, "获取缴费信息失败~");
	}

	/**
	 * Collects the selected rows and stops with a toast if there are none. Otherwise it builds one
	 * payment detail and one charge_ReceivableId entry per selected row, in list order.
	 */
	private void payCheck() {
		List<AdvPayListBean.DataBean> selectedList = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).isSelected()) {
				selectedList.add(dataList.get(i));
			}
		}
		int paySize = selectedList.size();
		if (paySize <= 0) {
			ToastUtil.show(this, "请选择缴费项");
			return;
		}

		// Static, so it outlives this instance. It is cleared here so the list holds only the
		// current selection when onImmediatePaymentSucceed serializes it.
		charge_ReceivableId.clear();
		List<ImmPaymentReq.info> chargeReceivableId = new ArrayList<>();
		for (int i = 0; i < paySize; i++) {
			ImmPaymentReq.info chargeInfo = new ImmPaymentReq.info();
			// The current year and month as six digits, the same for every detail line.
			chargeInfo.chargeCostDate = DateUtil.DateToString(new Date(), "yyyyMM");
			chargeInfo.chargeAmount = String.valueOf(selectedList.get(i).getDynamicPayAmount());
			// The description is the fee name followed by the chosen period name in full-width
			// parentheses.
			chargeInfo.chargeDesc = selectedList.get(i).getFeeItemName() + "（" + selectedList.get(i).getTimeName() + "）";
			chargeInfo.chargeTypeName = selectedList.get(i).getFeeItemName();
			chargeInfo.chargeReceivableId = selectedList.get(i).getFeeItemId();
			chargeInfo.chargeParkingId = selectedList.get(i).getParkingId();
			// Carries the row's month value rendered as a string.
			chargeInfo.costTypeName = String.valueOf(selectedList.get(i).getMonthValue());
			chargeReceivableId.add(chargeInfo);
			//保存收费项ID、价格、车位ID
			charge_ReceivableId.add(new BillConfirmzfReq.Info(selectedList.get(i).getFeeItemId(), String.valueOf(selectedList.get(i).getDynamicPayAmount()), selectedList.get(i).getParkingId()));
		}

		ImmPaymentReq req = new ImmPaymentReq();
//			「缴费人信息」房主/商家企业微信userId（必填）  --登录后获取： Consts.GetLoginUserID()
		req.setUserId(Consts.GetLoginUserID());
//			「缴费说明」  请输入内容--写死“物业预缴费”
		req.setPayDesc("物业预缴费");
//			「房产名称」必填：房产名称
		req.setHouseName(houseName);
//			「房产分公司id」必填：房产分公司id
		req.setDivideId(divideId);
//			「分公司名称」必填：房产分公司名称
		req.setDivideName(divideName);
//			「房产编号」必填：房产ID
		req.setHouseSfid(houseId);
//			「用户openid」必填：用户openid--写死--登录后获取： Consts.GetLoginUserID()
		req.setOpenId(Consts.GetLoginUserID());
//			必填：请输入内容--写死 1 单缴 0 混合缴
		req.setPayMethod(1);
//			「缴费来源」必填：写死pty-102
		req.setPayOrderType("pty-102");
//			明细列表
		req.setPaymentDetails(chargeReceivableId);

		// The presenter shows a loading indicator, and the reply arrives in
		// onImmediatePaymentSucceed or onImmediatePaymentFailed.
		presenter.immediatePayment2(req);
	}

}
