/*
 * Helpers that tolerate null: size treats a null collection as empty, and parseInt turns text into
 * an int without throwing.
 */
package com.quanedex.SMProject.Customer.Activities.charging.other;

import java.util.Collection;

/**
 * 判空与数字转换
 */
public class ArrayUtils {

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Whole number in the text ("12", "12.50" -> 12); 0 when there is none.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        String t = text.trim();
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            try {
                // Falls back to a double and casts it, which truncates toward zero and clamps:
                // "-2.9" gives -2, "3000000000" gives 2147483647, and text that is not a number
                // gives 0.
                return (int) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
