/*
 * Returns the channel string resource, the same value AdConfig.getChannel reads.
 */
package com.dormeno.hnine.entity;

import com.dormeno.hnine.App;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

public class ChannelIdConfig {

    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
