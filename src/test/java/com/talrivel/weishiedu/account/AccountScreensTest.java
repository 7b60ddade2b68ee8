/*
 * Exercises the account screens against the test server. Each test stores a user id, launches a
 * screen, waits for server-driven text or toasts, clicks, and checks both the screen and the
 * server's JSON data. confirm drives whichever dialog was shown last and fills the unbinding code
 * field when a code is given. Waits go through waitUntil because the server answers on other
 * threads.
 */
package com.talrivel.weishiedu.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oneapm.agent.android.ruem.callback.Callback;
import com.talrivel.weishiedu.AppTest;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.BankCardActivity;
import com.talrivel.weishiedu.activity.BindingActivity;
import com.talrivel.weishiedu.activity.BindingCardActivity;
import com.talrivel.weishiedu.activity.PrePromotionCenterActivity;
import com.talrivel.weishiedu.activity.PreSettlementAccountActivity;
import com.talrivel.weishiedu.activity.ProtocolActivity;
import com.talrivel.weishiedu.activity.SettlementAccountActivity;
import com.talrivel.weishiedu.activity.WeChatBindingActivity;
import com.talrivel.weishiedu.constant.Address;
import com.talrivel.weishiedu.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Binding, promotion centre, settlement check, card screens, user agreement. */
public class AccountScreensTest extends AppTest {

    private JsonObject user(int id) {
        // Users are stored in id order starting at 1, so id 1 is element 0.
        return server.data.getAsJsonArray("users").get(id - 1).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Dialog confirm(String code) {
        Dialog pop = ShadowDialog.getLatestDialog();
        // Null is for the plain confirmation dialog, which has no code field.
        if (code != null) {
            ((EditText) pop.findViewById(R.id.pop_unbind_code)).setText(code);
        }
        click(pop.findViewById(R.id.pop_confirm));
        return pop;
    }

    @Test
    public void bindingShowsNamesBindsAndUnbindsWithCode() {
        login(1);
        BindingActivity a = launch(BindingActivity.class, null);
        // User 1 starts with QQ bound, shown by its name, and WeChat unbound, shown as the bind
        // label.
        waitUntil(() -> "小林的QQ".equals(text(a, R.id.qq_binding)));
        assertEquals("绑定", text(a, R.id.wechat_binding));

        click(a.findViewById(R.id.binding_wechat));
        // Binding WeChat needs only the confirmation dialog, while unbinding QQ below needs a
        // code.
        confirm(null);
        waitUntil(() -> "Wechat用户1".equals(text(a, R.id.wechat_binding)));
        assertEquals("绑定成功", lastToast());

        click(a.findViewById(R.id.binding_qq));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_unbind_get_code));
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        // The server refuses a wrong code, and QQ stays bound.
        confirm("x");
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertEquals("小林的QQ", text(a, R.id.qq_binding));

