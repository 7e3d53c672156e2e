/*
 * Stores one epoch-millisecond timestamp per name in the timed_store preferences. getLastTime
 * returns 0 for a name that was never reset, so now minus it equals the full current time.
 */
package com.dormeno.hnine.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, under a name, the last time something happened.
 */
public class TimedStore {

    private final SharedPreferences preferences;
    private final String name;

    public TimedStore(Context context, String name) {
        this.preferences = context.getSharedPreferences("timed_store", Context.MODE_PRIVATE);
        this.name = name;
    }

    public long getLastTime() {
        return preferences.getLong(name, 0);
    }

    /** Sets the last time to now. */
    public void reset() {
        preferences.edit().putLong(name, System.currentTimeMillis()).apply();
    }
}
