/*
 * Keeps one binding to DownloadService per application context and hands callers a DownloadImpl
 * object. getInstance creates the instance and binds on first use; stopService unbinds and clears
 * the instance, so the next getInstance binds again.
 */
package com.talrivel.weishiedu.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrivel.weishiedu.service.DownloadService;

/**
 * 绑定下载服务: one binding for the running application; the service lives while it is bound and
 * its downloads go through getDownloadService().
 */
public class DownloadBinder {
    private static DownloadBinder instance;
    private final Context context;
    /**
     * Constructed here rather than taken from the service's binder; the connection callbacks
     * ignore the binder they receive.
     */
    private final DownloadService.DownloadImpl downloadService = new DownloadService.DownloadImpl();
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private DownloadBinder(Context context) {
        this.context = context;
    }

    public static synchronized DownloadBinder getInstance(Context context) {
        // Callers may pass any context, but only its application context is kept and compared, so
        // the binding is not tied to an activity's life.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadBinder(context.getApplicationContext());
            // BIND_AUTO_CREATE creates the service if it is not already running.
            instance.context.bindService(new Intent(instance.context, DownloadService.class), instance.connection, Context.BIND_AUTO_CREATE);
        }
        return instance;
    }

    public DownloadService.DownloadImpl getDownloadService() {
        return downloadService;
    }

    /**
     * 解绑, so the service stops.
     */
    public void stopService() {
        context.unbindService(connection);
        instance = null;
    }
}
