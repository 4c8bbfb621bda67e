/*
 * Exercises the Orders tab and the screens it leads to: the per-status lists, order detail,
 * delete, cancel, deposit and payment dialogs, rent again, reviews and photo picks, all against
 * the seeded backend. Most tests sign in and then call ordersTab, which builds MainActivity on the
 * second tab, stores it in the main field and switches tabs through tab(). tab() finds each
 * ViewPager page by the tag FragmentPagerAdapter gives it. Rows are found through the
 * OrderAdapter's data, so assertions name orders by their backend ids. Helpers such as openPayment
 * and openReview depend on particular seeded orders being in particular states.
 */
package com.sellalio.monster;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.sellalio.monster.adapter.OrderAdapter;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.dialog.DepositPaymentFragmentDialog;
import com.sellalio.monster.ui.dialog.SelectPayMethodFragmentDialog;
import com.sellalio.monster.ui.fragment.OrderFragment;
import com.sellalio.monster.ui.fragment.OrderListFragment;
import com.sellalio.monster.ui.home.OrderDetailActivity;
import com.sellalio.monster.ui.home.OrderEvaluationActivity;
import com.sellalio.monster.ui.home.PayDetailActivity;
import com.sellalio.monster.ui.home.PublishEvaluationActivity;
import com.sellalio.monster.ui.home.SelectCarActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs, from the Orders tab: list, detail, delete, cancel, deposit, pay, rent again, call. */
public class OrdersTest extends RunningApp {

    /**
     * The titles in the pager's order; tab() uses a title's index as the page position in the
     * fragment tag, so this order must match the indicator's.
     */
    private static final List<String> TABS = Arrays.asList("全部", "待确认", "租赁中", "已完成", "已取消");

    /**
     * Set by ordersTab; tab() reads its fragment manager, so ordersTab must run before any call to
     * tab().
     */
    private MainActivity main;

    @Test
    public void tabsListTheOrdersOfTheirStatus() {
        logIn();
        // The 全部 list gives the full order 2, 1, 3, 4, 8, 5, 7, 6; each status tab keeps that
        // relative order for its subset, and together the subsets cover all eight.
        shows(ordersTab("全部"), 2, 1, 3, 4, 8, 5, 7, 6);
        shows(tab("待确认"), 2, 1);
        shows(tab("租赁中"), 3, 4);
        shows(tab("已完成"), 5, 7, 6);
        OrderListFragment cancelled = tab("已取消");
        shows(cancelled, 8);
        // row() scrolls order 8 into view before its text is read.
        assertTrue(screenText(row(cancelled, 8)).contains("速腾 2022款 1.2T 手动时尚型"));
        // An unconfirmed order asks to confirm, a confirmed one to pay.
        OrderListFragment open = tab("待确认");
        // Order 1 is still unconfirmed and order 2 is confirmed; later tests rely on both states.
        assertEquals("去确认", ((TextView) button(open, 1, R.id.tv_go_submit)).getText().toString());
        assertEquals("去支付", ((TextView) button(open, 2, R.id.tv_go_submit)).getText().toString());
    }

    @Test
    public void pullRefreshesAndScrollingLoadsTheNextPage() {
        logIn();
        OrderListFragment all = ordersTab("全部");
        // Three new orders, 30, 60 and 90 days ahead, join the 8 seeded ones and make 11, one more
        // than a page of 10.
        for (int day = 30; day <= 90; day += 30) {
            submitOrder(day);
        }
        pull(all);
        // The pull fetches the first page again, which must hold 10 orders headed by order 13.
        waitUntil("the first page of 10", () -> ids(all).size() == 10 && ids(all).get(0) == 13);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        // Scrolling to the last row of the page loads the next page; its single row is order 6,
        // the last of the 全部 list.
        list.scrollToPosition(9);
        waitUntil("the second page", () -> ids(all).size() == 11);
        assertEquals(6, (int) ids(all).get(10));
    }

    @Test
    public void pullWhileLoggedOutOpensLogin() {
        // There is no logIn here, so the pull runs with no user and the list stays empty.
        OrderListFragment all = ordersTab("全部");
        pull(all);
        // peek leaves the intent queued, so that nextActivity can take it and check its class.
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextActivity(LoginActivity.class);
        assertTrue(ids(all).isEmpty());
    }

