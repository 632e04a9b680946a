/*
 * Presents a bottom sheet in which the user picks one of three payment rows (wx, zfb, yun) and
 * confirms. The constructor inflates the layout, binds the views and shows the optional activity
 * text. It then uses payItem and isCanUnionpay to decide which rows are visible and which one is
 * preselected. Tapping a row goes through onViewClicked to setPayClick, which stores payType and
 * redraws the three selection marks. tv_ok calls the matching OnPayListener method and dismisses,
 * while tv_cancel only dismisses.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.CustomMessageDialog;
import com.unionpay.UPPayAssistEx;

public class PayDialog extends BottomSheetDialog {

    private Context m_context;
    private OnPayListener onPayListener;

    private int m_PayItem;

    @BindView(R.id.activity_tv) TextView activity_tv;

    @BindView(R.id.im_wx_pay)
    ImageView im_wx_pay;

    @BindView(R.id.im_zfb_pay)
    ImageView im_zfb_pay;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.im_yun_pay)
    ImageView im_yun_pay;


    @BindView(R.id.ll_yun_pay) LinearLayout ll_yun_pay;
    @BindView(R.id.ll_wx_pay) LinearLayout ll_wx_pay;
    @BindView(R.id.ll_zfb_pay) LinearLayout ll_zfb_pay;

    /**
     * Holds the current choice. setPayClick is its only writer, which keeps it in step with the
     * highlighted mark.
     */
    private int payType = 4;// 2微信  3支付宝 4银联


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background and zero dim leave only the sheet's own layout visible
        // over the screen beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0);//去除黑色背景
    }

    public void initData(int type, String title, String amount) {

    }

    public PayDialog(boolean isCanUnionpay, Context context, int payItem, String activity, OnPayListener onPayListener) {
        super(context);

        m_context = context;
        this.onPayListener = onPayListener;
        m_PayItem = payItem;

        View view = getLayoutInflater().inflate(R.layout.layout_view_pay, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        // A null or empty activity string leaves activity_tv as the layout defines it.
        if (activity != null && !"".equals(activity)) {
            activity_tv.setVisibility(View.VISIBLE);
            activity_tv.setText(activity);
        }
        // Each case preselects a row that it also shows. For example, payItem 6 with isCanUnionpay
        // false hides the yun and wx rows and preselects 3, the only row left. A payItem outside
        // 3, 5, 6 and 7 changes no visibility, and payType stays 4 with no mark redrawn.
        switch (payItem) {
            case 3:    //显示全部三种支付方式
            {
                setPayClick(isCanUnionpay ? 4 : 2);

                ll_yun_pay.setVisibility(isCanUnionpay ? View.VISIBLE : View.GONE);
                ll_wx_pay.setVisibility(View.VISIBLE);
                ll_zfb_pay.setVisibility(View.VISIBLE);

                break;
            }
            case 5:    //显示支付宝、微信
            {
                setPayClick(2);

                ll_yun_pay.setVisibility(View.GONE);
                ll_wx_pay.setVisibility(View.VISIBLE);
                ll_zfb_pay.setVisibility(View.VISIBLE);

                break;
            }
            case 6:    //显示支付宝、云闪付
            {
                setPayClick(isCanUnionpay ? 4 : 3);

                ll_yun_pay.setVisibility(isCanUnionpay ? View.VISIBLE : View.GONE);
                ll_wx_pay.setVisibility(View.GONE);
                ll_zfb_pay.setVisibility(View.VISIBLE);
                break;
            }
            case 7:         //显示云闪付、微信
            {
                setPayClick(isCanUnionpay ? 4 : 2);

                ll_yun_pay.setVisibility(isCanUnionpay ? View.VISIBLE : View.GONE);
                ll_wx_pay.setVisibility(View.VISIBLE);
                ll_zfb_pay.setVisibility(View.GONE);
                break;
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.ll_wx_pay, R.id.ll_zfb_pay, R.id.ll_yun_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (payType == 2) {
                    onPayListener.onPayClickWX();
                    dismiss();
                } else if (payType == 3) {
                    onPayListener.onPayClickZFB();
                    dismiss();
                } else if (payType == 4){
                    // The yun path first checks whether the wallet app is installed. If it is not,
                    // the dialog stays open and a message asks the user to pick another method;
                    // payType remains 4 until a row is tapped.
                    boolean tmp = UPPayAssistEx.checkWalletInstalled(m_context);
                    if (tmp) {
                        onPayListener.onPayClickYUN();
                        dismiss();
                    } else {
                        CustomMessageDialog.showLoading(m_context, null, "您未安装云闪付APP客户端，请选择其他支付方式！", "提示", "确定");
                    }
                }
                break;
            case R.id.ll_wx_pay:
                setPayClick(2);
                break;
            case R.id.ll_zfb_pay:
                setPayClick(3);
                break;
            case R.id.ll_yun_pay:
                setPayClick(4);
                break;
        }
    }

    /**
     * Exactly one of the three marks gets pay_select and the other two get pay_nu_select; a type
     * other than 2, 3 or 4 clears all three.
     */
    private void setPayClick(int type) {
        payType = type;
        im_wx_pay.setBackgroundResource(type == 2 ? R.drawable.pay_select : R.drawable.pay_nu_select);
        im_zfb_pay.setBackgroundResource(type == 3 ? R.drawable.pay_select : R.drawable.pay_nu_select);
        im_yun_pay.setBackgroundResource(type == 4 ? R.drawable.pay_select : R.drawable.pay_nu_select);
    }


    /**
     * The caller implements this. On confirm, the chosen method runs just before the dialog
     * dismisses itself.
     */
    public interface OnPayListener {
        void onPayClickZFB();
        void onPayClickWX();
        void onPayClickYUN();

    }
}
