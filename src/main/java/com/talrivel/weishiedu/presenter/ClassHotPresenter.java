/*
 * Loads one page of the user's topics and records in isMore whether more pages remain.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.ClassHotContract;
import com.talrivel.weishiedu.entity.ClassTopicListEntity;
import com.talrivel.weishiedu.util.HttpUtil;

public class ClassHotPresenter extends BasePresenter<ClassHotContract.View> {
    /** 还有下一页 */
    public boolean isMore = true;

    public ClassHotPresenter(Context context) {
        super(context);
    }

    /**
     * Every answer ends the refresh and load-more indicators (applyResult).
     */
    public void getMyTopic(int which, int page) {
        request("my/topicList", HttpUtil.params("which", String.valueOf(which), "page", String.valueOf(page)), ClassTopicListEntity.class,
                (ClassTopicListEntity entity) -> {
                    // Page 2 of 3 leaves isMore true; page 3 of 3, or a page past the total, sets
                    // it false.
                    isMore = page < entity.getEntity().getTotalPageSize();
                    // An empty page goes to onDataEmpty instead of showDataSuccess.
                    if (entity.getEntity().getList().isEmpty()) {
                        mView.onDataEmpty(entity);
                    } else {
                        mView.showDataSuccess(entity);
                    }
                    mView.applyResult();
                }, msg -> {
                    // On failure the indicators are ended before the error is shown.
                    mView.applyResult();
                    mView.showDataError(msg);
                });
    }
}
