/*
 * Turns version names into numbers that compare in order, and reads the installed version name,
 * giving "0" when the package is not found.
 */
package com.talrivel.weishiedu.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号
 */
public class VersionUtils {

    /**
     * "1.10.2" -> 11002: each of the first three parts takes two digits, so parts compare as numbers.
     */
    public static int getVersionNum(String versionName) {
        String[] parts = versionName.split("\\.");
        int num = 0;
        for (int i = 0; i < 3; i++) {
            // Missing parts count as 0, so "2.3" gives 20300, and parts past the third are
            // ignored. Each part must be 0 to 99 for the order to hold. A part that is not numeric
            // makes parseInt throw.
            num = num * 100 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
        }
        return num;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
