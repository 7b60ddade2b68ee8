/*
 * A screen with only a title bar; 资讯 is its title when the intent names none.
 */
package com.talrivel.weishiedu.activity;

public class InformationListActivity extends PlainActivity {

    public InformationListActivity() {
        super("资讯");
    }
}
