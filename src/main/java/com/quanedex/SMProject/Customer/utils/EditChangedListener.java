package com.quanedex.SMProject.Customer.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入长度限制
 * Keeps at most charMaxNum characters: longer input is cut back and the user is told.
 */
public class EditChangedListener implements TextWatcher {
    private final int charMaxNum;

    public EditChangedListener(int max) {
        charMaxNum = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > charMaxNum) {
            s.delete(charMaxNum, s.length());
            ToastUtil.show("你输入的字符已经超过" + charMaxNum + "的限制");
        }
    }
}
