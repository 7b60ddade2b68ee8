/*
 * A started service that takes the downloadUrl extra and names the file after the URL's last path
 * segment. It fetches the file asynchronously with a new OkHttpClient and writes the body whole
 * under Const96k.DOWNLOAD_PATH. Each start stops itself by its own startId on success, HTTP error
 * or failure.
 */
package com.talrivel.weishiedu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talrivel.weishiedu.course96k.video.Const96k;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新: downloads the "downloadUrl" it is started with into the download folder, then stops.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("downloadUrl");
        // For example, a URL ending in "files/app-release.apk" is saved as "app-release.apk". An
        // existing file of that name is overwritten.
        File file = new File(Const96k.DOWNLOAD_PATH, url.substring(url.lastIndexOf('/') + 1));
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // stopSelf(startId) stops the service only if no later start has arrived.
                stopSelf(startId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply writes nothing.
                if (response.isSuccessful()) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // The whole body is read into memory before the write.
                        out.write(response.body().bytes());
                    }
                }
                stopSelf(startId);
            }
        });
        // The service is not recreated if it is killed before the download ends.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
