/*
 * View for the user's own question list, filled with MyQuestionEntity.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.MyQuestionEntity;

public interface MyQuestionContract {
    interface View extends BaseView<MyQuestionEntity> {
    }
}
