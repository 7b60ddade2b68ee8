/*
 * Shows each live course as a name line plus one info line that joins subject, teacher, start time
 * and sign-up count with " | ".
 */
package com.talrivel.weishiedu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.LiveListEntity;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListEntity.CourseBean, BaseViewHolder> {

    public LiveListAdapter(List<LiveListEntity.CourseBean> data) {
        super(R.layout.discover_item_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListEntity.CourseBean item) {
        // Example: subject 数学, teacher T, time 20:00 and 12 sign-ups give "数学 | T | 20:00开播 |
        // 12人报名".
        helper.setText(R.id.tv_live_name, item.getCourseName())
                .setText(R.id.tv_live_info, item.getSubjectName() + " | " + item.getTeacherName() + " | "
                        + item.getLiveTime() + "开播 | " + item.getBuyCount() + "人报名");
    }
}
