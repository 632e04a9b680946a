/*
 * Plain call-record holder whose natural order puts the latest inComingTime first, by comparing
 * the time strings in reverse lexical order.
 */
package com.ck.jr_lib.model;

public class JRCallLog implements Comparable {

    public int id;
    public int callState;
    public int calldevType;
    public String unit_number;
    public String displayName;// 表示名称    如:附楼3栋301-1分机
    public String ipAddress;
    public String room_number; // 居住房号
    public String unit_name; // 所属小区名称
    public String inComingTime; // 呼叫时间
    public boolean isAccept; // 是否接听


    @Override
    public String toString() {
        return "JRCallLog{" +
                "id=" + id +
                ", callState=" + callState +
                ", calldevType=" + calldevType +
                ", unit_number='" + unit_number + '\'' +
                ", displayName='" + displayName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", room_number='" + room_number + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", inComingTime='" + inComingTime + '\'' +
                ", isAccept=" + isAccept +
                '}';
    }

    @Override
    public int compareTo(Object o) {
        JRCallLog another = (JRCallLog) o;
        // Comparing another against this reverses the usual order, so with times "10:05" and
        // "09:30" the later "10:05" sorts first. Lexical order only matches time order when every
        // string uses the same fixed-width format, and a null time makes this call throw.
        int result = another.inComingTime.compareTo(this.inComingTime);
        return result;
    }
}
