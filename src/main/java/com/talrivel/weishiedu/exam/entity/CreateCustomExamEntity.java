package com.talrivel.weishiedu.exam.entity;

import com.talrivel.weishiedu.entity.BaseBean;

/**
 * 按规则组成的试卷.
 */
public class CreateCustomExamEntity extends BaseBean<QuestionContentEntity.EntityBean> {
}
