/*
 * Binds grouped study-course rows. A header item gets the section title and registers
 * study_section_more as a child click, so a tap there goes to the adapter's child-click listener.
 * Every other item shows its course's name and large mobile image, taken from
 * item.t.getDataTypeMap().
 */
package com.talrivel.weishiedu.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.HomeSectionBean;
import com.talrivel.weishiedu.entity.MyCourseEntity;
import com.talrivel.weishiedu.util.GlideUtil;

/**
 * 学习首页课程分组: a header with 更多 (a child click) over its course rows.
 */
public class HomeSectionCourseAdapter extends BaseSectionQuickAdapter<HomeSectionBean, BaseViewHolder> {

    public HomeSectionCourseAdapter() {
        // The item layout comes first and the header layout second, and the adapter starts with no
        // data until a list is supplied.
        super(R.layout.item_study_course, R.layout.item_study_section_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeSectionBean item) {
        helper.setText(R.id.study_section_title, item.header).addOnClickListener(R.id.study_section_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSectionBean item) {
        MyCourseEntity.CourseBean course = item.t.getDataTypeMap();
        helper.setText(R.id.study_course_name, course.getCourseName());
        // The image path goes through getImageMap().getMobileUrlMap().getLarge(), so only the
        // large mobile size is ever shown here.
        GlideUtil.loadCourseImage(mContext, course.getImageMap().getMobileUrlMap().getLarge(), helper.getView(R.id.study_course_img));
    }
}
