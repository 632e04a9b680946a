/* Stand-in for the maker's in-house utilmodule (not served): only the members the app calls, doing the real work. */
package com.ck.project.utilmodule.base.recycleradapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
