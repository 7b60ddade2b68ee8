/*
 * Shows a mixed list of parent subjects and their child subjects, using two row layouts chosen by
 * item type. Both kinds put a subject name in the same text view. Only a tap on a child row is
 * reported, through OnLoreIdClickListener, with its list position and id.
 */
package com.talrivel.weishiedu.exam.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.entity.ExamSelectSubject;

import java.util.List;

/**
 * 专业列表: subjects with their child subjects below; a tap on a child reports its id.
 */
public class ExamSubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Null until set; taps that happen before then are dropped.
     */
    private OnLoreIdClickListener onLoreIdClickListener;

    public interface OnLoreIdClickListener {
        void onLoreIdClick(int position, int loreId);
    }

    public ExamSubjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ExamSelectSubject.SUBJECT, R.layout.exam_item_subject);
        addItemType(ExamSelectSubject.CHILD, R.layout.exam_item_subject_child);
        setOnItemClickListener((adapter, view, position) -> {
            // Parent rows fail this check, so tapping them reports nothing.
            if (getItem(position) instanceof ExamSelectSubject.EntityBean.ChildSubjectListBean && onLoreIdClickListener != null) {
                onLoreIdClickListener.onLoreIdClick(position, ((ExamSelectSubject.EntityBean.ChildSubjectListBean) getItem(position)).getId());
            }
        });
    }

    public void setOnLoreIdClickListener(OnLoreIdClickListener listener) {
        onLoreIdClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Anything that is not an EntityBean is cast as a child, so a third item type would throw
        // here.
        helper.setText(R.id.exam_subject_name, item instanceof ExamSelectSubject.EntityBean
                ? ((ExamSelectSubject.EntityBean) item).getSubjectName()
                : ((ExamSelectSubject.EntityBean.ChildSubjectListBean) item).getSubjectName());
    }
}
