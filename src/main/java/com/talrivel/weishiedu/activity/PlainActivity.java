package com.talrivel.weishiedu.activity;

import android.widget.TextView;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.util.Constant;

/**
 * 只有标题栏的页面: the title is the "title" extra, else the COURSE_NAME extra, else the screen's own;
 * the back arrow closes it.
 */
public abstract class PlainActivity extends BaseActivity<Object, Object> {
    private final String defaultTitle;

    protected PlainActivity(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_plain;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = getIntent().getStringExtra(Constant.COURSE_NAME);
        }
        ((TextView) findViewById(R.id.toolbar_public_title)).setText(title == null ? defaultTitle : title);
        findViewById(R.id.toolbar_public_back).setOnClickListener(v -> finish());
    }

}
