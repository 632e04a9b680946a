/*
 * Callback for a tapped tab item; callers pass a position or an id.
 */
package com.quanedex.SMProject.Customer.view.tabpagers;

public interface TabItemClickListener {
    void onClick(int position);
}
