package com.talrivel.weishiedu.exam.entity;

import com.talrivel.weishiedu.entity.BaseBean;

import java.util.List;

/**
 * 题型列表, each with the count "0" to be set by the user.
 */
public class QuestionType extends BaseBean<List<CustomQuestionEntity.ComposeBean.TypeBean>> {
}
