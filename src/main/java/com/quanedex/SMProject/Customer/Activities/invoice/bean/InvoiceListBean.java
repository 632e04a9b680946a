/*
 * One page of invoice titles: total and dataList as received, with each row being a full title
 * plus a selected flag.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.bean;

import com.quanedex.SMProject.Customer.bases.BaseListDataBean;

import java.util.List;

/**
 * Page of invoice titles of the user.
 */
public class InvoiceListBean extends BaseListDataBean {

    private int total;
    /**
     * Null when the answer has no list; setDataList lets a caller replace it.
     */
    private List<RowsBean> dataList;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RowsBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Each row extends InvoiceDetailBean, so a picked row can be passed on wherever a title is
     * expected.
     */
    public static class RowsBean extends InvoiceDetailBean {

        /** set by the screen */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
