/*
 * Exercises the login, register and password-reset screens against the test backend, each test
 * starting from the user card on the My tab. Successful flows end either in logIn with the new
 * credentials or in MainActivity opened as a cleared new task that shows the phone on the My tab.
 * The failing-check tests submit at each validation step in turn and end with assertNothingSent.
 * SMS codes are read back from the backend's log, so a code must be requested before it is typed.
 * The timeout part repoints the monster.baseUrl system property and restores it in finally,
 * because the requests that follow read it.
 */
package com.sellalio.monster;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.login.ForgetPasswordActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen and the register and reset screens it opens. */
public class LoginTest extends RunningApp {

    @Test
    public void passwordLoginStoresTheUserAndOpensMainAsANewTask() throws IOException {
        LoginActivity login = openLogin();
        type(login, R.id.et_user_name, PHONE);
        // A wrong password, with the agreement ticked, reaches the backend and is rejected; the
        // user stays logged out.
        type(login, R.id.et_password, "wrong1");
        click(login.findViewById(R.id.ll_agreement));
        click(login.findViewById(R.id.tv_submit_login));
        waitForReply("public/login");
        assertEquals("账号或密码错误", toast());
        assertFalse(UserInfoManager.isLogin());

        // A server that takes the request and never answers fails it after thirty seconds.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Port 0 picks a free port, and the backlog is 1. The socket is never accepted or
            // read, so the request connects and then hangs until the client gives up.
            System.setProperty("monster.baseUrl", "http://127.0.0.1:" + stalled.getLocalPort() + "/");
            long start = System.currentTimeMillis();
            click(login.findViewById(R.id.tv_submit_login));
            // Waiting past 25 seconds first shows that the error is not immediate, so it is the
            // timeout and not a refused connection.
            waitUntil("most of the thirty seconds", () -> System.currentTimeMillis() - start > 25_000);
            waitUntil("the timeout", () -> "网络连接超时，请稍后重试".equals(toast()));
        } finally {
            // Restored in finally so that a failing assertion inside the block doesn't leave later
            // requests aimed at the dead port.
            System.setProperty("monster.baseUrl", server.baseUrl());
        }

