/*
 * Shows only a title bar, titled 资讯详情 unless the intent supplies one.
 */
package com.talrivel.weishiedu.activity;

public class InformationDetailsActivity extends PlainActivity {

    public InformationDetailsActivity() {
        super("资讯详情");
    }
}
