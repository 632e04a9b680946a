/*
 * Holds one tab cell's data: an id, an icon given as a drawable resource or a URL, a label given
 * as a string resource or literal text, visibility and background flags, a badge count and an
 * optional per-item click listener. It is Parcelable so the page layouts can put lists of it into
 * a fragment's arguments Bundle.
 */
package com.quanedex.SMProject.Customer.view.tabpagers;

import android.os.Parcel;
import android.os.Parcelable;

public class TabItemBean implements Parcelable {
    private int id;
    private int resId;
    private int textId;
    private String text;
    private String url;
    /**
     * New beans are visible and have no background unless a constructor or setter says otherwise;
     * the page layouts' setList drops beans whose show is false, and showBg makes the fragment
     * apply ic_tab_item_bg.
     */
    private boolean show = true;
    private boolean showBg = false;
    private int msgNum;
    private TabItemClickListener clickListener;

    /**
     * Constructors that take no id leave it at 0, so such beans never match the ids setNum looks
     * for.
     */
    public TabItemBean(int resId, int textId, TabItemClickListener listener){
        this.resId = resId;
        this.textId = textId;
        this.clickListener = listener;
    }

    public TabItemBean(int resId, String text, TabItemClickListener listener){
        this.resId = resId;
        this.text = text;
        this.clickListener = listener;
    }

    /**
     * The fragment loads url instead of resId whenever url is non-empty, and resId stays 0 here.
     */
    public TabItemBean(int id, String url, String text) {
        this.id = id;
        this.url = url;
        this.text = text;
    }

    public TabItemBean(int id, int resId, String text) {
        this.id = id;
        this.resId = resId;
        this.text = text;
    }

    public TabItemBean(int id, int resId, String text, boolean show) {
        this.id = id;
        this.resId = resId;
        this.text = text;
        this.show = show;
    }

    public TabItemBean(int id, int resId, boolean showBg, String text) {
        this.id = id;
        this.resId = resId;
        this.text = text;
        this.showBg = showBg;
    }

    public TabItemBean(int id, int resId, boolean showBg, String text, boolean show) {
        this.id = id;
        this.resId = resId;
        this.text = text;
        this.showBg = showBg;
        this.show = show;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both; each boolean comes back true for any nonzero byte.
     */
    protected TabItemBean(Parcel in) {
        resId = in.readInt();
        text = in.readString();
        textId = in.readInt();
        msgNum = in.readInt();
        id = in.readInt();
        url = in.readString();
        show = in.readByte() != 0;
        showBg = in.readByte() != 0;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public boolean isShowBg() {
        return showBg;
    }

    public void setShowBg(boolean showBg) {
        this.showBg = showBg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getResId() {
        return resId;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TabItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(TabItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public static Creator<TabItemBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Beans made by this creator go through the Parcel constructor, so their clickListener is
     * null.
     */
    public static final Creator<TabItemBean> CREATOR = new Creator<TabItemBean>() {
        @Override
        public TabItemBean createFromParcel(Parcel in) {
            return new TabItemBean(in);
        }

        @Override
        public TabItemBean[] newArray(int size) {
            return new TabItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // resId, text, textId, msgNum, id, url, show and showBg are written. clickListener
        // is not included in the parcel.
        parcel.writeInt(resId);
        parcel.writeString(text);
        parcel.writeInt(textId);
        parcel.writeInt(msgNum);
        parcel.writeInt(id);
        parcel.writeString(url);
        parcel.writeByte((byte) (show ? 1 : 0));
        parcel.writeByte((byte) (showBg ? 1 : 0));
    }

}
