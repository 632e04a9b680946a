/*
 * Static string checks and formatters. They cover regex validation of phone-style numbers,
 * passwords and digit strings; masking of number sequences; removal of nested bracketed text;
 * truncation with an ellipsis; and null- and blank-aware equality helpers.
 */
package com.quanedex.SMProject.Customer.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    //判断手机号码是否正确
    public static boolean isMobile(String mobiles) {

        // Accepts exactly 11 digits starting with 1. A null argument throws from matcher.
        Pattern p = Pattern
                .compile("^1\\d{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean verifyPwd(String s) {
        // matches() requires the whole string to be 6 to 18 letters, digits or underscores.
        Pattern p = Pattern.compile("[0-9a-zA-Z_]{6,18}");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static boolean isEnglish(String name) {
        // The * quantifier means an empty string returns true.
        return name.matches("^[a-zA-Z]*");
    }


    public static boolean isNumeric(String str){
        if(null==str||"".equals(str))
            return false;
        // With null and empty excluded above, this accepts only strings made entirely of ASCII
        // digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    public static String MathFloor(String str) {
        double d = Double.parseDouble(str);
        // Math.round rounds to the nearest whole number, with halves going up. "2.5" gives "3",
        // "2.4" gives "2", and "-2.5" gives "-2". Non-numeric input throws NumberFormatException.
        Long r = Math.round(d);
        return String.valueOf(r);
    }

    public static String MonthDayString(String str) {
        // Needs at least three '-'-separated parts, or indexing throws. The middle part is padded
        // to two digits but the third is not: parts "5" and "7" become "05月7日".
        String[] s = str.split("-");
        if (s[1].length() <= 1) {
            s[1] = "0" + s[1];
        }
        s[1] = s[1] + "月";
        s[2] = s[2] + "日";
        return s[1] + s[2];
    }


    public static String xingPhone(String phoneStr) {
        // Replaces the middle four digits of each run of 11 digits, e.g. "12345678901" becomes
        // "123****8901".
        return phoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String filterNumberAndPercent(String str) {
        if (TextUtils.isEmpty(str))return str;
        // The character class removes digits, '%', '(' and ')'. For example "abc(12%)" becomes
        // "abc".
        return str.replaceAll("[(0-9)%]","");
    }
    /**
     * @param str         待编辑的字符串
     * @param symbolOpen  左侧符号
     * @param symbolClose 右侧符号
     * @describe：去除括号和括号里面的内容
     */
    public static String replaceBrackets(String str, char symbolOpen, char symbolClose) {
        if (TextUtils.isEmpty(str)){
            return str;
        }
        // Uses depth counting so nested pairs are removed as one unit. "a(b(c))d(e)" first loses
        // "(b(c))", then the scan restarts on "ad(e)" and gives "ad".
        int startIndex = str.indexOf(symbolOpen);
        if (startIndex != -1) {
            int i = startIndex + 1;
            int completeIndex = 1;
            do {
                // An opening symbol that is never closed ends the scan, and the text after it
                // stays; "x(y" is returned unchanged.
                if (i >= str.length()) {
                    break;
                }
                char c = str.charAt(i);
                if (c == symbolOpen) {
                    completeIndex++;
                } else if (c == symbolClose) {
                    completeIndex--;
                }
                i++;
                if (completeIndex == 0) {
                    String substring = str.substring(startIndex, i);
                    // String.replace removes every copy of the matched group, not just this one,
                    // before searching again from the start.
                    str = str.replace(substring, "");

                    startIndex = str.indexOf(symbolOpen);
                    i = startIndex + 1;
                    completeIndex = 1;
                }
            } while (startIndex != -1);
        }

        return str;
    }

    /**
     * @param limitText     要显示的文本
     * @param displayLength 要显示的长度
     * @describe：隐藏省略部分文字，加 ...
     */
    public static String limitTextWithDot(String limitText, int displayLength) {
        if (TextUtils.isEmpty(limitText)) {
            return "";
        }
        if (limitText.length() <= displayLength) {
            return limitText;
        }
        // displayLength must be non-negative here, or substring throws. The result holds
        // displayLength characters plus three dots.
        return limitText.substring(0, displayLength) + "...";
    }

    /**
     * @param strText   卡号
     * @param bankCard1 银行卡显示前几位
     * @param bankCard2 银行卡显示后几位
     * @describe：将银行卡中间部分密文
     */
    public static String hidePartCardNo(String strText, int bankCard1, int bankCard2) {
        if(TextUtils.isEmpty(strText))
            return strText;
        // Text shorter than the two kept parts is returned whole. At exactly the combined length,
        // "****" is still inserted: "12345678" with 4 and 4 gives "1234****5678".
        if (strText.length() < bankCard1 + bankCard2) {
            return strText;
        } else {
            // The mask is always four stars, however many characters are hidden.
            return strText.substring(0, bankCard1) + "****" + strText.substring(strText.length() - bankCard2);
        }
    }


    /**
     * 判断两个字符串都不为null且内容相同（或都没有字符）时相等
     * @param s1
     * @param s2
     */
    public static  boolean isEquals(String s1 ,String s2){

        // Unlike String.equals, two nulls are not equal here.
        if(s1 == null) return false;
        if(s2 == null) return false;

        if(s1.length() == 0 && s2.length() == 0)return true;

        if(s1.equals(s2) ) return true;

        return false;
    }

    /** 校验数字
     * 判断输入的字符串是否是符合规范的数字 成立返回ture 否则 返回 false
     * @param s
     */
    public static boolean isMatchesNum(String s){


        if(null==s||"".equals(s))
            return false;

        Pattern p=Pattern.compile("^[0.00-9.00]+$");

        Matcher m=p.matcher(s);

        return m.matches();

    }

    /**
     * 判断字符串是否为空
     * @param s
     */
    public static boolean isEmpty(String s){
        // A string of only whitespace counts as empty.
        if(null==s||"".equals(s) || "".equals(s.trim())){

            return true;
        }

        return false;

    }

    /**
     * 字符串有意义 和isEmpty取反
     * @param s
     */

    public static boolean isNoEmpty(String s){
        if(null==s||"".equals(s)){

            return false;
        }else if( "".equals(s.trim())){

            return false;
        }
        return true;

    }

    /**
     * 判断两个String 是不是没有空值且相等
     * @param s1
     * @param s2
     */
    public static boolean isEqualsNoEmpty(String s1,String s2){

        if(isNoEmpty(s1) && isNoEmpty(s2) ){

            // Both strings must be non-blank, and they are then compared untrimmed, so "a" and "a
            // " differ.
            return s1.equals(s2);
        }

        return  false;

    }


}
