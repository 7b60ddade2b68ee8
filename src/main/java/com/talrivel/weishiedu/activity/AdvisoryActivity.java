/*
 * Shows the page named by the WEB_URL extra in a full-size WebView added to the plain_root
 * container, under the title bar that PlainActivity sets up, titled 详情 unless a title extra
 * overrides it.
 */
package com.talrivel.weishiedu.activity;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talrivel.weishiedu.R;

/**
 * 网页详情: loads the WEB_URL extra under the title bar.
 */
public class AdvisoryActivity extends PlainActivity {

    public AdvisoryActivity() {
        super("详情");
    }

    @Override
    protected void initData() {
        // The parent step runs first so the title and back arrow are set before the page view is
        // added.
        super.initData();
        WebView web = new WebView(this);
        // With a WebViewClient set, links followed inside the page keep loading in this WebView
        // instead of being handed to another app.
        web.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(R.id.plain_root)).addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        web.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
