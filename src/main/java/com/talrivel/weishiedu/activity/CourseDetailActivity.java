package com.talrivel.weishiedu.activity;

public class CourseDetailActivity extends PlainActivity {

    public CourseDetailActivity() {
        super("课程详情");
    }
}
