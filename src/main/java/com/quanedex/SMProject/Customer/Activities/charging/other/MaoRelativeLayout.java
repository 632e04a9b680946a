/*
 * RelativeLayout that can be made to swallow every touch: while setNoClick(true) is in effect,
 * dispatchTouchEvent reports each event as handled without passing it on.
 */
package com.quanedex.SMProject.Customer.Activities.charging.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MaoRelativeLayout extends RelativeLayout {
    boolean isNoClick = false;

    public MaoRelativeLayout(Context context) {
        this(context, null);
    }

    public MaoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoClick(boolean isNoClick) {
        this.isNoClick = isNoClick;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true before super means children never see the event, so nothing inside reacts
        // until setNoClick(false).
        if (isNoClick) {
            return true; //请求不能被处理
        }
        return super.dispatchTouchEvent(ev);
    }


}
