/*
 * Runs the main screen, its update dialog, the download records and both local players through
 * Robolectric, against a test server whose data supplies course items, download records and file
 * contents. seed puts download rows straight into the greenDAO table, writing a one-byte file for
 * finished items, and status reads them back through a new session. audioService must run before a
 * player screen binds, so that the binding gets a LocalAudioPlayService binder and player points
 * at the newest MediaPlayer. plays and controls then assert on that player. catalogRow launches
 * the downloaded catalog and returns the intent a row starts.
 */
package com.talrivel.weishiedu.course96k;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.*;
import android.graphics.Rect;
import android.media.*;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.StringBuilderPrinter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.*;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.*;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.course96k.download.greendao.GreenDaoManager;
import com.talrivel.weishiedu.course96k.video.Const96k;
import com.talrivel.weishiedu.fragment.*;
import com.talrivel.weishiedu.main.*;
import com.talrivel.weishiedu.service.*;
import com.talrivel.weishiedu.util.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.talrivel.weishiedu.course96k.Message.Cons.*;
import static com.talrivel.weishiedu.util.VersionUtils.getVersionNum;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity, downloads and offline playback. */
public class MainAndDownloadsTest extends AppTest {
    /**
     * Course name given to every seeded record; the download page and catalog tests expect it
     * among their texts.
     */
    static final String COURSE = "教育综合核心考点班";
    /**
     * The two storage permissions, in the same order as the grant results passed back for request
     * code 2.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * Indexed by tab position, matching the tab id arrays, so PAGES[t] is the fragment that must
     * be visible when tab t is selected.
     */
    static final Class[] PAGES = {StudyNewFragment.class, DiscoverFragment.class, ExamMainNewFragment.class, ClassFragment.class, MeFragment.class};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by the create listener in audioService to the latest MediaPlayer made; plays and
     * controls check it.
     */
    MediaPlayer player;

    MainActivity start(String... granted) {
        // Grants before launch, so the screen's permission check sees them; with no arguments
        // nothing is granted and the screen asks for storage itself.
        shadowOf(app).grantPermissions(granted);
        return launch(MainActivity.class, null);
    }

    static Dialog dialog(Class<?> type) {
        // Returns the first dialog of the type that is still showing, in the order dialogs were
        // shown, or null; tests read null as "dismissed".
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    JsonObject item(int i) {
        // Entry i of course "1" in the server data's download section; url and path both build on
        // its file field.
        return server.data.getAsJsonObject("download").getAsJsonObject("courses").getAsJsonObject("1").getAsJsonArray("items").get(i).getAsJsonObject();
    }

    String url(int i) {
        return server.url() + "files/" + item(i).get("file").getAsString();
    }

    String path(int i) {
        return new File(Const96k.DOWNLOAD_PATH, item(i).get("file").getAsString()).getPath();
    }

    /** A download record of course 1's entry i; a finished one gets its file. */
    OwnDownloadInfo seed(int i, int status) throws Exception {
        OwnDownloadInfo info = new Gson().fromJson(item(i), OwnDownloadInfo.class);
        info.setDownloadId("1-" + i);
        info.setCourseName(COURSE);
        info.setUrl(url(i));
        info.setStatus(status);
        if (status == STATUS_FINISH) {
            new File(Const96k.DOWNLOAD_PATH).mkdirs();
            // One byte is enough for a file to exist at the recorded path.
            Files.write(new File(path(i)).toPath(), new byte[]{1});
            info.setPath(path(i));
        }
        // Stored directly, so the app finds the record as if it had been downloaded earlier.
        GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().insert(info);
        return info;
    }

    static int status(OwnDownloadInfo info) {
        // A new session each time, so the value comes from the table rather than from an entity
        // cached by an earlier session.
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().load(info.getId()).getStatus();
    }

    void audioService() {
        // Every source reports a 60000 ms duration and a 10 ms preparation delay, so controls can
        // seek to 30000, halfway.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        // From here on, a bindService to LocalAudioPlayService gets the binder of a service
        // created here; a player screen launched before this call misses it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalAudioPlayService.class),
                Robolectric.buildService(LocalAudioPlayService.class).create().get().onBind(null));
    }

    void plays(String source, Activity a, String title) {
        // Advances the main looper by 1100 ms, well past the 10 ms preparation, before checking
        // the source, the play state, the pause button and the title.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(DataSource.toDataSource(source), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, a.findViewById(R.id.audio_pause).getVisibility());
        assertEquals(title, ((TextView) a.findViewById(R.id.audioplay_courseName)).getText().toString());
    }