        // The eye shows the password as text that the keyboard still types.
        click(login.findViewById(R.id.iv_password));
        // Only the class bits are compared, so any text variation passes; the check is that the
        // field is still ordinary text input once the password shows.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) login.findViewById(R.id.et_password)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.tv_submit_login));
        waitUntil("the login", UserInfoManager::isLogin);
        // A token stored under the Authorization key shows the login response was saved.
        assertTrue(SharedPreferencesHelper.getInstance().getString("Authorization").length() > 0);
        assertEquals(PHONE, UserInfoManager.getUser().user.mobile);
        assertMainOpensAsNewTaskWithTheUser();
    }

    @Test
    public void smsCodeLoginCountsDownAndLogsIn() {
        LoginActivity login = openLogin();
        // Switches to code login; the second field's label changes, and et_password now takes the
        // code.
        click(login.findViewById(R.id.tv_login_method));
        assertEquals("验证码", text(login, R.id.tv_password_title));
        type(login, R.id.et_user_name, PHONE);
        click(login.findViewById(R.id.tv_get_code));
        waitUntil("the countdown", () -> text(login, R.id.tv_get_code).endsWith("s后再次获取"));
        assertFalse(login.findViewById(R.id.et_user_name).isEnabled());

        // smsCode reads the newest code logged for this phone, which exists only after the
        // get-code request above.
        type(login, R.id.et_password, smsCode(PHONE));
        click(login.findViewById(R.id.ll_agreement));
        click(login.findViewById(R.id.tv_submit_login));
        waitUntil("the login", UserInfoManager::isLogin);
        // Code login used its own endpoint rather than public/login.
        assertTrue(sent("public/verificationCodeLogin"));
        assertMainOpensAsNewTaskWithTheUser();
    }

    @Test
    public void skippingLoginOpensMainWithoutAUser() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_next_btn));
        // Skipping finishes the login screen and opens Main without storing a user.
        assertTrue(login.isFinishing());
        nextActivity(MainActivity.class);
        assertFalse(UserInfoManager.isLogin());
    }

    @Test
    public void eachLoginCheckToastsAndSendsNothing() {
        LoginActivity login = openLogin();
        // The password-mode checks run in order: agreement, then account, then password.
        click(login.findViewById(R.id.tv_submit_login));
        assertEquals("请阅读协议", toast());
        click(login.findViewById(R.id.ll_agreement));
        click(login.findViewById(R.id.tv_submit_login));
        assertEquals("请输入账号", toast());
        type(login, R.id.et_user_name, PHONE);
        click(login.findViewById(R.id.tv_submit_login));
        assertEquals("请输入密码", toast());

        click(login.findViewById(R.id.tv_login_method));
        // Switching mode clears the account field, so the phone typed earlier is asked for again.
        click(login.findViewById(R.id.tv_submit_login));
        assertEquals("请输入账号", toast());
        // Ten digits, one short of a mobile number, fail the format check on the get-code button
        // before any request is made.
        type(login, R.id.et_user_name, "1380000000");
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("手机号格式有误", toast());
        type(login, R.id.et_user_name, PHONE);
        click(login.findViewById(R.id.tv_submit_login));
        assertEquals("请输入验证码", toast());
        assertNothingSent();
    }

    @Test
    public void registerWithAnSmsCodeCreatesTheAccount() {
        click(openLogin().findViewById(R.id.tv_go_register));
        RegisterActivity register = nextActivity(RegisterActivity.class);
        type(register, R.id.et_user_name, "13700000001");
        // The code is requested before it is typed, because smsCode can only read a code the
        // backend has logged.
        click(register.findViewById(R.id.tv_get_code));
        waitUntil("the countdown", () -> text(register, R.id.tv_get_code).endsWith("s后再次获取"));
        type(register, R.id.et_code, smsCode("13700000001"));
        type(register, R.id.et_password, "secret7");
        click(register.findViewById(R.id.ll_agreement));
        click(register.findViewById(R.id.tv_register));
        waitUntil("the registration", register::isFinishing);
        assertEquals("注册成功", toast());

        // Logging in with the new phone and password proves the account exists on the backend.
        logIn("13700000001", "secret7");
    }

    @Test
    public void eachRegisterCheckToastsAndSendsNothing() {
        click(openLogin().findViewById(R.id.tv_go_register));
        RegisterActivity register = nextActivity(RegisterActivity.class);
        View submit = register.findViewById(R.id.tv_register);
        // Get-code with an empty phone reports a bad format, while submit with an empty phone
        // reports it missing; the two buttons check differently.
        click(register.findViewById(R.id.tv_get_code));
        assertEquals("手机号格式有误", toast());
        // Submit checks the agreement before any field.
        assertEquals("请阅读协议", tapForToast(submit));
        click(register.findViewById(R.id.ll_agreement));
        assertEquals("请输入手机号", tapForToast(submit));
        type(register, R.id.et_user_name, "1370000000");
        // Ten digits again fail the format check.
        assertEquals("手机号格式有误", tapForToast(submit));
        type(register, R.id.et_user_name, "13700000001");
        assertEquals("请输入密码", tapForToast(submit));
        type(register, R.id.et_password, "secret7");
        // The code is checked last, after phone and password are valid.
        assertEquals("请输入验证码", tapForToast(submit));
        assertNothingSent();
    }

    @Test
    public void resetPasswordClearsTheFormAndTheNewPasswordLogsIn() {
        click(openLogin().findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity reset = nextActivity(ForgetPasswordActivity.class);
        type(reset, R.id.et_user_name, PHONE);
        click(reset.findViewById(R.id.tv_get_code));
        waitUntil("the countdown", () -> text(reset, R.id.tv_get_code).endsWith("s后再次获取"));
        type(reset, R.id.et_code, smsCode(PHONE));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_submit_password, "newpass1");
        click(reset.findViewById(R.id.ll_agreement));
        // The reset screen's submit button reuses the tv_register id.
        click(reset.findViewById(R.id.tv_register));
        waitForReply("public/passwordReset");
        assertEquals("密码重置成功", toast());
        // After a successful reset every field is emptied, and the get-code button goes back to
        // its first label, so the countdown has stopped.
        for (int id : new int[]{R.id.et_user_name, R.id.et_code, R.id.et_password, R.id.et_submit_password}) {
            assertEquals("", text(reset, id));
        }
        assertEquals("获取验证码", text(reset, R.id.tv_get_code));

        logIn(PHONE, "newpass1");
    }

    @Test
    public void eachResetCheckToastsAndSendsNothing() {
        click(openLogin().findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity reset = nextActivity(ForgetPasswordActivity.class);
        View submit = reset.findViewById(R.id.tv_register);
        click(reset.findViewById(R.id.tv_get_code));
        assertEquals("手机号格式有误", toast());
        assertEquals("请阅读协议", tapForToast(submit));
        click(reset.findViewById(R.id.ll_agreement));
        assertEquals("请输入手机号", tapForToast(submit));
        // Eleven digits that still fail the format show the check looks at more than length.
        type(reset, R.id.et_user_name, "12800000000");
        assertEquals("手机号格式有误", tapForToast(submit));
        type(reset, R.id.et_user_name, PHONE);
        assertEquals("请输入密码", tapForToast(submit));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_submit_password, "newpass2");
        // A mismatched confirmation is caught before the code check.
        assertEquals("两次密码不一致", tapForToast(submit));
        type(reset, R.id.et_submit_password, "newpass1");
        assertEquals("请输入验证码", tapForToast(submit));
        assertNothingSent();
    }

    // ---- helpers ----

    /** The login screen as a logged-out user reaches it: a tap on the My tab's user card. */
    private static LoginActivity openLogin() {
        click(openTab(R.id.ll_fourth).findViewById(R.id.rl_user_info));
        return nextActivity(LoginActivity.class);
    }

    /** MainActivity opens as a new, cleared task, and its My tab shows the user. */
    private static void assertMainOpensAsNewTaskWithTheUser() {
        // Peek leaves the intent queued, so nextActivity can still take MainActivity after the
        // flags are checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The flags must equal exactly these two, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        MainActivity main = nextActivity(MainActivity.class);
        click(main.findViewById(R.id.ll_fourth));
        waitUntil("the user on the My tab", () -> text(main, R.id.tv_user_tel).equals(PHONE));
    }

    /** No login, code, register or reset request was started (each shows progress) or reached the backend. */
    private static void assertNothingSent() {
        // Checks two things: no dialog was ever shown, and none of the five paths was sent. Each
        // path doubles as its assertion's failure message.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        for (String path : new String[]{"public/login", "VerificationCode/send", "public/verificationCodeLogin",
                "public/register", "public/passwordReset"}) {
            assertFalse(path, sent(path));
        }
    }

    /** The code the backend "sent" to the phone, read from its log. */
    private static String smsCode(String phone) {
        String prefix = "SMS to " + phone + ": ";
        // reduce keeps the last matching line, so after several sends the newest code is used; get
        // throws if no SMS was logged for this phone.
        return server.log().stream().filter(l -> l.startsWith(prefix)).reduce((a, b) -> b).get()
                .substring(prefix.length());
    }

}
