/*
 * Title-bar-only screen, titled 每日签到 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class DateCheckInActivity extends PlainActivity {

    public DateCheckInActivity() {
        super("每日签到");
    }
}
