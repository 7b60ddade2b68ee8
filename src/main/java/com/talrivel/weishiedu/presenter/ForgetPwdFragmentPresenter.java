/*
 * Validates the reset-password input locally and sends the code, check and new-password requests.
 * The code request and the code check pass the mobile through checkMobile first. checkMobile
 * reports any error to the view itself, so each call either sends a request or shows an error.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.ForgetPwdFragmentContract;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.entity.PublicStringEntity;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 找回密码: 验证码, 校验, 设置新密码.
 */
public class ForgetPwdFragmentPresenter extends BasePresenter<ForgetPwdFragmentContract.View> {

    public ForgetPwdFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing is sent when the number fails the check.
     */
    public void getVerificationCode(String mobile) {
        if (checkMobile(mobile)) {
            request("account/sendCode", HttpUtil.params("mobile", mobile), PublicEntity.class, mView::showDataSuccess);
        }
    }

    public void checkVerification(String mobile, String code) {
        if (!checkMobile(mobile)) {
            return;
        }
        // An empty code is caught here; its format is left to the server.
        if (code.isEmpty()) {
            mView.showDataError("请输入验证码");
            return;
        }
        request("account/checkCode", HttpUtil.params("mobile", mobile, "code", code), PublicStringEntity.class, mView::checkVerificationSuccess);
    }

    /**
     * Both arguments are ignored; the view moves on through applyResult.
     */
    public void moveToPageTwo(String mobile, String code) {
        mView.applyResult();
    }

    /**
     * The mobile and code are not rechecked here; the password must only be non-empty.
     */
    public void setPassword(String mobile, String code, String password) {
        if (password.isEmpty()) {
            mView.showDataError("请输入新密码");
            return;
        }
        request("account/setPassword", HttpUtil.params("mobile", mobile, "code", code, "password", password), PublicEntity.class, mView::showDataSuccess);
    }

    private boolean checkMobile(String mobile) {
        // matches needs the whole string to be 1 followed by ten digits, eleven in all; mobile
        // must not be null.
        if (mobile.matches("1\\d{10}")) {
            return true;
        }
        mView.showDataError(mobile.isEmpty() ? "请输入手机号" : "手机号格式不正确");
        return false;
    }
}
