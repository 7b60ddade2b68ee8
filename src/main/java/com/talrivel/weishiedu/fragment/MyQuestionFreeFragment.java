/*
 * Shows a paged list of the user's questions of one type; tapping a row opens
 * QuestionDetailActivity with that question's id. getInstance hands out one shared fragment
 * object. initData attaches the presenter and, on its first run, requests page 1 and builds the
 * adapter. The refresh and load-more callbacks move currentPage, and showDataSuccess either
 * replaces or appends rows depending on it.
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
import com.talrivel.weishiedu.activity.QuestionDetailActivity;
import com.talrivel.weishiedu.adapter.MyQuestionAdapter;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.MyQuestionContract;
import com.talrivel.weishiedu.entity.MyQuestionEntity;
import com.talrivel.weishiedu.presenter.MyQuestionPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人-我的提问页面
 */

public class MyQuestionFreeFragment extends BaseFragment<MyQuestionPresenter, MyQuestionEntity> implements
        MyQuestionContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.my_question_recyclerView)
    RecyclerView myQuestionRecyclerView;
    @BindView(R.id.my_question_refresh)
    BGARefreshLayout myQuestionRefresh;

    /**
     * Single shared object handed out by getInstance.
     */
    private static MyQuestionFreeFragment instance;

    private int questionType;
    private MyQuestionPresenter myQuestionPresenter;
    private MyQuestionAdapter myQuestionAdapter;
    /**
     * Stays null until the first initData call and so marks whether the first request has been
     * sent; it also becomes the adapter's starting list.
     */
    private ArrayList<MyQuestionEntity.EntityBean.ListBean> mQuestionDatas;
    private int currentPage = 1;


    public static MyQuestionFreeFragment getInstance() {
        // The lock makes the null check and the creation one step, so concurrent callers get the
        // same object.
        synchronized (MyQuestionFreeFragment.class) {
            if (instance == null) {
                instance = new MyQuestionFreeFragment();
            }
        }
        return instance;
    }

    @Override
    protected void doRetry() {
        // Repeats the request for the page that was last asked for.
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public MyQuestionPresenter getPresenter() {
        myQuestionPresenter = new MyQuestionPresenter(getActivity());
        return myQuestionPresenter;
    }

    @Override
    protected void initView() {
        // The type comes from the arguments under QUESTION_TYPE and is sent with every request as
        // a string.
        questionType = getArguments().getInt(Constant.QUESTION_TYPE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myQuestionPresenter.attachView(this, getActivity());
        myQuestionRefresh.setDelegate(this);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // This runs only the first time, so creating the view again does not send a second page-1
        // request.
        if (mQuestionDatas == null) {
            mQuestionDatas = new ArrayList<>();
            showLoadingView();
            myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
        }
        if (myQuestionAdapter == null) {
            BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
            myQuestionRefresh.setRefreshViewHolder(refreshViewHolder);
            myQuestionAdapter = new MyQuestionAdapter(R.layout.item_my_question, mQuestionDatas);
        }
        myQuestionAdapter.setOnItemClickListener(this);
        myQuestionAdapter.openLoadAnimation(Constant.GLOBALANIMA);
        // With isFirstOnly(false) the load animation plays each time a row comes into view, not
        // only on its first showing.
        myQuestionAdapter.isFirstOnly(false);
        myQuestionRecyclerView.setAdapter(myQuestionAdapter);
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showDataSuccess(MyQuestionEntity myQuestionEntity) {
        List<MyQuestionEntity.EntityBean.ListBean> list = myQuestionEntity.getEntity().getList();
        // Page 1 replaces the rows; for example, page 2 of ten rows added to ten existing ones
        // gives twenty.
        if (currentPage == 1) {
            myQuestionAdapter.setNewData(list);
        } else {
            myQuestionAdapter.addData(list);
        }
        // Both indicators are stopped because the same method answers a refresh and a load-more.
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
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // If the presenter's isLoad is false, the method returns false and leaves the page
        // unchanged, so no load-more starts.
        if (!myQuestionPresenter.isLoad) {
            return false;
        }
        currentPage++;
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter at the clicked position, and its id is passed under
        // QUESTIONID_KEY.
        MyQuestionEntity.EntityBean.ListBean item = (MyQuestionEntity.EntityBean.ListBean) adapter.getItem(position);
        int id = item.getId();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTIONID_KEY, id);
        startActivity(QuestionDetailActivity.class, bundle);
    }

}
