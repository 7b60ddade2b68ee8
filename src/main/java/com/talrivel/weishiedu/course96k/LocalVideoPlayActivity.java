/*
 * Plays a course video from a locally resolved address in a GSY-based SampleControlVideo view and
 * records how long the screen stayed open. initView reads the user and course data, configures the
 * player and starts a one-second Handler tick that increments timeLength. initData asks NSKUtils
 * for a playable URL: the standard path is used when isLiveBack is set and the local-video path
 * otherwise. The matching callback then starts playback. onPrepared enables orientation handling
 * and sets isPlay, which later gates configuration forwarding and player release. On destroy, the
 * tick is stopped and the accumulated seconds are saved through RecordStudyTools.
 */
package com.talrivel.weishiedu.course96k;

import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.app.DemoApplication;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.NSKUtils;
import com.talrivel.weishiedu.util.PreferencesUtils;
import com.talrivel.weishiedu.util.RecordStudyTools;
import com.talrivel.weishiedu.widget.SampleControlVideo;

public class LocalVideoPlayActivity extends BaseActivity implements LockClickListener, StandardVideoAllCallBack, NSKUtils.NskLocalVideoResultUrlListener, SampleControlVideo.AudioClickListener, NSKUtils.NskStandardResultUrlListener {
    /**
     * Created disabled in initVideo and enabled only once onPrepared runs; the lock-button
     * callback toggles it after that.
     */
    protected OrientationUtils orientationUtils;
    private int userId;
    private String courseId;
    private String videoCode;
    private String courseName;
    private String localUrl;
    private boolean isLiveBack;
    private Handler handler;
    private boolean isPlay;
    private boolean isPause;
    /**
     * Seconds counted by runnable since the last submitRecord. For example, 90 ticks are saved as
     * "90" and the count then returns to 0.
     */
    private int timeLength;

    @BindView(R.id.local_video_player)
    SampleControlVideo videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_play;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    /**
     * The data, error and reload hooks do nothing here, because the video URL arrives through the
     * NSKUtils listeners instead.
     */
    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.setStatusBarColor(LocalVideoPlayActivity.this, getResources().getColor(R.color.black));//黑状态栏

        // isLiveBack must be read before initGsyplayer, because resolveNormalVideoUI picks the
        // change-audio button's visibility from it.
        userId = PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        videoCode = getIntent().getStringExtra(Constant.DOWNLOAD_VIDEOCODE);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        isLiveBack = getIntent().getBooleanExtra("isLiveBack", false);

