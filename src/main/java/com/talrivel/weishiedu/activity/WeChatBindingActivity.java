/*
 * Title-bar-only screen, titled 绑定账户 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class WeChatBindingActivity extends PlainActivity {

    public WeChatBindingActivity() {
        super("绑定账户");
    }
}
