/*
 * Activity that only supplies the act_exam_my_collec layout to BaseActivity; injectTarget returns
 * null and every other hook has an empty body.
 */
package com.talrivel.weishiedu.main;

import android.view.View;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;

public class ExamMyCollecAct extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_exam_my_collec;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String msg) {

    }
}
