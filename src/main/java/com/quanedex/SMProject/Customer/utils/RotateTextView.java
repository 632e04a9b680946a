/*
 * A TextView whose content is drawn rotated 90 degrees clockwise about a pivot 10 pixels in from
 * the right edge, at half the height.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating before super.onDraw puts all text on the turned canvas; a 100 by 40 view gives
        // pivot (90, 20).
        canvas.rotate(90, getMeasuredWidth() - 10, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
