/*
 * Reads and writes one private preferences file named "runcash" through static getters and setters
 * keyed by string. Each call fetches the file again from the given Context. Setters use apply, so
 * a new value is readable at once but reaches disk later.
 */
package com.oblario.apps.runcash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (user, ad counters, balance, click date), kept in its SharedPreferences.
 */
public class Pref {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("runcash", Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        // A key never set reads as the empty string, not null. A key stored under another type
        // throws ClassCastException.
        return prefs(context).getString(key, "");
    }

    public static void setString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        // A key never set reads as 0, and getFloat does the same.
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, Context context) {
        return prefs(context).getFloat(key, 0f);
    }

    public static void setFloat(String key, float value, Context context) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void setBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
