/*
 * Shows one charging card's balance and a paged list of its top-up records. initView builds the
 * adapter and a PageHelper over the RecyclerView and refresh layout, then loadData requests the
 * balance. Every response arrives through setChargeData, which tells the two requests apart by the
 * base URL given as the second argument. A non-empty balance response calls pageHelper.refresh.
 * load, the DataSource callback handed to PageHelper, stores the page number in pageIndex and
 * fetches that page of records. That result goes back to pageHelper with the same pageIndex.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PayRecordBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PrepaidBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.PageHelper;
import com.quanedex.SMProject.Customer.utils.PageHelperBuilder;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.lang.reflect.Type;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/charging/CardList")
public class ChargingCardListActivity extends ChargeBaseActivity implements PageHelper.DataSource {

    @BindView(R.id.txt_card_number)
    TextView txtCardNumber;
    @BindView(R.id.txt_balance_of)
    TextView txtBalanceOf;
    @BindView(R.id.recyc_list)
    RecyclerView recycList;
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout refreshHeader;
    @BindView(R.id.txt_null)
    TextView txtNull;
    /**
     * Set by the ARouter injector from the "intent_page_title" and "card_number" extras. The
     * injector assigns these fields directly, so they can't be private.
     */
    String title;
    String cardNumber;
    private CommonAdapter<PayRecordBean, ChargeHolder> adapter;
    private PageHelper pageHelper;
    /**
     * Page number from the latest load call. It starts at 0, and setChargeData reads it to tell an
     * empty first page from an empty later page.
     */
    private int pageIndex=0;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_card_list);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText(title);
        txtCardNumber.setText("卡号:" + cardNumber);
        adapter = new CommonAdapter<>(this, ChargeHolder.class);
        // This must run before loadData, because the balance response calls pageHelper.refresh and
        // would hit a null pageHelper otherwise.
        pageHelper = new PageHelperBuilder<PayRecordBean>().setDataSource(this).setRecyclerView(recycList).setRefreshLayout(refreshHeader).setAdapter(adapter).create();
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base URL passed as the second argument is the key that setChargeData matches
        // exactly, so it must stay identical to the constant there.
        String url = "https://cloud.example//member/api/member/v1/charge/SMCard?" + "printid=" + cardNumber;
        presenter.getChargeData(url, "https://cloud.example//member/api/member/v1/charge/SMCard?");

    }

    private void getPayRecord() {
        // With pageIndex 2 this yields "...SMCardRfCZ?printid=<cardNumber>&csta=2&cmax=20". The
        // cmax value is always 20.
        StringBuffer stringBuffer = new StringBuffer("https://cloud.example//member/api/member/v1/charge/SMCardRfCZ?")
                .append("printid=")
                .append(cardNumber)
                .append("&csta=")
                .append(pageIndex)
                .append("&cmax=")
                .append("20");
        presenter.getChargeData(stringBuffer.toString(),"https://cloud.example//member/api/member/v1/charge/SMCardRfCZ?");
    }

    @Override
    public void setChargeData(String data, String url) {
        super.setChargeData(data, url);
        // Balance branch. When the parsed list has size 0, it returns before setting the balance
        // or starting record loading. Only the first element is used.
        if (TextUtils.equals("https://cloud.example//member/api/member/v1/charge/SMCard?", url)) {
            Type type = new TypeToken<List<PrepaidBean>>() {
            }.getType();
            List<PrepaidBean> payRecordList = gson.fromJson(data, type);
            if (ArrayUtils.size(payRecordList) == 0) return;
            PrepaidBean prepaidBean = payRecordList.get(0);
            txtBalanceOf.setText("余额：" + prepaidBean.getJe() + "元");
            // Record paging starts here, so the records load only after a non-empty balance
            // response.
            pageHelper.refresh();
        }
        if (TextUtils.equals("https://cloud.example//member/api/member/v1/charge/SMCardRfCZ?", url)) {
            Type type = new TypeToken<List<PayRecordBean>>() {
            }.getType();
            List<PayRecordBean> result = gson.fromJson(data, type);
            // An empty first page shows the empty-state text instead of calling handleResult. An
            // empty later page still goes through: page 1 with [] becomes handleResult(1, []).
            if (ArrayUtils.size(result) == 0 && pageIndex==0){
                txtNull.setText("还没有充值记录...");
            }else {
                pageHelper.handleResult(pageIndex,result);
            }
        }
    }

    /**
     * A failure of either request, balance or records, ends in pageHelper.refresh. So a failed
     * balance request still leads to the same refresh that a successful one would start.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        pageHelper.refresh();
    }

    @Override
    public void load(int pageNum, int pageSize) {
        this.pageIndex=pageNum;
        getPayRecord();
    }

    @LayoutId(R.layout.charging_pay_card_record_item)
    public static class ChargeHolder extends CommonHolder<PayRecordBean> {
        @ViewId(R.id.txt_pay_type)
        TextView txtPayType;
        @ViewId(R.id.txt_time)
        TextView txtTime;
        @ViewId(R.id.txt_money)
        TextView txtMoney;

        @Override
        public void bindData(PayRecordBean data) {

            // Only "0" and "1" map to a payment label. Any other value, including null, leaves
            // text empty, so the row shows just the prefix.
            String payTyep = data.getType();
            String text = "";
            if (TextUtils.equals(payTyep, "0")) {
                text = "微信支付";
            } else if (TextUtils.equals(payTyep, "1")) {
                text = "支付宝支付";
            }

            txtPayType.setText("支付方式:" + text);
            // The amount is always shown with a leading plus sign, whatever getJe returns.
            txtMoney.setText("+" + data.getJe());

            String time = data.getSjzfh();
            // An empty time clears the text, so a recycled row shows no stale time.
            if (!TextUtils.isEmpty(time))
                txtTime.setText(time);
            else
                txtTime.setText("");
        }
    }


}
