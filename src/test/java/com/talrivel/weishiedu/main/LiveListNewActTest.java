/*
 * Runs the live list screen through a filter, a sort, a refresh and the back button, reading the
 * screen's view fields directly. pick opens a dropdown row and calls the popup's listener with the
 * item at a position.
 */
package com.talrivel.weishiedu.main;

import android.view.View;
import android.widget.PopupMenu;

import com.talrivel.weishiedu.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveListNewActTest extends AppTest {

    @Test
    public void listsFiltersSortsRefreshesAndCloses() {
        LiveListNewAct act = launch(LiveListNewAct.class, null);
        // The server holds four lives.
        waitUntil(() -> act.recLive.getChildCount() == 4);

        pick(act.classificationLayout, 1);
        assertEquals("教育学原理", act.classificationText.getText().toString());
        // Classification item 1 keeps the two 教育学原理 lives, each shown as a title and a detail
        // line.
        waitUntil(() -> act.recLive.getChildCount() == 2);
        assertEquals(Arrays.asList("教育学原理考点精讲直播", "教育学原理 | 周老师 | 2024-06-12 19:30开播 | 236人报名",
                "教育学原理真题解析直播", "教育学原理 | 周老师 | 2024-06-20 19:00开播 | 88人报名"), texts(act.recLive));

        pick(act.sortLayout, 1);
        waitUntil(() -> texts(act.recLive).get(0).equals("教育学原理真题解析直播"));
        // After sort item 1, four texts, that is two rows, remain, so the filter still holds.
        assertEquals(4, texts(act.recLive).size());

        server.data.getAsJsonObject("discover").getAsJsonArray("lives").remove(0);
        act.courseListRefresh.beginRefreshing();
        // Removing the first stored live and refreshing leaves one row.
        waitUntil(() -> act.recLive.getChildCount() == 1);

        click(act.toolbarPublicBack);
        assertTrue(act.isFinishing());
    }

    private static void pick(View row, int item) {
        click(row);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly with the item at that position rather than clicking inside
        // the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
    }
}
