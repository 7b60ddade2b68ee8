/*
 * Binds topic rows: the creator's nickname, the content, the time with its reply count, and a
 * nine-photo grid of the topic's images. Taps on the grid go to the delegate set through
 * setOnImageClickListener. A non-null header given to the constructor is placed above the rows.
 */
package com.talrivel.weishiedu.adapter;

import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.ClassTopicListEntity;

import java.util.List;

/**
 * 话题列表, with an optional header view above the rows.
 */
public class ClassDetailsListAdapter extends BaseQuickAdapter<ClassTopicListEntity.EntityBean.ListBean, BaseViewHolder> {
    private BGANinePhotoLayout.Delegate onImageClickListener;

    public ClassDetailsListAdapter(int layoutResId, List<ClassTopicListEntity.EntityBean.ListBean> data, View header) {
        super(layoutResId, data);
        // A null header simply means the list has no header.
        if (header != null) {
            addHeaderView(header);
        }
    }

    public void setOnImageClickListener(BGANinePhotoLayout.Delegate listener) {
        onImageClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTopicListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.topic_nick_name, item.getCreateUser().getNickname())
                .setText(R.id.topic_content, item.getContent())
                .setText(R.id.topic_info, item.getCreateTime() + " · " + item.getReplyCount() + "条回复");
        BGANinePhotoLayout photos = helper.getView(R.id.topic_photos);
        photos.setData(item.getImgList());
        // The delegate is applied on each bind, so it is null until set, and a listener set later
        // takes effect as rows are bound again.
        photos.setDelegate(onImageClickListener);
    }
}
