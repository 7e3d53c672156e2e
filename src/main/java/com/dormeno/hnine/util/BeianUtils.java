/*
 * Fixed content helpers: a constant filing line for the splash, and the four bundled asset image
 * URIs.
 */
package com.dormeno.hnine.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeianUtils {

    /** The filing text shown on the splash. */
    public static String getText() {
        return "ICP备案号：待备案";
    }

    /** The pictures of the gallery tab, bundled in assets/pic. */
    public static List<String> getImageList() {
        // Builds a fresh ArrayList on each call, so a caller may change its copy without affecting
        // later calls.
        return new ArrayList<>(Arrays.asList(
                "file:///android_asset/pic/1.png",
                "file:///android_asset/pic/2.png",
                "file:///android_asset/pic/3.png",
                "file:///android_asset/pic/4.png"));
    }
}