    @Test
    public void detailShowsTheOrderAndTheButtonItsStatusGives() {
        logIn();
        OrderListFragment open = ordersTab("待确认");
        // The detail button of order 2, whose seeded record supplies the stores, driver and
        // address checked below.
        click(button(open, 2, R.id.tv_go_detail));
        OrderDetailActivity detail = nextActivity(OrderDetailActivity.class);
        View screen = detail.findViewById(android.R.id.content);
        waitForText(screen, "朗逸 2023款 1.5L 自动舒适版");
        String text = screenText(screen);
        // Each fact is matched as a substring of screenText, which puts one view on each line, so
        // the name and the ID number must sit in adjacent views.
        for (String fact : new String[]{"待确认", "国贸CBD店", "北京西站店", "张三\n110105199003071239",
                "北京市朝阳区建国路88号", "车辆租金", "驾车出京"}) {
            assertTrue(fact, text.contains(fact));
        }
        // tv_my_lease is the detail screen's action; for this confirmed, unpaid order it reads
        // 去支付.
        assertEquals("去支付", text(detail, R.id.tv_my_lease));

        // A finished order offers to rent again: a new search from its stores.
        OrderListFragment done = tab("已完成");
        click(row(done, 6));
        OrderDetailActivity finished = nextActivity(OrderDetailActivity.class);
        // The label changes only once the finished order's reply lands, hence the wait.
        waitUntil("the finished order", () -> text(finished, R.id.tv_my_lease).equals("重新租赁"));
        click(finished.findViewById(R.id.tv_my_lease));
        SelectCarActivity search = nextActivity(SelectCarActivity.class);
        // Rent again fills the search with the order's pick-up and return stores.
        assertEquals("国贸CBD店", text(search, R.id.tv_pick_up_address));
        assertEquals("首都机场店", text(search, R.id.tv_return_address));
    }

    @Test
    public void deleteAFinishedOrder() {
        logIn();
        OrderListFragment done = ordersTab("已完成");
        // Deleting order 7 needs the dialog's confirmation before the list changes.
        click(button(done, 7, R.id.tv_order_del));
        confirm("确定删除订单吗？");
        // The list drops 7 and keeps 5 and 6 in their order.
        shows(done, 5, 6);
        assertEquals("删除成功", toast());
    }

    @Test
    public void cancelAnUnpaidOrderAfterConfirming() {
        logIn();
        OrderListFragment open = ordersTab("待确认");
        // Order 1 is unpaid, so cancelling it asks only for a plain confirmation.
        click(button(open, 1, R.id.tv_order_cancel));
        confirm("确定取消订单吗？");
        shows(open, 2);
        assertEquals("订单已取消", toast());
        // Another tab shows the change once pulled.
        OrderListFragment cancelled = tab("已取消");
        // After the pull, the newly cancelled order 1 is listed ahead of 8.
        pull(cancelled);
        shows(cancelled, 1, 8);
    }

    @Test
    public void cancelAPaidOrderShowsItsFeeFirst() {
        logIn();
        OrderListFragment renting = ordersTab("租赁中");
        // Order 4 is in rental, and its cancel button reads 取消订单.
        TextView cancel = (TextView) button(renting, 4, R.id.tv_order_cancel);
        assertEquals("取消订单", cancel.getText().toString());
        click(cancel);
        // Order 4 began yesterday: the rent of the days begun and one more day, at most what was paid.
        String message = confirm("取消订单将扣除￥");
        assertTrue(message, message.contains("取消订单规则\n1. 取车时间前24小时以上取消，免收取消费；"));
        shows(renting, 3);
        assertTrue(toast(), toast().startsWith("订单已取消，退款￥"));
        // Besides the toast, the backend log must hold an afterCancleDetail line that contains ->
        // 1.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("order/afterCancleDetail") && l.contains("-> 1")));
    }

