/*
 * Dialog that lists the fee items of a house so the user can tick the ones to pay automatically;
 * the ticked items go to a listener when the user confirms. The constructor reads house and divide
 * IDs from the hosting ApplyAutomaticPayActivity and asks ApplyAutoPresenter for the items.
 * onSelectFeeItemSuccess merges the three returned groups and re-ticks the items whose IDs are in
 * m_feelitemIds. Tapping a row's icon updates the bean's flag, m_ChoosedFeeItems and m_feelitemIds
 * together, and setM_feelitemIds lets the caller restore earlier choices before a reload.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Result.AddAutoPayResp;
import com.quanedex.SMProject.Customer.http.Result.SelectFeeItemResp;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自动缴费的收费项
 */
public class ChoosePayProjectDialog extends Dialog implements ApplyAutoPresenter.View {
    @BindView(R.id.btn_cancle)
    TextView btn_cancle;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.rv_projectlist)
    RecyclerView m_rv_projectlist;
    /**
     * All loaded items in display order, rebuilt on each successful load.
     */
    private List<SelectFeeItemResp.FeeItemsBean> m_feeItems = new ArrayList<>();
    /**
     * IDs of the ticked items; it survives reloads and is what re-ticks items when a new list
     * arrives.
     */
    private List<String> m_feelitemIds = new ArrayList<>();
    /**
     * The ticked beans, handed by reference to onSureClickListener.
     */
    private List<SelectFeeItemResp.FeeItemsBean> m_ChoosedFeeItems = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;


    /**
     * Assigns a new list rather than clearing the old one, so a list already handed to
     * onSureClickListener keeps its contents; m_feelitemIds is left as it is.
     */
    public void resetSelectedItems() {
        m_ChoosedFeeItems = new ArrayList<>();
    }

    OnDialogClickListener m_onDialogClickListener;

    private CommonAdapter<SelectFeeItemResp.FeeItemsBean, AutoProjecttHolder> m_adapter;
    private ApplyAutoPresenter m_applyAutoPresenter;

    @Override
    public void onSelectFeeItemSuccess(SelectFeeItemResp selectFeeItemResp) {
        SelectFeeItemResp.DataBean dataBean = selectFeeItemResp.getData();
        // getValue2, getValue4 and getValue7 are dereferenced without checks, so each group object
        // must be present; only their inner fee-item lists may be null.
        List<SelectFeeItemResp.FeeItemsBean> value_2 = dataBean.getValue2().getFeeItems();
        List<SelectFeeItemResp.FeeItemsBean> value_4 = dataBean.getValue4().getFeeItems();
        List<SelectFeeItemResp.FeeItemsBean> value_7 = dataBean.getValue7().getFeeItems();
        m_feeItems.clear();
        if (value_2 != null)
            m_feeItems.addAll(value_2);
        if (value_4 != null)
            m_feeItems.addAll(value_4);
        if (value_7 != null)
            m_feeItems.addAll(value_7);
        //再次打开的时候、初始化已选中的数据
        m_ChoosedFeeItems.clear();
        // Re-ticks every loaded item whose getId equals a stored ID, and rebuilds the
        // chosen list from those items.
        if (m_feelitemIds.size() != 0) {
            // The nested loop has no break, so an ID that matches several items ticks all of them;
            // an ID that matches nothing stays in m_feelitemIds and adds nothing.
            for (String s : m_feelitemIds) {
                for (SelectFeeItemResp.FeeItemsBean feeItemsBean : m_feeItems) {
                    if (feeItemsBean.getId().equals(s)) {
                        feeItemsBean.setChoosed(true);
                        m_ChoosedFeeItems.add(feeItemsBean);
                    }
                }
            }
        }
        // The adapter's contents are replaced only after all items are merged and re-ticked.
        m_adapter.clear();
        m_adapter.addAll(m_feeItems);
        m_adapter.notifyDataSetChanged();
    }

    @Override
    public void OnSelectFeeItemFiled(String msg) {
        // Shows a fixed message and ignores msg; the list keeps whatever it showed before.
        ToastUtil.show("获取收费项失败");
    }

    /**
     * This dialog sends only selectFeeItemByHouse, so the other callbacks of the presenter's view
     * interface have empty bodies.
     */
    @Override
    public void OnGetVerificationCodeSuccess(AddAutoPayResp addAutoPayResp) {

    }

    @Override
    public void OnGetVerificationCodeFiled(String msg) {

    }

    @Override
    public void OnupdateAutopaySuccess(AddAutoPayResp addAutoPayResp) {

    }

    @Override
    public void OnupdateAutoPayFiled(String msg) {

    }

    @Override
    public void OnAddAutopaySuccess(AddAutoPayResp addAutoPayResp) {

    }

    @Override
    public void OnAddAutoPayFiled(String msg) {

    }

    @Override
    public void onConfirmApplyDataSuccess(AddAutoPayResp addAutoPayResp) {

    }

    @Override
    public void onConfirmApplyDataFiled(String msg) {

    }

    @Override
    public void OnUpdateSignSuccess(UploadedFile file) {

    }

    @Override
    public void OnUpdateSignFiled(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dimissLoading() {

    }


    /**
     * onSureClickListener receives m_ChoosedFeeItems itself, not a copy. Neither button dismisses
     * the dialog here, so the listener must do it.
     */
    public interface OnDialogClickListener {
        void onSureClickListener(List<SelectFeeItemResp.FeeItemsBean> feeItemsBeans);

        void onCancelClickListener();
    }

    private Context m_context;

    public ChoosePayProjectDialog(Context context, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomProgressDialog2);
        this.m_context = context;
        this.m_onDialogClickListener = onDialogClickListener;
        View view = View.inflate(context, R.layout.dialog_choosepayfragment, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The context must be an ApplyAutomaticPayActivity, or this cast throws
        // ClassCastException. m_house takes precedence over m_old_ApplyAuto; if neither is set,
        // both IDs stay empty and are still sent.
        ApplyAutomaticPayActivity activity = (ApplyAutomaticPayActivity) m_context;
        String mHouseId = "";
        String mDivideId = "";
        if (activity.m_house != null) {
            mHouseId = activity.m_house.getId();
            mDivideId = activity.m_house.getDivideId();
        } else if (activity.m_old_ApplyAuto != null) {
            mHouseId = activity.m_old_ApplyAuto.getHouseId().toString();
            mDivideId = activity.m_old_ApplyAuto.getDivideId().toString();
        }
        m_applyAutoPresenter = new ApplyAutoPresenter();
        m_applyAutoPresenter.attachView(this);
        m_applyAutoPresenter.selectFeeItemByHouse(mHouseId, mDivideId);
        // initlist creates m_adapter, so it must run before setOnBindListener below dereferences
        // it.
        initlist();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_onDialogClickListener.onSureClickListener(m_ChoosedFeeItems);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_onDialogClickListener.onCancelClickListener();
            }
        });
        // Each bind sets a new click listener that captures that row's bean. A tap flips the
        // bean's flag, adds it to or removes it from both selection lists, then redraws all rows
        // so that bindData shows the new icon.
        m_adapter.setOnBindListener(new CommonAdapter.OnBindListener<SelectFeeItemResp.FeeItemsBean, AutoProjecttHolder>() {
            @Override
            public void onBind(int i, SelectFeeItemResp.FeeItemsBean feeItemsBean, AutoProjecttHolder autoProjecttHolder) {
                autoProjecttHolder.img_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feeItemsBean.getChoosed()) {
                            feeItemsBean.setChoosed(false);
                            m_ChoosedFeeItems.remove(feeItemsBean);
                            // List.remove(Object) removes only the first equal ID.
                            m_feelitemIds.remove(feeItemsBean.getId());
                        } else {
                            feeItemsBean.setChoosed(true);
                            m_ChoosedFeeItems.add(feeItemsBean);
                            m_feelitemIds.add(feeItemsBean.getId());
                        }
                        m_adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void initlist() {
        linearLayoutManager = new LinearLayoutManager(m_context);
        m_rv_projectlist.setLayoutManager(linearLayoutManager);//垂直
        // CommonAdapter takes the row layout and views from the @LayoutId and @ViewId annotations
        // on the holder class.
        m_adapter = new CommonAdapter<>(m_context, AutoProjecttHolder.class);
        m_rv_projectlist.setAdapter(m_adapter);

    }

    @LayoutId(R.layout.item_payproject)
    public static class AutoProjecttHolder extends CommonHolder<SelectFeeItemResp.FeeItemsBean> {
        @ViewId(R.id.tv_project_name)
        TextView tv_project_name;
        @ViewId(R.id.img_status)
        ImageView img_status;

        @Override
        public void bindData(SelectFeeItemResp.FeeItemsBean feeItemsBean) {
            // The name first goes through filterNumberAndPercent, then through replaceBrackets for
            // full-width brackets, then for ASCII brackets, and the final result is displayed.
            String s = StringUtil.replaceBrackets(StringUtil.replaceBrackets(StringUtil.filterNumberAndPercent(feeItemsBean.getFeeItemName()),'（','）'),'(',')');
            tv_project_name.setText(s);
            if (feeItemsBean.getChoosed()) { //已选中
                img_status.setImageResource(R.drawable.duigouxuanzhongfang);
            } else {
                img_status.setImageResource(R.drawable.duigouweixuanzhongfang);
            }
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect which items are re-ticked on the
     * next load.
     */
    public List<String> getM_feelitemIds() {
        return m_feelitemIds;
    }

    /**
     * Copies into the existing list, so later changes to the argument have no effect here; the IDs
     * only re-tick items when onSelectFeeItemSuccess next runs.
     */
    public void setM_feelitemIds(List<String> m_feelitemIds) {
        this.m_feelitemIds.clear();
        this.m_feelitemIds.addAll(m_feelitemIds);
    }
}
