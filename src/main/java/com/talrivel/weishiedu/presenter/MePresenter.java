/*
 * Requests the user info and hands it to the view as a string map.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.MeContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.util.HttpUtil;

import java.util.Map;

/**
 * 我的: 用户信息
 */
public class MePresenter extends BasePresenter<MeContract.View> {

    public MePresenter(Context context) {
        super(context);
    }

    public void getUserInfo() {
        // The TypeToken keeps the Map<String, String> type argument for parsing.
        request("account/userInfo", HttpUtil.params(), new TypeToken<BaseBean<Map<String, String>>>() {
        }.getType(), mView::showDataSuccess);
    }
}
