/*
 * Title-bar-only screen, titled 搜索课程 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class SearchCourseActivity extends PlainActivity {

    public SearchCourseActivity() {
        super("搜索课程");
    }
}
