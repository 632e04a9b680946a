/*
 * Holds one news item; Gson maps the JSON key _id to id, and the item's kind and display time are
 * derived from url and crts.
 */
package com.quanedex.SMProject.Customer.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LabelNews implements Serializable {
    public static final String TYPE_URL = "url";
    public static final String TYPE_CONTENT = "content";

    @SerializedName("_id")
    public String id;
    public String title;
    public String detail;
    public String url;

    public String type() {
        // A null or empty url gives TYPE_CONTENT.
        return TextUtils.isEmpty(url) ? TYPE_CONTENT : TYPE_URL;
    }

    public String time() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        // crts is taken as seconds and multiplied by 1000, so crts of 1 becomes 1000 milliseconds.
        return format.format(crts * 1000);
    }

    private long crts;
}
