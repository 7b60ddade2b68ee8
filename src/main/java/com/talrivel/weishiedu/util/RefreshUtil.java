/*
 * Builds a new MeiTuan-style refresh holder on the application context, with load-more turned on
 * or off by the argument.
 */
package com.talrivel.weishiedu.util;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

import com.talrivel.weishiedu.app.DemoApplication;

/**
 * 下拉刷新样式
 */
public class RefreshUtil {

    public static BGAMeiTuanRefreshViewHolder getRefreshHolder(boolean isLoadingMoreEnabled) {
        return new BGAMeiTuanRefreshViewHolder(DemoApplication.getAppContext(), isLoadingMoreEnabled);
    }
}
