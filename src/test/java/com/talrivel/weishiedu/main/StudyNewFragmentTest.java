/*
 * Robolectric tests for the study fragment inside MainActivity. Each test launches the activity,
 * waits for data from the server fixture, then checks what the fragment shows and which activity a
 * tap starts. open() fills the shared fields main, f and pager, and page(), time() and scroll()
 * all depend on those fields, so open() must run first. Most tests edit the JSON before open() so
 * the first load sees the change. pullToRefreshReloads edits after loading and then triggers a
 * refresh. opens() pairs each click with the next started intent and checks its target class.
 */
package com.talrivel.weishiedu.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.*;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;

public class StudyNewFragmentTest extends AppTest {
    private MainActivity main;
    private StudyNewFragment f;
    private ViewPager pager;

    private void open() {
        main = launch(MainActivity.class, new Intent());
        f = (StudyNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The banner's first child is cast to ViewPager, and page() drives that pager directly.
        pager = (ViewPager) f.banner.getChildAt(0);
        waitUntil(() -> f.viewMain.getAdapter().getItemCount() > 0 && f.recType.getAdapter() != null && pager.getAdapter() != null);
        // After the UI settles, the loop below drains every intent already started during loading,
        // so the next nextStarted() call returns only one caused by a later tap.
        idle();
        while (nextStarted(main) != null) ;
    }

    /**
     * If the click starts nothing, the intent is null and getComponent() throws, so a dead tap
     * fails the test here.
     */
    private Intent opens(View v, Class<?> c) {
        click(v);
        Intent i = nextStarted(main);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the row
     * must be on screen or this throws.
     */
    private static View row(RecyclerView rv, int p) {
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    /**
     * Gson returns the member object itself, so edits made through it change server.data in place.
     */
    private JsonObject study() {
        return server.data.getAsJsonObject("study");
    }

    @Test
    public void courseSections() {
        open();
        // Eleven rows mix section headers and courses: row 0 is the first header with its 更多 link,
        // and row 1 is that section's first course.
        assertEquals(11, f.viewMain.getAdapter().getItemCount());
        assertEquals(Arrays.asList("核心考点班", "更多", "教育综合核心考点班"), texts(f.viewMain).subList(0, 3));
        assertTrue(texts(f.viewMain).containsAll(Arrays.asList("历年真题精讲班", "冲刺串讲班", "推荐套餐")));
        Intent i = opens(row(f.viewMain, 1), CourseDetailActivity.class);
        assertEquals(1, i.getIntExtra(Constant.COURSEID, 0));
        assertEquals("VIDEO", i.getStringExtra(Constant.COURSE_TYPE_KEY));
        assertEquals(server.url() + "files/course1.jpg", i.getStringExtra(Constant.COURSE_IMG_KEY));
        assertEquals("教育综合核心考点班", i.getStringExtra(Constant.COURSE_NAME));
        // The default of -1 lets a missing extra fail instead of passing as 0, which is the id
        // this more link must carry.
        assertEquals(0, opens(row(f.viewMain, 0).findViewById(R.id.study_section_more), CourseListActivity.class).getIntExtra(Constant.COURSEID, -1));
    }

    @Test
    public void emptySectionHasNoHeader() {
        // Index 3 is removed before index 2, so the second removal still hits the original third
        // course. Three rows disappear for two courses, so the section's header goes with them.
        study().getAsJsonArray("courses").remove(3);
        study().getAsJsonArray("courses").remove(2);
        open();
        assertEquals(8, f.viewMain.getAdapter().getItemCount());
        assertFalse(texts(f.viewMain).contains("历年真题精讲班"));
    }

    @Test
    public void subjectsGrid() {
        open();
        assertEquals(8, f.recType.getAdapter().getItemCount());
        assertEquals("更多", texts(row(f.recType, 7)).get(0));
        // Row 2 is the third subject and carries id 3.
        Intent i = opens(row(f.recType, 2), CourseListActivity.class);
        assertEquals(3, i.getIntExtra(Constant.COURSEID, 0));
        assertEquals("外国教育史", i.getStringExtra(Constant.COURSE_NAME));
    }

    @Test
    public void notices() {
        open();
        TextView shown = (TextView) f.broadcast_tv.getCurrentView();
        assertEquals("2025年教育学考研大纲解读", shown.getText().toString());
        assertEquals(main.getResources().getColor(R.color.col_333333), shown.getCurrentTextColor());
        assertEquals(11, opens(f.broadcast_tv, InformationDetailsActivity.class).getIntExtra("articleId", 0));
        opens(f.broad_more, InformationListActivity.class);
    }

    /**
     * Jumps to the page without smooth scrolling. After layout, the child whose left edge equals
     * the pager's scrollX is the page on screen, and only that child is clicked. Returns null when
     * the tap starts nothing, as the test expects for page 0.
     */
    private Intent page(int p) {
        pager.setCurrentItem(p, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        return nextStarted(main);
    }

    @Test
    public void bannerFollowsRedirectType() {
        open();
        assertEquals(7, pager.getAdapter().getCount());
        assertNull(page(0));
        Intent i = page(1);
        assertEquals(AdvisoryActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(server.url() + "files/notice1.html", i.getStringExtra("WEB_URL"));
        String[] types = {"VIDEO", null, "LIVE", "COLUMNS", "PACKAGE"};
        int[] ids = {1, 0, 5, 4, 6};
        // The step is 2 after p == 2 and 1 after that, so p runs 2, 4, 5, 6 and page 3 is never
        // tapped. Page 4 is the one expected to open LiveDetailNewAct.
        for (int p = 2; p < 7; p += p == 2 ? 2 : 1) {
            i = page(p);
            assertEquals((p == 4 ? LiveDetailNewAct.class : CourseDetailActivity.class).getName(), i.getComponent().getClassName());
            assertEquals(types[p - 2], i.getStringExtra(Constant.COURSE_TYPE_KEY));
            assertEquals(ids[p - 2], i.getIntExtra(Constant.COURSEID, 0));
        }
    }

    private int scroll(int y) {
        f.observableScrollView.scrollTo(0, y);
        return f.lastHistoryLin.getVisibility();
    }

    /**
     * Opens the fragment, waits for the last-played bar, taps its 去学习 link and returns the
     * play-time extra, or -1 if it is absent.
     */
    private long time() {
        open();
        waitUntil(() -> f.lastHistoryLin.getVisibility() == View.VISIBLE);
        return opens(f.lastHistoryToStudy, CourseDetailActivity.class).getLongExtra(Constant.COURSE_PLAY_HISTORY_TIME, -1);
    }

    @Test
    public void lastPlayedBar() {
        login(1);
        assertEquals(750000, time());
        assertEquals(Arrays.asList("教育学原理历年真题精讲", "第二讲 教育的本质", "去学习"), texts(f.lastHistoryLin));
        Intent i = opens(f.lastHistoryToStudy, CourseDetailActivity.class);
        assertEquals(3, i.getIntExtra(Constant.COURSEID, 0));
        assertEquals(302, i.getIntExtra("catalogId", 0));
        // Scrolling to 300, 100, 0, 300 and 100 gives the visibilities listed, in that order.
        // While the bar is not dismissed, it shows at 100 and hides at 0 and 300.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE), Arrays.asList(scroll(300), scroll(100), scroll(0), scroll(300), scroll(100)));
        click(f.cancel_icon);
        assertEquals(View.GONE, f.lastHistoryLin.getVisibility());
        // Closing the bar stores LASTHISTORY as true, and later scrolls no longer bring the bar
        // back.
        assertTrue(PreferencesUtils.getBoolean(main, Constant.LASTHISTORY, false));
        assertEquals(Arrays.asList(View.GONE, View.GONE), Arrays.asList(scroll(300), scroll(100)));
    }

    @Test
    public void historyTimeIsHoursMinutesSecondsInMs() {
        login(1);
        // The history entry is fetched after login(1) and edited before time() calls open(), so
        // the load already sees the new durations.
        JsonObject h = study().getAsJsonArray("history").get(0).getAsJsonObject();
        h.getAsJsonObject("durationMap").addProperty("h", "1");
        h.getAsJsonObject("durationMap").addProperty("m", "2");
        h.getAsJsonObject("durationMap").addProperty("s", "3");
        // 1 h, 2 min and 3 s give 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. With durationMap
        // removed, the time comes back as 0.
        assertEquals(3723000, time());
        h.remove("durationMap");
        assertEquals(0, time());
    }

    @Test
    public void pullToRefreshReloads() {
        open();
        study().getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("courseName", "新课");
        study().getAsJsonArray("subjects").remove(0);
        study().getAsJsonArray("banners").remove(0);
        f.courseListRefresh.beginRefreshing();
        // The refresh must show all three edits: one banner fewer (7 to 6), the renamed course,
        // and 中国教育史 now first in the subject grid after the first subject was removed.
        waitUntil(() -> pager.getAdapter().getCount() == 6 && texts(f.viewMain).contains("新课") && texts(f.recType).get(0).equals("中国教育史"));
    }

    @Test
    public void titleButtons() {
        // A one-element array lets the route lambda record the call. The request must not happen
        // while the user is logged out.
        boolean[] asked = {false};
        server.route("study/playHistory", p -> asked[0] = true);
        open();
        opens(main.findViewById(R.id.btn_search), SearchCourseActivity.class);
        opens(f.public_title_right, LoginActivity.class);
        opens(f.public_title_checkIn, LoginActivity.class);
        assertFalse(asked[0]);
        login(1);
        // onResume is called by hand so the fragment picks up the new login state without a
        // relaunch. The same buttons then lead to the signed-in pages.
        f.onResume();
        opens(f.public_title_right, MyMsgActivity.class);
        opens(f.public_title_checkIn, DateCheckInActivity.class);
    }

    @Test
    public void logoutAnswerOpensLogoutDialog() {
        login(2);
        main = launch(MainActivity.class, new Intent());
        // Waits for any shown dialog whose text includes the logout string. Afterwards the stored
        // user id must be back to USERDEFAULTID.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains(main.getString(R.string.logout))));
        assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(main, Constant.USERIDKEY));
    }
}
