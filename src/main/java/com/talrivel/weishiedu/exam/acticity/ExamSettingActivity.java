/*
 * Lets the user choose whether exam answers are shown, through a checkbox whose checked state
 * means answers are hidden. initData reads the current setting from the starting intent and sets
 * the box to its opposite. Leaving by the back view or the back key calls finishBack, which
 * converts the box back to the setting and returns it as a result with code 802. For example, an
 * incoming true leaves the box unchecked, and if the user does not touch it the result carries
 * true again.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.util.Constant;

public class ExamSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.exam_setting_back)
    ImageView examSettingBack;
    @BindView(R.id.exam_set_answerbox)
    CheckBox examSetAnswerbox;
    private boolean isShowAnswer = false;
    /**
     * Passed to setResult as the result code in place of RESULT_OK, so a caller has to check for
     * this value.
     */
    private int RESULTCODE = 802;

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_setting;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean showAnswer = intent.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false);
        if (showAnswer){
            examSetAnswerbox.setChecked(false);
        }else {
            examSetAnswerbox.setChecked(true);
        }
        // The listener is attached after the initial setChecked, so that programmatic change does
        // not reach onCheckedChanged.
        examSetAnswerbox.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.exam_setting_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.exam_setting_back) {
            finishBack();
        }
    }

    /**
     * Recomputes the flag from the box state at exit, so the returned value matches the box
     * whether or not onCheckedChanged ran.
     */
    private void finishBack(){
        Intent intent = new Intent();
        if (!examSetAnswerbox.isChecked()){
            isShowAnswer = true;//true代表显示答案
        }else {
            isShowAnswer = false;//false代表不显示答案
        }
        intent.putExtra(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
        setResult(RESULTCODE, intent);
        finish();
    }

    /**
     * The back key takes the same path as the back view, so the setting is returned either way.
     */
    @Override
    public void onBackPressedEvent() {
        finishBack();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked){
            isShowAnswer = true;//true代表显示答案
        }else {
            isShowAnswer = false;//false代表不显示答案
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String data) {

    }

    @Override
    public void showDataSuccess(Object data) {

    }
}
