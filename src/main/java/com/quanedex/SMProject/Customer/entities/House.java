/*
 * A page of houses whose rows reuse VillageInfos.Info; only rows has a getter.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Page of houses.
 */
public class House {

    private int total;
    private List<VillageInfos.Info> rows;

    public List<VillageInfos.Info> getRows() {
        return rows;
    }
}
