/*
 * Bottom sheet that lets the user tick up to three of six fixed fee types and returns the ticked
 * names joined by "|". The constructor inflates the layout, sets the sheet's peek height to 70% of
 * the display height, binds views and fills the list. openDlg sizes the window to that same height
 * before showing. Selection state lives on the beans themselves; the click handler toggles it,
 * while hasSelectMax and the OK handler read it from feeTypeBeanList.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.FeeTypeBean;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择缴费类型
 */
public class FeeTypeDialog extends BottomSheetDialog {
    private Context m_context;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private int maxHeight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private CommonAdapter<FeeTypeBean, ItemFeeTypeHolder> m_adapter;
    private List<FeeTypeBean> feeTypeBeanList = new ArrayList<>();
    private OnSelectListerner onSelectListerner;

    public FeeTypeDialog(Context context, OnSelectListerner onSelectListerner) {
        super(context);
        m_context = context;
        this.onSelectListerner = onSelectListerner;
        View view = getLayoutInflater().inflate(R.layout.layout_fee_type, null);
        setContentView(view);
        // Must follow setContentView, because the behaviour is looked up on the view's parent, the
        // container the sheet dialog places the content in.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        // The cast requires an Activity context. On a display 2000 px tall this gives 1400 px,
        // used both as the peek height and, in openDlg, as the window height.
        maxHeight = (int) (((Activity) m_context).getWindowManager().getDefaultDisplay().getHeight() * 0.7);
        mBottomSheetBehavior.setPeekHeight(maxHeight);
        // Binding after setContentView fills rvList, which the lines below use.
        ButterKnife.bind(this, view);

        FeeTypeBean feeTypeBean1 = new FeeTypeBean("物业服务费");
        FeeTypeBean feeTypeBean2 = new FeeTypeBean("能耗费");
        FeeTypeBean feeTypeBean3 = new FeeTypeBean("车位管理费");
        FeeTypeBean feeTypeBean4 = new FeeTypeBean("车位服务费");
        FeeTypeBean feeTypeBean5 = new FeeTypeBean("公区水费");
        FeeTypeBean feeTypeBean6 = new FeeTypeBean("公区电费");

        feeTypeBeanList.add(feeTypeBean1);
        feeTypeBeanList.add(feeTypeBean2);
        feeTypeBeanList.add(feeTypeBean3);
        feeTypeBeanList.add(feeTypeBean4);
        feeTypeBeanList.add(feeTypeBean5);
        feeTypeBeanList.add(feeTypeBean6);

        m_adapter = new CommonAdapter<>(m_context, ItemFeeTypeHolder.class);
        rvList.setLayoutManager(new LinearLayoutManager(m_context, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(m_adapter);
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<FeeTypeBean>() {
            @Override
            public void onClick(int position, FeeTypeBean item) {
                // Unticking is always allowed; ticking is refused once three are ticked, so the
                // count never goes above three.
                if (!item.isSelected() && hasSelectMax()){
                    ToastUtil.show("最多选三项");
                    return;
                }
                item.setSelected(!item.isSelected());
                m_adapter.notifyItemChanged(position);
            }
        });
        m_adapter.addAll(feeTypeBeanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0.0f);//弹出时不遮挡背景色
    }

    /**
     * 拖动面板时保持折叠状态
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int i) {
            // Any drag is answered by forcing the collapsed state, so the sheet stays at the peek
            // height.
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Joins ticked names in list order, then trims the trailing separator: ticking 能耗费
                // and 公区水费 gives "能耗费|公区水费". With nothing ticked the listener gets an empty
                // string, and the dialog stays open after OK.
                String feeTypeStr = "";
                for (FeeTypeBean feeTypeBean : feeTypeBeanList) {
                    if (feeTypeBean.isSelected()){
                        feeTypeStr += feeTypeBean.getTypeName()+"|";
                    }
                }
                if (feeTypeStr.endsWith("|")){
                    feeTypeStr = feeTypeStr.substring(0, feeTypeStr.length()-1);
                }
                onSelectListerner.onSelect(feeTypeStr);
                break;
        }
    }

    private boolean hasSelectMax(){
        int count = 0;
        for (FeeTypeBean feeTypeBean : feeTypeBeanList) {
            if (feeTypeBean.isSelected()){
               count++;
            }
        }
        return  count >= 3 ? true : false;
    }

    public void closeDlg(){
        dismiss();
    }

    public void openDlg(){
        // Applies maxHeight from the constructor and anchors the window to the bottom before
        // showing.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight);
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }

    @LayoutId(R.layout.item_fee_type)
    public static class ItemFeeTypeHolder extends CommonHolder<FeeTypeBean> {

        @ViewId(R.id.tv_name)
        TextView tv_name;
        @ViewId(R.id.im_select)
        ImageView im_select;
        @ViewId(R.id.ll_item)
        RelativeLayout ll_item;

        @Override
        public void bindData(FeeTypeBean model) {
            tv_name.setText(model.getTypeName());
            // The icon follows isSelected, so the notifyItemChanged after each toggle redraws it.
            if (model.isSelected()) {
                im_select.setImageResource(R.drawable.pay_select);
            } else {
                im_select.setImageResource(R.drawable.pay_nu_select);
            }
        }
    }

    public interface OnSelectListerner{
        void onSelect(String types);
    }

}
