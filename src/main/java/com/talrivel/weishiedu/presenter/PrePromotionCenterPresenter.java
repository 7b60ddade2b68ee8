/*
 * Serves the promotion-center screen with two requests. openExtension fetches a count wrapped in
 * BaseBean and passes the whole bean to the view. openAgentUser posts the application, shows the
 * server's message as a short toast and then calls applyResult.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.PrePromotionCenterContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.util.HttpUtil;
import com.talrivel.weishiedu.util.ToastUtil;

/**
 * 推广中心: 已申请人数, 申请成为推广员.
 */
public class PrePromotionCenterPresenter extends BasePresenter<PrePromotionCenterContract.View> {

    public PrePromotionCenterPresenter(Context context) {
        super(context);
    }

    public void openExtension() {
        // The anonymous TypeToken subclass keeps the Integer type argument at run time, so Gson
        // can parse the envelope's entity as an Integer; a plain class literal would lose it.
        request("account/promotionCount", HttpUtil.params(), new TypeToken<BaseBean<Integer>>() {
        }.getType(), mView::showDataSuccess);
    }

    public void openAgentUser() {
        request("account/applyAgent", HttpUtil.params(), PublicEntity.class, (PublicEntity e) -> {
            ToastUtil.showShort(e.getMessage());
            mView.applyResult();
        });
    }
}
