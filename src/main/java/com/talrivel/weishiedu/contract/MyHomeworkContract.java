/*
 * View for the homework list, filled with a BaseBean wrapping HomeworkListBean.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.entity.HomeworkListBean;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;

import java.util.List;

public interface MyHomeworkContract {
    interface View extends BaseView<BaseBean<HomeworkListBean>> {
        /**
         * Receives a homework's question list together with its record id and an int flag.
         */
        void setExamQuestion(int flag, int recordId, List<ExamQuestionEntity.EntityBean.ListBean> questionList);
    }
}
