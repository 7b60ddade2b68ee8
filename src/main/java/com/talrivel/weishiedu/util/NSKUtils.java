package com.talrivel.weishiedu.util;

import android.text.TextUtils;

import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.course96k.download.greendao.GreenDaoManager;

import java.io.File;

/**
 * 播放地址解析: a catalog entry's video code is its address on the server; local play opens the
 * downloaded file, standard play the address itself.
 */
public class NSKUtils {
    private static final NSKUtils instance = new NSKUtils();

    public interface NskLocalAudioResultUrlListener {
        /** data is null when the file is missing */
        void nskLocalAudioResultUrl(String data);
    }

    public interface NskLocalVideoResultUrlListener {
        void nskLocalVideoResultUrl(String url);
    }

    public interface NskStandardResultUrlListener {
        void nskStandardResultUrl(String url);

        void nskStandardError(String msg);
    }

    public static NSKUtils getInstance() {
        return instance;
    }

    /**
     * The downloaded file of url, or null when it is not (or no longer) there.
     */
    private String localPath(String url) {
        for (OwnDownloadInfo info : GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll()) {
            if (info.getUrl().equals(url) && info.getStatus() == Cons.STATUS_FINISH && new File(info.getPath()).isFile()) {
                return info.getPath();
            }
        }
        return null;
    }

    public void setNskLocalAudioResultUrlListener(NskLocalAudioResultUrlListener listener, String url) {
        listener.nskLocalAudioResultUrl(localPath(url));
    }

    public void setNskLocalVideoResultUrlListener(NskLocalVideoResultUrlListener listener, String videoCode) {
        listener.nskLocalVideoResultUrl(localPath(videoCode));
    }

    public void setNskStandardResultUrlListener(NskStandardResultUrlListener listener, String videoCode) {
        if (TextUtils.isEmpty(videoCode)) {
            listener.nskStandardError("视频地址解析失败");
        } else {
            listener.nskStandardResultUrl(videoCode);
        }
    }
}
