/*
 * Provides a placeholder fragment that inflates fragment_study and leaves every data and view
 * callback empty. getInstance locks around its null check so that concurrent first calls build
 * only one shared instance.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseFragment;

public class ExamFragment extends BaseFragment {

    private static ExamFragment instance;

    public static ExamFragment getInstance() {
        synchronized (ExamFragment.class) {
            if (instance == null) {
                instance = new ExamFragment();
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
        return R.layout.fragment_study;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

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

}
