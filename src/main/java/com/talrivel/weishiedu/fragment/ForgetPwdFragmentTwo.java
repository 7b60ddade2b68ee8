/*
 * Second page of password recovery. The phone number and code arrive from page one on EventBus as
 * a Message whose obj is a String array. The submit button sends them, with the trimmed new
 * password, through the presenter. On success the server's message is toasted and the phone number
 * is posted on EventBus for page three; errors are toasted.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.ForgetPwdFragmentContract;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.entity.PublicStringEntity;
import com.talrivel.weishiedu.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第二页: sets the new password with page one's phone and code, then posts the phone on
 * to page three.
 */
public class ForgetPwdFragmentTwo extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {
    private EditText newPwdEdt;
    /**
     * Null until page one's message arrives; submit sends whatever is stored at that moment.
     */
    private String mobileNum;
    private String verificationCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_two;
    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        return new ForgetPwdFragmentPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // Attaches this fragment as the presenter's view, so replies reach showDataSuccess and
        // showDataError.
        mPresenter.attachView(this, getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newPwdEdt = view.findViewById(R.id.find_new_pwd_edt);
        view.findViewById(R.id.find_pwd_submit).setOnClickListener(v ->
                mPresenter.setPassword(mobileNum, verificationCode, newPwdEdt.getText().toString().trim()));
    }

    //PageOne传过来的 手机号和验证码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetPwdOneData(Message message) {
        // Every Message posted on the bus reaches this method on the main thread, so only this
        // page's what value is taken.
        if (message.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            // Element 0 is the phone number and element 1 is the code.
            String[] data = (String[]) message.obj;
            mobileNum = data[0];
            verificationCode = data[1];
        }
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
        ToastUtil.showShort(data.getMessage());
        // Page three picks this up by FORGETPWD_FRAGMENT_THREE, with the phone number as obj.
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_THREE;
        message.obj = mobileNum;
        EventBus.getDefault().post(message);
    }

    @Override
    public void checkVerificationSuccess(PublicStringEntity data) {
    }

    @Override
    public void showDataError(String error) {
        ToastUtil.showShort(error);
    }

}
