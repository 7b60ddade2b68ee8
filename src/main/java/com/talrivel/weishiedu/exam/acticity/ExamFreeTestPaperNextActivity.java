/*
 * Second step of building a custom exam. It reads a `CustomQuestionEntity` from the intent, and
 * the entity's compose value picks the mode. In mode 1 it requests question types from the
 * presenter and lists them in the `RecyclerView` through `ExamFreeTestAdapter`. In mode 2 it shows
 * a seek bar whose progress is written into the compose number. The start button checks that at
 * least one question was chosen, serializes the edited entity with Gson and hands it to the
 * presenter. The presenter then calls back `showDataSuccess`, `showDataError` or `showExam`.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.AppManager;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.exam.adapter.ExamFreeTestAdapter;
import com.talrivel.weishiedu.exam.contract.ExamFreeNextContract;
import com.talrivel.weishiedu.exam.entity.CreateCustomExamEntity;
import com.talrivel.weishiedu.exam.entity.CustomQuestionEntity;
import com.talrivel.weishiedu.exam.entity.QuestionType;
import com.talrivel.weishiedu.exam.presenter.ExamFreeNextPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.ToastUtil;

public class ExamFreeTestPaperNextActivity extends BaseActivity<ExamFreeNextPresenter, QuestionType> implements ExamFreeNextContract.View {

    @BindView(R.id.free_exam_RecyclerView)
    RecyclerView freeExamRecyclerView;
    @BindView(R.id.exam_totalNum)
    TextView examTotalNum;
    @BindView(R.id.exam_totalNum_seek)
    SeekBar examTotalNumSeek;
    @BindView(R.id.free_card_view)
    CardView freeCardView;

    private ExamFreeTestAdapter examFreeTestAdapter;
    /**
     * Set only by `getPresenter`. `initView` and `reloadActivity` call through it, so they depend
     * on `getPresenter` having run first.
     */
    private ExamFreeNextPresenter examFreeNextPresenter;
    /**
     * The rules object that gets submitted. The seek bar and the type list both write into its
     * compose part before `startBeginExam` serializes it.
     */
    private CustomQuestionEntity questionEntity;


    /**
     * Mode read once in `initView`. The code handles 1 (per-type counts) and 2 (total count), and
     * any other value takes the total-count check on start.
     */
    private int value;

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper_next;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.free_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Reload repeats only the question type request, whatever the mode.
        examFreeNextPresenter.getExamQuestionType();
    }

    @Override
    public ExamFreeNextPresenter getPresenter() {
        examFreeNextPresenter = new ExamFreeNextPresenter(this);
        return examFreeNextPresenter;
    }

    @Override
    protected void initView() {
        // The view is attached before any request is made, so that results have somewhere to be
        // delivered.
        examFreeNextPresenter.attachView(this, this);
        //试卷列表
        freeExamRecyclerView.setHasFixedSize(true);
        freeExamRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        questionEntity = (CustomQuestionEntity) getIntent().getSerializableExtra(Constant.EXAM_GROUP_KEY);
        // The mode arrives as a string, for example "2" parses to 2. A non-numeric value throws
        // `NumberFormatException` here.
        value = Integer.parseInt(questionEntity.getCompose().getValue());
        //数据请求
        switch (value) {
            case 1://类型
                freeCardView.setVisibility(View.GONE);
                freeExamRecyclerView.setVisibility(View.VISIBLE);
                //请求题目
                examFreeNextPresenter.getExamQuestionType();
                break;
            case 2://总数
                freeCardView.setVisibility(View.VISIBLE);
                freeExamRecyclerView.setVisibility(View.GONE);
                // Keeps the label and the entity in step. Dragging to 15 sets the text to "15" and
                // the compose number to "15".
                examTotalNumSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                        questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Writes the same values again on release, with the final progress.
                        examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                        questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                    }
                });
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setAdapter() {


    }

    @Override
    public void showDataSuccess(QuestionType questionType) {
        Log.i("wtf", "size:" + questionType.getEntity().size());
        // A new adapter is built on every successful load, so a reload replaces the previous list
        // rather than appending to it.
        examFreeTestAdapter = new ExamFreeTestAdapter(R.layout.item_free_test, questionType.getEntity(), freeExamRecyclerView);
        freeExamRecyclerView.setAdapter(examFreeTestAdapter);
    }

    @Override
    public void showDataError(String error) {
        ToastUtil.show(error, Toast.LENGTH_SHORT);
    }

    @Override
    public void applyResult() {
    }

    /**
     * The binding class wires these two ids to this method through `DebouncingOnClickListener`.
     */
    @OnClick({R.id.freedom_back, R.id.freedom_begin_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.freedom_begin_exam:
                // Any value other than 1 takes the total-count branch below. Without the question
                // types (not loaded yet, or their load failed) there is nothing to add.
                if (value == 1 && examFreeTestAdapter == null) {
                    ToastUtil.showLong("请多添加几道试题");
                } else if (value == 1) {
                    //请检查是否每种类型数量都是0
                    //如果每种类型都是0，提示一句，最少添加一道题如果不是每一种都是0则提交开始测试
                    int length = examFreeTestAdapter.getTypeList().size();
                    int numberZero = 0;
                    // Counts the types whose number is exactly "0". For example, "0", "5", "0"
                    // gives 2, which is not equal to 3, so the exam starts. All "0" gives 3, which
                    // equals 3, so a toast is shown. An empty list gives 0, which equals 0, so it
                    // also shows the toast.
                    for (int i = 0; i < length; i++) {
                        CustomQuestionEntity.ComposeBean.TypeBean typeBean = examFreeTestAdapter.getTypeList().get(i);
                        if (typeBean.getNumber().equals("0")) {
                            numberZero = numberZero + 1;
                        }
                    }
                    if (numberZero == examFreeTestAdapter.getTypeList().size()) {
                        ToastUtil.showLong("请多添加几道试题");
                    } else {
                        // The counts edited in the adapter are copied into the entity before
                        // serialization. Without this, the JSON would carry the types as they came
                        // in through the intent.
                        questionEntity.getCompose().setType(examFreeTestAdapter.getTypeList());
                        startBeginExam();
                    }
                } else {
                    // Mode 2 checks the label text, which the seek bar listener updates, rather
                    // than the entity's number.
                    if (!examTotalNum.getText().toString().equals("0")) {
                        startBeginExam();
                    } else {
                        ToastUtil.showLong("请多添加几道试题");
                    }
                }
                break;
        }
    }

    /**
     * The whole entity, mode value included, becomes the JSON body. The created exam comes back
     * through `showExam`.
     */
    private void startBeginExam() {
        Gson gson = new Gson();
        String json = gson.toJson(questionEntity);
        Log.i("wtf", "自由组卷规则Json：" + json);
        mPresenter.startExamFreeCustom(json);
    }

    @Override
    public void showExam(CreateCustomExamEntity customExamEntity) {
        // The earlier setup activity is closed as well as this one, so that leaving the exam does
        // not return to either setup screen.
        AppManager.getAppManager().finishActivity(ExamFreeTestPaperActivity.class);
        ExamBeginAcitivity.start(this, customExamEntity.getEntity());
        finish();
    }


}
