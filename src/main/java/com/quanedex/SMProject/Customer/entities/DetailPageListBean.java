/*
 * Wraps the questions of one help center section as a state, a message and a ValueBean whose rows
 * list holds RowsBean entries. RowsBean extends the help center's ItemRowsBean, so each row has
 * the same fields and accessors.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Questions of one help center section.
 */
public class DetailPageListBean {

    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * In Java generics a List<RowsBean> is not a List<ItemRowsBean>. These rows must therefore
         * be copied into a new list, or cast, before HelpCenterBean's setList accepts them.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /** A question row: the same fields as a help center item. */
        public static class RowsBean extends HelpCenterBean.ValueBean.RowsBean.ItemRowsBean {
        }
    }
}
