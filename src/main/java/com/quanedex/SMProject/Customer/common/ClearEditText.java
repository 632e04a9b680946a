/*
 * Extends the AppCompat text field with a tap-to-clear icon in the right compound-drawable slot.
 * The constructor picks and sizes the icon. A text watcher and onFocusChanged show or hide it.
 * onTouchEvent empties the text when a tap lands on the icon.
 */
package com.quanedex.SMProject.Customer.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框
 * While it has focus and holds text, a clear icon shows at the end; tapping it empties the field.
 * The icon is the end drawable set in the layout, or the platform's clear icon.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * The icon is kept here because the right slot itself is emptied whenever the icon is hidden.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the default edit-field look, which a zero style
        // attribute would lose.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right drawable; the order is left, top, right,
        // bottom.
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // Bounds must be set because setCompoundDrawables uses the drawable's bounds as given.
            // For example, a 40px text size gives a 48×48 icon.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus is checked too, so text set from code on an unfocused field shows no icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only while the icon sits in the right slot, so taps get no special handling
        // while it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the drawable's width and padding. The icon area
            // therefore runs from here to the inner edge of the right padding.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Returning true consumes the tap. The emptied text fires onTextChanged with
                // length 0, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
