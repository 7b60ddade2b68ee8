/*
 * A PlainActivity that only passes the title 试题纠错 to its superclass.
 */
package com.talrivel.weishiedu.exam.acticity;

import com.talrivel.weishiedu.activity.PlainActivity;

public class ErrorCorrectionActivity extends PlainActivity {

    public ErrorCorrectionActivity() {
        super("试题纠错");
    }
}
