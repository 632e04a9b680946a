/*
 * Builds styled Android text from plain strings, in two ways. The getSpannableStringBuilder
 * overloads attach spans directly: clickable, recoloured ranges without underline, or a
 * concatenation of coloured segments. The getSpanned overloads wrap text in HTML font tags and
 * parse them with Html.fromHtml. Every method is static and independent, and keeps no state
 * between calls.
 */
package com.quanedex.SMProject.Customer.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * @describe:字符串设计辅助类
 **/

public class StringDesignUtil {
    /**
     * @describe：设置响应事件和颜色
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String str,int color,int start,int end, final View.OnClickListener onclick) {
        // Clicks only reach onclick when the TextView showing this text uses a movement method
        // such as LinkMovementMethod.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);

        // The range must lie inside str with start < end. Otherwise the text comes back unstyled;
        // for example, start 3 and end 3 adds nothing.
        if (start>=0 && end>start && end<=str.length() ){
            // The wrapper calls the listener only when it is non-null, so the range stays tappable
            // without any action.
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View view) {
                    if (onclick != null)
                        onclick.onClick(view);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //超链接形式的下划线
            spannableString.setSpan(new UnderlineSpan() {
                // Recolouring happens here rather than through a ForegroundColorSpan, and the
                // underline is switched off so the range looks like coloured text.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);//去掉下划线
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Styles only the first occurrence of each key, using keys[i] with colors[i] and onclicks[i].
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String str,String[] keys,int[]colors,final View.OnClickListener[] onclicks) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        if(keys==null)return spannableString;
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            // A missing or short onclicks array leaves that key clickable with no action.
            final  View.OnClickListener onclick=onclicks!=null&&i<onclicks.length?onclicks[i]:null;

            // Empty keys and keys absent from str are skipped before any span is added.
            if (TextUtils.isEmpty(key) || !str.contains(key))continue;
            // A key without a matching colour gets no span at all, not even the click handler.
            if(colors==null||colors.length<=i)continue;
            // indexOf finds only the first match. For str "a-b-a" and key "a", only the range 0 to
            // 1 is styled.
            int start=str.indexOf(key);
            int end=key.length()+start;
            if (end>start && end<=str.length() ){
                spannableString.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View view) {
                        if (onclick != null)
                            onclick.onClick(view);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //超链接形式的下划线
               final int finalI = i;
                spannableString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(colors[finalI]);
                        ds.setUnderlineText(false);//去掉下划线
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Joins the pieces in order. The record of the builder's length before each append gives that
     * piece's span range; for {"ab","cde"} the ranges are 0–2 and 2–5.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String[]str,int[]colors) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if(str==null)return spannableString;
        for (int i = 0; i <str.length; i++) {

            int start=spannableString.length();
            spannableString.append(str[i]);
            // Pieces beyond the colors array are appended uncoloured.
            if (colors!=null && colors.length>i) {
                spannableString.setSpan(new ForegroundColorSpan(colors[i]), start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
    /**
     * @describe：设置颜色
     */
    public static Spanned getSpanned(String str,String key,String color){
        // Wraps every occurrence of key, not just the first. The whole string is then parsed as
        // HTML, so markup characters in str or key are read as tags or entities.
        str = str.replace(key, "<font color="+color+">" + key + "</font>");
        Spanned spanned= Html.fromHtml(str);

        return spanned;
    }


    public static Spanned getSpanned(String str,String[]keys,String[]colors){
        // When either array is null, the text is still passed through Html.fromHtml, unstyled.
        if(keys==null||colors==null)return Html.fromHtml(str);
        for (int i = 0; i < keys.length; i++) {
            if (colors.length>i){
                // Replacements run in key order on the already-modified string, so each later key
                // is searched for in text that already contains earlier font tags.
                str = str.replace(keys[i], "<font color="+colors[i]+">" + keys[i] + "</font>");
            }
        }

        Spanned spanned= Html.fromHtml(str);

        return spanned;
    }

    public static Spanned getSpanned(String[]str,String[]colors){
        StringBuffer buffer=new StringBuffer();
         // A null array yields an empty Spanned rather than null.
         if(str==null||colors==null)return Html.fromHtml(buffer.toString());

        for (int i = 0; i < str.length; i++) {
           // A piece with no matching colour is left out of the output entirely, not appended
           // plain.
           if (colors.length>i){
               buffer.append("<font color="+colors[i]+">"+str[i]+"</font>") ;
           }
        }
        return Html.fromHtml(buffer.toString());
    }
}
