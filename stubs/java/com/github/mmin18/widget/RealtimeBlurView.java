/*
 * Stand-in for the mmin18 RealtimeBlurView library (not served): only the members the app calls. It does not blur
 * what lies behind it; it draws the library's default translucent overlay colour over its area.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int DEFAULT_OVERLAY_COLOR = 0xAAFFFFFF;

    private final int mOverlayColor = DEFAULT_OVERLAY_COLOR;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mOverlayColor);
    }
}
