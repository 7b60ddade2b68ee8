package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 免费直播课程
 */
public class StudyNewFreeLiveEntity extends BaseBean<List<StudyNewEntity.EntityBean.HotCourseListBean>> {
}
