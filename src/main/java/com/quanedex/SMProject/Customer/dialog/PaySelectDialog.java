/*
 * Shows a bottom sheet that lists filter choices in a three-column grid built from a
 * SelectBillDetailsResp. The constructor inflates the layout, finds rv_filter_content and calls
 * initView. initView creates a MyFilterAdapter, sets up the grid and passes the response to
 * upDataData. upDataData turns each non-empty fee value into an option under one group, then
 * appends two fixed groups from MyFilterHelpter. onItemClick toggles an item and clears siblings
 * when either side has isDiscardBrothers set.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.filter.MyFilterAdapter;
import com.quanedex.SMProject.Customer.http.MyFilterBean;
import com.quanedex.SMProject.Customer.http.MyFilterHelpter;
import com.quanedex.SMProject.Customer.http.SelectBillDetailsResp;

import java.util.ArrayList;
import java.util.List;

public class PaySelectDialog extends BottomSheetDialog {

    private Context m_context;
    private OnPayListener onPayListener;

    public interface OnPayListener {
        void onPayClickZFB();
        void onPayClickWX();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background and zero dim leave only the sheet layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0);//去除黑色背景
        if (m_adapter == null) {
            m_adapter = new MyFilterAdapter(getContext(), this);
        }
    }

    RecyclerView rv_filter_content;
    private MyFilterAdapter m_adapter;

    public PaySelectDialog(Context context, OnPayListener onPayListener, SelectBillDetailsResp selectBillDetailsResp) {
        super(context);

        m_context = context;
        this.onPayListener = onPayListener;

        View view = getLayoutInflater().inflate(R.layout.dialog_pay_confirm, null);
        setContentView(view);

        rv_filter_content = view.findViewById(R.id.rv_filter_content);
        initView(m_context,selectBillDetailsResp);

    }

    private void initView(Context context, SelectBillDetailsResp selectBillDetailsResp) {


        // On the constructor path m_adapter is still null here, so this creates the adapter
        // without the dialog argument.
        if (m_adapter == null) {
            m_adapter = new MyFilterAdapter(context);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(rv_filter_content.getContext(), 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = m_adapter.getItemViewType(position);
                // view types 1 and 3 take the whole row
                if (type == 1) {
                    return 3;
                }
                if (type == 3) {
                    return 3;
                }
                // Every other type takes one of the three columns, so up to three such items share
                // a row.
                return 1;
            }
        });

        rv_filter_content.setLayoutManager(layoutManager);
        rv_filter_content.setAdapter(m_adapter);

        upDataData(selectBillDetailsResp, context, m_adapter);
    }

    public void upDataData(SelectBillDetailsResp selectBillDetailsResp, Context context, MyFilterAdapter adapter) {
        List<Pair<String, String>> feeTypeList = new ArrayList<>();
        List<MyFilterBean> filterList = new ArrayList<>();
        // A null response or null value skips the fee group entirely. The two fixed groups below
        // are still added, so the list holds at least two items.
        if (selectBillDetailsResp != null && selectBillDetailsResp.getValue() != null) {
            SelectBillDetailsResp.ValueBean value = selectBillDetailsResp.getValue();
            // Each fee entry becomes a pair with the returned string in both halves. Null or ""
            // values are left out, and the order of these checks sets the display order.
            if (value.get公区水费() != null && !value.get公区水费().equals("")) {
                feeTypeList.add(new Pair<>(value.get公区水费(), value.get公区水费()));
            }
            if (value.get公区电费() != null && !value.get公区电费().equals("")) {
                feeTypeList.add(new Pair<>(value.get公区电费(), value.get公区电费()));

            }
            if (value.get物业服务费() != null && !value.get物业服务费().equals("")) {
                feeTypeList.add(new Pair<>(value.get物业服务费(), value.get物业服务费()));

            }
            if (value.get能耗费() != null && !value.get能耗费().equals("")) {
                feeTypeList.add(new Pair<>(value.get能耗费(), value.get能耗费()));

            }
            if (value.get车位服务费() != null && !value.get车位服务费().equals("")) {
                feeTypeList.add(new Pair<>(value.get车位服务费(), value.get车位服务费()));

            }
            if (value.get车位管理费() != null && !value.get车位管理费().equals("")) {
                feeTypeList.add(new Pair<>(value.get车位管理费(), value.get车位管理费()));

            }
            // All collected pairs go under one group item tagged "12", even when feeTypeList is
            // empty.
            MyFilterBean approveTypeItem = MyFilterHelpter.addApproveTypeFilter(feeTypeList, "12");
            filterList.add(approveTypeItem);
        }
        MyFilterBean checkTypeItem = MyFilterHelpter.addCheckTypeItem();
        filterList.add(checkTypeItem);
        MyFilterBean projectStateItem = MyFilterHelpter.getProjectStateItem();
        filterList.add(projectStateItem);
        adapter.updateItems(filterList);
    }


    /**
     * Needs item.getM_parent() to be non-null. Selecting an item with isDiscardBrothers false
     * clears only the siblings flagged true, while selecting a flagged item clears all its
     * siblings. Deselecting leaves the siblings as they are.
     */
    public void onItemClick(MyFilterBean item){
        item.setSelected(!item.isSelected());

        if (item.isSelected()) {//过滤同级
            for (MyFilterBean param : item.getM_parent().getM_items()) {
                if (param == item) {
                    continue;
                }
                if (item.isDiscardBrothers() || param.isDiscardBrothers()) {
                    param.setSelected(false);
                }
            }
        }
        // Refreshes the whole list because one click can change the state of several items.
        m_adapter.notifyDataSetChanged();
    }


}
