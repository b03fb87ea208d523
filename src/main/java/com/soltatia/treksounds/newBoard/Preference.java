/*
 * Reads and writes boolean flags in a private SharedPreferences file named CONST.PACKAGE_NAME plus
 * "1".
 */
package com.soltatia.treksounds.newBoard;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;

    public Preference(Context context) {
        pref = context.getSharedPreferences(CONST.PACKAGE_NAME + "1", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        // commit writes to disk synchronously before returning, so each set is stored at once.
        editor.commit();
    }

    public boolean getBoolean(String key) {
        // A key that was never set reads as false.
        return pref.getBoolean(key, false);
    }
}
