/*
 * Plays course audio through LocalAudioPlayService, which it both starts and binds. It drives the
 * service with the call* methods of the ImplLocalAudioPlayService binder, and it updates its
 * controls from EventBus events: Message codes switch the play/pause and loop buttons, and
 * CourseAudioMessage carries the position and length. The course catalog is fetched from
 * download/catalog and grouped into a tree for the catalogue popup. Previous, next, catalogue taps
 * and a 播放 with no URL all choose entries in that tree through playIndex. The download button
 * hands the fetched catalog to the download service.
 */
package com.talrivel.weishiedu.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.binder.DownloadBinder;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.entity.CourseAudioMessage;
import com.talrivel.weishiedu.entity.DownloadedChildEntity;
import com.talrivel.weishiedu.model.DownloadModel;
import com.talrivel.weishiedu.service.ImplLocalAudioPlayService;
import com.talrivel.weishiedu.service.LocalAudioPlayService;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.GlideUtil;
import com.talrivel.weishiedu.util.HttpUtil;
import com.talrivel.weishiedu.util.TimeUtils;
import com.talrivel.weishiedu.widget.AudioLocalPlayDirPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程音频播放 (online): plays the lesson it is started with (COURSEID int, COURSE_URL_KEY,
 * CATALOG_NAME, PARENT_INDEX, COURSE_IMG_KEY) through LocalAudioPlayService, without COURSE_URL_KEY
 * catalog entry PARENT_INDEX once 播放 is tapped; previous / next and the catalogue follow the
 * course's catalog from the server, which the download button downloads.
 */
