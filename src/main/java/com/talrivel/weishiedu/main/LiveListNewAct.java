/*
 * Shows the live-course list and reloads it from LiveListPresenter whenever a filter changes or
 * the user pulls. The two filter values, subjectId and sort, are held here and sent on every
 * reloadActivity call. The subject names that fill the classification menu arrive with each
 * response. initData attaches the presenter and starts the first load, and each answer ends the
 * pull indicator whether it succeeds or fails. A pick in either dropdown sets its value through a
 * callback, then shows the loading view and loads again.
 */
package com.talrivel.weishiedu.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.adapter.LiveListAdapter;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.contract.LiveListContract;
import com.talrivel.weishiedu.entity.LiveListEntity;
import com.talrivel.weishiedu.presenter.LiveListPresenter;
import com.talrivel.weishiedu.util.RefreshUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * 直播列表: the server's live courses, filtered by the classification row and ordered by the
 * sort row; a pull reloads them.
 */
public class LiveListNewAct extends BaseActivity<LiveListPresenter, LiveListEntity> implements LiveListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Menu order is the sort code sent to the server: index 0 is default, 1 newest, 2 most
     * popular, so item ids map straight to sort.
     */
    private static final List<String> SORTS = Arrays.asList("默认排序", "最新开播", "人气最高");

    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.rec_live)
    RecyclerView recLive;
    @BindView(R.id.classification_text)
    TextView classificationText;
    @BindView(R.id.classification_image)
    ImageView classificationImage;
    @BindView(R.id.classification_layout)
    LinearLayout classificationLayout;
    @BindView(R.id.sort_text)
    TextView sortText;
    @BindView(R.id.sort_image)
    ImageView sortImage;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    @BindView(R.id.courseList_title_bottom_line)
    TextView courseListTitleBottomLine;
    @BindView(R.id.courseList_refresh)
    BGARefreshLayout courseListRefresh;

    private LiveListAdapter adapter;
    /**
     * Empty until the first successful load, so until then the classification menu offers only
     * 全部分类; each response replaces it.
     */
    private List<LiveListEntity.SubjectBean> subjects = new ArrayList<>();
    /**
     * Both start at 0, meaning all subjects and default order.
     */
    private int subjectId, sort;

    @Override
    public int getLayoutId() {
        return R.layout.discover_live_list;
    }

    @Override
    public LiveListPresenter getPresenter() {
        return new LiveListPresenter(this);
    }

    @Override
    protected View injectTarget() {
        return courseListRefresh;
    }

    @Override
    protected void reloadActivity() {
        mPresenter.getLiveList(subjectId, sort);
    }

    @Override
    protected void initView() {
        toolbarPublicTitle.setText("直播");
        courseListRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(false));
        courseListRefresh.setDelegate(this);
        recLive.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData fills it on each success.
        adapter = new LiveListAdapter(null);
        recLive.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        // The loading view is shown here and after a dropdown pick; pull refreshes use the refresh
        // header instead.
        showLoadingView();
        reloadActivity();
    }

    @Override
    public void showDataSuccess(LiveListEntity data) {
        // Ending the refresh on both success and error keeps the pull header from spinning after a
        // failed load.
        courseListRefresh.endRefreshing();
        subjects = data.getEntity().getSubjectList();
        // Replaces the whole list, since each request returns every course for the current
        // filters.
        adapter.setNewData(data.getEntity().getCourseList());
    }

    @Override
    public void showDataError(String msg) {
        courseListRefresh.endRefreshing();
        showShortToast(msg);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reloadActivity();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list is never paged.
        return false;
    }

    @OnClick({R.id.toolbar_public_back, R.id.classification_layout, R.id.sort_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            case R.id.classification_layout:
                List<String> names = new ArrayList<>();
                names.add("全部分类");
                for (LiveListEntity.SubjectBean subject : subjects) {
                    names.add(subject.getName());
                }
                // Menu item 0 is 全部分类 and maps to subjectId 0; item i maps to subjects[i-1], e.g.
                // picking the third item selects subjects.get(2).getId().
                choose(classificationText, classificationImage, names, i -> subjectId = i == 0 ? 0 : subjects.get(i - 1).getId());
                break;
            case R.id.sort_layout:
                choose(sortText, sortImage, SORTS, i -> sort = i);
                break;
        }
    }

    /**
     * 下拉选项: shown under the filter row with its arrow turned up; a pick shows its name and reloads.
     */
    private void choose(TextView text, ImageView image, List<String> names, IntConsumer pick) {
        PopupMenu menu = new PopupMenu(this, courseListTitleBottomLine);
        for (int i = 0; i < names.size(); i++) {
            // Item id and order both equal the index into names, so getItemId in the listener
            // gives back that index for the pick callback.
            menu.getMenu().add(Menu.NONE, i, i, names.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            text.setText(item.getTitle());
            pick.accept(item.getItemId());
            showLoadingView();
            reloadActivity();
            return true;
        });
        // The arrow turns back on every dismiss, including the one that follows a pick.
        menu.setOnDismissListener(m -> image.setRotation(0));
        image.setRotation(180);
        menu.show();
    }
}
