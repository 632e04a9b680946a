/*
 * Callback that a LoopView calls with its current entry's index whenever a touch on it ends.
 */
package com.quanedex.SMProject.Customer.PickView;

/**
 * 滚轮停止时回调选中项的下标
 */
public interface LoopListener {
    void onItemSelect(int item);
}
