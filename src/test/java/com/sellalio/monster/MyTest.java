/*
 * Drives the app's My tab and account screen under Robolectric, against the seeded backend that
 * RunningApp starts and resets for each test. Each test signs in through the login screen, builds
 * MainActivity and taps its My tab entry. It reads views through text() and checks where taps go
 * by taking started intents from the application's shadow, in order. openAccount opens the account
 * screen over a paused main screen. assertLoggedOut resumes main so that it redraws, so it must
 * run only after the account screen has finished.
 */
package com.sellalio.monster;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.ui.AgreementWebActivity;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.home.CarRentalFreeActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.mine.BalanceActivity;
import com.sellalio.monster.ui.mine.CustomOrderActivity;
import com.sellalio.monster.ui.mine.DiscountActivity;
import com.sellalio.monster.ui.mine.DriverManagementActivity;
import com.sellalio.monster.ui.mine.GuidelineListActivity;
import com.sellalio.monster.ui.mine.MyAccountActivity;
import com.sellalio.monster.ui.mine.OpinionFeedbackActivity;
import com.sellalio.monster.ui.mine.ProtocolCenterActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab and my account: what they show, where their items go, log out and cancel the account. */
public class MyTest extends RunningApp {

    /**
     * The shadow of this Application records every intent started from any screen, so each tap is
     * checked by taking the next started intent in turn.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myTabShowsTheUserAndServicePhoneAndEachItemOpensItsScreen() {
        logIn();
        ActivityController<MainActivity> main = openMyTab();
        MainActivity screen = main.get();
        // The tab's values arrive in backend replies; the asserts below read the balance, level
        // and counts directly, so they rely on those having landed along with the phone and the
        // user.
        waitUntil("the service phone", () -> text(screen, R.id.tv_tel).contains("400-000-0000"));
        waitUntil("the user", () -> text(screen, R.id.tv_user_tel).equals(PHONE));
        assertEquals("2600.00", text(screen, R.id.tv_bal));
        assertEquals("黄金会员", text(screen, R.id.tv_user_member));
        assertEquals("3", text(screen, R.id.tv_discount));
        assertEquals("1200", text(screen, R.id.tv_voucher));
        assertEquals("客服电话：400-000-0000", text(screen, R.id.tv_tel));

        // The phone line opens the dialer, not a call, with the number as a tel: URI.
        click(screen.findViewById(R.id.tv_tel));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Each row pairs a view id with the activity its tap must start; Object[] holds both,
        // hence the casts in the loop. The taps leave the main screen in place, so one screen
        // serves all eleven rows.
        Object[][] items = {{R.id.rl_user_info, MyAccountActivity.class}, {R.id.ll_balance, BalanceActivity.class},
                {R.id.ll_discount, DiscountActivity.class}, {R.id.rl_order, CustomOrderActivity.class},
                {R.id.rl_feedback, OpinionFeedbackActivity.class}, {R.id.rl_remit, CarRentalFreeActivity.class},
                {R.id.rl_guideline, GuidelineListActivity.class}, {R.id.ll_driver, DriverManagementActivity.class},
                {R.id.ll_invoice, InvoiceManagementActivity.class}, {R.id.ll_traffic, AgreementWebActivity.class},
                {R.id.ll_protocol_center, ProtocolCenterActivity.class}};
        for (Object[] item : items) {
            click(screen.findViewById((Integer) item[0]));
            Intent started = shadowOf(app).getNextStartedActivity();
            // Only the target class name is compared; the started activity itself is never created
            // here.
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void logOutFromMyAccountLeavesTheMyTabEmpty() {
        logIn();
        ActivityController<MainActivity> main = openMyTab();
        // Waiting for the score makes sure the tab's replies have landed before the account screen
        // opens over it.
        waitUntil("the score", () -> text(main.get(), R.id.tv_voucher).equals("1200"));
        MyAccountActivity account = openAccount(main);
        assertEquals("已认证", text(account, R.id.tv_real_name));
        assertEquals("已认证", text(account, R.id.tv_driver));
        assertEquals("已认证", text(account, R.id.tv_wechat_id));
        assertEquals("黄金会员", text(account, R.id.tv_level_name));

        // The click idles the looper, so the account screen is already finishing when checked,
        // without a wait.
        click(account.findViewById(R.id.tv_logout));
        assertTrue(account.isFinishing());
        assertLoggedOut(main);
    }

    @Test
    public void cancellingTheAccountAfterConfirmingDeletesIt() {
        // The second seeded user is unverified, which the 未认证 rows rely on; the backend log later
        // refers to this user as account 2.
        logIn("13900000000", "654321");
        ActivityController<MainActivity> main = openMyTab();
        MyAccountActivity account = openAccount(main);
        assertEquals("未认证", text(account, R.id.tv_real_name));
        assertEquals("未认证", text(account, R.id.tv_wechat_id));

        click(account.findViewById(R.id.ll_cancel_account));
        // The dialog's text opens with the question; confirm then checks that its message starts
        // with the warning and taps 确定.
        assertTrue(screenText(shownDialog().getWindow().getDecorView()).startsWith("确定注销吗？"));
        confirm("注销会删除账号所有内容，请谨慎选择");
        // Cancellation waits on a backend reply, so finishing is awaited rather than asserted at
        // once.
        waitUntil("the cancellation", account::isFinishing);
        assertEquals("账号已注销", toast());
        assertLoggedOut(main);
        // The backend's log shows the account was deleted on the server, not just signed out
        // locally.
        assertTrue(server.log().contains("account 2 deleted"));
    }

    // ---- helpers ----

    private ActivityController<MainActivity> openMyTab() {
        // Clearing the intents started so far keeps later getNextStartedActivity calls pointed at
        // taps on this screen.
        shadowOf(app).clearNextStartedActivities();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // ll_fourth is the My tab entry, as RunningApp's openFromMy also uses it.
        click(main.get().findViewById(R.id.ll_fourth));
        return main;
    }

    /** My account over the paused main screen, once it shows the user. */
    private MyAccountActivity openAccount(ActivityController<MainActivity> main) {
        click(main.get().findViewById(R.id.rl_user_info));
        // Pausing main does what the system does when a new screen covers it; assertLoggedOut
        // resumes it later so that it redraws.
        main.pause();
        MyAccountActivity account = nextActivity(MyAccountActivity.class);
        // An empty mobile field means the account reply has not landed yet.
        waitUntil("the account", () -> text(account, R.id.tv_mobile).length() > 0);
        return account;
    }

    /** Back on the My tab: no user, no token, the empty state, and a tap asks for login. */
    private void assertLoggedOut(ActivityController<MainActivity> main) {
        // Both the static user and the stored Authorization token must be empty, and the tab is
        // checked only after resume, once it has redrawn from that state.
        assertFalse(UserInfoManager.isLogin());
        assertEquals("", SharedPreferencesHelper.getInstance().getString("Authorization"));
        main.resume();
        MainActivity screen = main.get();
        assertEquals("", text(screen, R.id.tv_user_tel));
        assertEquals("0.00", text(screen, R.id.tv_bal));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_user_member).getVisibility());
        assertEquals("0", text(screen, R.id.tv_discount));
        assertEquals("0", text(screen, R.id.tv_voucher));
        // Once the user is logged out, a tap on the balance entry starts login instead of the
        // balance screen.
        click(screen.findViewById(R.id.ll_balance));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
