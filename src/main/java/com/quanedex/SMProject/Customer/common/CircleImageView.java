package com.quanedex.SMProject.Customer.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：the same view as view.CircleImageView, under the name the visitor list uses.
 */
public class CircleImageView extends com.quanedex.SMProject.Customer.view.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
