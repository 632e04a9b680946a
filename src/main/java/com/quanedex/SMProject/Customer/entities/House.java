package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Page of houses.
 */
public class House {

    private int total;
    private List<VillageInfos.Info> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VillageInfos.Info> getRows() {
        return rows;
    }

    public void setRows(List<VillageInfos.Info> rows) {
        this.rows = rows;
    }
}
