/*
 * Runs the first step of password recovery: the user enters a mobile number, requests a code, then
 * submits both for checking. Clicks send the trimmed inputs to ForgetPwdFragmentPresenter, which
 * reports back through three callbacks. showDataSuccess means the code was sent and starts the
 * countdown; showDataError shows a toast; checkVerificationSuccess moves to page two. The
 * presenter is created in getPresenter and attached in initView, so getPresenter must run first.
 * applyResult separately posts both inputs on EventBus.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.ForgetPwdFragmentContract;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.entity.PublicStringEntity;
import com.talrivel.weishiedu.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.CountDownTimerUtils;
import com.talrivel.weishiedu.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码第一页
 */
public class ForgetPwdFragmentOne extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {


    private static ForgetPwdFragmentOne instance;
    @BindView(R.id.find_account_edt)
    EditText findAccountEdt;
    @BindView(R.id.find_verification_code_edt)
    EditText findVerificationCodeEdt;
    @BindView(R.id.forget_pwd_fragment_getVerfication)
    TextView forgetPwdFragmentGetVerfication;
    @BindView(R.id.find_next)
    TextView findNext;
    private ForgetPwdFragmentPresenter forgetPwdFragmentPresenter;
    private String mobileNum;
    private String verificationCode;

    public static ForgetPwdFragmentOne getInstance() {
        synchronized (ForgetPwdFragmentOne.class) {
            if (instance == null) {
                instance = new ForgetPwdFragmentOne();
            }
        }
        return instance;
    }


    @Override
    public void applyResult() {
        // Reads the fields afresh instead of using the cached strings, so the message carries what
        // is on screen now. obj is a two-element array: number first, code second.
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_TWO;
        mobileNum = findAccountEdt.getText().toString().trim();
        verificationCode = findVerificationCodeEdt.getText().toString().trim();
        message.obj = new String[]{mobileNum, verificationCode};
        EventBus.getDefault().post(message);

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_one;
    }

    @Override
    protected void initView() {
        Log.i("yeyeye", "第一页初始化");
        // The presenter field is only assigned in getPresenter, so this line meets a null field if
        // initView runs before it.
        forgetPwdFragmentPresenter.attachView(this, getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int injectTarget() {
        return R.id.forget_pwd_fragment_one_card_view;
    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        // Each call builds a new presenter and overwrites the field, so initView attaches
        // whichever one was built most recently.
        forgetPwdFragmentPresenter = new ForgetPwdFragmentPresenter(getActivity());
        return forgetPwdFragmentPresenter;
    }

    @Override
    public void showDataError(String error) {
        ToastUtil.showShort(error);
    }


    /**
     * 获取验证码
     *
     * @param data
     */
    @Override
    public void showDataSuccess(PublicEntity data) {
        ToastUtil.showShort(data.getMessage());

        // Starts a countdown on the get-code button, passing 60000 and 1000 as its timing
        // arguments, right after the code request succeeds.
        new CountDownTimerUtils(getActivity(), forgetPwdFragmentGetVerfication, 60000, 1000).start();
    }


    @OnClick({R.id.forget_pwd_fragment_getVerfication, R.id.find_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_fragment_getVerfication:
                // Nothing is checked locally: a blank field is trimmed and passed on as an empty
                // string, and the presenter decides what happens.
                mobileNum = findAccountEdt.getText().toString().trim();
                    forgetPwdFragmentPresenter.getVerificationCode(mobileNum);
                break;
            case R.id.find_next:
                //检查用户名,验证码是否正确
                mobileNum = findAccountEdt.getText().toString().trim();
                verificationCode = findVerificationCodeEdt.getText().toString().trim();
                // Does not advance by itself; moving on waits for checkVerificationSuccess.
                forgetPwdFragmentPresenter.checkVerification(mobileNum, verificationCode);
                break;
        }
    }

    /**
     * 检查用户名和验证码
     *
     * @param data
     */
    @Override
    public void checkVerificationSuccess(PublicStringEntity data) {
        // Re-reads both fields instead of reusing the values sent for checking, so if the text was
        // edited while the check ran, the edited text moves on.
        mobileNum = findAccountEdt.getText().toString().trim();
        verificationCode = findVerificationCodeEdt.getText().toString().trim();
        forgetPwdFragmentPresenter.moveToPageTwo(mobileNum,verificationCode);
    }
}
