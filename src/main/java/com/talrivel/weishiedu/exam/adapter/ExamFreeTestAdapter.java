/*
 * Shows one row per question type with its name, bank total and chosen count. The minus and plus
 * buttons change the count inside the TypeBean itself. getTypeList returns that same data list, so
 * the chosen counts are read straight from the adapter.
 */
package com.talrivel.weishiedu.exam.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.entity.CustomQuestionEntity.ComposeBean.TypeBean;

import java.util.List;

/**
 * 按题型组卷: one row per type, its count set with - and + between 0 and the bank's total.
 */
public class ExamFreeTestAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public ExamFreeTestAdapter(int layoutResId, List<TypeBean> data, RecyclerView recyclerView) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.free_type_name, item.getName() + "(共" + item.getTotal() + "题)")
                .setText(R.id.free_type_number, item.getNumber());
        helper.getView(R.id.free_type_minus).setOnClickListener(v -> change(helper, item, -1));
        helper.getView(R.id.free_type_plus).setOnClickListener(v -> change(helper, item, 1));
    }

    private void change(BaseViewHolder helper, TypeBean item, int step) {
        // The stored count is parsed from its String each time. A step that would leave 0..total
        // is dropped, so with a total of 20, plus at 20 and minus at 0 change nothing.
        int number = Integer.parseInt(item.getNumber()) + step;
        if (number >= 0 && number <= item.getTotal()) {
            item.setNumber(String.valueOf(number));
            helper.setText(R.id.free_type_number, item.getNumber());
        }
    }

    public List<TypeBean> getTypeList() {
        return getData();
    }
}
