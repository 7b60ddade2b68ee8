/*
 * View for the exam home page, which receives the subject tab data and the user's exam counts
 * through separate callbacks.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.ExamMajorTvEntity;
import com.talrivel.weishiedu.exam.entity.MyExamCountEntity;

/**
 * 考试首页
 */
public interface ExamMainNewContract {
    interface View extends BaseView<ExamMajorTvEntity> {
        void onMajorTvSuccess(ExamMajorTvEntity data);

        void onExamDataSuccess(MyExamCountEntity data);
    }
}
