/*
 * Lists downloaded courses and shows a badge with the number of downloads still in progress.
 * initView builds the vertical list and its adapter. initList refreshes the screen and runs from
 * initData, from onResume and on a finished-download event. It reads the in-progress count and the
 * downloaded map from DownloadModel and hands a fresh list to the adapter. Tapping a row opens the
 * course's downloaded screen; tapping the downloading bar opens the in-progress screen.
 * getInstance hands out one lazily created instance.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.DownloadedNewActivity;
import com.talrivel.weishiedu.activity.DownloadingActivity;
import com.talrivel.weishiedu.adapter.DownloadedAdapter;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.Message.DownloadMessage;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.weishiedu.entity.DownloadedEntity;
import com.talrivel.weishiedu.model.DownloadModel;
import com.talrivel.weishiedu.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.downloaded_recyclerView)
    RecyclerView downloadedRecyclerView;
    private static DownloadFragment instance;

    @BindView(R.id.downloading_num)
    TextView downloadingNum;

    private List<OwnDownloadInfo> ownDownloadInfos;
    private OwnDownloadInfoDao downloadInfoDao;
    /**
     * 已完成数据
     */
    private ArrayList<DownloadedEntity> downloadedListData;
    private DownloadedAdapter downloadedAdapter;
    private ArrayList<String> downloadedIds;
    @BindView(R.id.my_downloading)
    LinearLayout myDownloading;
    private ArrayList<OwnDownloadInfo> ownDownloadList;


    /**
     * The lock ensures concurrent first calls create only one fragment; every later call returns
     * that same object.
     */
    public static DownloadFragment getInstance() {
        synchronized (DownloadFragment.class) {
            if (instance == null) {
                instance = new DownloadFragment();
            }
        }
        return instance;
    }

    @Override
    public void onResume() {
        // Refreshing on each resume picks up downloads that finished while another screen was on
        // top.
        super.onResume();
        initList();

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView() {
        downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // If initView runs again on the same instance, the existing list is emptied so the new
        // adapter starts blank.
        if (downloadedListData == null) {
            downloadedListData = new ArrayList<>();
        } else {
            downloadedListData.clear();
        }

        downloadedAdapter = new DownloadedAdapter(R.layout.item_downloaded_course, downloadedListData);
        downloadedAdapter.setOnItemClickListener(this);
        downloadedRecyclerView.setAdapter(downloadedAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }

    /**
     * With sticky set, EventBus also delivers the most recent sticky DownloadMessage as soon as
     * this subscriber registers, and delivers it on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage message) {

        // Only DOWNLOAD_FINISH triggers a refresh; every other message type is ignored here.
        if (message.type == Cons.DOWNLOAD_FINISH) {//下载完成
            initList();
        }
    }

    @OnClick(R.id.my_downloading)
    public void onViewClicked() {
        startActivity(DownloadingActivity.class);
    }

    /**
     * Writes to downloadingNum and downloadedAdapter, so initView must have run first. For
     * example, a count of 3 shows the badge reading "3", while 0 hides it.
     */
    public void initList() {
        int downloadingCount = DownloadModel.getDownloadingNum();
        if (downloadingCount==0) {
            downloadingNum.setVisibility(View.GONE);
        }else {
            downloadingNum.setVisibility(View.VISIBLE);
            downloadingNum.setText(String.valueOf(downloadingCount));
        }
        //已完成
        handleData();
        downloadedAdapter.setNewData(downloadedListData);
    }

    private void handleData() {
        // Copies the model map's values into a new list on each call, so the adapter gets a new
        // collection every refresh. Row order follows the map's iteration order.
        downloadedListData = new ArrayList<>(DownloadModel.getDownloadedData().values());
        Log.i("zqdown", downloadedListData.size()+"已完成的集合数据");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because this adapter is only ever given DownloadedEntity lists, from
        // initView and handleData.
        DownloadedEntity downloadedEntity= (DownloadedEntity) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString(Constant.COURSEID, downloadedEntity.getCourseId());
        bundle.putString(Constant.COURSE_NAME, downloadedEntity.getCourseName());
        bundle.putInt(Constant.COURSE_DIR_INDEX,downloadedEntity.getCourseIndex());
        startActivity(DownloadedNewActivity.class, bundle);
    }

}
