package com.talrivel.weishiedu.util;

import com.talrivel.weishiedu.entity.PublicEntity;

/**
 * 学习记录: sends the seconds spent on a course's file to the server.
 */
public class RecordStudyTools {
    private static final RecordStudyTools instance = new RecordStudyTools();

    public static RecordStudyTools getInstance() {
        return instance;
    }

    /**
     * 本地播放记录; the answer is not waited for.
     */
    public void saveLocalPlayRecord(String courseId, String url, String seconds) {
        HttpUtil.post("download/record", HttpUtil.params("courseId", courseId, "url", url, "seconds", seconds),
                PublicEntity.class, new HttpUtil.Callback<PublicEntity>() {
                    @Override
                    public void onSuccess(PublicEntity entity) {
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }
}
