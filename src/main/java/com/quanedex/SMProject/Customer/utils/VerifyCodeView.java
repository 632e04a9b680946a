/*
 * Builds the whole view in code. A row of bordered TextViews sits in a FrameLayout, with an
 * EditText stacked over it that has no visible text, cursor or background. The EditText takes taps
 * and typing. On each text change, a watcher copies its characters into the boxes one per box,
 * then tells the listener whether six characters are present.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框
 * Six boxes show the digits typed into an invisible EditText on top of them; when the sixth digit
 * is in, the listener's inputComplete() runs, and invalidContent() runs when a digit is removed.
 */
public class VerifyCodeView extends FrameLayout {
    private static final int COUNT = 6;

    private final TextView[] mBoxes = new TextView[COUNT];
    private final EditText mEditText;
    private InputCompleteListener mListener;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            // The stroke is at least 1 px so it stays visible at densities below 1. Other sizes
            // scale by density: boxes are 44 dp high with 4 dp side margins and 4 dp corners.
            border.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (4 * density);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        // Hides the EditText while it still takes focus and input, so only the boxes show what was
        // typed.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six characters, so the text never has more characters
        // than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // Uses the boxes' 44 dp height so the EditText covers the whole row and receives taps on
        // any box.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Boxes beyond the text length are cleared, so deleting a digit empties the
                    // last filled box.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (mListener == null) {
                    return;
                }
                // invalidContent runs on every change that leaves fewer than six characters,
                // including each of the first five digits typed.
                if (s.length() == COUNT) {
                    mListener.inputComplete();
                } else {
                    mListener.invalidContent();
                }
            }
        });
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    /**
     * The listener is read on every change, so it can be set or replaced at any time. Passing null
     * stops the callbacks.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }
}
