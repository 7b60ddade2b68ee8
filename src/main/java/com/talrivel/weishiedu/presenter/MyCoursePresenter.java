/*
 * Loads pages of the user's courses and, on a separate call, the recommended courses.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.MyCourseContract;
import com.talrivel.weishiedu.entity.MyCourseEntity;
import com.talrivel.weishiedu.entity.RecommendEntity;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.HttpUtil;

public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> {

    public MyCoursePresenter(Context context) {
        super(context);
    }

    /**
     * A user without courses gets REQ_RECOMMEND; the last page is followed by applyResult.
     */
    public void getMyCourseList(String page) {
        request("my/courseList", HttpUtil.params("page", page), MyCourseEntity.class, (MyCourseEntity entity) -> {
            // A total of 0 sends REQ_RECOMMEND through showDataError in place of data and skips
            // showDataSuccess.
            int total = entity.getEntity().getTotalPageSize();
            if (total == 0) {
                mView.showDataError(Constant.REQ_RECOMMEND);
                return;
            }
            mView.showDataSuccess(entity);
            // page must be a decimal integer string; e.g. page "3" with total 3 shows the data and
            // then calls applyResult.
            if (Integer.parseInt(page) >= total) {
                mView.applyResult();
            }
        });
    }

    public void getRecommendCourseList() {
        request("my/recommendCourse", HttpUtil.params(), RecommendEntity.class, mView::recommendCourseEntity);
    }
}