public class AudioPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AudioLocalPlayDirPop.OnDirItemClickLister {
    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.audioplay_courseName)
    TextView audioplayCourseName;
    @BindView(R.id.audioplay_course_simg)
    ImageView audioplayCourseSimg;
    @BindView(R.id.audio_seekBar)
    SeekBar audioSeekBar;
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.audioplay_list_loop)
    ImageView audioplayListLoop;
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.course_detail_directory_line)
    View courseDetailDirectoryLine;
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_feedback_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;
    @BindView(R.id.audio_play_back_to_videoplay)
    TextView audioPlayBackToVideoplay;
    @BindView(R.id.audio_play_line)
    View line;

    /**
     * Null until onServiceConnected runs, and every control that calls into the service relies on
     * the binding having completed first.
     */
    private ImplLocalAudioPlayService audioService;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioService = (ImplLocalAudioPlayService) service;
            // Without a COURSE_URL_KEY extra nothing starts here, and playback waits for 播放, which
            // then plays catalog entry index.
            if (url != null) {
                audioService.callPlayCourse(url);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * The server's flat entry list, empty until the catalog request succeeds; this is the list the
     * download button passes on.
     */
    private List<OwnDownloadInfo> catalog = new ArrayList<>();
    /**
     * Grouped form of catalog built by DownloadModel.toTree. playIndex searches and marks entries
     * in it, and the popup displays it.
     */
    private ArrayList<MultiItemEntity> tree = new ArrayList<>();
    private AudioLocalPlayDirPop dirPop;
    private String url;
    /**
     * The parent index of the current entry, taken from PARENT_INDEX (0 if absent). Previous and
     * next step from it by one.
     */
    private int index;
    /**
     * Set true by service message 7 and false by 6 or 10; it decides whether 播放 resumes or starts
     * a lesson.
     */
    private boolean paused;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        audioSeekBar.setOnSeekBarChangeListener(this);
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        // The service is started as well as bound, so it is not tied only to this binding;
        // unRegisterSomething both unbinds and stops it.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        index = getIntent().getIntExtra(Constant.PARENT_INDEX, 0);
        audioplayCourseName.setText(getIntent().getStringExtra(Constant.CATALOG_NAME));
        GlideUtil.loadImage(this, getIntent().getStringExtra(Constant.COURSE_IMG_KEY), audioplayCourseSimg);
        dirPop = new AudioLocalPlayDirPop(this, tree);
        dirPop.setOnDirItemClickLister(this);
        // The course id is sent as the decimal string of the int COURSEID extra, or "0" when that
        // extra is absent.
        HttpUtil.post("download/catalog", HttpUtil.params("courseId", String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0))),
                new TypeToken<BaseBean<List<OwnDownloadInfo>>>() {
                }.getType(), new HttpUtil.Callback<BaseBean<List<OwnDownloadInfo>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<OwnDownloadInfo>> entity) {
                        catalog = entity.getEntity();
                        // Until this succeeds the tree is empty, so previous, next, catalogue taps
                        // and 播放 without a URL all end in the no-course toast.
                        tree = DownloadModel.toTree(catalog);
                        dirPop.setDirData(tree);
                    }

                    @Override
                    public void onError(String msg) {
                        showShortToast(msg);
                    }
                });
    }

    /**
     * Plays the catalog entry numbered i, marked in the catalogue; none: a toast and nothing changes.
     */
    private void playIndex(int i) {
        DownloadedChildEntity found = null;
        // Every flattened entry has its click flag rewritten, so afterwards only entries whose
        // parent index equals i are marked; if several match, the last one found is played.
        // Example: from index 3, 下一首 calls playIndex(4), which marks the entry with parent index 4
        // and clears the rest.
        for (DownloadedChildEntity entry : DownloadModel.flatten(tree)) {
            entry.setClick(entry.getParentIndex() == i);
            if (entry.isClick()) {
                found = entry;
            }
        }
        // Any i that no entry carries, including any i before the catalog has loaded, stops here.
        if (found == null) {
            showShortToast("没有可以播放的课程");
            return;
        }
        // The popup is given the tree again so it redraws the new mark.
        dirPop.setDirData(tree);
        // index moves only on a match, so a previous or next that finds no entry leaves the
        // current position as it was.
        index = i;
        url = found.getUrl();
        audioplayCourseName.setText(found.getCatalogName());
        audioService.callPlayCourse(url);
    }

    @OnClick({R.id.audio_play_title_back, R.id.audio_play, R.id.audio_pause, R.id.audio_play_last, R.id.audio_play_next, R.id.audioplay_single_loop, R.id.audioplay_list_loop, R.id.audio_play_directory, R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_feedback_rbt, R.id.course_detail_directory_share_rbt, R.id.audio_play_back_to_videoplay, R.id.course_detail_directory_advisory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
            case R.id.audio_play_back_to_videoplay:
                finish();
                break;
            case R.id.audio_play:
                // 播放 resolves three ways. If paused, it resumes; if no URL has been chosen yet, it
                // plays catalog entry index; otherwise it asks the service to play url again.
                if (paused) {
                    audioService.callrePlayCourse();
                } else if (url == null) {
                    playIndex(index);
                } else {
                    audioService.callPlayCourse(url);
                }
                break;
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audio_play_last:
                playIndex(index - 1);
                break;
            case R.id.audio_play_next:
                playIndex(index + 1);
                break;
            case R.id.audioplay_single_loop:
                audioService.callSingleLoopCourse();
                break;
            case R.id.audioplay_list_loop:
                audioService.callListLoopCourse();
                break;
            case R.id.audio_play_directory:
                dirPop.showPopupWindow(line);
                break;
            case R.id.course_detail_directory_download_rbt:
                // The catalog is whatever the last successful fetch returned and is an empty list
                // before that; the toast is shown either way.
                DownloadBinder.getInstance(this).getDownloadService().callDownloadCourse(catalog);
                showShortToast("已加入下载");
                break;
        }
    }

    @Override
    public void onDirItemClick(boolean isParent, boolean isVideo, int index, String CatalogName, String url, String imgUrl, String timeType, boolean isNeedUpdateFileName) {
        // Of the popup's arguments only index is used, so a catalogue tap selects by parent index
        // exactly as previous and next do.
        playIndex(index);
    }

    /**
     * 音频服务的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalAudioServiceData(Message msg) {
        // Codes 6 and 7 swap the play/pause buttons and clear or set paused. Code 10 only clears
        // paused, and 11 moves on to entry index + 1. Codes 113 and 114 swap the two loop buttons.
        // Any other code is ignored.
        switch (msg.what) {
            case 6:
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                paused = false;
                break;
            case 7:
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                paused = true;
                break;
            case 10:
                paused = false;
                break;
            case 11:
                // This goes through playIndex, so when no entry carries the next index the result
                // is the toast rather than a new lesson.
                playIndex(index + 1);
                break;
            case 113:
                audioplayListLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            case 114:
                audioplayListLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage message) {
        audioplayPlayingTime.setText(TimeUtils.formateDuration(message.getCurrentDuration()));
        audioplayAllTime.setText(TimeUtils.formateDuration(message.getAllDuration()));
        // The seek bar's max and progress are in the service's own duration units, so its progress
        // can be passed straight back to callSeekToPosition.
        audioSeekBar.setMax(message.getAllDuration());
        audioSeekBar.setProgress(message.getCurrentDuration());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A seek is sent only when the finger lifts; onProgressChanged is empty, so dragging does
        // not seek at every step.
        audioService.callSeekToPosition(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void unRegisterSomething() {
        // The screen unregisters, unbinds and stops the service, so playback does not outlive this
        // screen's teardown.
        EventBus.getDefault().unregister(this);
        unbindService(connection);
        stopService(new Intent(this, LocalAudioPlayService.class));
    }

}
