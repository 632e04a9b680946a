/*
 * Arrears details for one fee item. Each entry's public fields hold its period start, period end,
 * amount and paid amount, all as text.
 */
package com.quanedex.SMProject.Customer.http.Result;

import java.util.List;

/**
 * 某收费项的欠费明细。
 */
public class OweDetailResp {
    public List<OweDetail> data;

    public static class OweDetail {
        public String startDate;
        public String endDate;
        public String amount;
        public String paidAmount;
    }
}
