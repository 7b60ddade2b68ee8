/*
 * A popup whose content is a RecyclerView half the screen high. It lists the catalog that
 * DownloadModel.flatten produces as DirAdapter rows. A tap dismisses the popup and passes the
 * row's download info to the listener. The listener is used without a null check, so
 * setOnDirItemClickLister must come before the first tap. setDirData replaces all rows.
 */
package com.talrivel.weishiedu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.entity.DownloadedChildEntity;
import com.talrivel.weishiedu.model.DownloadModel;

import java.util.ArrayList;

/**
 * 目录弹窗: the course's catalog under the anchor; a tap closes it and names the entry.
 */
public class AudioLocalPlayDirPop extends PopupWindow {
    private final DirAdapter adapter = new DirAdapter();
    private OnDirItemClickLister onDirItemClickLister;

    public interface OnDirItemClickLister {
        void onDirItemClick(boolean isParent, boolean isVideo, int index, String CatalogName, String url, String imgUrl, String timeType, boolean isNeedUpdateFileName);
    }

    public AudioLocalPlayDirPop(Context context, ArrayList<MultiItemEntity> data) {
        // Focusable, and half the display height: a 1920-pixel screen gives a 960-pixel popup.
        super(new RecyclerView(context), ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 2, true);
        // A background lets the PopupWindow close on an outside touch on older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        RecyclerView list = (RecyclerView) getContentView();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Dismissed before the callback, so the listener can open other windows freely.
            dismiss();
            DownloadedChildEntity item = adapter.getItem(position);
            OwnDownloadInfo info = item.getInfo();
            // isParent is true for item type 0, and the index passed is the entry's parent index.
            // timeType is always "" here, and isNeedUpdateFileName is always false.
            onDirItemClickLister.onDirItemClick(item.getItemType() == 0, info.isVideo(), info.getParentIndex(), info.getCatalogName(), info.getUrl(), info.getCourseImg(), "", false);
        });
        setDirData(data);
    }

    public void setOnDirItemClickLister(OnDirItemClickLister onDirItemClickLister) {
        this.onDirItemClickLister = onDirItemClickLister;
    }

    public void setDirData(ArrayList<MultiItemEntity> data) {
        // flatten must yield DownloadedChildEntity rows. setNewData replaces the list and does not
        // append to it.
        adapter.setNewData(DownloadModel.flatten(data));
    }

    public void showPopupWindow(View anchor) {
        // The popup opens just below the anchor view.
        showAsDropDown(anchor);
    }

    /**
     * 目录列表: chapters and their indented sections, the playing one in blue, videos marked.
     */
    public static class DirAdapter extends BaseQuickAdapter<DownloadedChildEntity, BaseViewHolder> {

        public DirAdapter() {
            super(R.layout.main_item_dir);
        }

        @Override
        protected void convert(BaseViewHolder helper, DownloadedChildEntity item) {
            // Type 0 rows have no indent and other rows get four spaces. Videos get the " (视频)"
            // suffix, and a clicked row is drawn blue instead of dark grey.
            helper.setText(R.id.main_dir_name, (item.getItemType() == 0 ? "" : "    ") + item.getCatalogName() + (item.getInfo().isVideo() ? " (视频)" : ""))
                    .setTextColor(R.id.main_dir_name, mContext.getResources().getColor(item.isClick() ? R.color.col_4587F8 : R.color.col_333333));
        }
    }
}
