/*
 * Renders each homework row from the item_my_homework layout. A row shows the name, the question
 * count with a self-evaluation note when the homework needs one, and a start button that reports
 * the homework id and its eval flag to the listener the screen sets.
 */
package com.talrivel.weishiedu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.HomeworkListBean;

public class HomeworkListAdapter extends BaseQuickAdapter<HomeworkListBean.HomeworkBean, BaseViewHolder> {
    private OnStartExamClickListener onStartExamClickListener;

    public interface OnStartExamClickListener {
        void onStartExam(int eid, boolean isEval);
    }

    public HomeworkListAdapter() {
        super(R.layout.item_my_homework);
    }

    public void setOnStartExamClickListener(OnStartExamClickListener listener) {
        onStartExamClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkListBean.HomeworkBean item) {
        helper.setText(R.id.homework_name, item.getName())
                .setText(R.id.homework_info, "共" + item.getQuestionCount() + "题" + (item.isEval() ? " · 需自评" : ""));
        // The listener field is read when the button is tapped, not when the row is bound. The id
        // and flag come from this row's own item, not from its position.
        helper.getView(R.id.homework_start).setOnClickListener(v -> onStartExamClickListener.onStartExam(item.getId(), item.isEval()));
    }
}
