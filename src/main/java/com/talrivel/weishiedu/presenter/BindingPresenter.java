/*
 * Sends the account-binding requests and reports each result back to BindingContract.View.
 * Querying and unbinding are single requests. Binding first runs the ShareSDK platform's user
 * lookup, and only in its callback sends the account id and nickname to the server.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.BindingContract;
import com.talrivel.weishiedu.entity.BindingEntity;
import com.talrivel.weishiedu.entity.PublicStringEntity;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.HttpUtil;
import com.talrivel.weishiedu.util.PreferencesUtils;

/**
 * 绑定管理: the server names the platforms "QQ" and "WEIXIN"; binding asks the platform's
 * sign-in for the account first.
 */
public class BindingPresenter extends BasePresenter<BindingContract.View> {

    public BindingPresenter(Context context) {
        super(context);
    }

    public void queryUserBinding() {
        request("account/bindings", HttpUtil.params(), BindingEntity.class, mView::showDataSuccess);
    }

    public void bindingWith(String platformName) {
        // Any platform name other than QQ.NAME is sent as WEIXIN.
        String platForm = QQ.NAME.equals(platformName) ? "QQ" : "WEIXIN";
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set before showUser so the callback is in place; it reads userId and
        // nickname from the platform's result map.
        platform.setPlatformActionListener((p, action, res) -> request("account/bind",
                HttpUtil.params("platform", platForm, "openId", (String) res.get("userId"), "name", (String) res.get("nickname")),
                PublicStringEntity.class, (PublicStringEntity e) -> mView.onBindingSuccess(platForm, e.getEntity())));
        // The stored user id is passed as a string.
        platform.showUser(String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
    }

    public void unBinding(String platForm, String code) {
        // The view gets the platform name back together with the response.
        request("account/unbind", HttpUtil.params("platform", platForm, "code", code), BindingEntity.class,
                (BindingEntity e) -> mView.onUnBindingSuccess(e, platForm));
    }
}