        initGsyplayer();
        // The first tick comes one second after initView. The runnable keeps counting whether or
        // not the video is actually playing.
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Only a positive stored user id triggers a save. The three values are sent as strings, and
     * the counter is reset only when a save happens.
     */
    public void submitRecord() {
        if (userId > 0) {
            RecordStudyTools.getInstance().saveLocalPlayRecord(String.valueOf(courseId), String.valueOf(videoCode), String.valueOf(timeLength));
            timeLength = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tick is removed before saving, so no further increments are posted after the record
        // is written.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        submitRecord();
    }

    /**
     * Reposts itself every 1000 ms until onDestroy removes it, so timeLength approximates whole
     * seconds on screen.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeLength++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        // Depends on isLiveBack having been read in initView; the chosen path decides which
        // callback below receives the URL.
        if (isLiveBack) {
            NSKUtils.getInstance().setNskStandardResultUrlListener(this, videoCode);
        } else {
            NSKUtils.getInstance().setNskLocalVideoResultUrlListener(this, videoCode);
        }
    }


    /**
     * The standard-path result starts playback with startPlay, passing true, while the local-video
     * path below uses startLocalPlay. In both cases the center play button is hidden first.
     */
    @Override
    public void nskStandardResultUrl(String url) {
        localUrl = url;
        videoView.getCenterPlay().setVisibility(View.GONE);
        videoView.startPlay(localUrl, courseName, true);
    }

    @Override
    public void nskStandardError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void nskLocalVideoResultUrl(String url) {
        Log.i("zq", "本地播放" + url);
        localUrl = url;
        videoView.getCenterPlay().setVisibility(View.GONE);
        videoView.startLocalPlay(localUrl, courseName);
    }

    /**
     * Order matters: the normal-mode UI is set first, then the builder and OrientationUtils, then
     * the lock, audio and back listeners that the activity itself handles.
     */
    private void initGsyplayer() {
        resolveNormalVideoUI();
        initVideoBuilderMode();
        videoView.setLockClickListener(this);
        videoView.setAudioClickListener(this);
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalVideoPlayActivity.this.finish();
            }
        });
    }

    private void resolveNormalVideoUI() {
        videoView.setEnlargeImageRes(R.drawable.videoplayer_full_screen);
        videoView.setShrinkImageRes(R.drawable.videoplayer_full_screen_out);
        videoView.getBackButton().setBackgroundResource(R.drawable.back);
        // The speed and answer buttons are always hidden; only the change-audio button depends on
        // isLiveBack.
        videoView.getSpeedBtn().setVisibility(View.GONE);
        if (isLiveBack) {
            videoView.getChangeAudioBtn().setVisibility(View.GONE);
        } else {
            videoView.getChangeAudioBtn().setVisibility(View.VISIBLE);
        }
        videoView.getVideoAnswerBtn().setVisibility(View.GONE);
    }

    public void initVideoBuilderMode() {
        initVideo();
        // initVideo runs first so that orientationUtils exists before any callback, such as
        // onPrepared, can reach it.
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    /**
     * Gives a fresh builder on each call. It enables touch gestures, turns off caching during
     * playback, auto-rotation, landscape lock and the full-screen animation, requires the lock in
     * full screen and uses a seek ratio of 1. The playback address is supplied later through
     * startPlay or startLocalPlay.
     */
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return new GSYVideoOptionBuilder()
                .setUrl("")
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setIsTouchWiget(true).
                        setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);
        // The full-screen button may be absent, so the listener is attached only when it exists.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Orientation is resolved before the player switches to its full-screen
                    // window.
                    orientationUtils.resolveByClick();
                    getGSYVideoPlayer().startWindowFullscreen(LocalVideoPlayActivity.this, true, true);
                }
            });
        }
    }

    /**
     * The audio-button callback opens LocalAudioPlayActivity and passes this screen's intent
     * extras on unchanged.
     */
    @Override
    public void onClick(View v, int i) {
        startActivity(LocalAudioPlayActivity.class, getIntent().getExtras());
    }

    /**
     * While the player is locked, automatic orientation handling is disabled; unlocking enables it
     * again.
     */
    @Override
    public void onClick(View v, boolean lock) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }


    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Playback callbacks must not arrive before initVideo has created orientationUtils; if
        // they do, this fails loudly with a message naming the required setup call.
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        orientationUtils.setEnable(true);
        // From here on, configuration changes are forwarded to the player and unRegisterSomething
        // releases it.
        isPlay = true;
    }

    @Override
    public void applyResult() {

    }

    /**
     * This callback and the others through onClickBlankFullscreen only log their event name under
     * tag "zqs". The exception is onQuitFullscreen, which restores the orientation.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Log.i("zqs", "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        Log.i("zqs", "onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.i("zqs", "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Log.i("zqs", "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.i("zqs", "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.i("zqs", "onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.i("zqs", "onEnterFullscreen");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Guarded because the callback may fire when initVideo has not created orientationUtils.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.i("zqs", "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.i("zqs", "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.i("zqs", "onPlayError" + url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.i("zqs", "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.i("zqs", "onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickBlankFullscreen");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after onPrepared has set isPlay; isPause is also checked, and no shown
        // code sets it.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    public void unRegisterSomething() {
        // The view's handler is always destroyed. The current player is released only if playback
        // was prepared, and the orientation listener only if it was created.
        videoView.destroyHandler();
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
