/*
 * Tests the Exam tab of the main screen and the subject pickers it leads to. examTab builds
 * MainActivity through a kept ActivityController, so resume can pause and resume the same
 * activity, which makes the tab load its counts again. Both helpers treat exam_totalNum reading 6
 * as the sign that the counts arrived. Several tests change server.data or reroute an endpoint
 * before resuming, to see the tab follow the server. tap returns the intent the main screen
 * started.
 */
package com.talrivel.weishiedu.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gelitenight.waveview.library.WaveView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.activity.MainActivity;
import com.talrivel.weishiedu.exam.acticity.ExamErrorTestActivity;
import com.talrivel.weishiedu.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.weishiedu.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.weishiedu.exam.acticity.ExamPracticeActivity;
import com.talrivel.weishiedu.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.weishiedu.exam.acticity.ExamSubjectActivity;
import com.talrivel.weishiedu.exam.acticity.ExamSubjectNewAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExamMainTest extends AppTest {
    /**
     * Kept so resume can cycle the lifecycle of the activity examTab built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Opens the Exam tab (the counts loaded unless guest). */
    private View examTab(boolean loaded) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        click(main.findViewById(R.id.main_three_lin));
        // The stream's get throws if no ExamMainNewFragment is attached after the tab switch.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExamMainNewFragment).findFirst().get().getView();
        // A guest passes false because the counts never load for a guest.
        if (loaded) {
            waitUntil(() -> text(tab, R.id.exam_totalNum).equals("6"));
        }
        return tab;
    }

    /** Comes back to the tab and waits for the counts again. */
    private void resume(View tab) {
        ((TextView) tab.findViewById(R.id.exam_totalNum)).setText("");
        // The count was cleared first, so the wait below passes only on a fresh answer after the
        // pause and resume, not on the old text.
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.exam_totalNum).equals("6"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent tap(View tab, int id) {
        click(tab.findViewById(id));
        return nextStarted(main);
    }

    private static RecyclerView rows(android.app.Activity list) {
        RecyclerView rows = list.findViewById(R.id.exam_sites_recyclerView);
        // Six rows are the two subjects with their child subjects, so reaching six means the list
        // has loaded.
        waitUntil(() -> rows.getChildCount() == 6);
        return rows;
    }

    @Test
    public void tabShowsChosenSubjectCountsAndWave() {
        login(1);
        View tab = examTab(true);
        // the label comes with its own answer, which may follow the counts'
        waitUntil(() -> text(tab, R.id.to_subject_major).equals("教育学/教育学原理"));
        int[] ids = {R.id.exam_totalNum, R.id.exam_paperNum, R.id.exam_score, R.id.exam_right_percent, R.id.num};
        String[] want = {"6", "2", "3", "50", "2"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], text(tab, ids[i]));
        }
        // The wave's water level of 0.5 matches the correct rate of 50.
        assertEquals(0.5f, ((WaveView) tab.findViewById(R.id.circle_waveview)).getWaterLevelRatio(), 1e-6);
    }

    @Test
    public void guestSeesPlaceholderAndEveryTileOpensLogin() {
        View tab = examTab(false);
        assertEquals("科目/专业", text(tab, R.id.to_subject_major));
        // For a guest, every tile, including the subject label, starts the login screen.
        for (int id : new int[]{R.id.to_subject_major, R.id.exam_time, R.id.test_sites, R.id.wrong_test, R.id.free_group, R.id.real_test}) {
            assertEquals(LoginActivity.class.getName(), tap(tab, id).getComponent().getClassName());
        }
    }

    @Test
    public void choosingSubjectStoresItAndTabShowsIt() {
        login(1);
        View tab = examTab(true);
        Intent intent = tap(tab, R.id.to_subject_major);
        assertEquals(ExamSubjectNewAct.class.getName(), intent.getComponent().getClassName());
        ExamSubjectNewAct list = launch(ExamSubjectNewAct.class, intent);
        RecyclerView rows = rows(list);
        assertEquals(Arrays.asList("教育学", "教育学原理", "中国教育史", "心理学", "教育心理学", "发展心理学"), texts(rows));
        // 教育心理学 withdrawn on the server after the list was shown: refused, the screen stays
        server.data.getAsJsonObject("exam").getAsJsonArray("subjects").get(1).getAsJsonObject()
                .getAsJsonArray("childSubjectList").get(0).getAsJsonObject().addProperty("id", 99);
        // Row 4 is 教育心理学, whose id the server no longer has.
        click(rows.getChildAt(4));
        waitUntil(() -> "没有这个专业".equals(lastToast()));
        assertFalse(list.isFinishing());
        click(rows.getChildAt(5));
        waitUntil(list::isFinishing);
        // Choosing row 5, 发展心理学, stores id 22 under user 1 in the server's chosen map and closes
        // the list.
        assertEquals(22, server.data.getAsJsonObject("exam").getAsJsonObject("chosen").get("1").getAsInt());
        resume(tab);
        waitUntil(() -> text(tab, R.id.to_subject_major).equals("心理学/发展心理学"));
    }

    @Test
    public void practiceTilesNeedASubject() {
        login(1);
        // Removing user 1's choice leaves no subject, so both practice tiles open the subject
        // picker with a toast.
        server.data.getAsJsonObject("exam").getAsJsonObject("chosen").remove("1");
        View tab = examTab(true);
        assertEquals(ExamSubjectNewAct.class.getName(), tap(tab, R.id.test_sites).getComponent().getClassName());
        assertEquals("需选择科目后进行考点练习", lastToast());
        assertEquals(ExamSubjectNewAct.class.getName(), tap(tab, R.id.wrong_test).getComponent().getClassName());
        assertEquals("需选择科目后进行错题练习", lastToast());

        server.data.getAsJsonObject("exam").getAsJsonObject("chosen").addProperty("1", 11);
        resume(tab);
        Intent practice = tap(tab, R.id.test_sites);
        assertEquals(ExamPracticeActivity.class.getName(), practice.getComponent().getClassName());
        // Once subject 11 is chosen, both practice screens get its id as the string "11".
        assertEquals("11", practice.getStringExtra("ids"));
        Intent wrong = tap(tab, R.id.wrong_test);
        assertEquals(ExamErrorTestActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("11", wrong.getStringExtra("ids"));
    }

    @Test
    public void subjectListOpensPracticeForType1ElseErrorTest() {
        login(1);
        main = launch(MainActivity.class, new Intent());
        Class<?>[] want = {ExamErrorTestActivity.class, ExamPracticeActivity.class};
        for (int type = 0; type < 2; type++) {
            // Type 1 makes the subject list open practice, and type 0 makes it open the error
            // test. Row 2 carries id 12.
            ExamSubjectActivity.start(main, type);
            ExamSubjectActivity list = launch(ExamSubjectActivity.class, nextStarted(main));
            click(rows(list).getChildAt(2));
            Intent next = nextStarted(list);
            assertEquals(want[type].getName(), next.getComponent().getClassName());
            assertEquals("12", next.getStringExtra("ids"));
            click(list.findViewById(R.id.exam_sites_back));
            assertTrue(list.isFinishing());
        }
        ExamSubjectNewAct.start(main, 1);
        assertEquals(ExamSubjectNewAct.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void noSubjectOrOneWithoutChildSubjectsShowsThePlaceholder() {
        login(1);
        JsonArray answer = new JsonArray();
        // Rerouting exam/majorTv to this array first answers with no subject, then with one
        // subject whose child list is empty. Both cases must leave the placeholder.
        server.route("exam/majorTv", p -> answer);
        View tab = examTab(true);
        TextView label = tab.findViewById(R.id.to_subject_major);
        waitUntil(() -> label.getText().toString().equals("科目/专业"));
        JsonObject subject = new JsonObject();
        subject.addProperty("subjectName", "教育学");
        subject.add("childSubjectList", new JsonArray());
        answer.add(subject);
        // Clearing the label makes the wait below need a new answer after the resume.
        label.setText("");
        resume(tab);
        waitUntil(() -> label.getText().toString().equals("科目/专业"));
    }

    @Test
    public void historyFreePaperAndRealTopicTiles() {
        login(1);
        View tab = examTab(true);
        assertEquals(ExamMyHistoryActivity.class.getName(), tap(tab, R.id.exam_time).getComponent().getClassName());
        Intent free = tap(tab, R.id.free_group);
        assertEquals(ExamFreeTestPaperActivity.class.getName(), free.getComponent().getClassName());
        // Step 1 of the free paper receives the chosen subject as a JSON string.
        assertEquals("{\"subjectName\":\"教育学\",\"programId\":11,\"programName\":\"教育学原理\"}", free.getStringExtra("custom"));
        assertEquals(ExamRealTopicTestActivity.class.getName(), tap(tab, R.id.real_test).getComponent().getClassName());
    }

    @Test
    public void freePaperBeforeTheCountsLoadOpensWithNoSubject() {
        login(1);
        synchronized (server) { // the server answers nothing while this holds its lock
            // false is passed because the counts cannot arrive while the lock is held. Step 1 then
            // shows an empty subject name.
            Intent free = tap(examTab(false), R.id.free_group);
            assertEquals("", text(launch(ExamFreeTestPaperActivity.class, free).getWindow().getDecorView(), R.id.user_subject_name));
        }
    }

    @Test
    public void collectionScreenShowsItsLayout() {
        assertTrue(texts(launch(ExamMyCollecAct.class, new Intent()).findViewById(android.R.id.content)).contains("我的收藏"));
    }
}
