/*
 * Plays one course's downloaded audio and lets the user move between its downloaded entries.
 * initData reads the course and item from the launching Intent, binds the local audio service
 * (starting it first if it is not already running) and asks NSKUtils to resolve the item's
 * address; the resolved path comes back through nskLocalAudioResultUrl and is handed to the
 * service. The service reports play, pause, loop mode and progress as EventBus events, which
 * toggle the buttons and move the seek bar. Previous, next and directory taps change index and go
 * through fromIndex, which looks up a matching entry in the downloaded list and starts a new
 * resolve. A one-second Handler tick counts listening time, and submitRecord sends it when the
 * item changes and in onDestroy, while a broadcast receiver pauses playback on headphone unplug,
 * outgoing calls and ringing.
 */
package com.talrivel.weishiedu.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.Message.DownloadMessage;
import com.talrivel.weishiedu.entity.CourseAudioMessage;
import com.talrivel.weishiedu.entity.DownloadedChildEntity;
import com.talrivel.weishiedu.entity.DownloadedParentEntity;
import com.talrivel.weishiedu.model.DownloadModel;
import com.talrivel.weishiedu.service.ImplLocalAudioPlayService;
import com.talrivel.weishiedu.service.LocalAudioPlayService;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.GlideUtil;
import com.talrivel.weishiedu.util.NSKUtils;
import com.talrivel.weishiedu.util.PreferencesUtils;
import com.talrivel.weishiedu.util.RecordStudyTools;
import com.talrivel.weishiedu.util.TimeUtils;
import com.talrivel.weishiedu.widget.AudioLocalPlayDirPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地音频播放界面
 */
public class AudioLocalPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        NSKUtils.NskLocalAudioResultUrlListener, AudioLocalPlayDirPop.OnDirItemClickLister {

