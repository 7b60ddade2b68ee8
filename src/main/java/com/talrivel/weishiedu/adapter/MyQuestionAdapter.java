/*
 * Lists the user's questions, one row each with the title and a line giving the answer count and
 * creation time.
 */
package com.talrivel.weishiedu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.MyQuestionEntity;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyQuestionAdapter(int layoutResId, List<MyQuestionEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionEntity.EntityBean.ListBean item) {
        // Example: 3 answers and createTime T give "3个回答 · T"; the time text is shown exactly as
        // the entity holds it.
        helper.setText(R.id.my_question_title, item.getTitle())
                .setText(R.id.my_question_info, item.getAnswerCount() + "个回答 · " + item.getCreateTime());
    }
}
