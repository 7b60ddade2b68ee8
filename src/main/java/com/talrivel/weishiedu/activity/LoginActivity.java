/*
 * Logs in through LoginPresenter. The trimmed phone and password go to login, and the presenter
 * answers through showDataSuccess or showDataError. showDataSuccess saves the returned entity and
 * closes the screen, and showDataError shows a toast. An EventBus Message is used to refill the
 * form after a reset.
 */
package com.talrivel.weishiedu.activity;

import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.contract.LoginContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.presenter.LoginPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: stores the user id under USERIDKEY and closes; after a password reset the phone comes back
 * with RESTARTLOGIN.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, BaseBean<Integer>> implements LoginContract.View {
    private EditText phoneEdt;
    private EditText pwdEdt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        // The view is attached in initView, before any button can be pressed, so login results
        // have somewhere to go.
        mPresenter.attachView(this, this);
        phoneEdt = findViewById(R.id.login_phone_edt);
        pwdEdt = findViewById(R.id.login_pwd_edt);
        findViewById(R.id.login_back).setOnClickListener(v -> finish());
        findViewById(R.id.login_btn).setOnClickListener(v ->
                mPresenter.login(phoneEdt.getText().toString().trim(), pwdEdt.getText().toString().trim()));
        findViewById(R.id.login_forget_pwd).setOnClickListener(v -> startActivity(ForgetPwdActivity.class));
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRestartLogin(Message message) {
        if (message.what == Constant.RESTARTLOGIN) {
            // The obj of a RESTARTLOGIN message is cast to String and placed in the phone field,
            // and the password field is emptied so the new password must be typed.
            phoneEdt.setText((String) message.obj);
            pwdEdt.setText("");
        }
    }

    @Override
    public void unRegisterSomething() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDataSuccess(BaseBean<Integer> data) {
        // The server's Integer entity is saved as an int preference under USERIDKEY, and then the
        // server's message is shown as a toast.
        PreferencesUtils.putInt(this, Constant.USERIDKEY, data.getEntity());
        showShortToast(data.getMessage());
        finish();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

}
