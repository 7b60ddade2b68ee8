/*
 * Static helpers that load a URL into an ImageView with Glide. Course covers go through the same
 * call with the same settings.
 */
package com.talrivel.weishiedu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 课程封面
     */
    public static void loadCourseImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
