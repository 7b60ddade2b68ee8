/*
 * Shows a paged list of homework for one category and starts an exam from a row. newInstance
 * stores the category in the arguments, initView reads it, and getPresenter keeps the presenter it
 * creates so the other methods can call it. initData attaches the view, builds the list and
 * requests page 1 only when the adapter is empty. Pull-to-refresh, load-more and retry all go
 * through the shared currentPage, and showDataSuccess uses it to either replace or append rows. A
 * start-exam click stores isEval, and setExamQuestion, called back later, forwards it to
 * ExamAnalysisActivity.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.adapter.HomeworkListAdapter;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.MyHomeworkContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.entity.HomeworkListBean;
import com.talrivel.weishiedu.exam.acticity.ExamAnalysisActivity;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;
import com.talrivel.weishiedu.presenter.MyHomeworkPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.RefreshUtil;

import java.io.Serializable;
import java.util.List;

public class MyHomeworkFragment extends BaseFragment<MyHomeworkPresenter, BaseBean<HomeworkListBean>> implements MyHomeworkContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.my_question_recyclerView)
    RecyclerView myQuestionRecyclerView;
    @BindView(R.id.my_question_refresh)
    BGARefreshLayout myQuestionRefresh;
    /**
     * Category read from the arguments; every request sends it as its second parameter, as a
     * string.
     */
    private int type;
    private HomeworkListAdapter mAdapter;
    private MyHomeworkPresenter mPresenter;
    /**
     * 1-based page number shared by refresh, load-more, retry and showDataSuccess.
     */
    private int currentPage = 1;
    /**
     * Holds the flag from the last start-exam click until setExamQuestion packs it into the
     * bundle.
     */
    private boolean isEval;

    @Override
    protected void doRetry() {
        // Asks again for the current page rather than page 1, so a failed load-more retries the
        // same page.
        mPresenter.getMyHomeworkData(String.valueOf(currentPage), String.valueOf(type));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public MyHomeworkPresenter getPresenter() {
        // The field must be set here because initData and the refresh callbacks use mPresenter
        // without a null check.
        mPresenter = new MyHomeworkPresenter(getActivity());
        return mPresenter;
    }

    public static MyHomeworkFragment newInstance(int type){
        Bundle bundle = new Bundle();
        // The key "type" must match the one initView reads back.
        bundle.putInt("type",type);
        MyHomeworkFragment fragment  = new MyHomeworkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        // Expects the fragment to have been created through newInstance, which sets these
        // arguments.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.attachView(this,getActivity());
        myQuestionRefresh.setDelegate(this);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built only once, so when the view is created again the rows already
        // loaded are kept.
        if (mAdapter == null) {
            BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
            myQuestionRefresh.setRefreshViewHolder(refreshViewHolder);
            mAdapter = new HomeworkListAdapter();
        }
        // The first load happens only while the list is empty; if the view returns with rows
        // already loaded, no request is sent.
        if(mAdapter.getItemCount()==0){
            showLoadingView();
            mPresenter.getMyHomeworkData(String.valueOf(currentPage), String.valueOf(type));
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.openLoadAnimation(Constant.GLOBALANIMA);
        myQuestionRecyclerView.setAdapter(mAdapter);
        // The lambda's isEval parameter shadows the field, so this.isEval is needed to store it.
        mAdapter.setOnStartExamClickListener((eid, isEval) -> {
            this.isEval = isEval;
            mPresenter.startExam(String.valueOf(eid));
        });
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showDataSuccess(BaseBean<HomeworkListBean> homeworkListBeanBaseBean) {
        List<HomeworkListBean.HomeworkBean> list = homeworkListBeanBaseBean.getEntity().getList();
        // Example: after two load-mores currentPage is 3 and the rows are appended; a refresh sets
        // it back to 1 and the rows are replaced.
        if (currentPage == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Both indicators are stopped because the response may answer either a refresh or a
        // load-more.
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_question;
    }

    @Override
    protected int injectTarget() {
        return R.id.my_question_refresh;
    }

    @Override
    public void applyResult() {
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        mPresenter.getMyHomeworkData(String.valueOf(currentPage), String.valueOf(type));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more started; the presenter's isLoad flag
        // decides whether one may start.
        if (!mPresenter.isLoad) {
            return false;
        }
        // The page is advanced before the request, so if it fails, doRetry asks for this new page.
        currentPage++;
        mPresenter.getMyHomeworkData(String.valueOf(currentPage), String.valueOf(type));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void setExamQuestion(int flag, int recordId, List<ExamQuestionEntity.EntityBean.ListBean> questionList) {
        Bundle bundle = new Bundle();
        // The list is stored as Serializable under EXAM_REPORT_TO_ANALYSIS for the analysis screen
        // to read back.
        bundle.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, (Serializable) questionList);
        bundle.putInt(Constant.EXAM_TYPE_KEY, flag);
        bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
        bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
        bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
        startActivity(ExamAnalysisActivity.class, bundle);
    }

}
