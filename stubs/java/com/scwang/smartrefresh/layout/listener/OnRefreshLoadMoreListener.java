/* Stand-in for the SmartRefreshLayout 1.1.x library (not served): only the members the app calls, doing the real work. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
