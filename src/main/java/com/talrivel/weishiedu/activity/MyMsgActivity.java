/*
 * Title-bar-only screen, titled 我的消息 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class MyMsgActivity extends PlainActivity {

    public MyMsgActivity() {
        super("我的消息");
    }
}
