/*
 * callPlayCourse resets the player and prepares it asynchronously. onPrepared marks it prepared,
 * starts it and sends 6. Resume and seek check prepared, so they do nothing while a track is
 * loading. A Handler runnable started in the constructor posts progress every second until
 * release. singleLoop holds the loop mode across tracks, because reset clears the player's
 * looping.
 */
package com.talrivel.weishiedu.service;

import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.Message;

import com.talrivel.weishiedu.entity.CourseAudioMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 音频播放 (the binder of LocalAudioPlayService): one MediaPlayer; the state goes out on EventBus as
 * Message 6 playing, 7 paused, 10 stopped, 11 finished in list loop (next), 113 list loop on,
 * 114 single loop on, and a CourseAudioMessage every second while playing.
 */
public class ImplLocalAudioPlayService extends Binder {
    private final MediaPlayer player = new MediaPlayer();
    /**
     * new Handler() binds to the looper of the thread that builds this binder, where progress then
     * runs.
     */
    private final Handler handler = new Handler();
    /**
     * False from reset until onPrepared; MediaPlayer rejects start and seekTo before it is
     * prepared.
     */
    private boolean prepared;
    private boolean singleLoop;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player.isPlaying()) {
                EventBus.getDefault().post(new CourseAudioMessage(player.getDuration(), player.getCurrentPosition()));
            }
            // The runnable reschedules itself even while paused, so ticking only stops in release.
            handler.postDelayed(this, 1000);
        }
    };

    ImplLocalAudioPlayService() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            send(6);
        });
        player.setOnCompletionListener(mp -> {
            // The completion codes go out in this order: 7, 10, then 11. With looping on,
            // MediaPlayer does not call the completion listener, so single loop never asks for the
            // next track.
            send(7);
            send(10);
            send(11);
        });
        handler.post(progress);
    }

    private static void send(int what) {
        Message message = Message.obtain();
        message.what = what;
        EventBus.getDefault().post(message);
    }

    public void callPlayCourse(String url) {
        // Cleared first, so a resume or a seek made while the new track is loading is ignored.
        prepared = false;
        player.reset();
        try {
            player.setDataSource(url);
            // reset cleared the looping flag, so it is set again from the stored mode.
            player.setLooping(singleLoop);
            player.prepareAsync();
        } catch (IOException e) {
            // Only an IOException from setDataSource becomes 10. Other exceptions propagate to the
            // caller.
            send(10);
        }
    }

    public void callPauseCourse() {
        if (player.isPlaying()) {
            player.pause();
            send(7);
        }
    }

    /**
     * 继续播放 after a pause or the end of the track.
     */
    public void callrePlayCourse() {
        if (prepared && !player.isPlaying()) {
            // From the completed state, start plays the track again from its beginning.
            player.start();
            send(6);
        }
    }

    public void callSeekToPosition(int millis) {
        if (prepared) {
            player.seekTo(millis);
        }
    }

    public void callListLoopCourse() {
        singleLoop = false;
        // With looping off, completion fires at the end of the track and sends 11.
        player.setLooping(false);
        send(113);
    }

    public void callSingleLoopCourse() {
        singleLoop = true;
        player.setLooping(true);
        send(114);
    }

    void release() {
        // Callbacks are removed first, so the runnable never calls isPlaying on a released player,
        // which would throw.
        handler.removeCallbacks(progress);
        player.release();
    }
}
