/*
 * Callback that passes the position of a clicked item to its registered listener.
 */
package com.quanedex.SMProject.Customer.Activities.home;

public interface OnItemClickListener {
    void onItemClick(int position);
}
