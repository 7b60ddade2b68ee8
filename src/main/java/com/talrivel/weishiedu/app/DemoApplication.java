/*
 * Sets up process-wide services when the app starts. It keeps the application context for static
 * lookup, readies Fresco's image pipeline and routes Logger output to Android's log.
 */
package com.talrivel.weishiedu.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class DemoApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext() returns null until this line has run.
        appContext = getApplicationContext();
        // No native library folder (a host without native code): Fresco's loader is kept off it.
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        // Must run before any SimpleDraweeView is inflated, and after the test-mode switch above.
        Fresco.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
