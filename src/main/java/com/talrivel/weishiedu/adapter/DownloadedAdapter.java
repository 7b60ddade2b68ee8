/*
 * Binds each downloaded-course row to its name, a count in the form 已下载N个, and its cover image
 * loaded through GlideUtil.
 */
package com.talrivel.weishiedu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.DownloadedEntity;
import com.talrivel.weishiedu.util.GlideUtil;

import java.util.List;

/**
 * 已下载的课程
 */
public class DownloadedAdapter extends BaseQuickAdapter<DownloadedEntity, BaseViewHolder> {

    public DownloadedAdapter(int layoutResId, List<DownloadedEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedEntity item) {
        helper.setText(R.id.downloaded_course_name, item.getCourseName())
                .setText(R.id.downloaded_course_count, "已下载" + item.getCount() + "个");
        GlideUtil.loadImage(mContext, item.getCourseImg(), helper.getView(R.id.downloaded_course_img));
    }
}