    @BindView(R.id.audioplay_loop)
    ImageView audioplayLoop;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.audioplay_courseName)
    TextView audioplayCourseName;                             //当前播放的课程名称
    @BindView(R.id.local_audio_titleName)
    TextView localAudioTitleName;                             //课程的名称
    @BindView(R.id.audioplay_course_simg)
    ImageView audioplayCourseSimg;                                    //课程的图片
    @BindView(R.id.audio_seekBar)
    SeekBar audioSeekBar;                                   //播放的进度条
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;                         //以播放的时间
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;                             //总时间
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_line)
    View line;
    //各个下载的实体
    private ArrayList<MultiItemEntity> downloadList;
    private int parentIndex;                               //父类的索引
    private String courseName;                             //课程的名称
    private AudioLocalPlayDirPop audioLocalPlayDirPop;
    /**
     * Set to 1 when the service reports a pause (code 7) and to 0 on code 10; the play button
     * resumes playback when this is 1 and otherwise starts audioUrl through callPlayCourse.
     */
    private int playerState;                              //播放器的状态
    /**
     * Also used as the seek bar maximum, so seek bar progress is in the same units the service
     * reports.
     */
    private int allDuration;                              //音频播放总时长
    private int userId;                                   // 用户的id
    private String courseId;                              //课程Id
    //上一首， 下一首
    String nextUrl = "";

    /**
     * Matched against getParentIndex of both parent and child entries in fromIndex. Previous and
     * next move it by one, and an index that matches no entry leaves nextUrl empty, so fromIndex
     * shows a toast instead of playing.
     */
    private int index;                                   //点击某个条目的索引，方便下一首和上一首
    private String playUrl;                              //此条数据对应的播放地址，
    /**
     * Set only when a resolve result is non-null, so a failed resolve leaves the previous path in
     * place for the play button.
     */
    private String audioUrl;                             //解析后的音频播放地址
    /**
     * The address that listening time is recorded under in submitRecord.
     */
    private String playingUrl;                             //此条数据对应的播放地址，


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * EventBus rejects a second register call for the same subscriber, so the isRegistered check
     * lets initView run more than once without error.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        userId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        localAudioTitleName.setText(courseName);
        String catalogName = getIntent().getStringExtra(Constant.CATALOG_NAME);
        audioplayCourseName.setText(catalogName);
        playUrl = getIntent().getStringExtra(Constant.COURSE_URL_KEY);                //视频的地址
        index = getIntent().getIntExtra(Constant.PARENT_INDEX, 0);                    //当前条目的索引
        GlideUtil.loadImage(this, getIntent().getStringExtra(Constant.COURSE_IMG_KEY), audioplayCourseSimg); //课程的图片
        //初始化目录
        downloadList = DownloadModel.getDownloadList(courseName);
        // The popup receives the same list instance; later reloads replace it through setDirData.
        audioLocalPlayDirPop = new AudioLocalPlayDirPop(this, downloadList);
        audioLocalPlayDirPop.setOnDirItemClickLister(this);
        // The service is started only when no instance is running; it is bound either way, so
        // audioService is assigned when it connects.
        if (!isServiceWork(this, LocalAudioPlayService.class.getName())) {
            startBackService();           //开启后台的服务
        } else {
            localAudioConnection = new LocalAudioConnection();
            bindService(new Intent(this, LocalAudioPlayService.class), localAudioConnection, BIND_AUTO_CREATE);
        }
        // The listening tick starts one second after data is loaded and keeps running until
        // onDestroy removes it, whether or not audio is actually playing.
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
        // nextUrl starts equal to playUrl, so the first resolve result records playingUrl as the
        // launching item's address.
        nextUrl = playUrl;
        // Resolution is asynchronous; its result arrives in nskLocalAudioResultUrl.
        NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, playUrl);
    }

    /**
     * A started service keeps running after the activity unbinds, until stopService; the bind
     * gives this screen the binder it uses for control calls.
     */
    private void startBackService() {
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        startService(intent);
        localAudioConnection = new LocalAudioConnection();
        bindService(intent, localAudioConnection, BIND_AUTO_CREATE); //自动创建service
    }

    private class LocalAudioConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // audioService stays null until this callback runs, and the control methods depend on
            // it being set.
            audioService = (ImplLocalAudioPlayService) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    private LocalAudioConnection localAudioConnection;

    private ImplLocalAudioPlayService audioService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_local_play;
    }


    /**
     * Seconds counted by the runnable since the last submit. For example, 90 ticks on one item
     * followed by a tap on next sends "90" and resets the count to 0.
     */
    private int timeLength;                                       //把时间长度保存，返回之前保存数据

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void setAdapter() {

    }
    //播放记录计时器
    private Handler handler;
    /**
     * Reposts itself every 1000 ms, so each run adds one second to timeLength.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeLength++;
            handler.postDelayed(this, 1000);                  //延时时间，1000ms
        }
    };

    /**
     * 接受下载的EventBus，更新列表数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage downloadMessage) {
        // Because the subscription is sticky, a finish event that was posted before this screen
        // registered is still delivered at registration, and the directory is refreshed from
        // DownloadModel.
        if (downloadMessage.type == Cons.DOWNLOAD_FINISH) {             //下载完成，这个状态
            downloadList = DownloadModel.getDownloadList(courseName);
            if (audioLocalPlayDirPop != null) {
                audioLocalPlayDirPop.setDirData(downloadList);
            }
        }
    }

    /**
     * 提交本地的播放记录
     * <p>
     * 需要的参数：课程Id,   播放地址，   播放时长
     */
    public void submitRecord() {
        // Records only for a user id above 0; otherwise timeLength keeps growing. String.valueOf
        // turns a null courseId or playingUrl into the text "null". After sending, the count
        // restarts at 0.
        if (userId > 0) {
            RecordStudyTools.getInstance().saveLocalPlayRecord(String.valueOf(courseId), String.valueOf(playingUrl), String.valueOf(timeLength));
            timeLength = 0;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick, which otherwise reposts itself after the screen is gone.
        handler.removeCallbacks(runnable);
        // Sends the seconds left over for the current item as the final record.
        submitRecord();
    }

    @Override
    public void nskLocalAudioResultUrl(String data) {
        // playingUrl takes nextUrl, the address last asked for (playUrl first, then fromIndex's match).
        playingUrl = nextUrl;
        Log.i("zq", "解析后的音频地址" + data);
        // A null result means the address could not be resolved; the toast asks the user to
        // download again, and nothing is played.
        if (data != null) {
            audioUrl = data;
            // The play call runs 1000 ms later on a new Handler and needs the bind from initData
            // to have connected by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    audioService.callPlayCourse(audioUrl);
                }
            }, 1000);
        } else {
            showShortToast("该下载文件已经损坏,请重新下载!");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the thumb is released, using the progress value in the units set by
        // setMax in getAudioServiceMsg.
        audioService.callSeekToPosition(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @OnClick({R.id.audio_play_title_back, R.id.audio_play_last, R.id.audio_play_directory, R.id.audio_play_next, R.id.audio_pause, R.id.audio_play, R.id.audioplay_loop, R.id.audioplay_single_loop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audio_play_last:          //上一首
                playLastCourse();
                break;
            case R.id.audio_play_next:          //下一首
                playNextCourse();
                break;
            case R.id.audio_play_directory:          //目录
                // The directory popup is anchored to the divider view bound as line.
                audioLocalPlayDirPop.showPopupWindow(line);
                break;
            case R.id.audio_pause:                     //暂停(点击播放按钮进入到此状态)
                audioService.callPauseCourse();
                break;
            case R.id.audio_play:                     //播放(点击暂停按钮进入到此状态)
                // 1 means the service last reported a pause, so play resumes; otherwise the last
                // resolved audioUrl is passed to callPlayCourse.
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audioplay_loop:                  //列表循环
                audioService.callListLoopCourse();
                break;
            case R.id.audioplay_single_loop:           //单曲循环
                audioService.callSingleLoopCourse();
                break;
        }
    }

    /**
     * 目录条目的点击事件(有音频的直接跳转，没有音频的给出提示)
     */
    @Override
    public void onDirItemClick(boolean isParent, boolean isVideo, int index, String CatalogName, String url, String imgUrl, String timeType, boolean isNeedUpdateFileName) {
        // The index is stored even when the entry is rejected below, so a later previous or next
        // tap steps from the tapped entry.
        this.index = index;
        Log.i("zqzq", "点击目录索引" + index);
        // A video entry is refused unless isNeedUpdateFileName is true; every other entry goes to
        // fromIndex.
        if (!isNeedUpdateFileName && isVideo) {
            showShortToast("该视频没有可以播放的音频内容");
        } else {
            audioplayCourseName.setText(CatalogName);
            fromIndex();
        }
    }

    /**
     * 上一首，根据索引,更新UI
     */
    private void playLastCourse() {
        // With index 3, previous asks fromIndex for the entry whose parentIndex is 2.
        --index;
        Log.i("zq", "上一首课程" + index);
        fromIndex();

    }

    /**
     * 下一首，根据索引,更新UI
     */
    private void playNextCourse() {
        ++index;
        Log.i("zq", "下一首课程" + index);
        fromIndex();
    }

    //关于上一首和下一首，有关的操作

    private void fromIndex() {
        //根据索引遍历list,来更新对应的UI
        nextUrl = "";
        // The list is reloaded from DownloadModel, so the click flags set below are on fresh
        // objects, which are then pushed into the popup.
        downloadList = DownloadModel.getDownloadList(courseName);
        // Each parent and each of its children is checked. A later match overwrites nextUrl and
        // clears earlier marks through resetUi, so the last matching entry wins.
        for (MultiItemEntity entity : downloadList) {
            // Only type-0 entries are read at this level; child entries are reached through
            // getSubItems.
            if (entity.getItemType() == 0) {          //属于父类
                DownloadedParentEntity downloadParent = (DownloadedParentEntity) entity;
                if (downloadParent.getParentIndex() == index) {          //对应的索引
                    nextUrl = downloadParent.getUrl();
                    resetUi();                 //重新设置UI
                    downloadParent.setClick(true);
                    audioplayCourseName.setText(downloadParent.getCatalogName());
                    audioLocalPlayDirPop.setDirData(downloadList);
                }
                List<DownloadedChildEntity> list = downloadParent.getSubItems();
                for (DownloadedChildEntity downloadChild : list) {        //二级目录
                    if (downloadChild.getParentIndex() == index) {
                        nextUrl = downloadChild.getUrl();
                        resetUi();                 //重新设置UI
                        downloadChild.setClick(true);
                        audioplayCourseName.setText(downloadChild.getCatalogName());
                        audioLocalPlayDirPop.setDirData(downloadList);
                    }
                }
            }
        }
        if (TextUtils.isEmpty(nextUrl)) {
            showShortToast("没有可以播放的课程");
        } else {
            // Submitting before requesting the new address records the time so far under the
            // current playingUrl, which changes only when the result callback runs.
            submitRecord();
            Log.i("zqlocal", "from中的地址: " + nextUrl);
            NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, nextUrl);
        }
    }

    /**
     * 重置条目状态
     */
    private void resetUi() {
        // Clears the click flag on every parent and child, so only the entry marked afterwards
        // stays selected.
        for (MultiItemEntity entity : downloadList) {
            if (entity.getItemType() == 0) {          //属于父类
                DownloadedParentEntity downloadParent = (DownloadedParentEntity) entity;
                downloadParent.setClick(false);
                List<DownloadedChildEntity> list = downloadParent.getSubItems();
                for (DownloadedChildEntity downloadChild : list) {        //二级目录
                    downloadChild.setClick(false);
                }
            }
        }
    }

    /**
     * 接受本地音频服务的EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalAudioServiceData(Message msg) {
        switch (msg.what) {
            case 6:         //播放中
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case 7://音频暂停完成
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;                              //改变播放器的状态，播放 / 暂停
                break;
            // Only clears playerState, so the next play tap calls callPlayCourse with audioUrl
            // instead of resuming.
            case 10:
                playerState = 0;                              //改变播放器的状态，播放 / 暂停
                break;
            case 114:                           //显示列表循环按钮
                audioplayLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
            case 113:                         //显示单曲循环按钮
                audioplayLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            // Only logs; the screen does not change index or items on this code.
            case 11:           //下一首
                Log.i("zq", "收到下一首消息" + index);

                break;
        }
    }

    /**
     * 接收音频播放服务的
     * 更新进度条， 播放时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        //录制的总时间
        allDuration = courseAudioMessage.getAllDuration();
        //当前播放的时间
        int currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        // SeekBar clamps progress to its current maximum, so the maximum is set first. If the old
        // max were 100 and progress were set to 150000 first, it would stick at 100.
        audioSeekBar.setMax(allDuration);                      //设置最大值
        audioSeekBar.setProgress(currentDuration);
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Both stopping and unbinding are needed for the service to end; stopping alone leaves it
        // alive while this screen is still bound.
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        stopService(intent);
        unbindService(localAudioConnection);
        unregisterReceiver(headsetPlugReceiver);
        // LISTEN_NONE removes the call-state listener that the receiver registered.
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * 注册耳机插入的状态
     */
    private void registerHeadsetPlugReceiver() {
        // BECOMING_NOISY is broadcast when audio output is about to switch from headphones to the
        // speaker.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);                   //去电
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);      //来电
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * 广播接收插入耳机的广播和电话广播
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is one of the three added to the filter, so the equals calls below run on
            // a non-null value.
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {   //拔掉耳机的广播
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {     //去电
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {           //来电
                //媒体播放状态
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // One listener serves every phone-state broadcast and is removed in
                // unRegisterSomething. Idle resumes, ringing pauses, and off-hook leaves playback
                // as it is.
                if (phoneStateListener == null) {
                    phoneStateListener = new PhoneStateListener() {
                        @Override
                        public void onCallStateChanged(int state, String incomingNumber) {
                            super.onCallStateChanged(state, incomingNumber);
                            switch (state) {
                                case TelephonyManager.CALL_STATE_IDLE:               //闲置,
                                    if (audioService != null) {
                                        audioService.callrePlayCourse();
                                    }
                                    break;
                                case TelephonyManager.CALL_STATE_RINGING:            //响铃
                                    if (audioService != null) {
                                        audioService.callPauseCourse();
                                    }
                                    break;
                                case TelephonyManager.CALL_STATE_OFFHOOK:        //摘机
                                    break;
                            }
                        }
                    };
                }
                // This runs again on each phone-state broadcast, but always with the same listener
                // object.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    private PhoneStateListener phoneStateListener;

    /**
     * Compares class names with up to 100 entries from getRunningServices and returns false when
     * the list is empty or nothing matches.
     */
    public boolean isServiceWork(Context context, String serviceName) {
        boolean isWork = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = manager.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

}
