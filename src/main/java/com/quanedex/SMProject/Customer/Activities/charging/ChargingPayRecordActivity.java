/*
 * Shows a paged list of the user's charging payment records, which can be filtered by payment type
 * and by month. initView wires an adapter and PageHelper to the list and fetches the first page.
 * After that, PageHelper calls load for pull-to-refresh and load-more, and load stores the page in
 * pageIndex. getPayRecord turns pageIndex and the payType and selectTime filters into a query URL
 * for the presenter, whose reply comes back through setChargeData and goes to PageHelper for that
 * same pageIndex. Changing either filter resets pageIndex to 1 and refetches, and tapping a row
 * opens the detail screen with the record as JSON.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PayRecordBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.Activities.charging.other.DialogUtils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.PageHelper;
import com.quanedex.SMProject.Customer.utils.PageHelperBuilder;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/***
 *  支付记录
 */
@Route(path = "/activity/charging/PayRecord")
public class ChargingPayRecordActivity extends ChargeBaseActivity implements PageHelper.DataSource
        , CommonAdapter.OnItemClickListener<PayRecordBean> , View.OnClickListener {
    @BindView(R.id.recyc_list)
    RecyclerView recycList;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout refreshHeader;
    private PageHelper pageHelper;
    private CommonAdapter<PayRecordBean, ChargeHolder> adapter;
    private DialogUtils dialogUtils;
    /**
     * Page start sent as csta and reported back to PageHelper along with the parsed result; 1
     * marks the first page, the only page for which an empty reply shows the placeholder text.
     */
    private int pageIndex = 1;
    @BindView(R.id.txt_null)
    TextView txtNull;

    @BindView(R.id.txt_screening)
    TextView txt_screening;

    @BindView(R.id.txt_time)
    TextView txt_time;
    private DatePicker datePicker;

    @Autowired(name = "intent_page_title")
    String title;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_refresh_list);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText(title);
        adapter = new CommonAdapter<>(this, ChargeHolder.class);//指定的ViewHolder中已经设置了布局文件，适配器中就不需要设置布局文件参数了
        // This activity is the data source, so PageHelper asks for pages by calling load().
        pageHelper = new PageHelperBuilder<PayRecordBean>()
                .setDataSource(this)
                .setRecyclerView(recycList)
                .setRefreshLayout(refreshHeader)
                .setAdapter(adapter)
                .create();
        adapter.setOnItemClickListener(this);
        showLoading("");
        // The first page is fetched directly, with pageIndex still at its initial 1, rather than
        // through load().
        getPayRecord();
    }

    @Override
    public void load(int pageStart, int pageSize) {//下拉刷新和触发加载更多的时候调用
        // Kept in a field rather than passed along because both getPayRecord and setChargeData
        // read it; the request itself always asks for 20 rows.
        pageIndex = pageStart;
        getPayRecord();
    }

    /**
     * Never requested itself; it is passed as the type argument of getChargeData, which hands it
     * back unchanged as setChargeData's type.
     */
    private final String PAT_URL = "https://cloud.example//member/api/member/v1/charge/SMGetRfzfcd?";
    /**
     * Payment type code sent as type; null or empty means no type filter. It is set by
     * showPayTypeDialog and setPayFlag.
     */
    private String payType ;
    /**
     * Month chosen in the time picker, in the format of TimeUtil.getTimeByTypeA, sent as sjs; null
     * or empty means no time filter.
     */
    private String selectTime ; //时间
    /**
     * Builds the query from the current fields: with pageIndex 2, payType "1" and no selectTime,
     * the tail is "uUser=<userPhone>&csta=2&cmax=20&type=1".
     */
    private void getPayRecord() {
        StringBuffer sb = new StringBuffer("https://cloud.example//member/api/member/v1/charge/SMGetRfzfcd?");
        sb.append("uUser=");
        sb.append(userPhone);
        sb.append("&csta=");
        sb.append(pageIndex);
        sb.append("&cmax=");
        sb.append("20");
        if(!TextUtils.isEmpty(payType)){
            sb.append("&type=");
            sb.append(payType);
        }

        if(!TextUtils.isEmpty(selectTime)){
            sb.append("&sjs=");
            sb.append(selectTime);
        }
        // The call returns before the reply arrives; the list is updated later in setChargeData,
        // which reads pageIndex when the reply comes in.
        presenter.getChargeData(sb.toString(),PAT_URL);
    }

    @Override
    public void setChargeData(String data, String type) {
        super.setChargeData(data, type);
        // The body is expected to be a JSON array of records.
        List<PayRecordBean> list = gson.fromJson(data, new TypeToken<List<PayRecordBean>>(){
        }.getType());
        // An empty first page shows the placeholder text and empties the list.
        if (ArrayUtils.size(list) == 0 && pageIndex == 1) {
            txtNull.setText("还没有支付记录...");
            pageHelper.handleResult(pageIndex, new ArrayList<PayRecordBean>());
            return;
        }
        // For any later page, the parsed list goes to PageHelper as it is, tagged with the page it
        // was requested for.
        pageHelper.handleResult(pageIndex, list);
    }

    @Override
    public void onClick(int i, PayRecordBean data) {
        // A row without data opens nothing.
        if (data == null)
            return;
        // The record travels as a JSON string under "serializable_bean", which
        // ChargingVehicleActivity parses back into a PayRecordBean.
        ARouter.getInstance().build("/activity/charging/Vehicle")
                .withString("serializable_bean", gson.toJson(data))
                .withString("intent_page_title", "支付记录详情")
                .navigation();
    }

    /**
     * Handles both the ButterKnife-bound header labels and the three rows of the pay-type dialog,
     * which showPayTypeDialog registers with this same listener.
     */
    @Override
    @OnClick({R.id.txt_screening, R.id.txt_time})
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog rows exist only after showPayTypeDialog, which also fills the icon fields
            // that setPayFlag uses; the Alipay, WeChat and card rows store codes 1, 0 and 5.
            case R.id.cv_alpay: {
                setPayFlag(imgAlpay,1);
            }
            break;
            case R.id.cv_wechat: {
                setPayFlag(imgWechatPay,0);
            }
            break;
            case R.id.cv_card: {
                setPayFlag(imgCardPay,5);
            }
            break;
            case R.id.txt_screening: {
                showPayTypeDialog();
            }
            break;
            case R.id.txt_time: {
                // The picker opens on the current date and only allows dates from the start of
                // 2021 to the start of 2030.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                startDate.set(2021, 0, 1, 0, 0, 0);
                startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE),
                        startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE) + 0, startDate.get(Calendar.SECOND));

                Calendar endDate = Calendar.getInstance();
                endDate.set(2030, 0, 1, 0, 0, 0);
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // The label text and the sjs value come from two different TimeUtil
                        // formats of the same date.
                        txt_time.setText(" "+TimeUtil.getTimeByType(date)+" ");
                        selectTime = TimeUtil.getTimeByTypeA(date);
                        // A new month starts again at page 1, so the first page of the filtered
                        // results is requested and an empty result shows the placeholder.
                        pageIndex = 1;
                        getPayRecord();
                    }
                })//年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .setRangDate(startDate, endDate)
                        .setDate(selectedDate)
                        .build();

                pvTime.show();
            }
            break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Null until showPayTypeDialog runs; each opening rebinds them to the new dialog's check
     * icons.
     */
    private ImageView imgAlpay, imgWechatPay, imgCardPay;

    /**
     * Hides all three check icons and then shows only the chosen one, so one type looks selected
     * at a time; with a null icon all three stay hidden and payType keeps its old value.
     */
    private void setPayFlag(ImageView returnIcon, int type) {
        imgAlpay.setVisibility(View.GONE);
        imgWechatPay.setVisibility(View.GONE);
        imgCardPay.setVisibility(View.GONE);
        if(returnIcon == null)  return;

        returnIcon.setVisibility(View.VISIBLE);
        payType = String.valueOf(type);
    }

    /***
     *  支付弹窗
     */
    private void showPayTypeDialog() {
        if (dialogUtils == null)
            dialogUtils = new DialogUtils();

        View view = dialogUtils.showBottomDialog(this, R.layout.charge_time_sceening_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtils.dismiss();
                pageIndex = 1;
                getPayRecord();
            }
        });
        view.findViewById(R.id.cv_alpay).setOnClickListener(this);
        view.findViewById(R.id.cv_wechat).setOnClickListener(this);
        view.findViewById(R.id.cv_card).setOnClickListener(this);

        imgAlpay = view.findViewById(R.id.img_alpay);
        imgWechatPay = view.findViewById(R.id.img_wechat_pay);
        imgCardPay = view.findViewById(R.id.img_card_pay);
        // Each opening presets payType to "1", so refetching without tapping a row uses that code.
        payType = String.valueOf(1); //默认为1 支付宝
    }


    /**
     * Row view holder; its layout comes from the LayoutId annotation, and each ViewId field is
     * filled from that layout.
     */
    @LayoutId(R.layout.charging_pay_record_item)
    public static class ChargeHolder extends CommonHolder<PayRecordBean> {
        @ViewId(R.id.txt_des)
        TextView txtDes;
        @ViewId(R.id.txt_money)
        TextView txtMoney;
        @ViewId(R.id.img_icon)
        ImageView imgIcon;

        @Override
        public void bindData(PayRecordBean payRecord) {
            // Shows the channel number, then getSjzfc() on a second line; the amount gets a
            // leading minus as money paid out.
            txtDes.setText("充电桩号:" + payRecord.getTd() + "\n" + payRecord.getSjzfc());
            txtMoney.setText("-" + payRecord.getJe());

            String payType = payRecord.getType() ; //支付宝 type=0    微信type==1      卡支付:type==5

            // Any other code, null included, leaves the icon background unchanged.
            if(TextUtils.equals(payType, "0")) {
                imgIcon.setBackgroundResource(R.drawable.charge_alipay_iocn);
            } else if(TextUtils.equals(payType, "1")) {
                imgIcon.setBackgroundResource(R.drawable.charge_wechat_pay_icon);
            } else  if(TextUtils.equals(payType, "5")) {
                imgIcon.setBackgroundResource(R.drawable.charge_card);
            }
        }
    }

}
