/*
 * Extends the player with four white text buttons: a play button centred over the video, and
 * speed, audio and answer buttons added to the bottom bar. One hideControls runnable hides the
 * bottom bar. Starting playback schedules it for 3 s later, and a tap on the player shows the bar
 * and pushes the hide back to 3 s after that tap. The buttons are handed out as plain Views, and
 * only the audio button gets a click handler here.
 */
package com.talrivel.weishiedu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 视频播放器: adds the centre play button and the speed, audio and answer buttons; the bottom bar
 * hides 3 s after playing starts and a tap on the player shows it again.
 */
public class SampleControlVideo extends GSYBaseVideoPlayer {
    private final TextView centerPlay;
    private final TextView speedBtn;
    private final TextView changeAudioBtn;
    private final TextView videoAnswerBtn;
    private AudioClickListener audioClickListener;
    /**
     * The tap handler, startPlay and destroyHandler all use this one instance, so removeCallbacks
     * with it cancels whichever hide is pending.
     */
    private final Runnable hideControls = () -> mBottomContainer.setVisibility(GONE);

    public interface AudioClickListener {
        void onClick(View v, int i);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPlay = button("播放");
        addView(centerPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        speedBtn = button("倍速");
        mBottomContainer.addView(speedBtn);
        changeAudioBtn = button("音频");
        // Calls the audio listener with index 0. It must be set before this button is tapped, as
        // there is no null check.
        changeAudioBtn.setOnClickListener(v -> audioClickListener.onClick(v, 0));
        mBottomContainer.addView(changeAudioBtn);
        videoAnswerBtn = button("答题");
        mBottomContainer.addView(videoAnswerBtn);
        setOnClickListener(v -> {
            mBottomContainer.setVisibility(VISIBLE);
            // Removing first keeps a single hide pending, so each tap restarts the 3 s and an
            // earlier tap's timer cannot hide the bar early.
            removeCallbacks(hideControls);
            postDelayed(hideControls, 3000);
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(20, 0, 20, 0);
        return button;
    }

    public View getCenterPlay() {
        return centerPlay;
    }

    public View getSpeedBtn() {
        return speedBtn;
    }

    public View getChangeAudioBtn() {
        return changeAudioBtn;
    }

    public View getVideoAnswerBtn() {
        return videoAnswerBtn;
    }

    public void setAudioClickListener(AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void startPlay(String url, String title, boolean cacheWithPlay) {
        setUp(url, cacheWithPlay, title);
        startPlayLogic();
        postDelayed(hideControls, 3000);
    }

    public void startLocalPlay(String url, String title) {
        startPlay(url, title, false);
    }

    public void destroyHandler() {
        removeCallbacks(hideControls);
    }
}
