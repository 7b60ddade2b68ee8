/*
 * View and presenter pair for the live course list, which is loaded by subject id and sort order.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.LiveListEntity;

public interface LiveListContract {
    interface View extends BaseView<LiveListEntity> {
    }

    interface Presenter {
        void getLiveList(int subjectId, int sort);
    }
}
