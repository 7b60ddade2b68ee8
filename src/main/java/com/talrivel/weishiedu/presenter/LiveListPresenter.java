/*
 * Fetches the live-course list for one subject id and sort code and hands the parsed entity to the
 * view.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.LiveListContract;
import com.talrivel.weishiedu.entity.LiveListEntity;
import com.talrivel.weishiedu.util.HttpUtil;

public class LiveListPresenter extends BasePresenter<LiveListContract.View> implements LiveListContract.Presenter {

    public LiveListPresenter(Context context) {
        super(context);
    }

    /**
     * subjectId 0 = 全部分类; sort 0 默认, 1 最新开播, 2 人气最高.
     */
    @Override
    public void getLiveList(int subjectId, int sort) {
        // Both ints are sent as decimal strings; no error callback is passed here.
        request("discover/liveList", HttpUtil.params("subjectId", String.valueOf(subjectId), "sort", String.valueOf(sort)),
                LiveListEntity.class, (LiveListEntity entity) -> mView.showDataSuccess(entity));
    }
}
