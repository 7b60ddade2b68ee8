/*
 * Drives the login screen, the password-reset screen and the Me tab against the test server, using
 * one account whose phone is PHONE and whose password starts as 123456. started pops the next
 * started activity from the shadow, so each check sees only what the click before it launched. The
 * reset screen is built through a kept controller so that @After can destroy it. Verification
 * codes are read from the server's data.
 */
package com.talrivel.weishiedu.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.BindingActivity;
import com.talrivel.weishiedu.activity.ForgetPwdActivity;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.activity.MainActivity;
import com.talrivel.weishiedu.activity.MyListActivity;
import com.talrivel.weishiedu.activity.MyMsgActivity;
import com.talrivel.weishiedu.activity.PrePromotionCenterActivity;
import com.talrivel.weishiedu.activity.PreSettlementAccountActivity;
import com.talrivel.weishiedu.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, password reset, the Me tab and the logout dialog. */
public class LoginMeTest extends AppTest {
    /**
     * User 1's phone number. It is also the key under which the server stores that phone's
     * verification code.
     */
    private static final String PHONE = "13800000001";

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        Intent next = nextStarted(a);
        // Gives null when the click started nothing, which the Me tab checks rely on.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static int user(Activity a) {
        return PreferencesUtils.getInt(a, Constant.USERIDKEY);
    }

    /** Page one is a singleton fragment: its host must be destroyed before the next test adds it again. */
    private ActivityController<ForgetPwdActivity> reset;

    @After
    public void destroyReset() {
        // Only tests that called reset() have a controller to destroy.
        if (reset != null) {
            reset.destroy();
        }
    }

    private ForgetPwdActivity reset() {
        reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup();
        return reset.get();
    }

    private void submit(LoginActivity a, String password, String toast) {
        type(a, R.id.login_pwd_edt, password);
        click(a.findViewById(R.id.login_btn));
        // Fails after waitUntil's 10 s if the expected toast never appears, for example when a
        // different message arrives instead.
        waitUntil(() -> toast.equals(lastToast()));
    }

    @Test
    public void loginStoresUserAndCloses_forgetOpensReset() {
        LoginActivity a = launch(LoginActivity.class, null);
        click(a.findViewById(R.id.login_forget_pwd));
        // The forget link starts the reset screen without finishing the login screen, so the same
        // activity then logs in.
        assertEquals(ForgetPwdActivity.class.getName(), started(a));
        type(a, R.id.login_phone_edt, PHONE);
        submit(a, "123456", "登录成功");
        // A successful login closes the screen and stores user id 1.
        assertTrue(a.isFinishing());
        assertEquals(1, user(a));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity a = launch(LoginActivity.class, null);
        click(a.findViewById(R.id.login_btn));
        // Empty fields are refused at once, before any request, so the toast is checked without
        // waiting.
        assertEquals("请输入手机号", lastToast());
        type(a, R.id.login_phone_edt, PHONE);
        click(a.findViewById(R.id.login_btn));
        assertEquals("请输入密码", lastToast());
        submit(a, "654321", "手机号或密码错误");
        assertFalse(a.isFinishing());
        // A refused login keeps the guest id stored.
        assertEquals(Constant.USERDEFAULTID, user(a));
    }

    @Test
    public void resetSendsCodeSetsNewPasswordAndReturnsPhoneToLogin() {
        // The login screen is launched first so that it exists to receive the phone number when
        // the reset finishes.
        LoginActivity login = launch(LoginActivity.class, null);
        ForgetPwdActivity f = reset();
        type(f, R.id.find_account_edt, PHONE);
        TextView getCode = f.findViewById(R.id.forget_pwd_fragment_getVerfication);
        click(getCode);
        waitUntil(() -> "60秒后重新获取".equals(getCode.getText().toString()));
        assertEquals("验证码已发送", lastToast());
        assertFalse(getCode.isEnabled());
        // Advancing the looper clock by 60 s lets the countdown finish without a real wait. The
        // view then offers to fetch a new code.
        shadowOf(f.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", getCode.getText().toString());

        type(f, R.id.find_verification_code_edt, server.data.getAsJsonObject("account").getAsJsonObject("codes").get(PHONE).getAsString());
        click(f.findViewById(R.id.find_next));
        // The new-password field appears only after the server accepts the code.
        waitUntil(() -> f.findViewById(R.id.find_new_pwd_edt).isShown());
        type(f, R.id.find_new_pwd_edt, "abc123");
        click(f.findViewById(R.id.find_pwd_submit));
        waitUntil(() -> f.findViewById(R.id.again_login).isShown());
        click(f.findViewById(R.id.again_login));
        assertTrue(f.isFinishing());

        // The finished reset fills the login screen's phone field.
        assertEquals(PHONE, text(login, R.id.login_phone_edt));
        // The old password is tried first, to show it no longer works, before the new one
        // succeeds.
        submit(login, "123456", "手机号或密码错误");
        submit(login, "abc123", "登录成功");
        assertEquals(1, user(login));
    }

    @Test
    public void resetRefusesWrongCode() {
        ForgetPwdActivity f = reset();
        type(f, R.id.find_account_edt, PHONE);
        click(f.findViewById(R.id.forget_pwd_fragment_getVerfication));
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        type(f, R.id.find_verification_code_edt, "x");
        click(f.findViewById(R.id.find_next));
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // A wrong code keeps the screen on its first step.
        assertFalse(f.findViewById(R.id.find_new_pwd_edt).isShown());
    }

    private MainActivity meTab(int userId) {
        login(userId);
        // storage granted, so no permission screen is started besides the rows' screens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class, null);
        // The callers read the Me tab's views only after this tab click.
        click(main.findViewById(R.id.main_five_lin));
        return main;
    }

    @Test
    public void meTabShowsUserAndRowsOpenTheirScreens() {
        // The avatar points at a file on the test server, so the assertion knows its address.
        String avatar = server.url() + "files/avatar.png";
        // Element 0 of users is user 1, the user logged in below.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("avatar", avatar);
        MainActivity main = meTab(1);
        waitUntil(() -> "小林".equals(text(main, R.id.me_nickName)));
        assertEquals("每天进步一点点", text(main, R.id.me_sign_text));
        // the controller's description names the image request's uri
        assertTrue(String.valueOf(((SimpleDraweeView) main.findViewById(R.id.me_avator_simg)).getController()).contains("uri=" + avatar));
        int[] rows = {R.id.me_my_course, R.id.me_my_question, R.id.me_my_topic, R.id.me_my_homework};
        String[] lists = {MyListActivity.COURSE, MyListActivity.QUESTION, MyListActivity.TOPIC, MyListActivity.HOMEWORK};
        // The four list rows all open MyListActivity and differ only in the LIST extra.
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            Intent next = nextStarted(main);
            assertEquals(MyListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(lists[i], next.getStringExtra(MyListActivity.LIST));
        }
        rows = new int[]{R.id.me_my_popularize, R.id.me_my_income, R.id.me_my_msg, R.id.me_my_exam, R.id.me_my_account};
        Class<?>[] screens = {PrePromotionCenterActivity.class, PreSettlementAccountActivity.class, MyMsgActivity.class,
                ExamMyHistoryActivity.class, BindingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(main));
        }
        // For a logged-in user, these rows start no activity at all.
        for (int row : new int[]{R.id.me_my_order, R.id.me_my_ticket, R.id.me_my_playHistory, R.id.me_my_member,
                R.id.me_my_feedback, R.id.me_my_setting, R.id.me_personal_center}) {
            click(main.findViewById(row));
            assertNull(started(main));
        }
    }

    @Test
    public void meTabSendsGuestToLogin() {
        // The guest id shows the login prompt instead of a name, and each tried row leads to the
        // login screen.
        MainActivity main = meTab(Constant.USERDEFAULTID);
        assertEquals("点击登录", text(main, R.id.me_nickName));
        for (int row : new int[]{R.id.me_personal_center, R.id.me_my_course, R.id.me_my_setting}) {
            click(main.findViewById(row));
            assertEquals(LoginActivity.class.getName(), started(main));
        }
    }

    @Test
    public void expiredLoginGivesLogoutDialogToLoginThenGuest() {
        login(1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The user is marked expired only after setup, and the logout dialog is awaited after the
        // tab click below.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("expired", true);
        click(main.findViewById(R.id.main_five_lin));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), started(main));
        // After a pause and resume, the tab shows its content again, now as the guest.
        c.pause().resume();
        assertEquals("点击登录", text(main, R.id.me_nickName));
    }
}
