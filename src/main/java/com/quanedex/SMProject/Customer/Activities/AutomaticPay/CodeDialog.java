/*
 * Non-cancelable dialog that collects a code through a PhoneCode view and hands the completed code
 * to an onCodeFinish callback. Callers switch its texts with setFailed, which shows the remaining
 * tries with the count in red and then lowers tryCount, or with setSuccess, which shows the phone
 * number through AutoListAdapter.hidePartCardNo.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter.AutoListAdapter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.view.PhoneCode;
import com.quanedex.SMProject.Customer.R;

/**
 * 手机密码+验证码
 */
public class CodeDialog extends Dialog {
    /**
     * setFailed shows the current value before decrementing it, so the first failure displays 3
     * and leaves 2.
     */
    public int tryCount = 3;
    @BindView(R.id.img_cancle)
    ImageView img_cancle;
    @BindView(R.id.cv_code)
    PhoneCode m_codeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private onCodeFinish m_onCodeFinish;

    public CodeDialog(Context context, onCodeFinish onCodeFinish) {
        super(context, R.style.CustomProgressDialog2);
        m_onCodeFinish = onCodeFinish;
        View view = View.inflate(context, R.layout.dialog_check_code, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        init();
        // The back key and an outside touch cannot close the dialog; within this class only the
        // close icon dismisses it.
        this.setCancelable(false);
    }

    private void init() {
        m_codeView.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Forwards the code reported by PhoneCode to the callback unchanged.
                m_onCodeFinish.onCodeFinish(code);
            }

            @Override
            public void onInput() {

            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CodeDialog.this.dismiss();
            }
        });
    }

    public void setPhone(String phone) {
        tv_phone.setText(AutoListAdapter.hidePartCardNo(phone,4,3));
    }

    /**
     * 密码验证失败
     */
    public void setFailed() {
        String s = "手机密码验证错误，您还有" + tryCount + "次机会";
        // The count is highlighted by searching for its digits in the message. The text before the
        // count holds no digits, so the first match is the count itself; for example, tryCount 2
        // colors the "2".
        StringInterceptionChangeRed(tvContent, s, "" + tryCount);
        tv_phone.setText("请重新输入");
        tvTitle.setText("验证失败");
        tryCount--;
    }

    /**
     * 密码验证成功
     */
    public void setSuccess(String phone) {
        tvContent.setText("验证码已发送至您的手机");
        tv_phone.setText(AutoListAdapter.hidePartCardNo(phone,4,3));
        tvTitle.setText("输入验证码");
    }


    public interface onCodeFinish {
        void onCodeFinish(String code);
    }

    /**
     * 局部文字颜色改变
     *
     * @param txtView TextView
     * @param str     改变后字符串
     * @param chString 从str中截取需要改变的字符串 chString <- str
     */
    public static void StringInterceptionChangeRed(TextView txtView, String str, String chString) {
        // Colors the first occurrence of chString red. A start of -1 means chString was not found,
        // and the method returns without changing txtView. stop is the end index, for example
        // "ab12" with "12" gives start 2 and stop 4. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted
        // right at the end of the span take the red color too.
        int start =str.indexOf(chString);

        int stop = chString.length();
        stop += start;// 得出截取后字符窜的terminal
        if (0 == stop || -1 == start) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(blackSpan, start, stop, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        txtView.setText(builder);
    }

}
