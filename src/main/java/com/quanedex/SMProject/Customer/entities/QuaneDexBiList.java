/*
 * Wraps one page of coin records. ValueBean gives the page number, rowTotal and that page's rows.
 * Each row holds an activity name, a direction code, an int amount and two date strings.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Page of coin records.
 */
public class QuaneDexBiList {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private int page;
        /**
         * Stored separately from rows and never computed from rows.size(), so the two can differ.
         */
        private int rowTotal;
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRowTotal() {
            return rowTotal;
        }

        public void setRowTotal(int rowTotal) {
            this.rowTotal = rowTotal;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String activeName;
            /** 0 credit, 1 debit */
            private int pointType;
            /**
             * Holds the amount as given, while pointType gives its direction. For example, point 5
             * with pointType 1 reads as a debit of 5.
             */
            private int point;
            /**
             * Both dates stay strings; no parsing or ordering check happens here.
             */
            private String generationDate;
            private String endDate;

            public String getActiveName() {
                return activeName;
            }

            public int getPointType() {
                return pointType;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public String getGenerationDate() {
                return generationDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
