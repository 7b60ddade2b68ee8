/*
 * Title-bar-only screen, titled 问答详情 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class QuestionDetailActivity extends PlainActivity {

    public QuestionDetailActivity() {
        super("问答详情");
    }
}
