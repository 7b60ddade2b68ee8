/*
 * Title-bar-only screen, titled 课程 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class CourseListActivity extends PlainActivity {

    public CourseListActivity() {
        super("课程");
    }
}
