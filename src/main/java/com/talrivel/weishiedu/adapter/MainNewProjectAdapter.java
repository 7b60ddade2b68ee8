/*
 * Binds each subject of the study home page to one grid cell that shows only its name, using the
 * row layout the caller passes.
 */
package com.talrivel.weishiedu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.StudyNewMajorEntity;

import java.util.List;

/**
 * 学习首页的专业格子
 */
public class MainNewProjectAdapter extends BaseQuickAdapter<StudyNewMajorEntity.EntityBean.SubjectListBean, BaseViewHolder> {

    public MainNewProjectAdapter(Context context, int layoutResId, List<StudyNewMajorEntity.EntityBean.SubjectListBean> data) {
        super(layoutResId, data);
        // mContext is the base adapter's context field. Setting it here makes the caller's context
        // available from construction on.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewMajorEntity.EntityBean.SubjectListBean item) {
        helper.setText(R.id.main_new_type_name, item.getSubjectName());
    }
}
