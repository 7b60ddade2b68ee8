/*
 * Contract between the past-paper screen and its presenter: the presenter loads a filtered list of
 * papers into the view, then loads one chosen paper's full content through showPaper.
 */
package com.talrivel.weishiedu.exam.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity;

import java.util.List;

public interface ExamRealTopicContract {
    interface View extends BaseView<BaseBean<List<QuestionContentEntity.EntityBean>>> {
        void showPaper(QuestionContentEntity paper);
    }

    interface Presenter {
        void getPaperList(int kind, int sort, int filter);

        void getPaperContent(int paperId);
    }
}
