/*
 * Converts dp to pixels using a density that init caches in a static field.
 */
package com.quanedex.SMProject.Customer.utils.permission;

import android.content.Context;

/**
 * dp 换算 (init once with a context)
 */
public class UIUtils {
    /**
     * Stays 1 until init runs, so earlier calls return dp unchanged.
     */
    private static float sDensity = 1f;

    public static void init(Context context) {
        sDensity = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2Px(int dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 28.
        return (int) (dp * sDensity + 0.5f);
    }
}
