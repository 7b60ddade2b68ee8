// Stand-in for the OneAPM agent's lifecycle callback (monitoring SDK, not served): it only logs
// and records each report as "event ActivityName".
package com.oneapm.agent.android.ruem.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Callback {
    public static final List<String> REPORTS = new ArrayList<>();

    private static void report(String event, Activity activity) {
        String line = event + " " + activity.getClass().getSimpleName();
        REPORTS.add(line);
        Log.i("OneAPM", line);
    }

    public static void onCreate(Activity activity) {
        report("onCreate", activity);
    }

    public static void onPostCreate(Activity activity, Bundle savedInstanceState) {
        report("onPostCreate", activity);
    }

    public static void onStart(Activity activity) {
        report("onStart", activity);
    }

    public static void onRestart(Activity activity) {
        report("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        report("onResume", activity);
    }

    public static void onPostResume(Activity activity) {
        report("onPostResume", activity);
    }

    public static void onPause(Activity activity) {
        report("onPause", activity);
    }

    public static void onStop(Activity activity) {
        report("onStop", activity);
    }
}
