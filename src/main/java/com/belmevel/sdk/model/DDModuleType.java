package com.belmevel.sdk.model;

public enum DDModuleType {

    NOTICE(4), //社区公告 Community announcement
    ACTIVITIES(1),//社区活动 Community activities
    DYNAMIC(5),//邻里动态 Neighborhood dynamics
    VOTE(2),//社区投票 Community voting
    INVESTIGATION(3),//社区调查 Community investigation
    REPAIR(2),//报修投诉 Repair complaints
    COMPLAINTS(1),//报修投诉 Repair complaints
    PAYMENT(3),//我的缴费 My payment

    ;
    private int value;

    private DDModuleType(int value) {
        this.value = value;
    }

    /**
     * Returns the number as text. Numbers repeat across constants (VOTE and REPAIR both give "2"),
     * so the string alone cannot name one constant.
     */
    public String toValue() {
        return String.valueOf(value);
    }

}
