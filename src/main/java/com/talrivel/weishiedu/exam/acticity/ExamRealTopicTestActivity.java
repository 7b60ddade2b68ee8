/*
 * Lists past papers from the presenter and reloads them when the classification, sort or filter
 * changes or the list is pulled down. The three choices are held as indexes kind, sort and filter,
 * set from pop-up menus by choose, and every load passes all three to getPaperList. The result
 * fills the adapter through showDataSuccess. Tapping a paper asks the presenter for its content,
 * and showPaper opens ExamBeginAcitivity with it. Success and error both end the refresh through
 * applyResult, and loading more is turned off.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.exam.adapter.ExamRealTopicAdapter;
import com.talrivel.weishiedu.exam.contract.ExamRealTopicContract;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity;
import com.talrivel.weishiedu.exam.presenter.ExamRealTopicPresenter;
import com.talrivel.weishiedu.util.RefreshUtil;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * 真题: the server's past papers by classification, sort and filter; a pull reloads, and a paper opens the exam.
 */
public class ExamRealTopicTestActivity extends BaseActivity<ExamRealTopicPresenter, BaseBean<List<QuestionContentEntity.EntityBean>>>
        implements ExamRealTopicContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Menu names in index order. The picked index, not the text, reaches the presenter, so
     * reordering these arrays changes the query.
     */
    private static final String[] KINDS = {"全部分类", "历年真题", "模拟试题"};
    private static final String[] SORTS = {"默认排序", "最新", "最热"};
    private static final String[] FILTERS = {"全部", "未做", "已做"};

    @BindView(R.id.real_classification_text)
    TextView realClassificationText;
    @BindView(R.id.real_classification_image)
    ImageView realClassificationImage;
    @BindView(R.id.real_sort_text)
    TextView realSortText;
    @BindView(R.id.real_sort_image)
    ImageView realSortImage;
    @BindView(R.id.real_filter_text)
    TextView realFilterText;
    @BindView(R.id.real_filter_image)
    ImageView realFilterImage;
    @BindView(R.id.real_topic_recyclerView)
    RecyclerView realTopicRecyclerView;
    @BindView(R.id.exam_list_refresh)
    BGARefreshLayout examListRefresh;
    @BindView(R.id.real_exam_title_bottom_line)
    View realExamTitleBottomLine;
    @BindView(R.id.real_classification_layout)
    LinearLayout realClassificationLayout;
    @BindView(R.id.real_sort_layout)
    LinearLayout realSortLayout;
    @BindView(R.id.real_filter_layout)
    LinearLayout realFilterLayout;

    private ExamRealTopicAdapter adapter;
    /**
     * Indexes into KINDS, SORTS and FILTERS; all start at 0, matching first entries such as 全部分类.
     */
    private int kind, sort, filter;

    @Override
    public int getLayoutId() {
        return R.layout.paper_real_topic;
    }

    @Override
    public ExamRealTopicPresenter getPresenter() {
        return new ExamRealTopicPresenter(this);
    }

    @Override
    protected View injectTarget() {
        return examListRefresh;
    }

    @Override
    protected void reloadActivity() {
        // The single load path for the first load, pull-to-refresh and every menu pick, always
        // with the current three indexes.
        mPresenter.getPaperList(kind, sort, filter);
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        examListRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        examListRefresh.setDelegate(this);
        realTopicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamRealTopicAdapter();
        // Looks up the paper at the tapped position and fetches its full content by id; the exam
        // opens only when showPaper is called back.
        adapter.setOnItemClickListener((a, view, position) -> mPresenter.getPaperContent(adapter.getItem(position).getId()));
        realTopicRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The loading view is shown here and on menu picks, but a pull-to-refresh relies on the
        // layout's own header.
        showLoadingView();
        reloadActivity();
    }

    @Override
    public void showDataSuccess(BaseBean<List<QuestionContentEntity.EntityBean>> data) {
        // The refresh ends before the data is replaced, so a pull stops spinning whatever the
        // entity holds.
        applyResult();
        adapter.setNewData(data.getEntity());
    }

    @Override
    public void showPaper(QuestionContentEntity paper) {
        // ExamBeginAcitivity iterates the entity's question type list, so the content reply must
        // fill it.
        ExamBeginAcitivity.start(this, paper.getEntity());
    }

    @Override
    public void showDataError(String msg) {
        // Ends the refresh before the toast and leaves the previous list on screen.
        applyResult();
        showShortToast(msg);
    }

    @Override
    public void applyResult() {
        examListRefresh.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reloadActivity();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list only changes by a full reload.
        return false;
    }

    @OnClick({R.id.real_classification_layout, R.id.real_sort_layout, R.id.real_filter_layout, R.id.real_topic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_classification_layout:
                choose(realClassificationText, KINDS, i -> kind = i);
                break;
            case R.id.real_sort_layout:
                choose(realSortText, SORTS, i -> sort = i);
                break;
            case R.id.real_filter_layout:
                choose(realFilterText, FILTERS, i -> filter = i);
                break;
            case R.id.real_topic_back:
                finish();
                break;
        }
    }

    /**
     * 下拉选项 under the title row; a pick shows its name and reloads.
     */
    private void choose(TextView text, String[] names, IntConsumer pick) {
        // Anchored to the line under the title row, so every menu opens in the same place
        // whichever column was tapped.
        PopupMenu menu = new PopupMenu(this, realExamTitleBottomLine);
        for (int i = 0; i < names.length; i++) {
            // Item id and order both equal the array index, so getItemId in the listener gives
            // that index back; 最热 gives 2.
            menu.getMenu().add(0, i, i, names[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            text.setText(item.getTitle());
            // Stores the index through the lambda from onViewClicked before reloading, so
            // reloadActivity sees the new value.
            pick.accept(item.getItemId());
            showLoadingView();
            reloadActivity();
            return true;
        });
        menu.show();
    }
}
