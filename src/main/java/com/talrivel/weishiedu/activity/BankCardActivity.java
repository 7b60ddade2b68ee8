/*
 * Bank card screen that only supplies the activity_bank_card layout to BaseActivity; its view
 * target is null and its data, adapter and result hooks do nothing.
 */
package com.talrivel.weishiedu.activity;

import android.view.View;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;

/**
 * 银行卡
 */

public class BankCardActivity extends BaseActivity {

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        // The only behaviour here: BaseActivity gets the layout resource to inflate.
        return R.layout.activity_bank_card;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }


    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }
}
