/*
 * Shows automatic-pay contract records in a RecyclerView, one inflated row per record.
 * onBindViewHolder fills each row from its record: it masks ID, card and phone numbers through
 * hidePartCardNo, formats the start month and charge cycle, and switches tags and buttons on the
 * signing status. Edit and unbind taps go to the caller's OnItemClickListener with the row index.
 * The agreement text builds a web address from the stored login token and the record's ids and
 * opens it through RouterManager. AutoListHolder gets its view fields from ButterKnife in its
 * constructor, so it is ready before any bind.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.ApplyInfoBean;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.util.List;

public class AutoListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ApplyInfoBean.DataBean.RowsBean> list;
    /**
     * May be null; each click handler checks it before calling.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list by reference, and getItemCount and onBindViewHolder read it directly,
     * so it must not be null. Later changes by the caller appear on the next notify.
     */
    public AutoListAdapter(Context context, List<ApplyInfoBean.DataBean.RowsBean> rowsBeans, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = rowsBeans;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auto_apply_list, viewGroup, false);
        return new AutoListHolder(itemView);
    }

    /**
     * 隐藏中间位数的身份证或银行卡
     * @param cardNo 身份证或银行卡号
     * @param front  身份证或银行卡前面保留位数
     * @param after  身份证或银行卡后面保留位数
     */
    public static String hidePartCardNo(String cardNo, int front, int after) {
        // Null or empty input comes back unchanged. Otherwise it keeps front leading and after
        // trailing characters with four asterisks between them, whatever the hidden length. An
        // 18-character ID with 6 and 4 gives its first 6, then ****, then its last 4. An 11-digit
        // phone with 4 and 3 gives its first 4, ****, and its last 3.
        if (TextUtils.isEmpty(cardNo)) {
            return cardNo;
        }
        // 长度太短直接不处理
        if (cardNo.length() < front + after) {
            return cardNo;
        }
        return cardNo.substring(0, front) + "****"
                + cardNo.substring(cardNo.length() - after);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only AutoListHolder rows.
        AutoListHolder holder = (AutoListHolder) viewHolder;
        ApplyInfoBean.DataBean.RowsBean rowsBean = list.get(i);

        String bankNumber = rowsBean.getAccNo();
        String idNumber = rowsBean.getCertifId();

        // signDate is turned into a string and handed to DateUtil.timeStamp2DateDevide1000 for the
        // shown apply time.
        holder.tvApplyTime.setText(DateUtil.timeStamp2DateDevide1000(String.valueOf(rowsBean.getSignDate())));
        holder.tvName.setText(rowsBean.getCustomerNm());
        holder.tvIdcard.setText(hidePartCardNo(idNumber, 6, 4));
        holder.tvBankNumber.setText(hidePartCardNo(bankNumber, 6, 4));
        holder.tvBankName.setText(rowsBean.getBankName());
        holder.tvPhone.setText(hidePartCardNo(rowsBean.getPhoneNo(), 4, 3));
        // The start value is read as text, and its first six characters are taken as year and
        // month: 20240315 becomes 2024年03月. Text shorter than six characters is shown unchanged.
        String startTimeStampStr = String.valueOf(rowsBean.getChargeStartDate());
        if (!TextUtils.isEmpty(startTimeStampStr) && startTimeStampStr.length() >= 6) {
            String startTime = startTimeStampStr.substring(0, 4) + "年"
                    + startTimeStampStr.substring(4, 6) + "月";
            holder.tvPayStarttime.setText(startTime);
        } else {
            holder.tvPayStarttime.setText(startTimeStampStr);
        }

        String chargeCycle = "";
        // Maps the cycle length in months to a label: 1 gives the monthly label, 3 quarterly, 6
        // half-yearly and 12 yearly. Any other value shows an empty label.
        switch (rowsBean.getChargeCycle()) {
            case 1:
                chargeCycle = "月度";
                break;

            case 3:
                chargeCycle = "季度";
                break;

            case 6:
                chargeCycle = "半年度";
                break;

            case 12:
                chargeCycle = "年度";
                break;

            default:
                chargeCycle = "";
                break;
        }
        holder.tvPayPeriod.setText(chargeCycle);
        String feeItemName = rowsBean.getFeeItemName();
        // The fee item name goes through StringUtil.filterNumberAndPercent, then bracket handling
        // for full-width and then ASCII parentheses, in that order. This is the same chain
        // AutoPayHistoryDetailAdapter uses for item titles.
        feeItemName = StringUtil.filterNumberAndPercent(feeItemName);
        feeItemName = StringUtil.replaceBrackets(feeItemName, '（', '）');
        feeItemName = StringUtil.replaceBrackets(feeItemName, '(', ')');
        holder.tvPayProject.setText(feeItemName);

        // signStatus=1 合约中
        if (rowsBean.getSignStatus() != 1) {
            holder.ivTagStopAgree.setVisibility(View.VISIBLE);
            holder.ivTagLegalAgree.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivUnbind.setVisibility(View.GONE);
            //不在合约中时，不展示协议查看记录
            holder.xiyiPanel.setVisibility(View.GONE);
        } else {
            holder.ivTagStopAgree.setVisibility(View.GONE);
            holder.ivTagLegalAgree.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.VISIBLE);
            holder.ivUnbind.setVisibility(View.VISIBLE);
            holder.xiyiPanel.setVisibility(View.VISIBLE);
        }

        // The handlers capture the bind-time index i and are replaced on every bind, so each tap
        // reports the row index as of its last bind.
        holder.ivEdit.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onEditClick(i);
            }
        });
        holder.ivUnbind.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUnBindClick(i);
            }
        });
        holder.tvReadAgreement.setOnClickListener(view -> {
            // The token is read from SPUtil at tap time, not at bind time. It is joined with the
            // record id, divideId and houseId as query parameters of a page under
            // Consts.commonBaseUrl.
            String token = SPUtil.getInstance().getValue("TOKEN");
            String webUrl = Consts.commonBaseUrl + "/miniprogram/H5_page/tuoshou_policy/index.html?token=" + token + "&applyInfoById=" + rowsBean.getId() + "&divideId=" + rowsBean.getDivideId()+"&houseId="+rowsBean.getHouseId();
            RouterManager.parse(context, webUrl);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row views; the fields are package-private so the ButterKnife binding class can assign them.
     */
    public static class AutoListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_idcard)
        TextView tvIdcard;
        @BindView(R.id.tv_bank_number)
        TextView tvBankNumber;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_pay_starttime)
        TextView tvPayStarttime;
        @BindView(R.id.tv_pay_period)
        TextView tvPayPeriod;
        @BindView(R.id.tv_pay_project)
        TextView tvPayProject;
        @BindView(R.id.iv_unbind)
        ImageView ivUnbind;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_tag_stop_agree)
        ImageView ivTagStopAgree;
        @BindView(R.id.tv_read_agreement)
        TextView tvReadAgreement;
        @BindView(R.id.iv_tag_legal_agree)
        ImageView ivTagLegalAgree;
        @BindView(R.id.xiyi_panel)
        LinearLayout xiyiPanel;

        public AutoListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field, which onBindViewHolder then reads.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives positions that are indexes into the list given to the adapter.
     */
    public interface OnItemClickListener {
        void onEditClick(int position);
        void onUnBindClick(int position);
    }
}
