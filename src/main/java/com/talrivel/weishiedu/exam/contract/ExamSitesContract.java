/*
 * View for choosing a subject: it receives the subject list, and a separate callback for the
 * result of storing a choice.
 */
package com.talrivel.weishiedu.exam.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.exam.entity.ExamSelectSubject;

/**
 * 选择专业
 */
public interface ExamSitesContract {
    interface View extends BaseView<ExamSelectSubject> {
        void showSetSubjectSuccess(ExamSelectSubject entity);
    }
}
