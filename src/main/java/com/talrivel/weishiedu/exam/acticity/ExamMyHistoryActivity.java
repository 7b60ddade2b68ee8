/*
 * A PlainActivity that only passes the title 练习历史 to its superclass.
 */
package com.talrivel.weishiedu.exam.acticity;

import com.talrivel.weishiedu.activity.PlainActivity;

public class ExamMyHistoryActivity extends PlainActivity {

    public ExamMyHistoryActivity() {
        super("练习历史");
    }
}
