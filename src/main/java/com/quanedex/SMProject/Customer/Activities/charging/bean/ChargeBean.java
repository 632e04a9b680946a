/*
 * Plain data holder for one charging menu or card-list row: an icon resource, label text, a route
 * path and flag, plus code, balance and address strings. Each of the four constructors fills a
 * different subset of these fields. Every field a constructor skips keeps its Java default (null
 * or 0) until a setter runs. ChargeFinalData builds rows with the icon-text-path form, and
 * DialogUtils reads getText as the card number it shows in its selection list.
 */
package com.quanedex.SMProject.Customer.Activities.charging.bean;

public class ChargeBean {

    private int icon;
    private String text;
    private String pagePath;
    private int pageFlag;
    private String code;
    private String balance;//余额
    private String address;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPageFlag(int pageFlag) {
        this.pageFlag = pageFlag;
    }

    public int getPageFlag() {
        return pageFlag;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Menu-entry form; pageFlag stays 0.
     */
    public ChargeBean(int icon, String text, String pagePath) {
        this.icon = icon;
        this.text = text;
        this.pagePath = pagePath;
    }

    public ChargeBean(int icon, String text, String pagePath, int pageFlag) {
        this.icon = icon;
        this.text = text;
        this.pagePath = pagePath;
        this.pageFlag = pageFlag;
    }

    /**
     * Balance-and-address form; icon and pagePath stay unset, so getIcon returns 0 and getPagePath
     * returns null.
     */
    public ChargeBean(String text, String balance, String address) {
        this.text = text;
        this.balance = balance;
        this.address = address;
    }

    public ChargeBean(String text, String code) {
        this.text = text;
        this.code = code;
    }
}
