/*
 * Shows the discover tab: a toolbar with a title and no back arrow, plus five tiles. Four of the
 * tiles open a list screen (courses, live, news, teachers). The binding class gives each tile a
 * click listener that forwards to onViewClicked. onViewClicked picks the target activity from the
 * clicked view's id. initData writes to the bound toolbar views, so it relies on binding having
 * run first.
 */
package com.talrivel.weishiedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.CourseListActivity;
import com.talrivel.weishiedu.activity.InformationListActivity;
import com.talrivel.weishiedu.activity.TeacherActivity;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.main.LiveListNewAct;

public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {

    }

    /**
     * Sets the fixed toolbar title and uses GONE, which removes the back arrow from the layout
     * rather than leaving an empty gap.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbarPublicTitle.setText("发现");
        toolbarPublicBack.setVisibility(View.GONE);
    }

    @Override
    protected void showFragment() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }

    /**
     * Only the five ids listed in the annotation get a listener. The switch matches view.getId()
     * against them, so a tile missing from this list never reaches the method.
     */
    @OnClick({R.id.ll_discover_course, R.id.ll_discover_live, R.id.ll_discover_more, R.id.ll_discover_news, R.id.ll_discover_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discover_course:
                //课程
                startActivity(new Intent(getContext(),CourseListActivity.class));
                break;
            case R.id.ll_discover_live:
                //直播
                startActivity(new Intent(getContext(), LiveListNewAct.class));
                break;
            case R.id.ll_discover_more:
                //更多

                break;
            case R.id.ll_discover_news:
                //资讯
                startActivity(new Intent(getContext(), InformationListActivity.class));
                break;
            case R.id.ll_discover_teacher:
                //名师
                startActivity(new Intent(getContext(), TeacherActivity.class));
                break;
        }
    }
}
