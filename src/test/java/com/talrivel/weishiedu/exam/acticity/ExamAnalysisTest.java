/*
 * Tests the answer-analysis screen, which gets the question list of record 1 as an extra and pages
 * through it with a ViewPager. In eval mode it lets the user self-score subjective questions. open
 * builds the extra from the server's stored record, so the screen and the server agree. page moves
 * the pager and reads the fragment view at that position. The self-score tests read the server's
 * record after each action to see what the screen sent.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.adapter.QuestionPagerAdapter;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity.EntityBean.ListBean;
import com.talrivel.weishiedu.util.Constant;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamAnalysisTest extends AppTest {
    private ExamAnalysisActivity act;
    private ViewPager pager;

    /** Starts the screen as MyHomeworkFragment does, with record 1 of user 1. */
    private void open(boolean eval, boolean history, int index) {
        login(1);
        // The record's list JSON is parsed into ListBeans so the extra has the type the screen
        // reads.
        ArrayList<ListBean> list = new Gson().fromJson(record().get("list"), new TypeToken<ArrayList<ListBean>>() {
        }.getType());
        act = launch(ExamAnalysisActivity.class, new Intent().putExtra(Constant.EXAM_REPORT_TO_ANALYSIS, list)
                .putExtra(Constant.EXAM_TYPE_KEY, 1).putExtra(Constant.HISTORY_TO_ANALYSIS, history)
                .putExtra(Constant.EXAM_RECORD_ID, 1).putExtra(Constant.EXAM_EVAL_KEY, eval)
                .putExtra(Constant.EXAM_QUESTION_INDEX, index));
        pager = act.findViewById(R.id.analysis_viewpager);
    }

    private JsonObject record() {
        return server.data.getAsJsonObject("exam").getAsJsonArray("records").get(0).getAsJsonObject();
    }

    private View page(int position) {
        // Jumps without smooth scrolling and then idles, so the page's fragment exists before its
        // view is read.
        pager.setCurrentItem(position, false);
        idle();
        return ((QuestionPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private void score(int position, String value) {
        ((EditText) page(position).findViewById(R.id.exam_analysis_score)).setText(value);
    }

    @Test
    public void analysisOpensAtIndexAndReportFollowsHistory() {
        open(false, true, 4);
        // Index 4 opens pager item 3, so the index counts from 1.
        assertEquals(3, pager.getCurrentItem());
        // Texts are joined with newlines, so a part cannot match across two views.
        String shown = String.join("\n", texts(page(3)));
        for (String part : new String[]{"4/4", "阅读材料", "请提出两条改进建议。", "A. 讲授法", "您的答案: B；教师让学生充分讨论；增加小组展示",
                "正确答案: B  体现了学生的主体地位", "解析: 材料题按要点给分。"}) {
            assertTrue(part, shown.contains(part));
        }
        // With history true, the report opens with ANALYSIS_TO_REPORT set and the analysis closes.
        click(act.findViewById(R.id.analysis_to_report));
        Intent report = nextStarted(act);
        assertEquals(ExamExerciseReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra(Constant.ANALYSIS_TO_REPORT, false));
        assertTrue(act.isFinishing());

        open(false, false, 1);
        // With history false, the same button starts nothing and only closes the screen.
        click(act.findViewById(R.id.analysis_to_report));
        assertNull(nextStarted(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void correctionOpensWithQuestionIdAndBackCloses() {
        open(false, true, 4);
        click(act.findViewById(R.id.analysis_question_correction));
        Intent next = nextStarted(act);
        assertEquals(ErrorCorrectionActivity.class.getName(), next.getComponent().getClassName());
        // The correction screen gets id 104, the question on the page shown.
        assertEquals(104, next.getIntExtra(Constant.EXAM_QUESTION_ID_KEY, 0));
        click(act.findViewById(R.id.analysis_back));
        assertTrue(act.isFinishing());
    }

    @Test
    public void evalPagesAreSubjectiveOnesWithSubQuestionsOfType6() {
        open(true, true, -1);
        // Eval mode hides the bottom button bar and keeps only three pages. Each page starts with
        // its position out of 3 and shows its full marks of 10, 8 and 5.
        assertEquals(View.GONE, act.findViewById(R.id.exam_bottom_btn).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        String[] want = {"(满分10分)", "简述教育的社会功能。", "(满分8分)", "请评析该教师的做法。", "(满分5分)", "请提出两条改进建议。"};
        for (int i = 0; i < 3; i++) {
            String shown = String.join(" ", texts(page(i)));
            assertTrue(shown, shown.startsWith((i + 1) + "/3") && shown.contains(want[2 * i]) && shown.contains(want[2 * i + 1]));
        }
    }

    @Test
    public void selfScoresAreSentAtOnceAndSubmitMarksRecord() {
        open(true, true, -1);
        click(act.findViewById(R.id.exam_bottom_eval));
        // Submitting with no score entered is refused with a toast.
        assertEquals("您还没有任何自评分数!", lastToast());
        score(1, "7");
        JsonObject sub = record().getAsJsonArray("list").get(3).getAsJsonObject();
        // The score for page 1 is sent as soon as it is typed and stored on list item 3 of the
        // record as {"1":7}.
        waitUntil(() -> sub.has("selfScores"));
        assertEquals("{\"1\":7}", sub.get("selfScores").toString());
        click(act.findViewById(R.id.exam_bottom_eval));
        waitUntil(act::isFinishing);
        // Submitting finishes the screen, sets the record's score to 11, marks it and opens the
        // report for record 1.
        assertEquals(11, record().get("score").getAsInt());
        assertTrue(record().get("marked").getAsBoolean());
        Intent report = nextStarted(act);
        assertEquals(ExamExerciseReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra(Constant.EXAM_RECORD_ID, 0));
    }

    @Test
    public void scoreAboveFullMarksBlocksPagingAndSubmit() {
        open(true, true, -1);
        score(0, "5");
        // Page 1 has full marks of 8, so 9 is too high.
        score(1, "9");
        page(2);
        // After 300 ms of main-looper time, the pager is back on page 1 and the toast asks for the
        // score to be fixed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("请修改您输入的分值", lastToast());
        click(act.findViewById(R.id.exam_bottom_eval));
        // Submit is refused while the too-high score stays. Lowering it to the full 8 lets submit
        // finish the screen.
        assertEquals("您输入的分值有误,请检查重新输入", lastToast());
        score(1, "8");
        click(act.findViewById(R.id.exam_bottom_eval));
        waitUntil(act::isFinishing);
    }
}
