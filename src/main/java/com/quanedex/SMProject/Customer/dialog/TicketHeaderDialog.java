/*
 * A bottom-sheet picker that lists invoice-title entries and passes the tapped one to a
 * caller-supplied listener, then dismisses itself. The constructor does all the setup: it inflates
 * the layout, binds the RecyclerView, sets the sheet's peek height to half the screen, and wires
 * the adapter's click handler. Callers then fill the list with bindData, using ready entries, or
 * with bindPerson, using plain strings. Both replace the whole list and pin the window to the
 * bottom at the same half-screen height. A behavior callback keeps the sheet collapsed, so its
 * height stays fixed.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.http.TicketHeaderListBean;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class TicketHeaderDialog extends BottomSheetDialog {
    /**
     * Filled by ButterKnife.bind in the constructor and null before that call, so nothing may
     * touch it earlier in the constructor.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read from the parent of the content view, which exists only after setContentView has run, so
     * this lookup must stay after that call.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private Context m_context;
    private CommonAdapter<TicketHeaderListBean.TicketHeader, ItemTicketHeaderHolder> m_adapter;
    /**
     * Half the display height in pixels; for example a 1920-pixel-high display gives 1920 * 0.5 =
     * 960. It serves both as the peek height and as the window height set by the bind methods.
     */
    private int maxHeight;


    private OnSelectListerner onSelectListerner;


    /**
     * Each row shows only the entry's invoice title; other fields of the entry are not displayed.
     */
    @LayoutId(R.layout.item_ticket_header)
    public static class ItemTicketHeaderHolder extends CommonHolder<TicketHeaderListBean.TicketHeader> {
        @ViewId(R.id.tv_content)
        TextView tvContent;

        @Override
        public void bindData(TicketHeaderListBean.TicketHeader contractListBeanRow) {
            tvContent.setText(contractListBeanRow.getInvoiceTitle());
        }
    }

    public TicketHeaderDialog(Context context, OnSelectListerner onSelectListerner) {
        super(context);
        this.m_context = context;
        this.onSelectListerner = onSelectListerner;
        View view = getLayoutInflater().inflate(R.layout.layout_ticket_headers, null);
        setContentView(view);
        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        // The cast means the dialog must be built with an Activity context; any other Context type
        // throws ClassCastException here.
        maxHeight = (int) (((Activity) m_context).getWindowManager().getDefaultDisplay().getHeight() * (0.5));
        mBottomSheetBehavior.setPeekHeight(maxHeight);
        ButterKnife.bind(this, view);
        m_adapter = new CommonAdapter<TicketHeaderListBean.TicketHeader, ItemTicketHeaderHolder>(
                m_context, ItemTicketHeaderHolder.class);
        rvList.setLayoutManager(new LinearLayoutManager(m_context, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(m_adapter);
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<TicketHeaderListBean.TicketHeader>() {
            @Override
            public void onClick(int index, TicketHeaderListBean.TicketHeader dataBean) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one; the selection is delivered before the dialog closes.
                onSelectListerner.onSelect(dataBean);
                closeDlg();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background and zero dim leave the screen behind the sheet
        // undarkened.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0);
    }

    public void closeDlg() {
        dismiss();
    }

    /**
     * Wraps each string in an entry that has only its invoice title set, so entries built this way
     * carry no other data back to the listener.
     */
    public void bindPerson(List<String> personList) {
        List<TicketHeaderListBean.TicketHeader> list = new ArrayList<>();
        for (String personText : personList) {
            TicketHeaderListBean.TicketHeader dataBean = new TicketHeaderListBean.TicketHeader();
            dataBean.setInvoiceTitle(personText);
            list.add(dataBean);
        }
        m_adapter.clear();
        m_adapter.addAll(list);
        m_adapter.notifyDataSetChanged();
        // Full width and maxHeight are reapplied on every bind, and gravity keeps the window at
        // the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void bindData(List<TicketHeaderListBean.TicketHeader> personList) {
        m_adapter.clear();
        m_adapter.addAll(personList);
        m_adapter.notifyDataSetChanged();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    // Dragging is not allowed: snap back to the collapsed (peek) state
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only the start of a drag is intercepted; settling and other state changes pass
            // through untouched.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Receives the chosen entry, once per tap, just before the dialog dismisses.
     */
    public interface OnSelectListerner {
        void onSelect(TicketHeaderListBean.TicketHeader dataBean);
    }

}
