/*
 * Lists one downloaded course's entries for offline play. The COURSE_NAME extra selects the stored
 * downloads through DownloadModel.getDownloadList, which are flattened into rows of the popup's
 * DirAdapter. A tap copies that entry's catalog name, URL, image and parent index, together with
 * this course's id and name, into a bundle. It then opens LocalVideoPlayActivity for a video entry
 * and AudioLocalPlayActivity for any other entry.
 */
package com.talrivel.weishiedu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.course96k.LocalVideoPlayActivity;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.model.DownloadModel;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.widget.AudioLocalPlayDirPop;

/**
 * 已下载课程的目录: a tap plays the entry offline, a video in LocalVideoPlayActivity, audio in
 * AudioLocalPlayActivity.
 */
public class DownloadedNewActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private final AudioLocalPlayDirPop.DirAdapter adapter = new AudioLocalPlayDirPop.DirAdapter();
    private String courseId;
    private String courseName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloaded_new;
    }

    @Override
    protected void initView() {
        // courseId is only passed on to the player, while courseName both titles the screen and
        // selects which downloads are listed.
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        ((TextView) findViewById(R.id.main_title)).setText(courseName);
        findViewById(R.id.main_title_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.downloaded_new_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Downloads are looked up by course name, not by course id, and the stored tree is
        // flattened into one row per entry.
        adapter.setNewData(DownloadModel.flatten(DownloadModel.getDownloadList(courseName)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View view, int position) {
        OwnDownloadInfo info = adapter.getItem(position).getInfo();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.COURSEID, courseId);
        bundle.putString(Constant.COURSE_NAME, courseName);
        bundle.putString(Constant.CATALOG_NAME, info.getCatalogName());
        bundle.putString(Constant.COURSE_URL_KEY, info.getUrl());
        // The same URL goes under both COURSE_URL_KEY and DOWNLOAD_VIDEOCODE in the bundle.
        bundle.putString(Constant.DOWNLOAD_VIDEOCODE, info.getUrl());
        bundle.putString(Constant.COURSE_IMG_KEY, info.getCourseImg());
        bundle.putInt(Constant.PARENT_INDEX, info.getParentIndex());
        // Only entries marked as video open the video player; every other entry goes to the audio
        // player.
        startActivity(info.isVideo() ? LocalVideoPlayActivity.class : AudioLocalPlayActivity.class, bundle);
    }

}
