/*
 * Adds nothing to GestureImageView; both constructors pass straight through, so it zooms and pans
 * exactly like that view, whether built in code or from XML.
 */
package com.quanedex.SMProject.Customer.utils.permission;

import android.content.Context;
import android.util.AttributeSet;

import com.quanedex.SMProject.Customer.view.GestureImageView;

/**
 * 查看大图：可缩放、拖动的图片 (see GestureImageView)
 */
public class TransformativeImageView extends GestureImageView {

    public TransformativeImageView(Context context) {
        super(context);
    }

    public TransformativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
