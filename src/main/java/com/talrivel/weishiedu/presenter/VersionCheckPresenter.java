/*
 * Requests app/version with no parameters of its own and passes the parsed VersionCheckEntity to
 * the view. No comparison with the installed version is made here.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.VersionCheckContract;
import com.talrivel.weishiedu.entity.VersionCheckEntity;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 版本检查: the newest Android version the server offers.
 */
public class VersionCheckPresenter extends BasePresenter<VersionCheckContract.View> {

    public VersionCheckPresenter(Context context) {
        super(context);
    }

    public void checkVersion() {
        request("app/version", HttpUtil.params(), VersionCheckEntity.class, mView::showDataSuccess);
    }
}
