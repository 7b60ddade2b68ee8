/*
 * Shows the last password-recovery step: a button that returns to login. It learns the mobile
 * number from an EventBus Message tagged FORGETPWD_FRAGMENT_THREE. On click, it posts a Message
 * tagged RESTARTLOGIN carrying that number, then finishes the host activity.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第三页
 */
public class ForgetPwdFragmentThree extends BaseFragment {


    private static ForgetPwdFragmentThree instance;
    @BindView(R.id.again_login)
    TextView againLogin;
    private Message message;
    private String mobileNum;

    public static ForgetPwdFragmentThree getInstance() {
        synchronized (ForgetPwdFragmentThree.class) {
            if (instance == null) {
                instance = new ForgetPwdFragmentThree();
            }
        }
        return instance;
    }


    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_three;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The click handler fills in and posts this single Message, so initData must run before
        // any click.
        message = new Message();
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }


    //PageTwo传过来的  手机号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetPwdTwoNum(Message message) {
        // The subscription is not sticky, so a number posted before this fragment subscribed is
        // missed. mobileNum then stays null, and the login message carries that null. Other what
        // values pass through the switch unchanged.
        switch (message.what) {
            case Constant.FORGETPWD_FRAGMENT_THREE:
                mobileNum = (String) message.obj;
                break;
        }
    }

    @OnClick(R.id.again_login)
    public void onViewClicked() {
        //重新登录
        message.what = Constant.RESTARTLOGIN;
        // Posts the number before finish, while the host activity is still open.
        message.obj = mobileNum;
        EventBus.getDefault().post(message);
        getActivity().finish();

    }
}