        click(a.findViewById(R.id.binding_qq));
        // The correct code is read from the server's codes record for user 1's phone number.
        confirm(server.data.getAsJsonObject("account").getAsJsonObject("codes").get("13800000001").getAsString());
        waitUntil(() -> "绑定".equals(text(a, R.id.qq_binding)));
        assertEquals("解绑成功", lastToast());
        // The server keeps the WeChat binding made earlier under WEIXIN.
        assertTrue(user(1).getAsJsonObject("bindings").has("WEIXIN"));
    }

    @Test
    public void promotionCentreShowsCountAndApplies() {
        login(1);
        PrePromotionCenterActivity a = launch(PrePromotionCenterActivity.class, null);
        waitUntil(() -> "1".equals(text(a, R.id.regesit_count)));
        click(a.findViewById(R.id.regesit_imeadtly));
        // Applying closes the screen, after which the server has user 1 marked as agent.
        waitUntil(a::isFinishing);
        assertTrue(user(1).get("agent").getAsBoolean());
    }

    @Test
    public void settlementShowsBoundWeChatAndUsesIt() {
        login(1);
        PreSettlementAccountActivity a = launch(PreSettlementAccountActivity.class, null);
        waitUntil(() -> shown(a, R.id.settlement_change_binding_wechat));
        // With WeChat bound, its change-binding entry replaces the bind entry, while Alipay can
        // still be bound.
        assertTrue(!shown(a, R.id.settlement_binding_wechat) && shown(a, R.id.settlement_binding_alipay));
        click(a.findViewById(R.id.use_wechat_btn));
        Intent next = nextStarted(a);
        assertEquals(SettlementAccountActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails the comparison instead of passing.
        assertEquals(Arrays.asList(1, 11, 2, "xiaolin_wx"), Arrays.asList(next.getIntExtra(Constant.AGENTID, 0),
                next.getIntExtra(Constant.ACCOUNT_ID, 0), next.getIntExtra(Constant.ACCOUNT_TYPE, 0),
                next.getStringExtra(Constant.ACCOUNT_OTHER)));
    }

    @Test
    public void settlementAfterErrorReQueriesBeforeActing() {
        login(3);
        // User 3's login is reported as expired, so the first query fails with the logout toast.
        user(3).addProperty("expired", true);
        PreSettlementAccountActivity a = launch(PreSettlementAccountActivity.class, null);
        waitUntil(() -> a.getString(R.string.logout).equals(lastToast()));
        user(3).addProperty("expired", false);
        click(a.findViewById(R.id.use_alipay_btn));
        // A click after the failed query does not act; it starts a new query, so no screen is
        // started yet.
        assertEquals("重新校验中,请稍后~~~", lastToast());
        assertNull(nextStarted(a));
        Intent[] next = new Intent[1];
        // Clicks again until the re-query has answered and a click starts a screen. The
        // one-element array lets the lambda hand the intent out.
        waitUntil(() -> {
            click(a.findViewById(R.id.use_alipay_btn));
            return (next[0] = nextStarted(a)) != null;
        });
        assertEquals(WeChatBindingActivity.class.getName(), next[0].getComponent().getClassName());
        // The Alipay button passes account type 1.
        assertEquals(1, next[0].getIntExtra(Constant.ACCOUNT_TYPE, 0));
    }

    /** The state holder's 网络异常,点击重试 around the screen's view. */
    private static View retry(Activity a, int target) {
        // The retry view is the third child of the parent that holds the screen's content view.
        View retry = ((ViewGroup) a.findViewById(target).getParent()).getChildAt(2);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        return retry;
    }

    @Test
    public void settlementAndPromotionRetryTheirQueryAfterANetworkFailure() throws Exception {
        login(1);
        // Stopping the server before launch makes the first query of both screens fail.
        server.stop();
        PreSettlementAccountActivity settlement = launch(PreSettlementAccountActivity.class, null);
        PrePromotionCenterActivity promotion = launch(PrePromotionCenterActivity.class, null);
        View[] retry = {retry(settlement, R.id.pre_settlement_stateView), retry(promotion, R.id.stateView)};
        // A restarted server may listen on a new address, so the base URL is set again. The server
        // field is replaced, so the @After stop reaches this instance.
        server = BackendServer.start();
        Address.BASE_URL = server.url();
        click(retry[0]);
        click(retry[1]);
        waitUntil(() -> shown(settlement, R.id.settlement_change_binding_wechat) && "1".equals(text(promotion, R.id.regesit_count)));
    }

    @Test
    public void cardScreensShowAndBindingCardReportsLifecycle() {
        assertTrue(texts(launch(BankCardActivity.class, null).getWindow().getDecorView()).contains("银行卡"));
        // Cleared so that only the reports from the next launch are compared.
        Callback.REPORTS.clear();
        BindingCardActivity card = launch(BindingCardActivity.class, null);
        assertTrue(texts(card.getWindow().getDecorView()).contains("绑定银行卡"));
        // Each report ends with the activity's name. It is stripped so only the callback order
        // driven by setup() is compared.
        assertEquals(Arrays.asList("onCreate", "onStart", "onPostCreate", "onResume", "onPostResume"),
                Callback.REPORTS.stream().map(r -> r.replace(" BindingCardActivity", "")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void protocolShowsAgreementAndBackCloses() {
        ProtocolActivity a = launch(ProtocolActivity.class, null);
        assertTrue(text(a, R.id.protrocol_content).contains("一、总则"));
        click(a.findViewById(R.id.return_back_button_click));
        assertTrue(a.isFinishing());
    }
}
