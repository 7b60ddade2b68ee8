package com.talrivel.weishiedu.course96k.download.greendao;

import android.content.Context;

import com.talrivel.weishiedu.app.DemoApplication;

/**
 * 下载数据库 "download.db": one DaoMaster for the running application.
 */
public class GreenDaoManager {
    private static GreenDaoManager instance;
    private final Context context;
    private final DaoMaster daoMaster;

    private GreenDaoManager(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(new DaoMaster.OpenHelper(context, "download.db").getWritableDb());
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null || instance.context != DemoApplication.getAppContext()) {
            instance = new GreenDaoManager(DemoApplication.getAppContext());
        }
        return instance;
    }

    /** A session with its own entity cache, so it reads what others wrote. */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
