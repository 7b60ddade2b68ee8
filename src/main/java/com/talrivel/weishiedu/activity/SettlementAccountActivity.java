/*
 * Title-bar-only screen, titled 结算账户 unless an extra overrides it.
 */
package com.talrivel.weishiedu.activity;

public class SettlementAccountActivity extends PlainActivity {

    public SettlementAccountActivity() {
        super("结算账户");
    }
}
