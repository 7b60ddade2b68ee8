/*
 * Shows toasts on the application context, so no activity is needed. A caller off the main thread
 * needs a Looper, as Toast requires.
 */
package com.talrivel.weishiedu.util;

import android.widget.Toast;

import com.talrivel.weishiedu.app.DemoApplication;

public class ToastUtil {

    public static void show(String msg, int duration) {
        Toast.makeText(DemoApplication.getAppContext(), msg, duration).show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }
}
