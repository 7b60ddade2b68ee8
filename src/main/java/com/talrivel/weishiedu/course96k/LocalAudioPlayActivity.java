/*
 * Audio player screen for downloaded course files. It binds to a local playback service, sends it
 * play, pause, seek and loop commands, and redraws the buttons, times and seek bar from the
 * EventBus messages the service posts. The playlist is the course's downloaded catalog flattened
 * into one list, and entries are picked by their parent index, not by list position. A chosen
 * entry's stored URL goes to NSKUtils first, and only its callback with the playable path sends
 * the service a play command.
 */
package com.talrivel.weishiedu.course96k;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.entity.CourseAudioMessage;
import com.talrivel.weishiedu.entity.DownloadedChildEntity;
import com.talrivel.weishiedu.model.DownloadModel;
import com.talrivel.weishiedu.service.ImplLocalAudioPlayService;
import com.talrivel.weishiedu.service.LocalAudioPlayService;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.NSKUtils;
import com.talrivel.weishiedu.util.TimeUtils;
import com.talrivel.weishiedu.widget.AudioLocalPlayDirPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地音频播放 (list panel form): plays the downloaded entry PARENT_INDEX of the course COURSE_NAME
 * through LocalAudioPlayService; previous / next and the list follow the downloaded catalog.
 */
public class LocalAudioPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, NSKUtils.NskLocalAudioResultUrlListener {
    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.audioplay_courseName)
    TextView audioplayCourseName;
    @BindView(R.id.audioplay_course_simg)
    SimpleDraweeView audioplayCourseSimg;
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
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.dialog_colse)
    ImageView dialogColse;
    @BindView(R.id.audioplay_loop)
    ImageView audioplayLoop;
    @BindView(R.id.player_list)
    RecyclerView playerList;
    @BindView(R.id.player_list_dialog)
    LinearLayout playerListDialog;

    /**
     * Holds the flattened catalog; each entry's click flag marks the one now playing.
     */
    private final AudioLocalPlayDirPop.DirAdapter adapter = new AudioLocalPlayDirPop.DirAdapter();
    private ImplLocalAudioPlayService audioService;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The first play waits for this connection, so the entry named in the intent only
            // starts once the service is bound.
            audioService = (ImplLocalAudioPlayService) service;
            playIndex(index);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Parent index of the current entry; the previous and next buttons step it by one.
     */
    private int index;
    /**
     * Last path returned by NSKUtils; the play button sends it to the service again when not
     * paused.
     */
    private String audioUrl;
    /**
     * Set and cleared only by service messages, never directly by the buttons.
     */
    private boolean paused;
    /**
     * Mirrors the loop mode the service reports, and the loop button asks for the opposite mode.
     */
    private boolean singleLoop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_audio_play;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in unRegisterSomething, which BaseActivity.onDestroy
        // calls.
        EventBus.getDefault().register(this);
        audioSeekBar.setOnSeekBarChangeListener(this);
        playerList.setLayoutManager(new LinearLayoutManager(this));
        playerList.setAdapter(adapter);
        // A tap plays by the item's parent index, so the list order does not have to match the
        // numbering.
        adapter.setOnItemClickListener((a, view, position) -> playIndex(adapter.getItem(position).getParentIndex()));
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent has no index.
        index = getIntent().getIntExtra(Constant.PARENT_INDEX, 0);
        audioplayCourseSimg.setImageURI(getIntent().getStringExtra(Constant.COURSE_IMG_KEY));
        adapter.setNewData(DownloadModel.flatten(DownloadModel.getDownloadList(getIntent().getStringExtra(Constant.COURSE_NAME))));
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        // The service is started as well as bound, so it runs apart from the binding until it is
        // stopped in unRegisterSomething.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * Plays the downloaded entry numbered i, marked in the list; none: a toast and nothing changes.
     */
    private void playIndex(int i) {
        DownloadedChildEntity found = null;
        for (DownloadedChildEntity entry : adapter.getData()) {
            // Every entry is re-marked on each call; if several entries share the index, the last
            // one found is the one played.
            entry.setClick(entry.getParentIndex() == i);
            if (entry.isClick()) {
                found = entry;
            }
        }
        // Example: at index 3, next calls playIndex(4); with no entry of parent index 4 the toast
        // appears and index stays 3.
        if (found == null) {
            showShortToast("没有可以播放的课程");
            return;
        }
        adapter.notifyDataSetChanged();
        index = i;
        audioplayCourseName.setText(found.getCatalogName());
        // The result comes back through nskLocalAudioResultUrl, which is where playback is
        // started.
        NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, found.getUrl());
    }

    @Override
    public void nskLocalAudioResultUrl(String data) {
        // A null path is treated as a broken download: nothing plays and audioUrl keeps its last
        // value.
        if (data == null) {
            showShortToast("该下载文件已经损坏,请重新下载!");
        } else {
            audioUrl = data;
            audioService.callPlayCourse(audioUrl);
        }
    }

    @OnClick({R.id.audio_play_title_back, R.id.audio_play, R.id.audio_pause, R.id.audio_play_last, R.id.audio_play_next, R.id.audio_play_directory, R.id.dialog_colse, R.id.audioplay_loop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audio_play:
                // When paused, the service resumes; otherwise it is asked to play audioUrl.
                if (paused) {
                    audioService.callrePlayCourse();
                } else {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audio_play_last:
                // Parent indexes need not be contiguous, so a gap stops previous or next at that
                // point with the toast from playIndex.
                playIndex(index - 1);
                break;
            case R.id.audio_play_next:
                playIndex(index + 1);
                break;
            case R.id.audio_play_directory:
                playerListDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_colse:
                playerListDialog.setVisibility(View.GONE);
                break;
            case R.id.audioplay_loop:
                // singleLoop itself changes only when the service answers with 113 or 114.
                if (singleLoop) {
                    audioService.callListLoopCourse();
                } else {
                    audioService.callSingleLoopCourse();
                }
                break;
        }
    }

    /**
     * 音频服务的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalAudioServiceData(Message msg) {
        // Codes posted by the service; any code not listed here is ignored.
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
                // Moves to the next parent index by the same rules as the next button.
                playIndex(index + 1);
                break;
            case 113:
            case 114:
                // 114 sets single loop and 113 sets list loop; the icon follows the flag.
                singleLoop = msg.what == 114;
                audioplayLoop.setImageResource(singleLoop ? R.color.main_loop_single : R.color.main_loop_list);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage message) {
        audioplayPlayingTime.setText(TimeUtils.formateDuration(message.getCurrentDuration()));
        audioplayAllTime.setText(TimeUtils.formateDuration(message.getAllDuration()));
        // The max is set before the progress so a smaller old max cannot clamp the new progress.
        // Both values are in the service's duration units, which onStopTrackingTouch sends back
        // unchanged.
        audioSeekBar.setMax(message.getAllDuration());
        audioSeekBar.setProgress(message.getCurrentDuration());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the position where a drag ends is sent, not every step along the way.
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
        // Events stop first, then the binding is dropped, then the started service is stopped;
        // unbinding alone does not stop a service that was started with startService.
        EventBus.getDefault().unregister(this);
        unbindService(connection);
        stopService(new Intent(this, LocalAudioPlayService.class));
    }

}
