/*
 * Shows the charging screens' dialogs: two centered Dialog variants, a bottom sheet with a card
 * list, and a bottom sheet with cancel and confirm buttons. Each show method inflates the given
 * layout, wires the buttons it finds, shows the dialog and returns the inflated view so callers
 * can fill in the rest. All of them store the new dialog in one field. As a result, dismiss() and
 * the built-in cancel buttons close only the dialog shown last, and updata refills the list of the
 * last list sheet.
 */
package com.quanedex.SMProject.Customer.Activities.charging.other;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.Activities.charging.bean.ChargeBean;
import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {


    /**
     * Replaced on every show call; an earlier dialog still on screen can no longer be reached from
     * here.
     */
    private Dialog dialog;
    private CommonAdapter adapter;

    /**
     * Backing list for the adapter. showBottomDialog with a list and updata both clear and refill
     * it in place, so the adapter keeps the same list object.
     */
    List<ChargeBean> mResultList = new ArrayList<>();

    /**
     * The center flag picks between two button sets. true shows only txt_scan_center and hides
     * cancel, right and v3; false does the reverse. Each view is null-checked, so a layout may
     * omit any of them. txt_scan_center gets no listener here; callers attach one through the
     * returned view.
     */
    public View showDialog(Context context, int customlayoutId, boolean center, View.OnClickListener unChoiceListener, View.OnClickListener rightListener) {

        dialog = new Dialog(context);

        View view = View.inflate(context, customlayoutId, null);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_scan_right = view.findViewById(R.id.txt_scan_right);
        TextView txt_scan_center = view.findViewById(R.id.txt_scan_center);
        View v3 = view.findViewById(R.id.v3);
        if (v3 != null) {
            v3.setVisibility(center ? View.GONE : View.VISIBLE);
        }

        if (txt_scan_right != null) {
            txt_scan_right.setVisibility(center ? View.GONE : View.VISIBLE);
            //去扫码
            txt_scan_right.setOnClickListener(rightListener);
        }
        if (txt_scan_center != null) {
            txt_scan_center.setVisibility(center ? View.VISIBLE : View.GONE);
        }
        if (txt_cancel != null) {
            txt_cancel.setVisibility(center ? View.GONE : View.VISIBLE);
            //不选择
            if (unChoiceListener != null) {
                // Without a caller listener, cancel just closes this dialog.
                txt_cancel.setOnClickListener(unChoiceListener);
            } else {
                txt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        dialog.setContentView(view);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();

        return view;
    }

    /**
     * Single-button variant: only txt_scan_center is wired, and a touch outside the dialog does
     * not close it.
     */
    public View showDialog(Context context, int customlayoutId, View.OnClickListener rightListener) {

        dialog = new Dialog(context);

        View view = View.inflate(context, customlayoutId, null);
        TextView txt_scan_center = view.findViewById(R.id.txt_scan_center);
        if (txt_scan_center != null) {
            //去扫码
            txt_scan_center.setOnClickListener(rightListener);
        }
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return view;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * The layout must contain img_cancel, which is not null-checked; recyc_list is optional. An
     * inflateLayoutId of 0 selects the default item layout.
     */
    public View showBottomDialog(Context context, int customlayoutId, int inflateLayoutId,
                                 List<ChargeBean> chargeList, int flag, OnItemClickListener rightListener) {
        dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, customlayoutId, null);

        view.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rv_list = view.findViewById(R.id.recyc_list);
        if (rv_list != null) {
            int layoutId = inflateLayoutId == 0 ? R.layout.charging_pay_record_item : inflateLayoutId;
            mResultList.clear();
            // Copying keeps later changes to chargeList from reaching the adapter.
            mResultList.addAll(chargeList);
            adapter = new CommonAdapter<ChargeBean>(context, layoutId, mResultList) {

                @Override
                protected void onBindData(BaseViewHolder holder, ChargeBean mChargeBean, int position) {
                    if (flag == ChargeCommonConstant.ConstantsValue.SELECT_CARD_DIALOG_TYPE) {//用于选择卡类型
                        TextView txt_des = holder.getView(R.id.txt_des);
                        txt_des.setText("卡号:" + mChargeBean.getText());
                        txt_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    }

                }
            };
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.setAdapter(adapter);
            adapter.setOnItemClickListener(rightListener);
        }

        dialog.setContentView(view);
        dialog.show();
        return view;
    }

    /**
     * Needs an earlier list sheet: only showBottomDialog with a list creates adapter, so calling
     * this first throws a NullPointerException.
     */
    public void updata(List<ChargeBean> list) {
        mResultList.clear();
        mResultList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The layout must contain both txt_cancel and txt_confirm. Cancel closes the sheet, and
     * confirm runs the caller's listener.
     */
    public View showBottomDialog(Context context, int customlayoutId, View.OnClickListener rightListener) {
        dialog = new BottomSheetDialog(context);

        View view = View.inflate(context, customlayoutId, null);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //是知道了并跳转
        view.findViewById(R.id.txt_confirm).setOnClickListener(rightListener);

        dialog.setContentView(view);
        dialog.show();
        return view;
    }

}
