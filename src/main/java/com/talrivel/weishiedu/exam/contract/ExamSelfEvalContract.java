/*
 * View side of self-evaluation: it receives a plain result entity and needs no callbacks of its
 * own.
 */
package com.talrivel.weishiedu.exam.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.PublicEntity;

/**
 * 真题自评
 */
public interface ExamSelfEvalContract {
    interface View extends BaseView<PublicEntity> {
    }
}
