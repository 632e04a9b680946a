package com.quanedex.SMProject.Customer.bases;

import java.util.List;

/**
 * 列表接口返回的基类：子类给出本页的行
 */
public abstract class BaseListDataBean {

    /**
     * Rows of this page; null or empty when there are none.
     */
    public abstract List getDataList();
}
