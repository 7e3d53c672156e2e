/*
 * Screen-size helpers based on the display metrics of the given context, in pixels or converted to
 * dp by dividing by density.
 */
package com.dormeno.hnine.ad;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen width in dp, the size an express ad is drawn at. */
    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Converts a pixel height to dp; for example, 300 px at density 2.0 gives 150.0.
     */
    public static float getExpressHeight(Context context, int height) {
        return height / context.getResources().getDisplayMetrics().density;
    }
}
