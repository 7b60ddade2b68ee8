package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.MyCourseEntity;
import com.talrivel.weishiedu.entity.RecommendEntity;

/**
 * showDataError(Constant.REQ_RECOMMEND): the user has no course; applyResult: the last page came.
 */
public interface MyCourseContract {
    interface View extends BaseView<MyCourseEntity> {
        void recommendCourseEntity(RecommendEntity recommendEntity);
    }
}
