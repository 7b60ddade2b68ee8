/*
 * Issues the two exam-home requests separately; each passes its parsed response to its own view
 * callback, and neither depends on the other.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.ExamMainNewContract;
import com.talrivel.weishiedu.entity.ExamMajorTvEntity;
import com.talrivel.weishiedu.exam.entity.MyExamCountEntity;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 考试首页的请求: the chosen subject and the exam counts.
 */
public class ExamMainNewPresenter extends BasePresenter<ExamMainNewContract.View> {

    public ExamMainNewPresenter(Context context) {
        super(context);
    }

    public void getMajorTv() {
        request("exam/majorTv", HttpUtil.params(), ExamMajorTvEntity.class, mView::onMajorTvSuccess);
    }

    public void getExamData() {
        request("exam/count", HttpUtil.params(), MyExamCountEntity.class, mView::onExamDataSuccess);
    }
}
