package com.talrivel.weishiedu.course96k.video;

import android.os.Environment;

/**
 * 96k 视频下载的常量
 */
public class Const96k {
    /** 下载文件夹 */
    public static String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/weishiedu/download/";
}
