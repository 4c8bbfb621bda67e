/*
 * Covers three WeChat paths: binding a WeChat ID from MyAccountActivity, sharing the app from the
 * My tab, and WeChat's responses reaching WXEntryActivity and WXPayEntryActivity. The share test
 * reads the requests collected by watchWeChat, each paired with a boolean that must be false. The
 * response test sends Resp objects through the SDK's MMessageActV2 channel. It collects the
 * EventBus events the entry activities post in Events and compares them in order.
 */
package com.sellalio.monster;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sellalio.monster.event.WeChatEvent;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.dialog.ShowShareDialog;
import com.sellalio.monster.ui.fragment.MyFragment;
import com.sellalio.monster.ui.mine.BindWeChatActivity;
import com.sellalio.monster.ui.mine.MyAccountActivity;
import com.sellalio.monster.util.wxpay.Wxpay;
import com.sellalio.monster.wxapi.WXEntryActivity;
import com.sellalio.monster.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a WeChat ID, sharing the app to WeChat, and WeChat's answers coming back. */
public class WeChatTest extends RunningApp {

    /**
     * The application is the sender context for MMessageActV2 and supplies the target package
     * name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bindingAWeChatIdShowsOnMyAccount() {
        // The controller is kept so the account screen can be resumed after the bind screen
        // finishes.
        ActivityController<MyAccountActivity> account = openAccount("13900000000", "654321");
        waitUntil("the account", () -> text(account.get(), R.id.tv_wechat_id).equals("未认证"));

        BindWeChatActivity bind = openFromAccount(account, R.id.ll_wechat_id, BindWeChatActivity.class);
        click(bind.findViewById(R.id.tv_finish));
        assertEquals("请输入微信号", toast());
        // An empty WeChat ID is refused with a toast before any bindWechatId request is logged.
        assertFalse(logged("user/bindWechatId"));
        type(bind, R.id.et_we_chat, "monster_new1");
        click(bind.findViewById(R.id.tv_finish));
        // A successful binding finishes the bind screen, which is the signal waited for here.
        waitUntil("the binding", bind::isFinishing);
        assertEquals("绑定成功", toast());

        // Resuming the account screen must refresh it, and the label then changes from "未认证" to
        // "已认证".
        account.resume();
        waitUntil("the bound state", () -> text(account.get(), R.id.tv_wechat_id).equals("已认证"));
    }

    @Test
    public void sharingFromTheMyTabHandsAWebPageToWeChatWhichDeclines() throws InterruptedException {
        List<Map.Entry<BaseReq, Boolean>> sent = watchWeChat();
        logIn();
        MainActivity main = openTab(R.id.ll_fourth);
        // Friends comes first and moments second, so sent entries 0 and 1 line up with scenes 0
        // and 1 checked below.
        for (int target : new int[]{R.id.tv_share_friends, R.id.tv_share_moments}) {
            click(main.findViewById(R.id.iv_share_app));
            DialogFragment sheet = shareSheet(main);
            // Counting the requests before the tap lets the loop wait for one new request, not any
            // earlier one.
            int before = sent.size();
            // The share runs on its own thread while the tap is still being handled, as on a
            // device; the sheet goes once the main thread moves on.
            sheet.getDialog().findViewById(target).performClick();
            // Polls every 10 ms, for at most 10 seconds, until the share thread's request arrives,
            // and fails the test on timeout.
            for (long end = System.currentTimeMillis() + 10_000; sent.size() == before; Thread.sleep(10)) {
                assertTrue("no request reached WeChat", System.currentTimeMillis() < end);
            }
            // Idling the main looper runs the queued dismissal, so the sheet must no longer be
            // added.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isAdded());
        }
        for (int scene = 0; scene < 2; scene++) {
            // The recorded boolean must be false for both shares.
            assertFalse(sent.get(scene).getValue());
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(scene).getKey();
            assertEquals(scene, req.scene);
            assertEquals("怪兽出行", req.message.title);
            assertEquals("邀请您注册怪兽出行APP。", req.message.description);
            // The shared link is the test server's base URL plus share/share.html.
            assertEquals(server.baseUrl() + "share/share.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertTrue(req.message.thumbData.length > 0);
        }
    }

    @Test
    public void weChatAnswersBecomeTheAppsShareAndPayEvents() {
        Events events = new Events();
        // The recorder is registered before any response is sent, so every event posted from here
        // on is captured.
        EventBus.getDefault().register(events);

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        Activity entry = answerFromWeChat(WXEntryActivity.class, shared);
        // The entry activity finishes itself once it has handled the response.
        assertTrue(entry.isFinishing());
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A user cancel must be posted as WeChat_Share_Fail, not as a success.
        answerFromWeChat(WXEntryActivity.class, cancelled);

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // extData "PAY_ORDER" is expected to select the order-payment event codes for both the
        // success and the refusal.
        paid.extData = "PAY_ORDER";
        Activity payEntry = answerFromWeChat(WXPayEntryActivity.class, paid);
        assertTrue(payEntry.isFinishing());
        PayResp refused = new PayResp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        refused.extData = "PAY_ORDER";
        answerFromWeChat(WXPayEntryActivity.class, refused);

        // Order matters: four responses give exactly four events, and each one must be recorded
        // before the next response is sent.
        assertEquals(Arrays.asList("share " + WeChatEvent.WeChatShareEvent.WeChat_Share_Health,
                "share " + WeChatEvent.WeChatShareEvent.WeChat_Share_Fail,
                "pay " + WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER,
                "pay " + WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail), events.got);
    }

    // ---- helpers ----

    /** The share sheet the My tab has just opened. */
    private static DialogFragment shareSheet(MainActivity main) {
        // Only MyFragment's child fragments are searched. A sheet still being removed after the
        // previous loop round is skipped, so the new sheet is returned.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof ShowShareDialog && !f.isRemoving()) {
                        return (DialogFragment) f;
                    }
                }
            }
        }
        // Fails the test when the My tab shows no live share sheet.
        throw new AssertionError("no share sheet");
    }

    /** Sends the response to the app as WeChat does, through the SDK's own channel, and opens its target. */
    private <T extends Activity> T answerFromWeChat(Class<T> target, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that WXEntryActivity and
        // WXPayEntryActivity receive.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.bundle = bundle;
        // The content string is the sendresp action carrying the app's Wxpay.APP_ID.
        args.content = "weixin://sendresp?appid=" + Wxpay.APP_ID;
        // send must report that the message was sent before nextActivity looks for the target
        // screen.
        assertTrue(MMessageActV2.send(app, args));
        return nextActivity(target);
    }

    /** Records the WeChat events the app posts. */
    public static class Events {
        /**
         * Events are stored in arrival order with a "share " or "pay " prefix, so one list holds
         * both kinds of event.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onShare(WeChatEvent.WeChatShareEvent event) {
            got.add("share " + event.getCode());
        }

        @Subscribe
        public void onPay(WeChatEvent.WeChatPayEvent event) {
            got.add("pay " + event.getCode());
        }
    }
}
