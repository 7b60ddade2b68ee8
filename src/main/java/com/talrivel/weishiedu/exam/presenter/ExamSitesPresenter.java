package com.talrivel.weishiedu.exam.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.exam.contract.ExamSitesContract;
import com.talrivel.weishiedu.exam.entity.ExamSelectSubject;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 专业列表, and storing the chosen child subject (loreId) as the user's subject.
 */
public class ExamSitesPresenter extends BasePresenter<ExamSitesContract.View> {

    public ExamSitesPresenter(Context context) {
        super(context);
    }

    public void getExamSubject() {
        request("exam/subjects", HttpUtil.params(), ExamSelectSubject.class, mView::showDataSuccess);
    }

    public void setSubject(String position, String loreId) {
        // a refused choice goes to showSetSubjectSuccess too, which shows its message
        request("exam/setSubject", HttpUtil.params("subjectId", loreId), ExamSelectSubject.class, mView::showSetSubjectSuccess, msg -> {
            ExamSelectSubject refused = new ExamSelectSubject();
            refused.setMessage(msg);
            mView.showSetSubjectSuccess(refused);
        });
    }
}
