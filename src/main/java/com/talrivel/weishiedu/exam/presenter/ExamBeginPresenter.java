package com.talrivel.weishiedu.exam.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.exam.contract.ExamBeginContract;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;
import com.talrivel.weishiedu.util.HttpUtil;

public class ExamBeginPresenter extends BasePresenter<ExamBeginContract.View> implements ExamBeginContract.Presenter {

    public ExamBeginPresenter(Context context) {
        super(context);
    }

    /**
     * 交卷: ids "1,2,3" and answers a JSON array in the same order; the server scores and records them.
     */
    @Override
    public void putQuestion(String name, String ids, String answers) {
        request("paper/submit", HttpUtil.params("name", name, "ids", ids, "answers", answers),
                ExamQuestionEntity.class, (ExamQuestionEntity entity) -> mView.showDataSuccess(entity));
    }
}
