/*
 * An Android service whose nested DownloadImpl drives the koo96 DownloadManager and is also its
 * listener. callDownloadCourse records new entries in the greenDAO table and starts each
 * unfinished one. The manager then reports back through onStart, onProgress, onFinish and onError.
 * Each of these goes through update, which rewrites the row found by downloadId and posts a
 * DownloadMessage on EventBus. A downloadId should match at most one row.
 */
package com.talrivel.weishiedu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.koo96.sdk.DownloadManager;
import com.talrivel.weishiedu.binder.DownloadBinder;
import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.Message.DownloadMessage;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.course96k.download.greendao.GreenDaoManager;
import com.talrivel.weishiedu.course96k.download.greendao.OwnDownloadInfoDao;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 下载服务: downloads catalog entries through the koo96 SDK into Const96k.DOWNLOAD_PATH and keeps
 * each one's state in the download database.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return DownloadBinder.getInstance(this).getDownloadService();
    }

    public static class DownloadImpl extends Binder implements DownloadManager.DownloadListener {

        /**
         * Each call takes a DAO from a new session instead of holding one.
         */
        private OwnDownloadInfoDao dao() {
            return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        }

        private OwnDownloadInfo find(String downloadId) {
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // row does.
            return dao().queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).unique();
        }

        /**
         * 下载课程的条目: a new one is recorded as waiting; every one not finished is queued.
         */
        public void callDownloadCourse(List<OwnDownloadInfo> items) {
            for (OwnDownloadInfo info : items) {
                OwnDownloadInfo old = find(info.getDownloadId());
                if (old == null) {
                    // A new entry is inserted as waiting before its download starts, because
                    // update looks up this row in every callback.
                    info.setStatus(Cons.STATUS_WAIT);
                    dao().insert(info);
                }
                // old is null: the entry is inserted and started. old is finished: it is skipped.
                // old is waiting, downloading or in error: it starts again with the incoming url,
                // and its row is left as it was.
                if (old == null || old.getStatus() != Cons.STATUS_FINISH) {
                    DownloadManager.start(info.getDownloadId(), info.getUrl(), this);
                }
            }
            // One plain update event follows the whole batch, not one per entry.
            EventBus.getDefault().post(new DownloadMessage(Cons.DOWNLOAD_UPDATE));
        }

        /**
         * 继续下载 a recorded entry.
         */
        public void callGoOnDownload(String downloadId, String url, boolean isVideo) {
            // The row for downloadId must already exist, since every callback updates it through
            // find.
            DownloadManager.start(downloadId, url, this);
        }

        /**
         * 保存下载状态: the downloads stop and their records keep the downloading / waiting state,
         * so they resume on the next start.
         */
        public void callSaveDownload() {
            DownloadManager.stopAll();
        }

        private void update(String downloadId, int status, int progress, String path, int type) {
            // find must return a row here; a download started with no recorded row fails at
            // setStatus.
            OwnDownloadInfo info = find(downloadId);
            info.setStatus(status);
            info.setProgress(progress);
            // Only onFinish passes a path, so start, progress and error clear any stored path to
            // null.
            info.setPath(path);
            dao().update(info);
            if (type == Cons.DOWNLOAD_FINISH) {
                // A finish is posted sticky, so a subscriber that registers later still receives
                // the latest one; progress events are not kept.
                EventBus.getDefault().postSticky(new DownloadMessage(type));
            } else {
                EventBus.getDefault().post(new DownloadMessage(type));
            }
        }

        @Override
        public void onStart(String id) {
            // A fresh start resets the progress to 0.
            update(id, Cons.STATUS_DOWNLOADING, 0, null, Cons.DOWNLOAD_UPDATE);
        }

        @Override
        public void onProgress(String id, int percent) {
            update(id, Cons.STATUS_DOWNLOADING, percent, null, Cons.DOWNLOAD_UPDATE);
        }

        @Override
        public void onFinish(String id, File file) {
            // A finished entry is stored at 100 with the downloaded file's path.
            update(id, Cons.STATUS_FINISH, 100, file.getPath(), Cons.DOWNLOAD_FINISH);
        }

        @Override
        public void onError(String id, Exception e) {
            // An error resets the progress to 0 and clears the path, so the entry restarts from
            // scratch.
            update(id, Cons.STATUS_ERROR, 0, null, Cons.DOWNLOAD_UPDATE);
        }
    }
}
