/*
 * Converts dp to pixels and rounds to the nearest pixel: 10dp at density 1.5 gives 15.
 */
package me.goldze.mvvmhabit.utils;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float density = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
