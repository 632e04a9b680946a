/*
 * Describes one charging channel cell as a number plus a status code. From that code setValue
 * derives the background drawable, caption, red-dot flag and two text colors. The constructor and
 * setStatus both run setValue, so these display fields follow the status. Calling the individual
 * setters afterwards overrides them until the next setStatus.
 */
package com.quanedex.SMProject.Customer.Activities.charging.bean;

import android.graphics.Color;

import com.quanedex.SMProject.Customer.R;

public class ChargeChannelBean {
    public static final int FREE = 0;//空闲
    public static final int IN_THE_USE = 1;//使用中
    public static final int EXCEPTION_STATUS = 2;//异常
    /**
     * CLICK_STATUS is the selected look; setValue gives it no caption or dot of its own.
     */
    public static final int CLICK_STATUS = 3;//点击状态

    private static final int SELECT_BG = R.drawable.charge_channel_select_shape;//点击背景
    private static final int FREE_BG = R.drawable.charge_amount_unchoice_shape;//空闲背景
    private static final int USE_BG = R.drawable.charge_channel_user_shape;//使用中
    /**
     * Exception reuses the in-use drawable, so on screen those two states differ only by caption
     * and red dot.
     */
    private static final int EXCEPTION_BG = R.drawable.charge_channel_user_shape;//异常
    private static final String FREE_TXT = "空闲";
    private static final String IN_THE_USE_TXT = "使用中";
    private static final String EXCEPTION_STATUS_TXT = "异常";

    private int number;//数字
    private int status;//状态
    private int bgResId;//背景
    private String txtValue;//下面显示的文字

    private boolean isShowDots;//是否显示红点
    private int textColor1;//上面的文字颜色
    private int textColor2;//下面的文字颜色

    public ChargeChannelBean(int number, int status) {
        this.number = number;
        this.status = status;
        setValue(status);
    }

    /**
     * Only the four known codes change anything. Any other value leaves every display field as it
     * was, which right after construction means 0, null and false.
     */
    private void setValue(int status) {
        if (status == FREE) {//空闲
            bgResId = FREE_BG;
            txtValue = FREE_TXT;
            isShowDots = false;
            textColor1 = Color.parseColor("#ff2d3c79");
            textColor2 = Color.parseColor("#ff3f5270");
        } else if (status == IN_THE_USE) {//使用中
            bgResId = USE_BG;
            txtValue = IN_THE_USE_TXT;
            isShowDots = false;
            textColor1 = Color.parseColor("#ff2d3c79");
            textColor2 = Color.parseColor("#ff3f5270");

        } else if (status == EXCEPTION_STATUS) {//异常
            bgResId = EXCEPTION_BG;
            txtValue = EXCEPTION_STATUS_TXT;
            isShowDots = true;
            textColor1 = Color.parseColor("#ff2d3c79");
            textColor2 = Color.parseColor("#ff3f5270");
        } else if (status == CLICK_STATUS) {
            bgResId = SELECT_BG;
            textColor1 = Color.parseColor("#ffffffff");
            textColor2 = Color.parseColor("#ffffffff");
        }
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }


    public int getStatus() {
        return status;
    }

    /**
     * Re-derives the display fields too; assigning status alone would leave them describing the
     * old state.
     */
    public void setStatus(int status) {
        this.status = status;

        setValue(status);
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setTxtValue(String txtValue) {
        this.txtValue = txtValue;
    }

    public String getTxtValue() {
        return txtValue;
    }

    public void setShowDots(boolean showDots) {
        isShowDots = showDots;
    }

    public boolean isShowDots() {
        return isShowDots;
    }


    public void setTextColor1(int textColor1) {
        this.textColor1 = textColor1;
    }

    public int getTextColor1() {
        return textColor1;
    }

    public void setTextColor2(int textColor2) {
        this.textColor2 = textColor2;
    }

    public int getTextColor2() {
        return textColor2;
    }
}
