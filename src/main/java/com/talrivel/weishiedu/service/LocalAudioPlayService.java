package com.talrivel.weishiedu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 本地音频播放服务: started and bound by the audio screens, it plays through its binder.
 */
public class LocalAudioPlayService extends Service {
    private ImplLocalAudioPlayService binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new ImplLocalAudioPlayService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.release();
        super.onDestroy();
    }
}
