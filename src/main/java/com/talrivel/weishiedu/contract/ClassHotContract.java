/*
 * View for the hot class topic list, with a separate callback for when the loaded list is empty.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.ClassTopicListEntity;

public interface ClassHotContract {
    interface View extends BaseView<ClassTopicListEntity> {
        void onDataEmpty(ClassTopicListEntity datas);
    }
}
