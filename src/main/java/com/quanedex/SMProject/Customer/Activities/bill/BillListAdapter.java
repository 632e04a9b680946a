/*
 * Declares a bill list adapter that adds nothing to BaseAdapter.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BaseAdapter;

public class BillListAdapter extends BaseAdapter {
}
