/*
 * Runs a timed exam over a paper handed in through start. initView flattens the paper's question
 * types into one ViewPager page per question and builds a comma-joined id list and an answer array
 * of the same length, whose slots getAnswer and setAnswer expose by page index. initData starts a
 * one-second tick that counts elapsed seconds until unRegisterSomething removes it. The
 * show-answer flag is flipped in place or returned from ExamSettingActivity, and either way it is
 * pushed to every page. 交卷 sends the name, ids and answers through the presenter, and
 * showDataSuccess picks the next screen.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.exam.adapter.QuestionPagerAdapter;
import com.talrivel.weishiedu.exam.contract.ExamBeginContract;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean;
import com.talrivel.weishiedu.exam.fragment.ExamQuestionFragment;
import com.talrivel.weishiedu.exam.presenter.ExamBeginPresenter;
import com.talrivel.weishiedu.util.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 考试: one page per question of the paper, the time used against the limit, the answer card,
 * the show-answer setting, and 交卷, which the server scores and records.
 */
public class ExamBeginAcitivity extends BaseActivity<ExamBeginPresenter, ExamQuestionEntity> implements ExamBeginContract.View {
    /**
     * Request code for the settings screen. onActivityResult applies a result only when this and
     * SETTING_RESULT both match, so a cancelled return leaves showAnswer unchanged.
     */
    private static final int SETTING_REQUEST = 1;
    private static final int SETTING_RESULT = 802;

    @BindView(R.id.exam_titleName)
    TextView examTitleName;
    @BindView(R.id.exam_setting)
    ImageView examSetting;
    @BindView(R.id.exam_viewpager)
    ViewPager examViewpager;
    @BindView(R.id.exam_answer_time)
    TextView examAnswerTime;
    @BindView(R.id.exam_true_answer_time)
    TextView examTrueAnswerTime;
    @BindView(R.id.exam_bottom_btn)
    LinearLayout bottomBtn;
    @BindView(R.id.exam_change_answer)
    LinearLayout examChangeAnswer;

    private QuestionContentEntity.EntityBean paper;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Question ids in page order, joined by commas; for example, ids 7, 9 and 12 give "7,9,12".
     * Entries line up index for index with answers.
     */
    private final StringBuilder ids = new StringBuilder();
    /**
     * One slot per page, indexed like fragments; an empty string marks an unanswered question on
     * the answer card.
     */
    private String[] answers;
    private boolean showAnswer;
    /**
     * Elapsed seconds, counted up from 0 by tick.
     */
    private int seconds;
    private final Handler handler = new Handler();
    /**
     * Reposts itself each second, so it keeps running until removeCallbacks in
     * unRegisterSomething; posting it a second time would double the count rate.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * The paper goes in as an extra that initView reads back with getSerializableExtra, so
     * QuestionContentEntity.EntityBean must stay Serializable.
     */
    public static void start(Context context, QuestionContentEntity.EntityBean paper) {
        context.startActivity(new Intent(context, ExamBeginAcitivity.class).putExtra(Constant.EXAM_DATA, paper));
    }

    @Override
    public int getLayoutId() {
        return R.layout.paper_begin;
    }

