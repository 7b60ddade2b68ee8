/*
 * Shows recommended courses with the same name-and-cover row as the user's own courses, in the
 * layout the caller passes.
 */
package com.talrivel.weishiedu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.entity.RecommendEntity;

import java.util.List;

public class RecommendCourselAdapter extends BaseQuickAdapter<RecommendEntity.EntityBean.CourseMapListBean, BaseViewHolder> {

    public RecommendCourselAdapter(int layoutResId, List<RecommendEntity.EntityBean.CourseMapListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity.EntityBean.CourseMapListBean item) {
        // Each item goes straight to MyCourseAdapter.bind, so a null item shows the invalid-course
        // text rather than a name.
        MyCourseAdapter.bind(mContext, helper, item);
    }
}
