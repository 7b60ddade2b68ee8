/*
 * Drives the free-paper flow and the past-paper flow end to end against the test server that the
 * base class holds. The rule helper fills in step 1 and returns the intent it starts. Tests then
 * launch step 2 with that intent, and begin builds the paper, checks that both steps closed and
 * returns the paper entity the exam screen receives. The past-paper tests reach the exam screen
 * through a list row, then check paging, the timer, the answer card, submission and the settings
 * result. Several tests edit server.data in place, so later requests see the changed data.
 */
package com.talrivel.weishiedu.exam;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.Gson;
import com.google.gson.*;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.acticity.*;
import com.talrivel.weishiedu.exam.adapter.*;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity.EntityBean;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.talrivel.weishiedu.util.Constant.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PaperTest extends AppTest {
    /**
     * Step 1 screen, set by rule so tests can reach its views and check that begin closes it as
     * well.
     */
    private ExamFreeTestPaperActivity first;

    /**
     * Logs in user 1 and opens step 1 with the subject JSON the Exam tab passes. It ticks the row
     * given by compose, types the name 自测 and 30 minutes, presses next and returns the intent step
     * 1 started. Every test that needs first calls this before anything else.
     */
    private Intent rule(int compose) {
        login(1);
        first = launch(ExamFreeTestPaperActivity.class, new Intent().putExtra("custom",
                "{\"subjectName\":\"教育学\",\"programId\":11,\"programName\":\"教育学原理\"}"));
        // Tests pass from_error_ll for the question source, question_custom_ll for counts chosen
        // per type, or question_type_unlimit_ll for one total count taken from the seek bar.
        click(first.findViewById(compose));
        ((TextView) first.findViewById(R.id.free_exam_name)).setText("自测");
        ((TextView) first.findViewById(R.id.free_exam_time)).setText("30");
        click(first.findViewById(R.id.freedom_next_step));
        return nextStarted(first);
    }

    /**
     * Compares the activity class an intent targets by name, so a wrong screen fails with both
     * class names shown.
     */
    private static void is(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    // 开始 closes steps 1 and 2 and opens the paper
    private EntityBean begin(Activity next) {
        // Waits for step 2 to finish because it closes only once the paper has come back. It then
        // asserts that step 1 closed too and returns the paper sent under EXAM_DATA.
        click(next.findViewById(R.id.freedom_begin_exam));
        waitUntil(next::isFinishing);
        assertTrue(first.isFinishing());
        Intent exam = nextStarted(next);
        is(ExamBeginAcitivity.class, exam);
        return (EntityBean) exam.getSerializableExtra(EXAM_DATA);
    }

    /**
     * Summarises a paper as one string per question type, in the paper's order, with the name
     * followed by its question count. For example, a 单选题 group holding one question gives 单选题1.
     */
    private static List<String> groups(EntityBean paper) {
        List<String> out = new ArrayList<>();
        paper.getExamPaperQuestionTypeList().forEach(t -> out.add(t.getName() + t.getExamPaperQuestionList().size()));
        return out;
    }

    @Test
    public void step1TogglesRowsAndHandsTheRuleOn() {
        Intent next = rule(R.id.from_error_ll);
        assertTrue(texts(first.getWindow().getDecorView()).containsAll(List.of("教育学", "教育学原理")));
        // rule ticked the from_error row, so from_error must be checked and from_nothing must not
        // be.
        assertTrue(checked(first, R.id.from_error) && !checked(first, R.id.from_nothing));
        click(first.findViewById(R.id.question_type_random_ll));
        assertTrue(checked(first, R.id.question_type_random) && !checked(first, R.id.question_custom));
        is(ExamFreeTestPaperNextActivity.class, next);
        String json = new Gson().toJson(next.getSerializableExtra(EXAM_GROUP_KEY));
        // The rule is serialised with Gson and matched by regex, so name 自测, time 30, source 1,
        // programId 11 and a value 1 must appear in this order. Reordering the rule's fields
        // breaks the match.
        assertTrue(json, json.matches(".*\"name\":\"自测\",\"time\":\"30\",\"source\":\"1\".*\"programId\":11.*\"value\":\"1\".*"));
        click(first.findViewById(R.id.freedom_back));
        assertTrue(first.isFinishing());
    }

    @Test
    public void byTypeNeedsACountThenBuildsThePaper() {
        Intent rule = rule(R.id.question_custom_ll);
        Activity next;
        synchronized (server) { // 开始 before the question types have come
            next = launch(ExamFreeTestPaperNextActivity.class, rule);
            // While the server lock is held, the type list is still empty, so begin must refuse
            // with a toast instead of building a paper.
            click(next.findViewById(R.id.freedom_begin_exam));
            assertEquals("请多添加几道试题", lastToast());
        }
        RecyclerView list = next.findViewById(R.id.free_exam_RecyclerView);
        // The five rows are the question types from the server. Row 0 reads 单选题(共2题) with its
        // count 0 between the minus and plus buttons.
        waitUntil(() -> list.getChildCount() == 5);
        assertEquals(List.of("单选题(共2题)", "-", "0", "+"), texts(list.getChildAt(0)));
        click(next.findViewById(R.id.freedom_begin_exam));
        // The types are shown but every count is still 0, so begin still refuses.
        assertEquals("请多添加几道试题", lastToast());
        // Three plus taps on row 0, one on row 4, then one minus on row 0. The expected 单选题1 shows
        // that the third plus stayed at the two questions available, because 2 minus 1 gives 1.
        for (int row : new int[]{0, 0, 0, 4}) {
            click(list.getChildAt(row).findViewById(R.id.free_type_plus));
        }
        click(list.getChildAt(0).findViewById(R.id.free_type_minus));
        assertEquals(List.of("单选题1", "简答题1"), groups(begin(next)));
    }

    @Test
    public void byTotalTakesTheSeekBarCount() {
        Activity next = launch(ExamFreeTestPaperNextActivity.class, rule(R.id.question_type_unlimit_ll));
        // The seek bar starts with no count, so begin refuses until its progress is set.
        click(next.findViewById(R.id.freedom_begin_exam));
        assertEquals("请多添加几道试题", lastToast());
        ((SeekBar) next.findViewById(R.id.exam_totalNum_seek)).setProgress(3);
        assertEquals("3", ((TextView) next.findViewById(R.id.exam_totalNum)).getText().toString());
        // Progress 3 shows "3" in the label and spreads three questions over the paper, one each
        // of three types.
        assertEquals(List.of("单选题1", "判断题1", "简答题1"), groups(begin(next)));
    }

    @Test
    public void refusedTimeShowsTheServersMessageAndStays() {
        rule(R.id.question_type_unlimit_ll);
        ((TextView) first.findViewById(R.id.free_exam_time)).setText("");
        // Pressing next again with the time cleared makes step 1 start a second intent whose rule
        // has no time.
        click(first.findViewById(R.id.freedom_next_step));
        // This second intent, the one without a time, is what step 2 is launched with.
        Activity next = launch(ExamFreeTestPaperNextActivity.class, nextStarted(first));
        ((SeekBar) next.findViewById(R.id.exam_totalNum_seek)).setProgress(3);
        click(next.findViewById(R.id.freedom_begin_exam));
        // The refusal comes from the server, so the toast appears asynchronously, and step 2 must
        // stay open afterwards.
        waitUntil(() -> "请填写正确的考试时间".equals(lastToast()));
        assertFalse(next.isFinishing());
    }

    private RecyclerView papers(Activity real) {
        RecyclerView list = real.findViewById(R.id.real_topic_recyclerView);
        // Rows appear only after the asynchronous list load, so callers wait here before reading
        // children.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String firstPaper(RecyclerView list) {
        // Reads the name from the adapter's data rather than from row views.
        return ((ExamRealTopicAdapter) list.getAdapter()).getData().get(0).getName();
    }

    /**
     * item is a menu item id, run on the most recent popup, not a position in the menu.
     */
    private static void pick(Activity real, int row, int item) {
        click(real.findViewById(row));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    // the exam a past paper's row opens
    private ExamBeginAcitivity exam(int row) {
        // Tapping a row starts the exam screen only after the paper is fetched, so it waits for a
        // started intent before launching the exam screen with it.
        login(1);
        Activity real = launch(ExamRealTopicTestActivity.class, new Intent());
        click(papers(real).getChildAt(row));
        waitUntil(() -> shadowOf(real).peekNextStartedActivity() != null);
        return launch(ExamBeginAcitivity.class, nextStarted(real));
    }

    @Test
    public void pastPapersListRefreshFilterAndOpen() {
        login(1);
        ExamRealTopicTestActivity real = launch(ExamRealTopicTestActivity.class, new Intent());
        RecyclerView list = papers(real);
        // The server holds four papers at the start.
        assertEquals(4, list.getChildCount());
        JsonArray stored = server.data.getAsJsonObject("paper").getAsJsonArray("papers");
        // A copy of the fourth paper with id 5 makes the refresh show five. It is removed again
        // right after, so later sort and filter requests see the original four.
        JsonObject added = stored.get(3).getAsJsonObject().deepCopy();
        added.addProperty("id", 5);
        stored.add(added);
        ((BGARefreshLayout) real.findViewById(R.id.exam_list_refresh)).beginRefreshing();
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        stored.remove(4);
        pick(real, R.id.real_sort_layout, 1);
        // Sort item 1 puts 教育综合模拟试题(一) first.
        waitUntil(() -> firstPaper(list).equals("教育综合模拟试题(一)"));
        pick(real, R.id.real_classification_layout, 1);
        // Classification item 1 leaves three papers, and filter item 2 then narrows them to one.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        pick(real, R.id.real_filter_layout, 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2023年教育综合真题", firstPaper(list));
        click(real.findViewById(R.id.real_topic_back));
        assertTrue(real.isFinishing());
    }

    @Test
    public void examPagesCardTimeAndSubmit() {
        // Row 3 is 教育综合模拟试题(一), whose paper has five questions.
        ExamBeginAcitivity exam = exam(3);
        assertEquals("教育综合模拟试题(一)", ((TextView) exam.findViewById(R.id.exam_titleName)).getText().toString());
        ViewPager pager = exam.findViewById(R.id.exam_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        TextView time = exam.findViewById(R.id.exam_answer_time);
        assertEquals("00:00", time.getText().toString());
        // One second of main-looper time advances the answer timer from 00:00 to 00:01.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:01", time.getText().toString());
        View page = ((QuestionPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Answering the first option of question 1 makes the card list it as 已答.
        click(((ViewGroup) page.findViewById(R.id.paper_question_options)).getChildAt(0));
        click(exam.findViewById(R.id.exam_question_card));
        AlertDialog card = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("第1题    已答", card.getListView().getAdapter().getItem(0));
        // Choosing card item 2 moves the pager to index 2.
        card.getListView().performItemClick(null, 2, 0);
        assertEquals(2, pager.getCurrentItem());
        // Records are read before submitting. The submission adds the fourth record, whose id 4 is
        // what the report screen receives.
        JsonArray records = server.data.getAsJsonObject("exam").getAsJsonArray("records");
        click(exam.findViewById(R.id.exam_put_question));
        waitUntil(exam::isFinishing);
        assertEquals("交卷成功,得分2分", lastToast());
        assertEquals(4, records.size());
        Intent report = nextStarted(exam);
        is(ExamExerciseReportActivity.class, report);
        assertEquals(4, report.getIntExtra(EXAM_RECORD_ID, 0));
    }

    @Test
    public void settingShowsTheChoiceInvertedAndReturns802() {
        ExamSettingActivity setting = launch(ExamSettingActivity.class, new Intent().putExtra(EXAM_SHOW_ANSWER, true));
        // Launched with EXAM_SHOW_ANSWER true, the box shows unchecked, the inverse of the passed
        // value.
        assertFalse(checked(setting, R.id.exam_set_answerbox));
        setting.onBackPressed();
        // Both the system back and the toolbar back finish with result code 802 and return the
        // passed value unchanged. Without the extra, the value is false.
        assertEquals(802, shadowOf(setting).getResultCode());
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra(EXAM_SHOW_ANSWER, false));
        setting = launch(ExamSettingActivity.class, new Intent());
        click(setting.findViewById(R.id.exam_setting_back));
        assertEquals(802, shadowOf(setting).getResultCode());
        assertFalse(shadowOf(setting).getResultIntent().getBooleanExtra(EXAM_SHOW_ANSWER, true));
    }

    @Test
    public void examAppliesOnlyThe802Result() {
        // a title wider than the bar (Robolectric measures a character as one pixel)
        server.data.getAsJsonObject("paper").getAsJsonArray("papers").get(0).getAsJsonObject().addProperty("name", "教育综合真题".repeat(60));
        // Row 0 is the paper renamed above.
        ExamBeginAcitivity exam = exam(0);
        idle();
        TextView title = exam.findViewById(R.id.exam_titleName);
        // The long title must stay on one line between the back and setting buttons.
        assertTrue(title.getLineCount() == 1 && title.getLeft() >= exam.findViewById(R.id.exam_back).getRight()
                && title.getRight() <= exam.findViewById(R.id.exam_setting).getLeft());
        View answer = ((QuestionPagerAdapter) ((ViewPager) exam.findViewById(R.id.exam_viewpager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.paper_question_answer);
        click(exam.findViewById(R.id.exam_setting));
        Intent setting = nextStarted(exam);
        is(ExamSettingActivity.class, setting);
        Intent show = new Intent().putExtra(EXAM_SHOW_ANSWER, true);
        shadowOf(exam).receiveResult(setting, Activity.RESULT_OK, show);
        // A RESULT_OK result leaves the answer hidden, while the same intent with code 802 shows
        // it.
        assertEquals(View.GONE, answer.getVisibility());
        shadowOf(exam).receiveResult(setting, 802, show);
        assertEquals(View.VISIBLE, answer.getVisibility());
        click(exam.findViewById(R.id.exam_back));
        assertTrue(exam.isFinishing());
    }
}