    @Test
    public void callServiceFromARentalDialsTheServicePhone() {
        logIn();
        OrderListFragment renting = ordersTab("租赁中");
        // The button does nothing until the platform settings have arrived.
        waitUntil("the dialer", () -> {
            click(button(renting, 3, R.id.tv_order_call));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void rentAgainSearchesCarsFromTheOrdersStores() {
        logIn();
        OrderListFragment done = ordersTab("已完成");
        click(button(done, 6, R.id.tv_rebook));
        SelectCarActivity search = nextActivity(SelectCarActivity.class);
        assertEquals("国贸CBD店", text(search, R.id.tv_pick_up_address));
        assertEquals("首都机场店", text(search, R.id.tv_return_address));
        waitForText(search.findViewById(android.R.id.content), "朗逸 2023款 1.5L 自动舒适版");
    }

    @Test
    public void confirmWithTheBalanceMethod() {
        logIn();
        OrderListFragment open = ordersTab("待确认");
        click(button(open, 1, R.id.tv_go_submit));
        // shown waits until the dialog is in the list fragment's child fragments with its view
        // made.
        DepositPaymentFragmentDialog dialog = shown(open, DepositPaymentFragmentDialog.class);
        View view = dialog.getView();
        // The deposit amount arrives in a reply, so the test waits for it before reading the
        // options.
        waitForText(view, "￥5000.00");
        assertTrue(screenText(view).contains("芝麻信用免押金\n"));
        assertTrue(screenText(view).contains("微信信用分免押金\n"));
        // The balance method comes chosen; a tap takes it back, and submitting then only asks.
        tapText(view, "押金余额免押");
        click(view.findViewById(R.id.tv_pay_submit));
        assertEquals("请选择押金方式", toast());
        tapText(view, "押金余额免押");
        click(view.findViewById(R.id.tv_pay_submit));
        // The button of order 1 changing to 去支付 shows that the confirmation reached the list.
        waitUntil("the order confirmed", () -> "去支付".contentEquals(((TextView) button(open, 1, R.id.tv_go_submit)).getText()));
        assertEquals("押金已免除", toast());
        // Either state means the dialog is being dismissed or already gone, depending on how far
        // the removal has run.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void payByWeChatHandsThePreparedPaymentToWeChatWhichDeclines() {
        // This must run before the payment, so that the proxy is in place when the app calls
        // sendReq.
        List<Map.Entry<BaseReq, Boolean>> toWeChat = watchWeChat();
        SelectPayMethodFragmentDialog dialog = openPayment();
        click(dialog.getView().findViewById(R.id.tv_pay_submit));
        waitUntil("the request in WeChat's hands", () -> !toWeChat.isEmpty());
        // The prepayId handed to WeChat must be one the backend logged as prepared.
        assertTrue(logged("prepay " + ((PayReq) toWeChat.get(0).getKey()).prepayId));
        // The SDK declines here, so the dialog stays open and the order remains unpaid.
        assertFalse(toWeChat.get(0).getValue());
        assertTrue(dialog.isAdded());
        assertStillUnpaid();
    }

    @Test
    public void payByAlipayAnswersUnpaid() {
        SelectPayMethodFragmentDialog dialog = openPayment();
        payByAlipay(dialog);
        // By default PayTask's resultStatus under the tests is not the success value set in the
        // next test, so the app reports 支付失败.
        waitUntil("the answer", () -> "支付失败".equals(toast()));
        // A payment the server fails to prepare says so and closes the dialog.
        breakEndpoint("api/travel/pay/order");
        click(dialog.getView().findViewById(R.id.tv_pay_submit));
        waitUntil("the failure", () -> "服务器繁忙，请稍后重试(500)".equals(toast()));
        waitUntil("the dialog to close", () -> !dialog.isAdded());
        assertStillUnpaid();
    }

    @Test
    public void paidByAlipayShowsThePaymentResult() throws ClassNotFoundException {
        // PayTask is reached by name and its static resultStatus is set, so that the app's Alipay
        // call reports success.
        Class<?> payTask = Class.forName("com.alipay.sdk.app.PayTask");
        ReflectionHelpers.setStaticField(payTask, "resultStatus", "9000");
        try {
            payByAlipay(openPayment());
            waitUntil("the result screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            // Restored in finally, so that a failure cannot leave success in place for the next
            // test.
            ReflectionHelpers.setStaticField(payTask, "resultStatus", "6001");
        }
        PayDetailActivity result = nextActivity(PayDetailActivity.class);
        waitUntil("the order", () -> text(result, R.id.tv_order_number).startsWith("订单编号："));
        assertTrue(text(result, R.id.tv_order_price).startsWith("￥"));
        assertTrue(text(result, R.id.tv_order_date).startsWith("下单时间："));
        assertEquals("支付方式：支付宝支付", text(result, R.id.tv_pay_method));
        // The result screen's button opens the order's detail and finishes the result screen.
        click(result.findViewById(R.id.tv_pay_submit));
        OrderDetailActivity detail = nextActivity(OrderDetailActivity.class);
        waitUntil("the order's detail", () -> text(detail, R.id.tv_car_name).equals("朗逸 2023款 1.5L 自动舒适版"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void reviewAFinishedOrderWithAPhoto() throws IOException {
        PublishEvaluationActivity review = openReview();
        // An empty review is refused with a toast.
        click(review.findViewById(R.id.tv_publish_evaluation));
        assertEquals("请输入评价", toast());

        RecyclerView photos = review.findViewById(R.id.rv_add_img);
        // The first cell of the photo grid is the add cell, which opens the source sheet.
        click(photos.getChildAt(0));
        choose("相册");
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(review).peekNextStartedActivityForResult().intent.getAction());
        answer(review, picture("car.png"));
        // A second item means the photo was uploaded and added next to the add cell.
        waitUntil("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);

        ((RatingBar) review.findViewById(R.id.bar_score)).setRating(5);
        ((RatingBar) review.findViewById(R.id.bar_service_score)).setRating(4);
        ((RatingBar) review.findViewById(R.id.bar_car_service_score)).setRating(4);
        type(review, R.id.et_content, "车很干净，取还都很方便。");
        click(review.findViewById(R.id.tv_publish_evaluation));
        waitUntil("the review sent", review::isFinishing);
        assertEquals("评价成功", toast());

        // The car's reviews, as the booking screen opens them, now hold it with its photo.
        ARouter.getInstance().build("/ui/home/OrderEvaluationActivity").withInt("carId", 1).navigation();
        OrderEvaluationActivity reviews = nextActivity(OrderEvaluationActivity.class);
        View screen = reviews.findViewById(android.R.id.content);
        waitForText(screen, "车很干净，取还都很方便。");
        View row = findText(screen, "车很干净，取还都很方便。");
        // Climbs from the text view to the row that holds the review's photo list.
        while (row.findViewById(R.id.rv_list_img) == null) {
            row = (View) row.getParent();
        }
        // The review's image list holds exactly one photo, the one uploaded above.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rv_list_img)).getAdapter().getItemCount());
    }

    @Test
    public void grantingTheCameraOpensTheCamera() {
        PublishEvaluationActivity review = openReview();
        click(((RecyclerView) review.findViewById(R.id.rv_add_img)).getChildAt(0));
        choose("拍照");
        // The last request must include CAMERA; the results array below is all zeros, and
        // PERMISSION_GRANTED is 0, so every permission counts as granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(review).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The shadow grant makes later permission checks agree with the results passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        review.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(review).peekNextStartedActivityForResult().intent.getAction());
    }

    // ---- helpers ----

    /** Opens the launcher on the Orders tab and shows the tab with this title. */
    private OrderListFragment ordersTab(String title) {
        // Builds a fresh MainActivity on each call, so a second ordersTab call in a test replaces
        // main.
        main = openTab(R.id.ll_second);
        return tab(title);
    }

    /** Taps the order tab with this title and answers its list. */
    private OrderListFragment tab(String title) {
        OrderFragment orders = fragment(main.getSupportFragmentManager(), OrderFragment.class);
        tapText(orders.getView().findViewById(R.id.magic_indicator), title);
        FragmentManager pages = orders.getChildFragmentManager();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; for example,
        // 待确认 gives position 1.
        String tag = "android:switcher:" + R.id.view_pager + ":" + TABS.indexOf(title);
        // The page also needs its view, since the lists are read from it.
        waitUntil("the " + title + " tab", () -> pages.findFragmentByTag(tag) != null
                && pages.findFragmentByTag(tag).getView() != null);
        return (OrderListFragment) pages.findFragmentByTag(tag);
    }

    /** Waits until the list shows these orders, in this order. */
    private static void shows(OrderListFragment list, Integer... orderIds) {
        // The whole list is compared, so a missing, extra or misordered id keeps it waiting until
        // the timeout.
        waitUntil("orders " + Arrays.toString(orderIds), () -> ids(list).equals(Arrays.asList(orderIds)));
    }

    /** The review screen of order 5, finished and not yet reviewed, showing its car. */
    private PublishEvaluationActivity openReview() {
        logIn();
        // The evaluate button of order 5; the car name shows that the order's data has landed.
        click(button(ordersTab("已完成"), 5, R.id.tv_go_evaluate));
        PublishEvaluationActivity review = nextActivity(PublishEvaluationActivity.class);
        waitUntil("the car", () -> text(review, R.id.tv_order_name).equals("朗逸 2023款 1.5L 自动舒适版"));
        return review;
    }

    /** The ids of the orders the list shows, in order. */
    private static List<Integer> ids(OrderListFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data, not the rows on screen, so orders scrolled out of view still
        // count.
        for (OrderListEntity.DataDTO item : ((OrderAdapter) rv.getAdapter()).getData()) {
            ids.add(item.id);
        }
        return ids;
    }

    /** The row of this order, scrolled into view. */
    private static View row(OrderListFragment list, int orderId) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // Waits until the order is in the data first, so indexOf cannot give -1 as the position.
        waitUntil("order " + orderId + " listed", () -> ids(list).contains(orderId));
        return row(rv, ids(list).indexOf(orderId));
    }

    private static View button(OrderListFragment list, int orderId, int id) {
        View button = row(list, orderId).findViewById(id);
        // Buttons are shown per status, so a hidden button fails here instead of taking a click
        // that does nothing.
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    private static void pull(OrderListFragment list) {
        // Uses the base pull, which settles earlier replies and retries the gesture until the
        // layout refreshes.
        pull(list.getView().findViewById(R.id.refresh_layout));
    }

    private static <T extends DialogFragment> T shown(Fragment host, Class<T> type) {
        // These dialog fragments sit in the host fragment's child manager, not the activity's.
        waitUntil("the dialog", () -> fragment(host.getChildFragmentManager(), type) != null);
        return fragment(host.getChildFragmentManager(), type);
    }

    /** The pay dialog of order 2 (confirmed, unpaid), showing its price. */
    private SelectPayMethodFragmentDialog openPayment() {
        logIn();
        OrderListFragment open = ordersTab("待确认");
        click(button(open, 2, R.id.tv_go_submit));
        SelectPayMethodFragmentDialog dialog = shown(open, SelectPayMethodFragmentDialog.class);
        // The ￥ prefix means the order's price has been shown.
        waitUntil("the price", () -> text(dialog.getView(), R.id.tv_order_price).startsWith("￥"));
        return dialog;
    }

    private static void payByAlipay(SelectPayMethodFragmentDialog dialog) {
        tapText(dialog.getView(), "支付宝支付");
        click(dialog.getView().findViewById(R.id.tv_pay_submit));
        // Waits for the backend's pay/order line with -> 1 before the caller reads the app's
        // answer.
        waitUntil("the payment", () -> server.log().stream().anyMatch(l -> l.contains("pay/order") && l.contains("-> 1")));
    }

    /** The order's detail still shows order 2 as waiting for payment. */
    private void assertStillUnpaid() {
        // tab() uses the main screen set by openPayment, so the detail opens from the same
        // launcher.
        click(row(tab("待确认"), 2));
        OrderDetailActivity detail = nextActivity(OrderDetailActivity.class);
        waitUntil("the order's detail", () -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("待确认", text(detail, R.id.tv_status));
        assertEquals("去支付", text(detail, R.id.tv_my_lease));
    }

    /** Submits an order for car 1 at 国贸CBD店 from the given day on, as the booking screen would. */
    private static void submitOrder(int day) {
        // Dates count from today, so the orders always lie in the future; each one lasts two days.
        String start = LocalDate.now().plusDays(day) + " 10:00:00";
        String end = LocalDate.now().plusDays(day + 2) + " 10:00:00";
        // Car 1 with store 3 as both the pick-up and the return store.
        String body = "{\"car_id\":1,\"store_id\":3,\"to_store_id\":3,\"start_time\":\"" + start + "\",\"end_time\":\""
                + end + "\",\"driving_license_id\":1,\"phone\":\"13800000000\",\"address\":\"北京\",\"deposit_type\":3}";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/travel/order/submit").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            // Sends the token that logIn stored, so the orders belong to the demo user and appear
            // in its lists.
            http.setRequestProperty("Authorization", SharedPreferencesHelper.getInstance().getString("Authorization"));
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only a 200 passes; the response body is closed unread.
            assertEquals(200, http.getResponseCode());
            http.getInputStream().close();
        } catch (IOException e) {
            // The IOException becomes an AssertionError, so callers need not declare it.
            throw new AssertionError(e);
        }
    }
}
