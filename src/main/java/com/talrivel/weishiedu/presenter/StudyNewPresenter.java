/*
 * Fetches the study home page's five parts: course list, majors, free live, banner and play
 * history. Each part is its own request with its own success method on the view, so the calls can
 * be made in any order and their answers arrive independently. Four of them share fail on error,
 * while the play-history request has a handler of its own.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.StudyNewContract;
import com.talrivel.weishiedu.entity.ChooseBannerEntity;
import com.talrivel.weishiedu.entity.LastPlayHistoryEntity;
import com.talrivel.weishiedu.entity.StudyNewEntity;
import com.talrivel.weishiedu.entity.StudyNewFreeLiveEntity;
import com.talrivel.weishiedu.entity.StudyNewMajorEntity;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 学习首页的请求. A failed request also ends the pull-to-refresh.
 */
public class StudyNewPresenter extends BasePresenter<StudyNewContract.View> {

    public StudyNewPresenter(Context context) {
        super(context);
    }

    public void getLiveCourseListData() {
        request("study/courseList", HttpUtil.params(), StudyNewEntity.class, mView::showLiveCourseListSuccess, this::fail);
    }

    public void getMajorList() {
        request("study/majorList", HttpUtil.params(), StudyNewMajorEntity.class, mView::showMajorListSuccess, this::fail);
    }

    public void getFreeLive() {
        request("study/freeLive", HttpUtil.params(), StudyNewFreeLiveEntity.class, mView::showFreeLiveSuccess, this::fail);
    }

    public void getBanner() {
        request("study/banner", HttpUtil.params(), ChooseBannerEntity.class, mView::showBannerSuccess, this::fail);
    }

    public void getPlayHistory() {
        // Unlike the other four, a play-history failure calls showHistoryError and not
        // applyResult.
        request("study/playHistory", HttpUtil.params(), LastPlayHistoryEntity.class, mView::showHistorySuccess, msg -> {
            mView.showHistoryError();
            mView.showDataError(msg);
        });
    }

    /**
     * The shared error path: applyResult first, then the message.
     */
    private void fail(String msg) {
        mView.applyResult();
        mView.showDataError(msg);
    }
}
