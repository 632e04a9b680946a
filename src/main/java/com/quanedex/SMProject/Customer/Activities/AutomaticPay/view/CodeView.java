/*
 * Six-box input for a verification code. The boxes are EditTexts inflated from layout_code and
 * kept in mEdits from left to right, and each box gets the same TextWatcher logic, focus listener
 * and delete-key listener. Entering text moves focus to the first empty box through focus(), while
 * emptying a box or pressing delete in an empty one steps back through focus2(). Once all six
 * boxes hold text, focus() joins them, passes the result to the OnInputFinishListener and hides
 * the keyboard. mReported blocks repeat reports until some box changes again.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.List;

public class CodeView extends RelativeLayout implements View.OnFocusChangeListener {
    private EditText first, second, third, fourth, fifth, sixth;
    /**
     * The order matters, because focus(), focus2(), getResponse() and setText() all treat index 0
     * as the first character.
     */
    private List<EditText> mEdits = new ArrayList<>();
    private OnInputFinishListener mInputListener;
    /**
     * True only while focus2() is clearing the previous box.
     */
    private boolean mClearing;
    /**
     * Set once the complete code has been reported. Any text change resets it, so a code that is
     * edited and completed again is reported again.
     */
    private boolean mReported;


    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_code, this, true);
        first = findViewById(R.id.edit_first);
        second = findViewById(R.id.edit_second);
        third = findViewById(R.id.edit_third);
        fourth = findViewById(R.id.edit_fourth);
        fifth = findViewById(R.id.edit_fifth);
        sixth = findViewById(R.id.edit_sixth);
        mEdits.add(first);
        mEdits.add(second);
        mEdits.add(third);
        mEdits.add(fourth);
        mEdits.add(fifth);
        mEdits.add(sixth);

        //设置第一个可获取焦点
        first.setFocusable(true);
        first.addTextChangedListener(new MyTextWatcher());
        second.addTextChangedListener(new MyTextWatcher());
        third.addTextChangedListener(new MyTextWatcher());
        fourth.addTextChangedListener(new MyTextWatcher());
        fifth.addTextChangedListener(new MyTextWatcher());
        sixth.addTextChangedListener(new MyTextWatcher());

        first.setOnFocusChangeListener(this);
        second.setOnFocusChangeListener(this);
        third.setOnFocusChangeListener(this);
        fourth.setOnFocusChangeListener(this);
        fifth.setOnFocusChangeListener(this);
        sixth.setOnFocusChangeListener(this);
        //监听退格键
        setkeyLisener(first);
        setkeyLisener(second);
        setkeyLisener(third);
        setkeyLisener(fourth);
        setkeyLisener(fifth);
        setkeyLisener(sixth);


    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the flag to each direct child of this layout rather than to this view itself.
        int forCount = getChildCount();
        for (int forIndex = 0; forIndex < forCount; forIndex++) {
            getChildAt(forIndex).setEnabled(enabled);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A box gaining focus sends focus on to the first empty box, so the code is entered in
        // order. For example, with boxes 1–2 filled, tapping box 5 moves focus to box 3.
        if (hasFocus) {
            focus();
        }
    }


    private class MyTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cleared before focus() can report, so refilling an edited code reports the new
            // value.
            mReported = false;
            if (s.length() != 0) {
                focus();
            } else {
                focus2();
            }
        }
    }

    public void setmInputListener(OnInputFinishListener mInputListener) {
        this.mInputListener = mInputListener;
    }

    public interface OnInputFinishListener {
        void onFinish(String result);
    }

    private void setkeyLisener(EditText editText) {
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText.getText().toString().length() == 0) {
                        //删除事件，让前一个输入框获取焦点
                        focus2();
                    }
                }
                // Returning false leaves the delete key to the EditText's own handling.
                return false;
            }
        });
    }

    //当删除时，获取焦点
    private void focus2() {
        // Finds the first empty box, then empties the box before it and focuses that one. Example:
        // with boxes 1–3 filled and box 4 empty, one call empties box 3 and focuses it. When box 1
        // is the first empty box, nothing changes, and when all six hold text the loop ends
        // without moving focus.
        for (int forIndex = 0; forIndex < mEdits.size(); forIndex++) {

            //得到当前的输入框
            EditText editText = mEdits.get(forIndex);
            if (editText.getText().length() < 1) {
                if (forIndex >= 1 && !mClearing) {
                    //前一个输入框获取焦点
                    editText = mEdits.get(forIndex - 1);
                    // Clearing this box also fires its TextWatcher; mClearing stops that call from stepping back again.
                    mClearing = true;
                    editText.setText("");
                    mClearing = false;
                    editText.requestFocus();

                }
                return;
            } else {
                editText.setCursorVisible(false);
            }
        }


    }

    /**
     * Puts focus and a visible cursor on the first empty box and hides the cursor in the filled
     * boxes before it. The code after the loop runs only when all six boxes are filled.
     */
    private void focus() {
        //普通情况下 获得焦点
        for (int forIndex = 0; forIndex < mEdits.size(); forIndex++) {

            //得到当前的输入框
            EditText editText = mEdits.get(forIndex);
            if (editText.getText().length() < 1) {
                editText.setCursorVisible(true);
                editText.requestFocus();
                return;
            } else {
                editText.setCursorVisible(false);
            }
        }

        EditText editText = mEdits.get(mEdits.size() - 1);
        // focus() is reached again by later focus changes, and mReported limits the report to once
        // per completed code.
        if (editText.getText().length() > 0 && !mReported) {
            mReported = true;
            getResponse();
            editText.setCursorVisible(false);
            //如果已经完成，则切换软键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow hides the keyboard if it is showing and never opens it.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);


        }
    }

    /**
     * Joins the boxes in mEdits order, and empty boxes simply shorten the string. With no listener
     * set, the string is built and then dropped.
     */
    public void getResponse() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mEdits.size(); i++) {
            stringBuilder.append(mEdits.get(i).getText().toString());
        }
        if (mInputListener != null)
            mInputListener.onFinish(stringBuilder.toString());

    }

    public void setText(String mes) {
        // mes must not be null. A string of exactly six characters is split one character per box,
        // and each setText fires that box's TextWatcher. After the sixth box fills, focus()
        // reports, so setText("123456") ends in onFinish("123456") when a listener is set.
        if (mes.length() == mEdits.size()) {
            StringBuilder stringBuilder = new StringBuilder(mes);
            first.setText(stringBuilder.substring(0, 1));
            second.setText(stringBuilder.substring(1, 2));
            third.setText(stringBuilder.substring(2, 3));
            fourth.setText(stringBuilder.substring(3, 4));
            fifth.setText(stringBuilder.substring(4, 5));
            sixth.setText(stringBuilder.substring(5, 6));
        } else {
            // Any other length clears all six boxes and puts focus back on the first one.
            first.setText("");
            second.setText("");
            third.setText("");
            fourth.setText("");
            fifth.setText("");
            sixth.setText("");
            first.requestFocus();
        }
    }


}
