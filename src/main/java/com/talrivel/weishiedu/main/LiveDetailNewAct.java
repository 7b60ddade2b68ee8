package com.talrivel.weishiedu.main;

import com.talrivel.weishiedu.activity.PlainActivity;
import com.talrivel.weishiedu.util.Constant;

public class LiveDetailNewAct extends PlainActivity {

    public LiveDetailNewAct() {
        super("直播详情");
    }

    @Override
    protected void initData() {
        // callers pass only the course id: a course name here is left from an earlier tap
        getIntent().removeExtra(Constant.COURSE_NAME);
        super.initData();
    }
}
