/*
 * Opens the main screen's discover tab and checks its toolbar title and hidden back button. It
 * then taps each entry, checking which screen each one starts, and finally launches the last
 * screen started and closes it with its toolbar back.
 */
package com.talrivel.weishiedu.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.CourseListActivity;
import com.talrivel.weishiedu.activity.InformationListActivity;
import com.talrivel.weishiedu.activity.MainActivity;
import com.talrivel.weishiedu.activity.TeacherActivity;
import com.talrivel.weishiedu.main.LiveListNewAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DiscoverFragmentTest extends AppTest {

    @Test
    public void entriesOpenTheirScreensAndAPlainScreenCloses() {
        MainActivity main = launch(MainActivity.class, null);
        nextStarted(main); // the storage permission request
        click(main.findViewById(R.id.main_two_lin));
        View tab = null;
        // Finds the tab's view among the fragments the main screen holds after switching tabs.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) tab = f.getView();
        }
        assertEquals("发现", title(tab));
        assertEquals(View.GONE, tab.findViewById(R.id.toolbar_public_back).getVisibility());
        int[] entries = {R.id.ll_discover_live, R.id.ll_discover_news, R.id.ll_discover_teacher, R.id.ll_discover_course};
        Class<?>[] screens = {LiveListNewAct.class, InformationListActivity.class, TeacherActivity.class, CourseListActivity.class};
        // Declared outside the loop so the last intent, the course list's, can be launched
        // afterwards.
        Intent opened = null;
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            opened = nextStarted(main);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        click(tab.findViewById(R.id.ll_discover_more));
        // The more entry starts no screen.
        assertNull(nextStarted(main));

        CourseListActivity plain = launch(CourseListActivity.class, opened);
        assertEquals("课程", title(plain.getWindow().getDecorView()));
        // The course list uses the same public toolbar, whose back button finishes it.
        click(plain.findViewById(R.id.toolbar_public_back));
        assertTrue(plain.isFinishing());
    }

    private static String title(View root) {
        return ((TextView) root.findViewById(R.id.toolbar_public_title)).getText().toString();
    }
}
