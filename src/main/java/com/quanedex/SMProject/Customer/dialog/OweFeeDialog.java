/*
 * Shows a bottom sheet with one fee category's outstanding balance and a list of its billing
 * periods. The constructor inflates the layout, binds the views with ButterKnife and attaches a
 * vertical list backed by a CommonAdapter of OweItemDetailHolder rows. Callers use initData to set
 * the icon, title, amount and settled or unsettled label, and initData also empties the list. They
 * then call refreshData to fill it, because rows added before initData are cleared.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

public class OweFeeDialog extends BottomSheetDialog {

    private Context m_context;

    @BindView(R.id.iv_qf) ImageView ivQf;
    @BindView(R.id.tv_qf_title) TextView tvTitle;
    @BindView(R.id.tv_content) TextView tvQf;
    @BindView(R.id.tv_is_owe) TextView tvIsOwe;
    @BindView(R.id.rv_owe_detail) RecyclerView rvOwnDetail;

    private CommonAdapter<OweDetailResp.OweDetail, OweItemDetailHolder> m_adpapter;


    /**
     * Each row shows one OweDetail as its startDate~endDate period plus due and paid amounts; for
     * example, amount 120 and paidAmount 20 give "应缴120元/已缴20元".
     */
    @LayoutId(R.layout.item_qf_fee)
    public static class OweItemDetailHolder extends CommonHolder<OweDetailResp.OweDetail> {

        @ViewId(R.id.tv_period) TextView tvPeriod;  //账单周期
        @ViewId(R.id.tv_fee) TextView tvFee;        //费用

        @Override
        public void bindData(OweDetailResp.OweDetail item) {
            tvPeriod.setText(item.startDate + "~" + item.endDate);
            tvFee.setText("应缴" + item.amount + "元/已缴" + item.paidAmount + "元");
        }
    }


    public OweFeeDialog(Context context) {
        super(context);

        m_context = context;
        View view = getLayoutInflater().inflate(R.layout.layout_view_fee_detail, null);
        setContentView(view);

        // Binding has to come before the adapter setup below, because rvOwnDetail stays null until
        // it is bound.
        ButterKnife.bind(this, view);

        m_adpapter = new CommonAdapter<>(m_context, OweItemDetailHolder.class);
        rvOwnDetail.setLayoutManager(new LinearLayoutManager(m_context, RecyclerView.VERTICAL, false));
        rvOwnDetail.setAdapter(m_adpapter);
    }

    public void initData(int type, String title, String amount) {
        // Any type other than 1, 2, 4 or 5 keeps this default icon, which is the same one type 4
        // picks.
        int res = R.drawable.qf_wuye;
        switch (type) {
            case 1:
                res = R.drawable.qf_shuifei;
                break;
            case 2:
                res = R.drawable.qf_chewei;
                break;
            case 4:
                res = R.drawable.qf_wuye;
                break;
            case 5:
                res = R.drawable.qf_dian;
                break;
        }
        ivQf.setImageResource(res);
        tvTitle.setText(title);
        tvQf.setText("待缴" + amount + "元");

        // amount is parsed as a float, so a non-numeric string throws NumberFormatException and
        // null throws NullPointerException. Any value above 0.0001 counts as unsettled, so "0" or
        // "0.00" gets the settled label.
        if (Float.parseFloat(amount) > 0.0001) {
            tvIsOwe.setText("未结清");
        } else {
            tvIsOwe.setText("已结清");
        }

        // Drops rows left from an earlier showing; refreshData supplies the new ones.
        m_adpapter.clear();
        m_adpapter.notifyDataSetChanged();
    }

    public void refreshData(List<OweDetailResp.OweDetail> listDetail) {
        m_adpapter.clear();
        m_adpapter.addAll(listDetail);
        m_adpapter.notifyDataSetChanged();
    }

}
