/*
 * Shows subjects and their child subjects as an expanded two-level list, and opens a practice or
 * error-test screen for the chosen child. getPresenter creates the presenter, initView attaches
 * this view to it, and initData asks it for subjects. The presenter answers through
 * showDataSuccess, which builds the list, installs a new adapter and expands every group. A reload
 * from the state view repeats the same request, and the "type" extra given to start picks the
 * screen opened on a click.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.exam.adapter.ExamSubjectAdapter;
import com.talrivel.weishiedu.exam.contract.ExamSitesContract;
import com.talrivel.weishiedu.exam.entity.ExamSelectSubject;
import com.talrivel.weishiedu.exam.presenter.ExamSitesPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExamSubjectActivity extends BaseActivity<ExamSitesPresenter, ExamSelectSubject> implements ExamSitesContract.View,
        ExamSubjectAdapter.OnLoreIdClickListener {
    @BindView(R.id.exam_sites_recyclerView)
    RecyclerView examSitesRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Assigned only in getPresenter, so initView, initData and reloadActivity depend on
     * getPresenter having run before them.
     */
    private ExamSitesPresenter examSitesPresenter;
    private Bundle bundle;
    private ExamSubjectAdapter examSubjectAdapter;
    private ArrayList<MultiItemEntity> leveloneDatas;
    private LinearLayoutManager manager;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ExamSubjectActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    @Override
    protected void reloadActivity() {
        examSitesPresenter.getExamSubject();
    }

    @Override
    public void applyResult() {


    }

    @Override
    public ExamSitesPresenter getPresenter() {
        examSitesPresenter = new ExamSitesPresenter(this);
        return examSitesPresenter;
    }

    @Override
    protected void initView() {
        bundle = new Bundle();
        examSitesPresenter.attachView(this, this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tvTitle.setText("选择专业");
    }

    @Override
    protected void initData() {
        examSitesPresenter.getExamSubject();
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Each successful load replaces the adapter, while the list it receives is the same reused
     * leveloneDatas instance.
     */
    @Override
    public void showDataSuccess(ExamSelectSubject entity) {
        ArrayList<MultiItemEntity> res = generateDatas(entity);
        examSubjectAdapter = new ExamSubjectAdapter(res);
        examSubjectAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSubjectAdapter);
        examSitesRecyclerView.setLayoutManager(manager);
        examSubjectAdapter.expandAll();
    }

    @Override
    public void showDataError(String data) {

    }

    //将专业及其子专业组装为可展开的列表数据
    private ArrayList<MultiItemEntity> generateDatas(ExamSelectSubject entity) {
        // One list is reused across loads and cleared first, so a reload does not append a second
        // copy of the subjects.
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        List<ExamSelectSubject.EntityBean> entityList = entity.getEntity();
        for (int i = 0; i < entityList.size(); i++) {
            leveloneDatas.add(entityList.get(i));
            // Children are copied in only when the subject holds no sub-items yet. A subject with
            // child list [A, B] therefore ends up with exactly A and B beneath it, while the
            // top-level list holds only the subject, and expandAll later shows A and B.
            if (entityList.get(i).getChildSubjectList() != null && !entityList.get(i).hasSubItem()) {
                for (int j = 0; j < entityList.get(i).getChildSubjectList().size(); j++) {
                    entityList.get(i).addSubItem(entityList.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    @Override
    public void showSetSubjectSuccess(ExamSelectSubject entity) {

    }

    @OnClick(R.id.exam_sites_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoreIdClick(int position, int loreId) {
        // Reads the extra set by start: 1 opens practice with the loreId, and any other value,
        // including a missing extra read as 0, opens the error test.
        switch (getIntent().getIntExtra("type",0)){
            case 1:
                ExamPracticeActivity.start(this,String.valueOf(loreId));
                break;

                default:
                    ExamErrorTestActivity.start(this,String.valueOf(loreId));
                    break;
        }
    }
}
