/*
 * A PlainActivity titled 错题练习; start opens it with the chosen ids as one String extra under the
 * key "ids".
 */
package com.talrivel.weishiedu.exam.acticity;

import android.content.Context;
import android.content.Intent;

import com.talrivel.weishiedu.activity.PlainActivity;

public class ExamErrorTestActivity extends PlainActivity {

    public ExamErrorTestActivity() {
        super("错题练习");
    }

    /**
     * ids: the chosen subject or knowledge-point ids.
     */
    public static void start(Context context, String ids) {
        context.startActivity(new Intent(context, ExamErrorTestActivity.class).putExtra("ids", ids));
    }
}
