/*
 * Shows a pager of per-question analysis pages built from the serialized question list in the
 * launching intent, in one of two modes. In review mode every item gets a page, and the pager
 * opens at a 1-based index taken from the intent. In self-evaluation mode only subjective
 * questions get pages: type 5 items, plus type 5 sub-questions of type 6 items. Self-scores arrive
 * as EventBus messages, are stored per question id and forwarded to the presenter; EventBus also
 * reports invalid input, which pins the pager to the faulty page and blocks submission. Submitting
 * asks the presenter to mark the record, and the success callback opens the report screen.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.exam.adapter.QuestionPagerAdapter;
import com.talrivel.weishiedu.exam.contract.ExamSelfEvalContract;
import com.talrivel.weishiedu.exam.entity.ExamEvalMsg;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity;
import com.talrivel.weishiedu.exam.fragment.ExamAnalysisFragment;
import com.talrivel.weishiedu.exam.presenter.ExamSelfEvalPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 试题解析
 */

public class ExamAnalysisActivity extends BaseActivity<ExamSelfEvalPresenter, PublicEntity> implements ExamSelfEvalContract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.analysis_viewpager)
    ViewPager analysisViewpager;
    @BindView(R.id.analysis_to_report_tv)
    TextView analysisToReportTv;
    @BindView(R.id.analysis_to_report)
    LinearLayout analysisToReport;
    /**
     * Assigned in getPresenter; initView calls attachView on it, so getPresenter must have run
     * before initView.
     */
    private ExamSelfEvalPresenter examSelfEvalPresenter;
    private ArrayList<Fragment> fragments;
    private int examType;
    /**
     * Read only outside eval mode; decides whether the report button reopens the report with this
     * data or just closes the screen.
     */
    private boolean isHistoryFrom;
    /**
     * Question items from the intent, shared by initData, the report button and the correction
     * button.
     */
    private List<ExamQuestionEntity.EntityBean.ListBean> datas;
    private ArrayList<QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean> questionsBeanArrayList;
    @BindView(R.id.exam_titleName)
    TextView examTitleName;
    @BindView(R.id.exam_bottom_eval)
    Button examBottomEval;
    @BindView(R.id.exam_bottom_btn)
    LinearLayout examBottomBtn;
    //是否从真题自评界面进入
    private boolean isEval;
    //记录ID
    private int recordId;
    /**
     * 1-based number of the page whose score input is invalid, taken from arg1 of a what-123
     * message.
     */
    private int pageIndex;
    /**
     * Set by a what-123 message and cleared by a what-124 message; while true, page changes snap
     * back to pageIndex and submission is refused.
     */
    private boolean isInputError;
    /**
     * Latest self-score per question id, so a second score for the same id replaces the first.
     * Only initData creates it, and only in eval mode.
     */
    private Map<Integer, Integer> selfEvalMap;
    //主观题总题总数
    private int questionCount;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.analysis_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_analysis;
    }

    @Override
    public ExamSelfEvalPresenter getPresenter() {
        examSelfEvalPresenter = new ExamSelfEvalPresenter(this);
        return examSelfEvalPresenter;
    }

    @Override
    protected void initView() {
        RichText.initCacheDir(this);
        examSelfEvalPresenter.attachView(this, this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When the extras are absent, examType falls back to 0 and recordId to -1; both are passed
        // on unchanged to the report screen.
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);

        isEval = getIntent().getBooleanExtra(Constant.EXAM_EVAL_KEY, false);
        // Eval mode swaps the bottom bar for the single submit button and never reads
        // HISTORY_TO_ANALYSIS, so isHistoryFrom stays false.
        if (isEval) {
            examTitleName.setText("真题自评");
            examBottomBtn.setVisibility(View.GONE);
            examBottomEval.setVisibility(View.VISIBLE);
        } else {
            isHistoryFrom = getIntent().getBooleanExtra(Constant.HISTORY_TO_ANALYSIS, false);
            // Only type 1 relabels the report button; other types keep the layout's text.
            if (examType == 1) {
                analysisToReportTv.setText(getString(R.string.exam_report));
            }
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        // If the lists already exist they are cleared rather than reallocated, so a repeated call
        // starts the page list from empty.
        if (questionsBeanArrayList == null) {
            questionsBeanArrayList = new ArrayList<>();
        } else {
            questionsBeanArrayList.clear();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        analysisViewpager.addOnPageChangeListener(this);
        // Unchecked cast: the extra must be a serialized List of ListBean. If the extra is
        // missing, datas is null and the size() calls below throw NullPointerException.
        datas = (List<ExamQuestionEntity.EntityBean.ListBean>) getIntent().getSerializableExtra(Constant.EXAM_REPORT_TO_ANALYSIS);
        if (isEval) {
            selfEvalMap = new HashMap<>();
            // nowNum numbers pages 1, 2, 3 across both branches. For items [type 5, type 6 with
            // sub-types 5, 1, 5, type 1], the pages are numbered 1, 2 and 3, and the type 1 items
            // get no page.
            int nowNum = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getExamQuestion().getTemplateContent().getType() == 5) {
                    //主观题总题总数
                    questionCount++;
                    nowNum++;
                    ExamAnalysisFragment examFragment = new ExamAnalysisFragment();
                    Bundle bundle = new Bundle();
                    // At this point questionCount holds the running count of pages so far, not the
                    // final total; getTotalQuestion returns the total once the loop has finished.
                    bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
                    bundle.putInt(Constant.EXAM_NOW_NUM, nowNum);
                    bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                    bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                    examFragment.setArguments(bundle);
                    fragments.add(examFragment);
                } else if (datas.get(i).getExamQuestion().getTemplateContent().getType() == 6) {
                    //含子题的题目，逐个检查子题
                    for (int j = 0; j < datas.get(i).getExamQuestion().getTemplateContent().getSubTrunkList().size(); j++) {
                        // Each type 5 sub-question gets its own page, but that page receives the
                        // whole parent item, not the sub-question.
                        if (datas.get(i).getExamQuestion().getTemplateContent().getSubTrunkList().get(j).getType() == 5) {
                            //主观题总题总数
                            questionCount++;
                            nowNum++;
                            ExamAnalysisFragment examFragment = new ExamAnalysisFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
                            bundle.putInt(Constant.EXAM_NOW_NUM, nowNum);
                            bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                            bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                            examFragment.setArguments(bundle);
                            fragments.add(examFragment);
                        }
                    }
                }
            }
            // No starting page is set in eval mode, so the pager opens on the first subjective
            // question.
            QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            analysisViewpager.setAdapter(questionPagerAdapter);

        } else {
            // This local hides the field: every page here gets the full item count as its total,
            // and the field questionCount stays unchanged.
            int questionCount = datas.size();
            int nowNum = 0;
            for (int i = 0, j = datas.size(); i < j; i++) {
                nowNum++;
                ExamAnalysisFragment examFragment = new ExamAnalysisFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
                bundle.putInt(Constant.EXAM_NOW_NUM, nowNum);
                bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                examFragment.setArguments(bundle);
                fragments.add(examFragment);
            }
            QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            analysisViewpager.setAdapter(questionPagerAdapter);
            // EXAM_QUESTION_INDEX is 1-based, hence the minus one: index 3 opens position 2. The
            // false argument skips the scroll animation.
            int questionIndex = getIntent().getIntExtra(Constant.EXAM_QUESTION_INDEX, -1);
            analysisViewpager.setCurrentItem(questionIndex - 1, false);
        }
    }

    //获取主观题总题总数
    public int getTotalQuestion() {
        return questionCount;
    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {
        // View callback for a successful presenter request. It opens the report for the same
        // record and type, then finishes this screen.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        startActivity(ExamExerciseReportActivity.class, bundle);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evalError(Message msg) {
        // Only what values 123 and 124 are handled; any other Message posted on the bus leaves the
        // error state untouched.
        if (msg.what == 123) {
            pageIndex = msg.arg1;
            Log.i("zqmsg", "evalError: ---" + pageIndex);
            isInputError = true;
        } else if (msg.what == 124) {
            isInputError = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelfScore(ExamEvalMsg msg) {
        // The score is recorded locally, then sent to the presenter as strings together with its
        // type and index. In this class the map serves only as the non-empty check on submit.
        selfEvalMap.put(msg.questionId, msg.self_score);
        Logger.i("试题记录的ID" + msg.questionId);
        mPresenter.examMarkScore(String.valueOf(msg.questionId),
                String.valueOf(msg.type),
                String.valueOf(msg.index),
                String.valueOf(msg.self_score));
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    //解除注册
    @Override
    public void unRegisterSomething() {
        // Releases RichText resources and unregisters from EventBus; the isRegistered guard makes
        // a second call harmless.
        RichText.clear(this);
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setAdapter() {

    }

    @OnClick({R.id.analysis_back, R.id.analysis_to_report, R.id.analysis_question_correction, R.id.exam_bottom_eval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.analysis_back:
                finish();
                break;
            case R.id.analysis_to_report:
                // When opened from history, this reopens the report with the current question
                // list, type and record before closing; otherwise it only closes.
                if (isHistoryFrom) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.ANALYSIS_TO_REPORT_DATA, (Serializable) datas);
                    bundle.putBoolean(Constant.ANALYSIS_TO_REPORT, true);
                    bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
                    bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
                    startActivity(ExamExerciseReportActivity.class, bundle);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.analysis_question_correction:
                // The pager position is used directly as an index into datas, which matches the
                // one-page-per-item layout built in review mode.
                int currentItem = analysisViewpager.getCurrentItem();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_QUESTION_ID_KEY, datas.get(currentItem).getId());
                startActivity(ErrorCorrectionActivity.class, bundle);
                break;
            case R.id.exam_bottom_eval:
                // Checks run in order: at least one self-score must exist, then no page may be
                // flagged with invalid input, and only then is the whole record submitted by its
                // id.
                if (selfEvalMap.isEmpty()) {
                    showShortToast("您还没有任何自评分数!");
                } else if (isInputError) {
                    showShortToast("您输入的分值有误,请检查重新输入");
                } else {
                    examSelfEvalPresenter.examMark(String.valueOf(recordId));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // While a score is flagged invalid, any page change is undone after 300 ms. The pager
        // jumps back to pageIndex minus one (pageIndex is 1-based) without animation, and a toast
        // asks for the value to be fixed.
        if (isInputError) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    analysisViewpager.setCurrentItem(pageIndex - 1, false);
                    showShortToast("请修改您输入的分值");
                }
            }, 300);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
