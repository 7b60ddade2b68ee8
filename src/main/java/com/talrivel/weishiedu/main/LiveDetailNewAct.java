package com.talrivel.weishiedu.main;

import com.talrivel.weishiedu.activity.PlainActivity;

public class LiveDetailNewAct extends PlainActivity {

    public LiveDetailNewAct() {
        super("直播详情");
    }
}
