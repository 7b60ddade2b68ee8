/*
 * Checks that both fields are filled, then posts the login and passes the parsed answer to the
 * view.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.LoginContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void login(String mobile, String password) {
        // The mobile is checked first, so with both fields empty only 请输入手机号 is shown.
        if (mobile.isEmpty()) {
            mView.showDataError("请输入手机号");
        } else if (password.isEmpty()) {
            mView.showDataError("请输入密码");
        } else {
            // A TypeToken carries the generic type BaseBean<Integer>, which a class literal cannot
            // express.
            request("account/login", HttpUtil.params("mobile", mobile, "password", password),
                    new TypeToken<BaseBean<Integer>>() {
                    }.getType(), mView::showDataSuccess);
        }
    }
}
