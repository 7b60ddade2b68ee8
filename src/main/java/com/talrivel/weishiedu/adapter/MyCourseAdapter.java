/*
 * Lists the user's courses. Each row unwraps its course and hands it to the static bind routine,
 * which another adapter reuses for the same name and cover cells.
 */
package com.talrivel.weishiedu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.MyCourseEntity;
import com.talrivel.weishiedu.util.GlideUtil;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseEntity.EntityBean.ListBean, BaseViewHolder> {
    private final Context context;

    public MyCourseAdapter(int layoutResId, List<MyCourseEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseEntity.EntityBean.ListBean item) {
        // An entry with no course still gets a row, which shows the invalid-course text instead of
        // a name.
        bind(context, helper, item.getCourse());
    }

    /**
     * 课程名和封面; 无效课程只显示提示
     */
    static void bind(Context context, BaseViewHolder helper, MyCourseEntity.CourseBean course) {
        helper.setText(R.id.course_item_name, course == null ? "该课程为无效课程" : course.getCourseName());
        if (course != null) {
            // The cover is the large size from the course's mobile image map, loaded through
            // GlideUtil into the row's image view; no image is requested for a null course.
            GlideUtil.loadCourseImage(context, course.getImageMap().getMobileUrlMap().getLarge(), helper.getView(R.id.course_item_img));
        }
    }
}
