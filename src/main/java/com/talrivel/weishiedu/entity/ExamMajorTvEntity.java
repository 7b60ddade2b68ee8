package com.talrivel.weishiedu.entity;

import com.talrivel.weishiedu.exam.entity.ExamSelectSubject;

import java.util.List;

/**
 * 考试页的科目/专业: the chosen subject with the chosen child subject (null when none is chosen).
 */
public class ExamMajorTvEntity extends BaseBean<List<ExamSelectSubject.EntityBean>> {
}
