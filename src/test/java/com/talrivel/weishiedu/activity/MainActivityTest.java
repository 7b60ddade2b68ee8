/*
 * Robolectric tests of the main screen's bottom tabs. One launches the app through its launcher
 * intent and checks that the study fragment fills the main container, that the five labels appear
 * in order, and that only the first tab is drawn in the highlight colour. The other posts a sticky
 * message before launch and checks that the screen opens on the exam page with the third tab
 * highlighted.
 */
package com.talrivel.weishiedu.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.main.ExamMainNewFragment;
import com.talrivel.weishiedu.main.StudyNewFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherShowsStudyTabSelectedWithFiveTabs() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = launch(MainActivity.class, launcher);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof StudyNewFragment);
        int[] tabs = {R.id.main_one_tv, R.id.main_two_tv, R.id.main_three_tv, R.id.main_four_tv, R.id.main_five_tv};
        String[] labels = {"学习", "发现", "考试", "课程", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = main.findViewById(tabs[i]);
            assertEquals(labels[i], tab.getText().toString());
            // Index 0 expects col_4587F8 and every other index expects col_2A323A, so a second
            // highlighted tab fails the check.
            int colour = main.getResources().getColor(i == 0 ? R.color.col_4587F8 : R.color.col_2A323A);
            assertEquals(colour, tab.getCurrentTextColor());
        }
    }

    @Test
    public void pageSwitchPostedBeforeTheStartShowsThatTab() {
        // The message is posted sticky before the activity exists, so the screen only reaches the
        // exam page if it reads pending sticky events when it starts.
        EventBus.getDefault().postSticky(Message.obtain(null, 112));
        MainActivity main = launch(MainActivity.class, new Intent());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ExamMainNewFragment);
        assertEquals(main.getResources().getColor(R.color.col_4587F8), ((TextView) main.findViewById(R.id.main_three_tv)).getCurrentTextColor());
    }
}
