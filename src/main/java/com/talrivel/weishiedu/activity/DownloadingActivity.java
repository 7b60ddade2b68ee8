/*
 * Lists the downloads DownloadModel reports as unfinished. On every DownloadMessage from EventBus
 * it reloads the whole list from DownloadModel rather than updating single rows. The subscription
 * is registered in initView and removed in unRegisterSomething.
 */
package com.talrivel.weishiedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.Message.DownloadMessage;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.model.DownloadModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正在下载: the unfinished downloads and their state, refreshed as the download service reports.
 */
public class DownloadingActivity extends BaseActivity {
    private final BaseQuickAdapter<OwnDownloadInfo, BaseViewHolder> adapter = new BaseQuickAdapter<OwnDownloadInfo, BaseViewHolder>(R.layout.main_item_dir) {
        @Override
        protected void convert(BaseViewHolder helper, OwnDownloadInfo item) {
            // Status maps to text: wait shows 等待中, error shows 下载失败, and any other status shows
            // 下载中 with the progress, so a progress of 42 reads 下载中 42%.
            String state = item.getStatus() == Cons.STATUS_WAIT ? "等待中"
                    : item.getStatus() == Cons.STATUS_ERROR ? "下载失败" : "下载中 " + item.getProgress() + "%";
            helper.setText(R.id.main_dir_name, item.getCourseName() + " " + item.getCatalogName() + "  " + state);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.main_title)).setText("正在下载");
        findViewById(R.id.main_title_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.downloading_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Used both for the first load and for every service event, so each event replaces all
        // rows.
        adapter.setNewData(DownloadModel.getDownloadingList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage message) {
        // The message's contents are ignored; any download event refreshes everything.
        initData();
    }

    @Override
    public void unRegisterSomething() {
        EventBus.getDefault().unregister(this);
    }

}
