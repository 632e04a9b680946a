package com.quanedex.SMProject.Customer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.stx.xhb.xbanner.XBanner;

/**
 * 首页轮播图
 * The XBanner of the home page; DisplayUtil.getImageSize sizes it to its first picture.
 */
public class MyXBanner extends XBanner {

    public MyXBanner(Context context) {
        this(context, null);
    }

    public MyXBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
