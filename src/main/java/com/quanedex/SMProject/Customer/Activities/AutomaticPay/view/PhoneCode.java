/*
 * Turns a caller's OnInputListener into the base view's InputCompleteListener. A completed entry
 * calls onInput() and then onSucess() with the current text from getEditContent().
 * invalidContent() calls only onInput().
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quanedex.SMProject.Customer.utils.VerifyCodeView;

/**
 * 六位短信验证码输入
 * The same six boxes as VerifyCodeView; each change calls onInput(), and the sixth digit calls
 * onSucess(code).
 */
public class PhoneCode extends VerifyCodeView {

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }

    public PhoneCode(Context context) {
        super(context);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInputListener(OnInputListener listener) {
        // Replaces any listener set before. listener must not be null, because it is used inside
        // both callbacks.
        setInputCompleteListener(new InputCompleteListener() {
            @Override
            public void inputComplete() {
                listener.onInput();
                listener.onSucess(getEditContent());
            }

            @Override
            public void invalidContent() {
                listener.onInput();
            }
        });
    }
}
