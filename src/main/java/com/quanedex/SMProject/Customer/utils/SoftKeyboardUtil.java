/*
 * Hides the soft keyboard for an EditText by passing it to UIUtil.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * 隐藏软键盘
 */
public class SoftKeyboardUtil {

    public static void hideSoftKeyboard(Context context, EditText editText) {
        UIUtil.hideSoftInput(context, editText);
    }
}
