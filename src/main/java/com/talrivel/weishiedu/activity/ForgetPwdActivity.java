/*
 * Hosts the password-reset flow as three pages stacked in one container. It changes which page is
 * visible when EventBus delivers a Message whose what is FORGETPWD_FRAGMENT_TWO or
 * FORGETPWD_FRAGMENT_THREE, and any other code is ignored. current tracks the visible page, so
 * each switch hides exactly that page and shows the requested one.
 */
package com.talrivel.weishiedu.activity;

import android.os.Message;
import android.support.v4.app.Fragment;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.fragment.ForgetPwdFragmentOne;
import com.talrivel.weishiedu.fragment.ForgetPwdFragmentThree;
import com.talrivel.weishiedu.fragment.ForgetPwdFragmentTwo;
import com.talrivel.weishiedu.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码: the three pages are added at once (so each is listening before the page before it
 * posts) and shown in turn on FORGETPWD_FRAGMENT_TWO and FORGETPWD_FRAGMENT_THREE.
 */
public class ForgetPwdActivity extends BaseActivity {
    /**
     * Page two is kept in a field so that later hide and show calls refer to the same instance
     * that was added.
     */
    private final Fragment pageTwo = new ForgetPwdFragmentTwo();
    private Fragment current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        findViewById(R.id.forget_pwd_back).setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // current starts as page one, the only page the initial commit leaves visible.
        current = ForgetPwdFragmentOne.getInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.forget_pwd_container, current)
                .add(R.id.forget_pwd_container, pageTwo)
                .add(R.id.forget_pwd_container, ForgetPwdFragmentThree.getInstance())
                .hide(pageTwo)
                .hide(ForgetPwdFragmentThree.getInstance())
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePage(Message message) {
        switch (message.what) {
            case Constant.FORGETPWD_FRAGMENT_TWO:
                showPage(pageTwo);
                break;
            case Constant.FORGETPWD_FRAGMENT_THREE:
                showPage(ForgetPwdFragmentThree.getInstance());
                break;
        }
    }

    private void showPage(Fragment page) {
        // Hide and show happen in one transaction, so after the commit only the new page is
        // visible; current is then moved to it for the next switch.
        getSupportFragmentManager().beginTransaction().hide(current).show(page).commit();
        current = page;
    }

    @Override
    public void unRegisterSomething() {
        // Unregistering in teardown stops later page messages from reaching a closed screen.
        EventBus.getDefault().unregister(this);
    }

}
