/* Stand-in for the twiceyuan CommonAdapter library (not served): only the members the app calls, doing the real work. */
package com.twiceyuan.commonadapter.library.holder;

import android.view.View;

/**
 * Binds one item. Subclasses have a no-arg constructor, a @LayoutId and @ViewId fields;
 * CommonAdapter creates them, inflates the layout and fills the fields.
 */
public abstract class CommonHolder<T> {
    private View mItemView;

    public abstract void bindData(T t);

    public View getItemView() {
        return mItemView;
    }

    public void setItemView(View itemView) {
        mItemView = itemView;
    }
}
