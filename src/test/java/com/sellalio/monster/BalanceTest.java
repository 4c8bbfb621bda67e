/*
 * Drives the balance screen and its recharge and withdraw screens against the test backend,
 * reached from the My tab through openBalance. The figures come from the backend's seed: a balance
 * of 2600.00, which the recharge test expects unchanged and the withdraw test reduces by 100 to
 * 2500.00. Outcomes are read from toasts, from the backend log and from a list that fills with the
 * requests handed to WeChat.
 */
package com.sellalio.monster;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalio.monster.ui.dialog.SelectRechargeMethodFragmentDialog;
import com.sellalio.monster.ui.mine.BalanceActivity;
import com.sellalio.monster.ui.mine.RechargeActivity;
import com.sellalio.monster.ui.mine.WithdrawActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My balance: the figure, its rules and log, recharge and withdraw. */
public class BalanceTest extends RunningApp {

    @Test
    public void balanceShowsFigureRulesAndLog() {
        BalanceActivity balance = openBalance();
        View screen = balance.findViewById(android.R.id.content);
        waitForText(screen, "2600.00");
        waitForText(screen, "余额不低于2000元时租车免押金");
        // The newline is part of the expected text, so this label must end a line in the screen's
        // text.
        waitForText(screen, "余额提现\n");
        waitForText(screen, "+1000.00");
    }

    @Test
    public void rechargeUnpaidByWeChatOrAlipayKeepsTheBalance() {
        // Watching starts before the screen opens, so the pay request sent later lands in this
        // list.
        List<Map.Entry<BaseReq, Boolean>> toWeChat = watchWeChat();
        BalanceActivity balance = openBalance();
        click(balance.findViewById(R.id.tv_balance_recharge));
        RechargeActivity recharge = nextActivity(RechargeActivity.class);
        click(recharge.findViewById(R.id.tv_recharge));
        // An empty amount is refused with a toast before any pay sheet opens.
        assertEquals("请输入充值金额", toast());

        type(recharge, R.id.et_amount, "100.5");
        click(recharge.findViewById(R.id.tv_recharge));
        FragmentManager fragments = recharge.getSupportFragmentManager();
        waitUntil("the pay sheet", () -> fragment(fragments, SelectRechargeMethodFragmentDialog.class) != null);
        SelectRechargeMethodFragmentDialog sheet = fragment(fragments, SelectRechargeMethodFragmentDialog.class);
        // The sheet repeats the amount as typed, 100.5 with one decimal, not padded to two places.
        assertTrue(screenText(sheet.getView()).contains("￥100.5"));
        View pay = sheet.getView().findViewById(R.id.tv_pay_submit);
        click(pay);
        waitUntil("WeChat's pay request", () -> !toWeChat.isEmpty());
        assertTrue(logged("WeChat pay R"));
        // Handing the request to WeChat leaves the sheet open, so another method can still be
        // chosen.
        assertTrue(sheet.isVisible());
        RecyclerView methods = sheet.getView().findViewById(R.id.rv_pay_method);
        // The second row of the method list is the Alipay choice; here its payment ends in the
        // 支付失败 toast.
        click(methods.getChildAt(1));
        click(pay);
        waitUntil("Alipay's answer", () -> "支付失败".equals(toast()));
        // A recharge the server fails to prepare says so and closes the sheet.
        breakEndpoint("api/travel/pay/recharge");
        click(pay);
        waitUntil("the failure", () -> "服务器繁忙，请稍后重试(500)".equals(toast()));
        waitUntil("the sheet to close", () -> !sheet.isAdded());

        recharge.finish();
        comeBack(balance);
        // The balance is read from the backend again after the return. Three user/balance reads in
        // the log, the earlier ones included, show this happened, so the unchanged 2600.00 is a
        // fresh value.
        waitUntil("the balance read again", () -> count("user/balance (") >= 3);
        assertEquals("2600.00", text(balance, R.id.tv_balance));
    }

    @Test
    public void withdrawToAlipayTakesTheAmountOffTheBalanceButNoMoreThanIt() {
        BalanceActivity balance = openBalance();
        click(balance.findViewById(R.id.tv_balance_withdraw));
        WithdrawActivity withdraw = nextActivity(WithdrawActivity.class);
        // The amount field starts filled with the whole balance.
        waitUntil("the whole balance", () -> text(withdraw, R.id.et_amount).equals("2600.00"));
        type(withdraw, R.id.et_name, "张三");
        type(withdraw, R.id.et_ali_account, "13800000000");
        // The backend refuses more than the balance: its message shows and the form stays.
        type(withdraw, R.id.et_amount, "2600.01");
        click(withdraw.findViewById(R.id.tv_sure_withdraw));
        waitUntil("the refusal", () -> "提现金额不能大于余额".equals(toast()));
        assertEquals("张三", text(withdraw, R.id.et_name));
        type(withdraw, R.id.et_amount, "100");
        click(withdraw.findViewById(R.id.tv_sure_withdraw));
        // After an accepted withdrawal, the amount refills with what is left: 2600.00 - 100 =
        // 2500.00. The name field empties.
        waitUntil("the rest of the balance", () -> text(withdraw, R.id.et_amount).equals("2500.00"));
        assertEquals("提现申请已提交", toast());
        assertEquals("", text(withdraw, R.id.et_name));

        withdraw.finish();
        comeBack(balance);
        waitUntil("the new balance", () -> text(balance, R.id.tv_balance).equals("2500.00"));
    }

    @Test
    public void withdrawChecksAmountNameAndTheChosenWaysAccount() {
        BalanceActivity balance = openBalance();
        click(balance.findViewById(R.id.tv_balance_withdraw));
        WithdrawActivity withdraw = nextActivity(WithdrawActivity.class);
        // The prefilled amount is awaited and then cleared, so the first tap meets an empty
        // amount.
        waitUntil("the whole balance", () -> text(withdraw, R.id.et_amount).length() > 0);
        type(withdraw, R.id.et_amount, "");
        View submit = withdraw.findViewById(R.id.tv_sure_withdraw);
        // Each tap stops at the first empty field, in the order amount, name, Alipay account.
        assertEquals("请输入提现金额", tapForToast(submit));
        type(withdraw, R.id.et_amount, "50");
        assertEquals("请输入姓名", tapForToast(submit));
        type(withdraw, R.id.et_name, "张三");
        assertEquals("请输入支付宝账号", tapForToast(submit));

        type(withdraw, R.id.et_ali_account, "13800000000");
        // Choosing the bank way hides the Alipay account row. The bank name and card number then
        // take its place in the checks.
        click(withdraw.findViewById(R.id.rl_bank_way));
        assertEquals(View.GONE, withdraw.findViewById(R.id.rl_ali_account).getVisibility());
        type(withdraw, R.id.et_name, "张三");
        assertEquals("请输入银行名称", tapForToast(submit));
        type(withdraw, R.id.et_bank_name, "招商银行");
        assertEquals("请输入银行卡卡号", tapForToast(submit));
        type(withdraw, R.id.et_bank_num, "6225880112345678");
        click(withdraw.findViewById(R.id.tv_sure_withdraw));
        // The log line names user 1 and the result 1 for the accepted bank withdrawal.
        waitUntil("the withdrawal", () -> logged("withdrawal/submit (user 1) -> 1"));
    }

    // ---- helpers ----

    private static BalanceActivity openBalance() {
        // The balance screen is opened from its row on the My tab.
        return openFromMy(R.id.ll_balance, BalanceActivity.class);
    }
}
