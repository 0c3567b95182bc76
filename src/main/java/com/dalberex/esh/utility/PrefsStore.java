/*
 * Wraps a private SharedPreferences file named PrefsStore; each getInstance builds a new wrapper,
 * but all of them read and write the same file.
 */
package com.dalberex.esh.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, such as the chosen branch under "branch_id".
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        // Uses the application context, so the store holds no reference to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("PrefsStore", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a getString right after still sees the new
        // value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Null when the key was never saved.
        return prefs.getString(key, null);
    }
}
