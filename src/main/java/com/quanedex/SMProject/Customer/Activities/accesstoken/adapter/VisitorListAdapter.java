/*
 * RecyclerView adapter that shows one row per visitor: name, labelled community, house and date
 * lines, and an avatar loaded with Glide from one of two image base URLs. Action buttons are shown
 * or hidden from each row's data. Remove clicks go to OnRemoveVisitorClickListener; apply-delay,
 * send-code and look-code clicks go to OnItemActionClickListener. Both listeners are optional and
 * checked at click time.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.media.imagepicker.Utils;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.VisitorListBean;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.CircleImageView;

import java.util.List;

public class VisitorListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference from the caller; it must be non-null and indexed the same way as the
     * positions sent to the listeners.
     */
    private List<VisitorListBean.DataBean> list;

    private OnRemoveVisitorClickListener onRemoveVisitorClickListener;
    private VisitorListAdapter.OnItemActionClickListener actionClickListener;

    public VisitorListAdapter(Context context, List<VisitorListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRemoveVisitorClickListener(VisitorListAdapter.OnRemoveVisitorClickListener onRemoveVisitorClickListener) {
        this.onRemoveVisitorClickListener = onRemoveVisitorClickListener;
    }

    public void setItemClickListener(VisitorListAdapter.OnItemActionClickListener listener) {
        this.actionClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visitors_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitorViewHolder visitorViewHolder = (VisitorViewHolder) holder;
        VisitorListBean.DataBean data = list.get(position);
        visitorViewHolder.tvName.setText(data.getUserName());
        // The labels are joined with plain string concatenation, so a null field shows as the
        // literal text "null" after the label.
        visitorViewHolder.tvVillageName.setText("小区名称：" + data.getOrgName());
        visitorViewHolder.tvHouseName.setText("房产信息：" + data.getHouseInfo());
        visitorViewHolder.tvStartTime.setText("开始时间：" + data.getStartDate());
        visitorViewHolder.tvEndTime.setText("结束时间：" + data.getEndDate());

        // When dateDiffOnDay returns true for the end date the delay button is hidden; INVISIBLE
        // keeps its space so the other buttons do not shift.
        if (Utils.dateDiffOnDay(data.getEndDate())) {
            visitorViewHolder.tvApplyDelay.setVisibility(View.INVISIBLE);
        } else {
            visitorViewHolder.tvApplyDelay.setVisibility(View.VISIBLE);
        }

        // The send-code button shows only when the flag string is non-null and its last character
        // is not '0'; for example "10" hides it and "01" shows it.
        if(data.getIdFlagMsgcode()!=null&&!data.getIdFlagMsgcode().endsWith("0")){
            visitorViewHolder.tvSendCode.setVisibility(View.VISIBLE);
        }else{
            visitorViewHolder.tvSendCode.setVisibility(View.INVISIBLE);
        }
        //显示查看二维码
        if(data.getQrCodeValue()==null){
            visitorViewHolder.tv_look_code.setVisibility(View.INVISIBLE);
        }else{
            visitorViewHolder.tv_look_code.setVisibility(View.VISIBLE);
        }

        // Remove reads getAdapterPosition at click time, unlike the other buttons, which use the
        // bind-time position; RecyclerView returns NO_POSITION (-1) if the holder is no longer
        // bound to a position.
        visitorViewHolder.tvRemoveVisitor.setOnClickListener(v -> {
            if (onRemoveVisitorClickListener != null) {
                onRemoveVisitorClickListener.onRemoveVisitor(visitorViewHolder.getAdapterPosition());
            }
        });

        // The new-door flag picks which image base URL userPic is appended to; the same head
        // drawable is used as placeholder and on load error.
        if (PropApplication.getPropApplication().isNewDoor()) {
            Glide.with(context).load(AppConfig.getNewImageBasicURL() + data.getUserPic()).apply(new RequestOptions().error(R.drawable.ic_visitor_list_head).placeholder(R.drawable.ic_visitor_list_head)).into(visitorViewHolder.ivHead);
        } else {
            Glide.with(context).load(AppConfig.getImageBasicURL() + data.getUserPic()).apply(new RequestOptions().error(R.drawable.ic_visitor_list_head).placeholder(R.drawable.ic_visitor_list_head)).into(visitorViewHolder.ivHead);
        }
        // The position captured at bind time is passed as it is to the action listener.
        visitorViewHolder.tvApplyDelay.setOnClickListener(v -> {
            if (actionClickListener != null) {
                actionClickListener.onApplyDelayClick(position);
            }
        });

        visitorViewHolder.tvSendCode.setOnClickListener(v -> {
            if (actionClickListener != null) {
                actionClickListener.onSendCodeClick(position);
            }
        });

        visitorViewHolder.tv_look_code.setOnClickListener(v -> {
            if (actionClickListener != null) {
                actionClickListener.onLookCodeClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Kept apart from OnItemActionClickListener, so removal can be handled by a different object
     * than the other row actions.
     */
    public interface OnRemoveVisitorClickListener {
        void onRemoveVisitor(int position);
    }

    public interface OnItemActionClickListener{
        void onApplyDelayClick(int position);
        void onSendCodeClick(int position);
        void onLookCodeClick(int position);
    }

    /**
     * Fields are package-private so the generated VisitorViewHolder_ViewBinding can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    public static class VisitorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_village_name)
        TextView tvVillageName;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_remove_visitor)
        TextView tvRemoveVisitor;
        @BindView(R.id.tv_apply_delay)
        TextView tvApplyDelay;
        @BindView(R.id.tv_send_code)
        TextView tvSendCode;
        @BindView(R.id.tv_look_code)
        TextView tv_look_code;

        public VisitorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
