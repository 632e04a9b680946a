/* Stand-in for the SmartRefreshLayout 1.1.x library (not served): only the members the app calls, doing the real work. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
