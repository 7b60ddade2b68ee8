/*
 * Lets the user pick a subject from a two-level subject list and saves the choice through the
 * presenter instead of opening another screen. The presenter is created in getPresenter, attached
 * in initView and asked for subjects in initData. showDataSuccess builds the list, installs a new
 * adapter and expands all groups. A click on a child calls setSubject, and showSetSubjectSuccess
 * closes the screen when the response reports success or shows its message in a toast otherwise.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.exam.adapter.ExamSubjectAdapter;
import com.talrivel.weishiedu.exam.contract.ExamSitesContract;
import com.talrivel.weishiedu.exam.entity.ExamSelectSubject;
import com.talrivel.weishiedu.exam.presenter.ExamSitesPresenter;
import com.talrivel.weishiedu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamSubjectNewAct extends BaseActivity<ExamSitesPresenter, ExamSelectSubject> implements ExamSitesContract.View,
        ExamSubjectAdapter.OnLoreIdClickListener {
    @BindView(R.id.exam_sites_recyclerView)
    RecyclerView examSitesRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only in getPresenter, which must run before initView, initData, reloadActivity and child
     * clicks use it.
     */
    private ExamSitesPresenter examSitesPresenter;
    private Bundle bundle;
    private ExamSubjectAdapter examSubjectAdapter;
    private ArrayList<MultiItemEntity> leveloneDatas;
    private LinearLayoutManager manager;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ExamSubjectNewAct.class);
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
        // The same list object is reused across loads and cleared first, so repeated loads do not
        // stack duplicate subjects.
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        List<ExamSelectSubject.EntityBean> entityList = entity.getEntity();
        // A null subject list leaves the cleared list empty, so the adapter is built over zero
        // rows.
        if (entityList!=null){
        for (int i = 0; i < entityList.size(); i++) {
            leveloneDatas.add(entityList.get(i));
            // Sub-items are added only when the subject has none yet, so a subject with children
            // [A, B] holds exactly A and B below it, however many times this loop sees it.
            if (entityList.get(i).getChildSubjectList() != null && !entityList.get(i).hasSubItem()) {
                for (int j = 0; j < entityList.get(i).getChildSubjectList().size(); j++) {
                    entityList.get(i).addSubItem(entityList.get(i).getChildSubjectList().get(j));
                }
            }
        }}
        return leveloneDatas;
    }

    @OnClick(R.id.exam_sites_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showSetSubjectSuccess(ExamSelectSubject entity) {
        // On success the screen closes without setting a result; on failure it stays open so
        // another subject can be picked.
        if (entity.isSuccess()) {
            finish();
        } else {
            ToastUtil.show(entity.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onLoreIdClick(int position, int loreId) {
        // The adapter's position and loreId are both sent as strings, and the presenter decides
        // what they mean for the request.
        examSitesPresenter.setSubject(String.valueOf(position), String.valueOf(loreId));
    }


}