    @Override
    public ExamBeginPresenter getPresenter() {
        return new ExamBeginPresenter(this);
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        paper = (QuestionContentEntity.EntityBean) getIntent().getSerializableExtra(Constant.EXAM_DATA);
        examTitleName.setText(paper.getName());
        examTrueAnswerTime.setText("/" + paper.getTime() + "分钟");
        // The first pass counts the questions across all types so every page can be told the
        // total; for example, types of 10 and 5 questions give 15 pages.
        int total = 0;
        for (ExamPaperQuestionTypeListBean type : paper.getExamPaperQuestionTypeList()) {
            total += type.getExamPaperQuestionList().size();
        }
        for (ExamPaperQuestionTypeListBean type : paper.getExamPaperQuestionTypeList()) {
            for (ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean question : type.getExamPaperQuestionList()) {
                // fragments.size() before the add is the new page's zero-based index, which is
                // also its slot in answers.
                fragments.add(ExamQuestionFragment.newInstance(fragments.size(), total, type.getName(), question));
                // Puts a comma only between ids, never before the first one.
                ids.append(ids.length() == 0 ? "" : ",").append(question.getId());
            }
        }
        answers = new String[total];
        // Filled with empty strings so getAnswer never returns null and the answer card's isEmpty
        // check works for untouched questions.
        Arrays.fill(answers, "");
        examViewpager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {
        // Shows 00:00 at once; the first tick lands a second later and shows 00:01.
        showTime();
        handler.postDelayed(tick, 1000);
    }

    private void showTime() {
        // Shows two-digit minutes and seconds, so 125 seconds reads 02:05; from 100 minutes on,
        // the minute part grows to three digits.
        examAnswerTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * index is the page index from initView; the array is sized to the question total, so any
     * index outside 0..total-1 throws.
     */
    public String getAnswer(int index) {
        return answers[index];
    }

    public void setAnswer(int index, String answer) {
        answers[index] = answer;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    /**
     * Stores the flag and pushes it to every page; each page must be an ExamQuestionFragment or
     * the cast fails.
     */
    private void setShowAnswer(boolean show) {
        showAnswer = show;
        for (Fragment fragment : fragments) {
            ((ExamQuestionFragment) fragment).showAnswer(show);
        }
    }

    @OnClick({R.id.exam_setting, R.id.exam_answer_time, R.id.exam_true_answer_time, R.id.exam_change_answer,
            R.id.exam_back, R.id.exam_question_card, R.id.exam_put_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_setting:
                // Sends the current flag so the settings screen opens with it; the choice comes
                // back through onActivityResult.
                startActivityForResult(new Intent(this, ExamSettingActivity.class).putExtra(Constant.EXAM_SHOW_ANSWER, showAnswer), SETTING_REQUEST);
                break;
            case R.id.exam_change_answer:
                setShowAnswer(!showAnswer);
                break;
            case R.id.exam_back:
                finish();
                break;
            case R.id.exam_question_card:
                // One row per question; for example, once slot 2 holds a non-empty answer its row
                // reads "第3题    已答". Tapping a row moves the pager to that index.
                String[] items = new String[answers.length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = "第" + (i + 1) + "题    " + (answers[i].isEmpty() ? "未答" : "已答");
                }
                new AlertDialog.Builder(this).setTitle("答题卡")
                        .setItems(items, (dialog, which) -> examViewpager.setCurrentItem(which)).show();
                break;
            case R.id.exam_put_question:
                // Answers go as a JSON array in page order, such as ["A","","B"], matching the
                // order of ids.
                mPresenter.putQuestion(paper.getName(), ids.toString(), new Gson().toJson(answers));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTING_REQUEST && resultCode == SETTING_RESULT) {
            // A missing extra falls back to false.
            setShowAnswer(data.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false));
        }
    }

    /**
     * 交卷成功: a paper with subjective questions goes on to 真题自评, others to the report.
     */
    @Override
    public void showDataSuccess(ExamQuestionEntity data) {
        showShortToast(data.getMessage());
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_RECORD_ID, data.getEntity().getRecordId());
        bundle.putInt(Constant.EXAM_TYPE_KEY, data.getEntity().getFlag());
        // The report is the default. Any question whose template type is 5 or above switches to
        // ExamAnalysisActivity and adds the eval flag and the full question list.
        Class<?> next = ExamExerciseReportActivity.class;
        for (ExamQuestionEntity.EntityBean.ListBean item : data.getEntity().getList()) {
            if (item.getExamQuestion().getTemplateContent().getType() >= 5) {
                next = ExamAnalysisActivity.class;
                bundle.putBoolean(Constant.EXAM_EVAL_KEY, true);
                bundle.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, (Serializable) data.getEntity().getList());
            }
        }
        startActivity(next, bundle);
        // Finishing here means back from the next screen skips the submitted exam.
        finish();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void unRegisterSomething() {
        // Removing the pending tick is the only way the self-reposting loop ends.
        handler.removeCallbacks(tick);
    }
}
