/*
 * View for the study home page. Live courses, subjects, free lives, banners and the last play
 * record each arrive through their own callback.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.ChooseBannerEntity;
import com.talrivel.weishiedu.entity.LastPlayHistoryEntity;
import com.talrivel.weishiedu.entity.StudyNewEntity;
import com.talrivel.weishiedu.entity.StudyNewFreeLiveEntity;
import com.talrivel.weishiedu.entity.StudyNewMajorEntity;

/**
 * 学习首页
 */
public interface StudyNewContract {
    interface View extends BaseView<StudyNewEntity> {
        void showLiveCourseListSuccess(StudyNewEntity t);

        void showMajorListSuccess(StudyNewMajorEntity t);

        void showFreeLiveSuccess(StudyNewFreeLiveEntity t);

        void showBannerSuccess(ChooseBannerEntity t);

        void showHistorySuccess(LastPlayHistoryEntity t);

        /**
         * Called when the last play record cannot be loaded; unlike the other callbacks it carries
         * no data.
         */
        void showHistoryError();
    }
}
