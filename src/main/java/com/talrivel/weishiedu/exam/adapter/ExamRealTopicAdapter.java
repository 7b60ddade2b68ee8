/*
 * Binds each past paper to a row showing its name and a summary of year, question count, time
 * limit in minutes and number of takers joined by " | ".
 */
package com.talrivel.weishiedu.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity;

public class ExamRealTopicAdapter extends BaseQuickAdapter<QuestionContentEntity.EntityBean, BaseViewHolder> {

    public ExamRealTopicAdapter() {
        // Starts with no data; rows arrive through setNewData from ExamRealTopicTestActivity.
        super(R.layout.paper_item_real, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionContentEntity.EntityBean item) {
        helper.setText(R.id.paper_real_name, item.getName())
                .setText(R.id.paper_real_info, item.getYear() + "年 | " + item.getQuestionCount() + "题 | 限时"
                        + item.getTime() + "分钟 | " + item.getDoneCount() + "人做过");
    }
}
