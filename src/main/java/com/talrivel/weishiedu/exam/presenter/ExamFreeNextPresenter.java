/*
 * Presenter for the custom-exam step. It first loads the question types that the user sets counts
 * on, then sends the finished rule as JSON and hands the generated paper to showExam. Both calls
 * go through BasePresenter.request, and their results go to the attached view.
 */
package com.talrivel.weishiedu.exam.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.exam.contract.ExamFreeNextContract;
import com.talrivel.weishiedu.exam.entity.CreateCustomExamEntity;
import com.talrivel.weishiedu.exam.entity.QuestionType;
import com.talrivel.weishiedu.util.HttpUtil;

public class ExamFreeNextPresenter extends BasePresenter<ExamFreeNextContract.View> implements ExamFreeNextContract.Presenter {

    public ExamFreeNextPresenter(Context context) {
        super(context);
    }

    @Override
    public void getExamQuestionType() {
        // Takes no parameters; the reply is the type list, with each count at "0".
        request("paper/questionTypes", HttpUtil.params(), QuestionType.class, (QuestionType entity) -> mView.showDataSuccess(entity));
    }

    /**
     * The server picks the questions by the rule and answers the paper.
     */
    @Override
    public void startExamFreeCustom(String json) {
        request("paper/createCustom", HttpUtil.params("json", json), CreateCustomExamEntity.class, (CreateCustomExamEntity entity) -> mView.showExam(entity));
    }
}