    void controls(Activity a, int loop) {
        SeekBar seek = a.findViewById(R.id.audio_seekBar);
        // 30000 is half of the 60000 ms duration. The activity itself is the seek listener, so the
        // release is called directly instead of dragged.
        seek.setProgress(30000);
        ((SeekBar.OnSeekBarChangeListener) a).onStopTrackingTouch(seek);
        idle();
        assertTrue(player.getCurrentPosition() >= 30000);
        click(a.findViewById(R.id.audio_pause));
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, a.findViewById(R.id.audio_play).getVisibility());
        click(a.findViewById(R.id.audio_play));
        assertTrue(player.isPlaying());
        // loop is the id of whichever loop button that screen shows at that moment.
        click(a.findViewById(loop));
        assertTrue(player.isLooping());
    }

    boolean recorded(int i) {
        for (JsonElement e : server.data.getAsJsonObject("download").getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            // Matches on the remote url, not the local path, and only counts a record from user 1
            // with a positive number of seconds.
            if (r.get("userId").getAsInt() == 1 && r.get("url").getAsString().equals(url(i)) && r.get("seconds").getAsInt() > 0) {
                return true;
            }
        }
        return false;
    }

    View downloadedPage(Intent myCourses) throws Exception {
        // the process-wide instance may still sit in an earlier test's activity
        java.lang.reflect.Field instance = DownloadFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        launch(MyListActivity.class, myCourses);
        // getInstance reads the static field cleared above, so it returns a fragment from this
        // launch.
        return DownloadFragment.getInstance().getView();
    }

    /** What course 1's downloaded catalog starts for a row. */
    Intent catalogRow(int row) {
        DownloadedNewActivity a = launch(DownloadedNewActivity.class, new Intent()
                .putExtra(Constant.COURSEID, "1").putExtra(Constant.COURSE_NAME, COURSE));
        // getChildAt counts laid-out rows. Row 1 opens item 1, so the course heading is not one of
        // these children.
        click(((RecyclerView) a.findViewById(R.id.downloaded_new_list)).getChildAt(row));
        return nextStarted(a);
    }

    static void assertTab(MainActivity main, int tab) {
        int[] tabs = {R.id.main_one_tv, R.id.main_two_tv, R.id.main_three_tv, R.id.main_four_tv, R.id.main_five_tv};
        for (int i = 0; i < 5; i++) {
            assertEquals(main.getResources().getColor(i == tab ? R.color.col_4587F8 : R.color.col_2A323A),
                    ((TextView) main.findViewById(tabs[i])).getCurrentTextColor());
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Each fragment the manager holds must be visible exactly when it is the page for tab,
            // so a stale page left visible fails.
            assertEquals(PAGES[tab].isInstance(f), f.isVisible());
        }
    }

    @Test
    public void newerVersionDialogCancelsOrUpdatesIntoTheDownloadFolder() {
        // Deleted first, so a file left by an earlier run cannot satisfy the size check at the
        // end.
        File apk = new File(Const96k.DOWNLOAD_PATH, "weishiedu-1.1.0.apk");
        apk.delete();
        start(STORAGE);
        waitUntil(() -> dialog(Dialog.class) != null);
        click(dialog(Dialog.class).findViewById(R.id.update_no));
        assertNull(dialog(Dialog.class));
        // A second launch shows the dialog again, so cancelling does not suppress it for later
        // starts.
        MainActivity main = start();
        waitUntil(() -> dialog(Dialog.class) != null);
        Dialog d = dialog(Dialog.class);
        for (int id : new int[]{R.id.update_no, R.id.update_yes}) {
            TextView button = d.findViewById(id);
            Rect shown = new Rect();
            // Each button must be shown and be wider on screen than its text measures, so neither
            // label is clipped.
            assertTrue(button.getGlobalVisibleRect(shown) && shown.width() > button.getPaint().measureText(button.getText().toString()));
        }
        assertEquals("1.修复已知问题\n2.新增离线下载", ((TextView) d.findViewById(R.id.app_update_msg)).getText().toString());
        click(d.findViewById(R.id.update_yes));
        assertFalse(d.isShowing());
        // Confirming asks for a permission with request code 1; the test answers it with
        // READ_PHONE_STATE granted.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1, new String[]{READ_PHONE_STATE}, new int[]{PERMISSION_GRANTED});
        // A started service is only recorded, so each UpdateService intent is run by hand through
        // create and startCommand.
        for (Intent update : shadowOf(main).getAllStartedServices()) {
            if (update.getComponent().getClassName().equals(UpdateService.class.getName())) {
                Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
            }
        }
        // Done when the file in the download folder reaches the length of that string.
        waitUntil(() -> apk.length() == "weishiedu 1.1.0 package".length());
    }

    @Test
    public void versionPartsCompareAsNumbers() {
        // The installed version equals "1.0.0". 1.0.10 ranks higher because its last part is 10
        // against 0, and 0.10.9 ranks lower because its first part is 0 against 1. Both hold only
        // if each part is read as a number.
        int installed = getVersionNum(VersionUtils.getVersionName(app));
        assertTrue(getVersionNum("1.0.10") > installed);
        assertEquals(getVersionNum("1.0.0"), installed);
        assertTrue(getVersionNum("0.10.9") < installed);
    }

    @Test
    public void tabsSwitchPagesAndColours() {
        MainActivity main = start(STORAGE);
        int[] tabs = {R.id.main_one_lin, R.id.main_two_lin, R.id.main_three_lin, R.id.main_four_lin, R.id.main_five_lin};
        // The order 2, 4, 1, 3, 0 leaves a different tab each time and ends back on the first.
        for (int tab : new int[]{2, 4, 1, 3, 0}) {
            click(main.findViewById(tabs[tab]));
            assertTab(main, tab);
        }
    }

    @Test
    public void pageMessagesSwitchToExamDiscoverStudy() {
        MainActivity main = start(STORAGE);
        // Each pair is a message code and the tab it must select; idle lets the posted event reach
        // the activity before the check.
        for (int[] c : new int[][]{{112, 2}, {119, 1}, {111, 0}}) {
            EventBus.getDefault().postSticky(Message.obtain(null, c[0]));
            idle();
            assertTab(main, c[1]);
        }
    }

    @Test
    public void backTwiceExitsAndUnbindsTheDownloadService() {
        MainActivity main = start(STORAGE);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast. A second press with no time between them
        // finishes the screen and leaves exactly one unbound service connection.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次离开示例学堂", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void expiredLoginShowsLogoutDialogThatOpensLogin() {
        login(2);
        MainActivity main = start(STORAGE);
        // For user 2 an AlertDialog shows the logout string, and the stored user id is already
        // reset by then.
        waitUntil(() -> dialog(AlertDialog.class) != null);
        AlertDialog d = (AlertDialog) dialog(AlertDialog.class);
        assertEquals(main.getString(R.string.logout), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(main, Constant.USERIDKEY));
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void storageDeniedOpensSettingsGrantedResumesOnlyDownloadingAndWaiting() throws Exception {
        // One record each in the downloading, error and waiting states. Storage is not granted, so
        // the screen requests it with code 2.
        OwnDownloadInfo[] records = {seed(0, STATUS_DOWNLOADING), seed(1, STATUS_ERROR), seed(2, STATUS_WAIT)};
        MainActivity main = start();
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(2, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        // Denying both permissions brings up an AlertDialog containing that heading.
        assertTrue(texts(dialog(AlertDialog.class).getWindow().getDecorView()).contains("权限提示"));
        main.onRequestPermissionsResult(2, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Granting resumes the downloading and waiting records until both finish, while the failed
        // record stays in error.
        waitUntil(() -> status(records[0]) == STATUS_FINISH && status(records[2]) == STATUS_FINISH);
        assertEquals(STATUS_ERROR, status(records[1]));
    }

    @Test
    public void studyCourseOpensTheOnlinePlayerWhoseDownloadIsListedInMyCourses() throws Exception {
        login(1);
        MainActivity main = start(STORAGE);
        RecyclerView courses = main.findViewById(R.id.view_main);
        waitUntil(() -> courses.getAdapter().getItemCount() > 0);
        // Position 1 of the study list opens the course detail, and child 1 of its plain_root
        // starts the online audio player.
        click(courses.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = launch(CourseDetailActivity.class, nextStarted(main));
        click(((ViewGroup) detail.findViewById(R.id.plain_root)).getChildAt(1));
        // Set up after the detail screen and before the player screen is launched, so the player
        // binds to the prepared service.
        audioService();
        AudioPlayActivity a = launch(AudioPlayActivity.class, nextStarted(detail));
        click(a.findViewById(R.id.audio_play_directory));
        RecyclerView dir = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        waitUntil(() -> dir.getAdapter().getItemCount() == 5);
        // After 20 ms the play button is still shown: nothing plays until it is tapped.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(View.VISIBLE, a.findViewById(R.id.audio_play).getVisibility());
        click(a.findViewById(R.id.audio_play));
        plays(url(0), a, "第一章 教育学概述");
        // Child 3 of the directory popup plays item 3, and next then moves on to item 4.
        click(dir.getChildAt(3));
        plays(url(3), a, "第二章 教育目的");
        click(a.findViewById(R.id.audio_play_next));
        plays(url(4), a, "2.1 教育目的的层次");
        controls(a, R.id.audioplay_single_loop);
        assertEquals(View.VISIBLE, a.findViewById(R.id.audioplay_list_loop).getVisibility());
        // The download button fetches the course items. The My Courses page then reports all five,
        // and each saved file must hold the text the server data lists for its name.
        click(a.findViewById(R.id.course_detail_directory_download_rbt));
        click(main.findViewById(R.id.main_five_lin));
        click(main.findViewById(R.id.me_my_course));
        View page = downloadedPage(nextStarted(main));
        waitUntil(() -> texts(page).contains("已下载5个"));
        // Exactly these three texts, in this order, on the downloads page.
        assertEquals(Arrays.asList("正在下载", COURSE, "已下载5个"), texts(page));
        for (int i = 0; i < 5; i++) {
            assertEquals(server.data.getAsJsonObject("files").get(item(i).get("file").getAsString()).getAsString(),
                    new String(Files.readAllBytes(new File(path(i)).toPath()), "UTF-8"));
        }
    }

    @Test
    public void downloadedListOpensTheCatalogWhichOpensThePlayers() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Items 0 to 3 finished and item 4 failed; the catalog below lists only the four
            // finished items.
            seed(i, i < 4 ? STATUS_FINISH : STATUS_ERROR);
        }
        View page = downloadedPage(new Intent().putExtra(MyListActivity.LIST, MyListActivity.COURSE));
        assertEquals(Arrays.asList("正在下载", "1", COURSE, "已下载4个"), texts(page));
        click(((RecyclerView) page.findViewById(R.id.downloaded_recyclerView)).getChildAt(0));
        DownloadedNewActivity catalog = launch(DownloadedNewActivity.class, nextStarted((Activity) page.getContext()));
        // Sections are indented by four spaces under their chapter, and the video item carries its
        // own suffix.
        assertEquals(Arrays.asList(COURSE, "第一章 教育学概述", "    1.1 教育的概念", "    1.2 教育的起源 (视频)", "第二章 教育目的"),
                texts(catalog.getWindow().getDecorView()));
        Intent audio = catalogRow(1);
        assertEquals(AudioLocalPlayActivity.class.getName(), audio.getComponent().getClassName());
        // The local audio player receives the remote url under this key, not the local path.
        assertEquals(url(1), audio.getStringExtra(Constant.COURSE_URL_KEY));
        assertEquals(LocalVideoPlayActivity.class.getName(), catalogRow(2).getComponent().getClassName());
    }

    @Test
    public void offlineAudioPlaysPausesLoopsAndSavesTheListenedSeconds() throws Exception {
        login(1);
        for (int i = 0; i < 5; i++) {
            seed(i, STATUS_FINISH);
        }
        audioService();
        ActivityController<AudioLocalPlayActivity> c = Robolectric.buildActivity(AudioLocalPlayActivity.class, catalogRow(1)).setup();
        AudioLocalPlayActivity a = c.get();
        plays(path(1), a, "1.1 教育的概念");
        // Going back from item 1 saves its listened seconds to the server and plays item 0; a
        // second press at the first item only shows a toast.
        click(a.findViewById(R.id.audio_play_last));
        waitUntil(() -> recorded(1));
        plays(path(0), a, "第一章 教育学概述");
        click(a.findViewById(R.id.audio_play_last));
        assertEquals("没有可以播放的课程", lastToast());
        click(a.findViewById(R.id.audio_play_directory));
        RecyclerView dir = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(dir.isShown());
        // The playing row, item 0, is drawn in the highlight colour.
        assertEquals(a.getResources().getColor(R.color.col_4587F8), ((TextView) dir.getChildAt(0)).getCurrentTextColor());
        controls(a, R.id.audioplay_single_loop);
        // After single loop is chosen, audioplay_loop is the loop button shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.audioplay_loop).getVisibility());
        // A noisy-audio broadcast pauses playback; two phone state broadcasts follow before the
        // screen is torn down.
        a.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(player.isPlaying());
        a.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        a.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        c.pause().stop().destroy();
        // Tearing the screen down saves the seconds for item 0.
        waitUntil(() -> recorded(0));
        // the closed screen leaves no listening timer queued, and a call ending resumes nothing
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StringBuilder queue = new StringBuilder();
        a.getMainLooper().dump(new StringBuilderPrinter(queue), "");
        // The dump lists queued messages, so any entry naming the activity class is a callback
        // that outlived the screen.
        assertFalse(queue.toString(), queue.toString().contains(AudioLocalPlayActivity.class.getName()));
        player.pause();
        // With the player paused by hand, a call going idle must not start it again.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(player.isPlaying());
    }

    @Test
    public void offlineAudioOpenedWhileItsServiceRunsPlays() throws Exception {
        for (int i = 0; i < 2; i++) {
            seed(i, STATUS_FINISH);
        }
        audioService();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LocalAudioPlayService.class);
        // ActivityManager now reports LocalAudioPlayService as already running when the screen
        // opens.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ActivityController<AudioLocalPlayActivity> c = Robolectric.buildActivity(AudioLocalPlayActivity.class, catalogRow(1)).setup();
        plays(path(1), c.get(), "1.1 教育的概念");
        c.pause().stop().destroy();
    }

    @Test
    public void catalogIndexesStepOverMissingEntriesAndSectionsStandWithoutTheirChapter() throws Exception {
        // Items 0 and 3 are absent, so the catalog's first row is section item 1 without its
        // chapter.
        for (int i : new int[]{1, 2, 4}) {
            seed(i, STATUS_FINISH);
        }
        audioService();
        Activity a = launch(AudioLocalPlayActivity.class, catalogRow(0));
        plays(path(1), a, "1.1 教育的概念");
        click(a.findViewById(R.id.audio_play_next));
        plays(path(2), a, "1.2 教育的起源");
        // Next from item 2 meets the missing item 3 and only shows a toast; one more press then
        // reaches item 4.
        click(a.findViewById(R.id.audio_play_next));
        assertEquals("没有可以播放的课程", lastToast());
        click(a.findViewById(R.id.audio_play_next));
        plays(path(4), a, "2.1 教育目的的层次");
    }

    @Test
    public void offlineVideoPlaysTheLocalFileLocksAndSavesTheSecondsOnScreen() throws Exception {
        login(1);
        // Only item 2, the video, is stored, so row 0 of the catalog opens the video player.
        seed(2, STATUS_FINISH);
        ActivityController<LocalVideoPlayActivity> c = Robolectric.buildActivity(LocalVideoPlayActivity.class, catalogRow(0)).setup();
        LocalVideoPlayActivity v = c.get();
        List<String> shown = texts(v.getWindow().getDecorView());
        assertTrue(shown.contains(COURSE) && shown.contains("播放中 " + path(2)));
        // orientationUtils starts enabled; the lock button disables it and a second press enables
        // it again.
        assertTrue(v.orientationUtils.isEnable());
        ArrayList<View> lock = new ArrayList<>();
        v.getWindow().getDecorView().findViewsWithText(lock, "锁定", View.FIND_VIEWS_WITH_TEXT);
        click(lock.get(0));
        assertFalse(v.orientationUtils.isEnable());
        click(lock.get(0));
        assertTrue(v.orientationUtils.isEnable());
        // Three seconds pass on the looper before the back button finishes the screen, and the
        // seconds are saved once it is destroyed.
        shadowOf(v.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(v.getGSYVideoPlayer().getBackButton());
        assertTrue(v.isFinishing());
        c.pause().stop().destroy();
        waitUntil(() -> recorded(2));
    }

    @Test
    public void offlineVideoAudioButtonOpensTheListPanelPlayerOnTheCourse() throws Exception {
        for (int i = 0; i < 5; i++) {
            seed(i, STATUS_FINISH);
        }
        // Row 2 is the video item; its change-audio button starts the list-panel audio player on
        // that item.
        LocalVideoPlayActivity v = launch(LocalVideoPlayActivity.class, catalogRow(2));
        click(((com.talrivel.weishiedu.widget.SampleControlVideo) v.getGSYVideoPlayer()).getChangeAudioBtn());
        // Prepared after the video screen and before the audio screen is launched and binds.
        audioService();
        Activity a = launch(LocalAudioPlayActivity.class, nextStarted(v));
        plays(path(2), a, "1.2 教育的起源");
        click(a.findViewById(R.id.audio_play_next));
        plays(path(3), a, "第二章 教育目的");
        click(a.findViewById(R.id.audio_play_next));
        plays(path(4), a, "2.1 教育目的的层次");
        // Item 4 is the last, so this press only shows the toast.
        click(a.findViewById(R.id.audio_play_next));
        assertEquals("没有可以播放的课程", lastToast());
        controls(a, R.id.audioplay_loop);
        click(a.findViewById(R.id.audio_play_directory));
        // This player shows its list in a panel inside the activity, player_list, rather than in a
        // popup window.
        RecyclerView list = a.findViewById(R.id.player_list);
        assertTrue(list.isShown());
        click(list.getChildAt(0));
        plays(path(0), a, "第一章 教育学概述");
    }
}
