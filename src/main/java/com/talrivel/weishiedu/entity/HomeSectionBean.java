/*
 * An item in the grouped course list of the study home page. The first constructor makes a header
 * row with its title, and the second wraps one course as a content row.
 */
package com.talrivel.weishiedu.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 学习首页课程分组: a section header or one course.
 */
public class HomeSectionBean extends SectionEntity<StudyNewEntity.EntityBean.HotCourseListBean> {

    public HomeSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HomeSectionBean(StudyNewEntity.EntityBean.HotCourseListBean course) {
        super(course);
    }
}
