/*
 * Title-bar-only screen, titled 名师 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class TeacherActivity extends PlainActivity {

    public TeacherActivity() {
        super("名师");
    }
}
