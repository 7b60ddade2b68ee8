/*
 * Drives MyListActivity's paged lists against the test server, then checks which screen each click
 * starts. A test opens the activity with a list kind and picks a pager page by its fragment tag.
 * It then waits for a row count and pulls past the end to ask for another page. The helpers share
 * the controller, activity and page fields, so open must run before tab, list, more or row, and
 * tab must be called again after switching pages. Expected counts such as 4 then 6 are the first
 * page and the total after one more page; more returning false marks the end.
 */
package com.talrivel.weishiedu.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonArray;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.community.TopicDetailsActivity;
import com.talrivel.weishiedu.exam.acticity.ExamAnalysisActivity;
import com.talrivel.weishiedu.main.LiveDetailNewAct;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyListActivityTest extends AppTest {
    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<MyListActivity> controller;
    private MyListActivity activity;
    /**
     * Root view of the pager page chosen by the last tab call; list, more and row all look up
     * their views inside it.
     */
    private View page;

    private void open(String list, int tab) {
        controller = Robolectric.buildActivity(MyListActivity.class, new Intent().putExtra(MyListActivity.LIST, list)).setup();
        activity = controller.get();
        tab(tab);
    }

    private void tab(int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the page at index tab; that page must already exist, or getView is called on null.
        page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_list_pager + ":" + tab).getView();
    }

    private RecyclerView list(int id, int count) {
        RecyclerView rv = page.findViewById(id);
        // Waits until the adapter holds exactly count rows, so a caller can assert the size of a
        // page, or of a list reset by a refresh.
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Pulls the list up past its end; false when it refuses the next page (last page reached). */
    private boolean more(int refreshId) {
        BGARefreshLayout refresh = page.findViewById(refreshId);
        // Builds a drag from y 300 up to y -2000 in steps of 100: one ACTION_DOWN at 300 followed
        // by 23 ACTION_MOVE events, far beyond the bottom of the list.
        for (int y = 300; y >= -2000; y -= 100) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // isLoadingMore is read right after the release, before any reply arrives, so it reports
        // whether the layout accepted the request.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, -2000, 0));
        return refresh.isLoadingMore();
    }

    private static View row(RecyclerView rv, int position) {
        // Lays the list out in a 480 by 4000 box so that rows far down are bound;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started(Class<?> cls) {
        // Waits for a started activity to be queued, then takes it off the queue and checks its
        // component class.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = nextStarted(activity);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void myCoursesPageByPageRefreshAndOpen() {
        login(1);
        open(MyListActivity.COURSE, 0);
        RecyclerView rv = list(R.id.mycourse_recycler, 4);
        assertTrue(more(R.id.mycourse_refresh));
        list(R.id.mycourse_recycler, 6);
        assertFalse(more(R.id.mycourse_refresh));
        ((BGARefreshLayout) page.findViewById(R.id.mycourse_refresh)).beginRefreshing();
        list(R.id.mycourse_recycler, 4);
        assertTrue(more(R.id.mycourse_refresh));
        list(R.id.mycourse_recycler, 6);
        // Pausing and resuming also reloads the list from its first page.
        controller.pause().resume();
        list(R.id.mycourse_recycler, 4);

        // Row 3 only shows a toast. Row 0 opens the course detail with its course id and order
        // number, and row 1 opens the live detail.
        click(row(rv, 3));
        assertEquals("该课程为无效课程!", lastToast());
        click(row(rv, 0));
        Intent detail = started(CourseDetailActivity.class);
        assertEquals(1, detail.getIntExtra(Constant.COURSEID, 0));
        assertEquals("WS20240501001", detail.getStringExtra(Constant.ORDER_NUM_KEY));
        click(row(rv, 1));
        LiveDetailNewAct live = launch(LiveDetailNewAct.class, started(LiveDetailNewAct.class));
        assertTrue(texts(live.getWindow().getDecorView()).contains("直播详情"));
    }

    @Test
    public void noCourseAndGuestSeeRecommendedCourses() {
        login(3);
        open(MyListActivity.COURSE, 0);
        RecyclerView rv = list(R.id.mycourse_recycler, 4);
        // For user 3 the list holds recommended courses and offers no second page.
        assertFalse(more(R.id.mycourse_refresh));
        click(row(rv, 1));
        assertEquals(2, started(CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
        click(page.findViewById(R.id.mycourse_choose_buy));
        started(CourseListActivity.class);

        // Removing the stored user id turns the same screen into the guest case, where the buy
        // button leads to login instead of the course list.
        PreferencesUtils.remove(activity, Constant.USERIDKEY);
        open(MyListActivity.COURSE, 0);
        list(R.id.mycourse_recycler, 4);
        click(page.findViewById(R.id.mycourse_choose_buy));
        started(LoginActivity.class);
    }

    @Test
    public void expiredUserGetsTheLogoutDialog() {
        login(2);
        open(MyListActivity.COURSE, 0);
        // For user 2 a dialog appears, and the stored user id has fallen back to USERDEFAULTID.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(activity, Constant.USERIDKEY));
    }

    @Test
    public void homeworkByTypeAndStartOpensTheAnalysis() {
        login(1);
        // Opens on pager page 1, which holds a single row, then calls tab(0) so that page points
        // at the other list.
        open(MyListActivity.HOMEWORK, 1);
        list(R.id.my_question_recyclerView, 1);
        tab(0);
        RecyclerView rv = list(R.id.my_question_recyclerView, 3);
        assertTrue(more(R.id.my_question_refresh));
        list(R.id.my_question_recyclerView, 4);
        assertFalse(more(R.id.my_question_refresh));

        click(row(rv, 1).findViewById(R.id.homework_start));
        Intent exam = started(ExamAnalysisActivity.class);
        JsonArray records = server.data.getAsJsonObject("exam").getAsJsonArray("records");
        // The start button on row 1 must pass the id of the last exam record in the server data,
        // type 2, both flags set and a report list of one entry.
        assertEquals(records.get(records.size() - 1).getAsJsonObject().get("id").getAsInt(), exam.getIntExtra(Constant.EXAM_RECORD_ID, 0));
        assertEquals(2, exam.getIntExtra(Constant.EXAM_TYPE_KEY, 0));
        assertTrue(exam.getBooleanExtra(Constant.EXAM_EVAL_KEY, false));
        assertTrue(exam.getBooleanExtra(Constant.HISTORY_TO_ANALYSIS, false));
        assertEquals(1, ((List<?>) exam.getSerializableExtra(Constant.EXAM_REPORT_TO_ANALYSIS)).size());
    }

    @Test
    public void myQuestionsPagedAndOpen() {
        login(1);
        open(MyListActivity.QUESTION, 0);
        RecyclerView rv = list(R.id.my_question_recyclerView, 5);
        assertTrue(more(R.id.my_question_refresh));
        list(R.id.my_question_recyclerView, 6);
        assertFalse(more(R.id.my_question_refresh));
        click(row(rv, 0));
        assertEquals(1, started(QuestionDetailActivity.class).getIntExtra(Constant.QUESTIONID_KEY, 0));
    }

    @Test
    public void myTopicsPagedOpenAndPreviewAfterPermission() {
        login(1);
        open(MyListActivity.TOPIC, 0);
        RecyclerView rv = list(R.id.class_hot_list, 3);
        assertTrue(more(R.id.class_hot_refresh));
        list(R.id.class_hot_list, 4);
        assertFalse(more(R.id.class_hot_refresh));
        click(row(rv, 0));
        assertEquals("1", started(TopicDetailsActivity.class).getStringExtra(Constant.TOPIC_ID));

        // Tapping the second photo of row 0 first asks for storage permission. Robolectric records
        // that request as a started activity with the REQUEST_PERMISSIONS action, which
        // nextStarted takes off the queue before the preview.
        click(((ViewGroup) row(rv, 0).findViewById(R.id.topic_photos)).getChildAt(1));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand because Robolectric does not answer the request itself.
        // Only then does the preview start, with all 3 photos and index 1 for the tapped one.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent preview = started(BGAPhotoPreviewActivity.class);
        assertEquals(3, preview.getStringArrayListExtra("photos").size());
        assertEquals(1, preview.getIntExtra("position", 0));

        // a pull to refresh, then a scroll before its answer: no row outlives the cleared list
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 100);
        // Both calls run while the test holds the server object's monitor.
        synchronized (server) {
            ((BGARefreshLayout) page.findViewById(R.id.class_hot_refresh)).beginRefreshing();
            rv.scrollBy(0, 2000);
        }
        // After the refresh the list must settle back to the 3 rows of the first page.
        list(R.id.class_hot_list, 3);
    }
}
