/*
 * Builds a list screen chosen by the LIST extra. COURSE gives 我的课程 and 已下载 pages, HOMEWORK gives
 * two MyHomeworkFragment pages with arguments 1 and 2, and QUESTION or any other value gives a
 * single page. addPage keeps titles and pages in two lists at matching positions, and the
 * FragmentPagerAdapter reads both lists by position.
 */
package com.talrivel.weishiedu.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.fragment.DownloadFragment;
import com.talrivel.weishiedu.fragment.MyCourseFragment;
import com.talrivel.weishiedu.fragment.MyHomeworkFragment;
import com.talrivel.weishiedu.fragment.MyQuestionFreeFragment;
import com.talrivel.weishiedu.fragment.MyTopicFragment;
import com.talrivel.weishiedu.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程 / 我的作业 / 我的提问 / 我的话题: the list named by the LIST extra, in tabs when it has more
 * than one page.
 */
public class MyListActivity extends BaseActivity {
    /**
     * LIST is the extra key and the other constants are its values; TOPIC is never compared, so it
     * reaches the topic page through the default branch like any unmatched value.
     */
    public static final String LIST = "list";
    public static final String COURSE = "course";
    public static final String HOMEWORK = "homework";
    public static final String QUESTION = "question";
    public static final String TOPIC = "topic";
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected void initData() {
        String title;
        Bundle args = new Bundle();
        // A missing LIST extra gives null, and a switch on a null String throws
        // NullPointerException, so callers must always set it.
        switch (getIntent().getStringExtra(LIST)) {
            case COURSE:
                title = "我的课程";
                addPage(title, new MyCourseFragment());
                addPage("已下载", DownloadFragment.getInstance());
                break;
            case HOMEWORK:
                title = "我的作业";
                addPage("课后作业", MyHomeworkFragment.newInstance(1));
                addPage("阶段测试", MyHomeworkFragment.newInstance(2));
                break;
            case QUESTION:
                title = "我的提问";
                args.putInt(Constant.QUESTION_TYPE, 1);
                // One args bundle serves both single-page branches; only one of them runs, and the
                // arguments are set before the pager attaches the fragment.
                addPage(title, new MyQuestionFreeFragment()).setArguments(args);
                break;
            default:
                title = "我的话题";
                args.putInt("which", 1);
                addPage(title, new MyTopicFragment()).setArguments(args);
        }
        ((TextView) findViewById(R.id.toolbar_public_title)).setText(title);
        findViewById(R.id.toolbar_public_back).setOnClickListener(v -> finish());
        ViewPager pager = findViewById(R.id.my_list_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter hands back the already-built fragments by position rather than
                // creating them here.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        TabLayout tabs = findViewById(R.id.my_list_tabs);
        tabs.setupWithViewPager(pager);
        // COURSE and HOMEWORK give 2 pages, so the tabs show; QUESTION and the default give 1
        // page, so the tabs are hidden.
        tabs.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the page it was given so a caller can chain setArguments onto it.
     */
    private Fragment addPage(String title, Fragment page) {
        titles.add(title);
        pages.add(page);
        return page;
    }
}
