/*
 * Shows only a title bar, with 练习报告 as its title when the intent gives none.
 */
package com.talrivel.weishiedu.exam.acticity;

import com.talrivel.weishiedu.activity.PlainActivity;

public class ExamExerciseReportActivity extends PlainActivity {

    public ExamExerciseReportActivity() {
        super("练习报告");
    }
}
