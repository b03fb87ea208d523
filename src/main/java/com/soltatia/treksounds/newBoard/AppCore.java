/*
 * Keeps a static reference to the running Application, set when the platform calls onCreate.
 */
package com.soltatia.treksounds.newBoard;

import android.app.Application;

public class AppCore extends Application {

    public static AppCore appCore;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate, so reading appCore before that point yields null.
        appCore = this;
    }
}
