/*
 * Drives the car search from the Home tab against the test backend. Where a test needs more rows,
 * its seed tables are first edited through copies and ReflectionHelpers field writes. A search
 * lists the nearest store's cars ten to a page. The tests tap filter chips and drop-downs and
 * compare the names shown through waitForCars, or tap a car to reach the order confirmation. There
 * they check quotes, reviews and the submitted order. Prices are per day, with a basic cover of 40
 * a day, over the two days that pickDates sets.
 */
package com.sellalio.monster;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sellalio.monster.ui.home.HighDetailActivity;
import com.sellalio.monster.ui.home.InsuranceActivity;
import com.sellalio.monster.ui.home.OrderEvaluationActivity;
import com.sellalio.monster.ui.home.SelectCarActivity;
import com.sellalio.monster.ui.home.SelectCouponActivity;
import com.sellalio.monster.ui.home.SelectDriverActivity;
import com.sellalio.monster.ui.home.SubmitOrderActivity;
import com.sellalio.monster.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Home tab's search: the car list and its filters, a car's reviews, the order confirmation and its submit. */
public class BookingTest extends HomeSteps {

    // The economy cars of 国贸CBD店, the store nearest Beijing's centre.
    private static final String LAVIDA = "朗逸 2023款 1.5L 自动舒适版";   // 128, automatic, Zhima score
    private static final String SAGITAR = "速腾 2022款 1.2T 手动时尚型";  // 108, manual, WeChat score
    private static final String BENZ = "奔驰 S级 手动版";                 // added: as the 速腾 at 1500

    @Test
    public void searchPagesTheListAndEachFilterStartsAgainAtPageOne() {
        // The copies of car 1 get distinct names from their ids, so together with the seed cars
        // the list runs past one page of ten. One more load brings it to twelve, with the 速腾 last.
        for (Object car : copies("cars", 1, 10)) {
            ReflectionHelpers.setField(car, "name", "朗逸 " + ReflectionHelpers.getField(car, "id"));
        }
        openHome();
        SelectCarActivity list = searchCars();
        waitUntil("the first page", () -> cars(list).size() == 10);
        // The seed 朗逸 still heads the list, ahead of its copies.
        assertEquals(LAVIDA, cars(list).get(0));
        loadMore(list, 12);
        assertEquals(SAGITAR, cars(list).get(11));
        // Pulling to refresh drops the loaded second page and reloads page one only.
        pull(list.findViewById(R.id.refresh_layout));
        waitUntil("the refreshed first page", () -> cars(list).size() == 10);

        loadMore(list, 12);
        // With two pages loaded, switching a chip on must ask for page one again. Only the 速腾
        // passes 手动档, and a second tap lifts the chip, giving a ten-row first page rather than the
        // twelve from before.
        tapText(list.findViewById(R.id.rv_menu_top), "手动档");
        waitForCars(list, SAGITAR);
        tapText(list.findViewById(R.id.rv_menu_top), "手动档");
        waitUntil("the first page", () -> cars(list).size() == 10);
        loadMore(list, 12);
        // A class from the left menu also starts again at page one, here with the class's single
        // car.
        tapText(list.findViewById(R.id.rv_menu_left), "舒适型");
        waitForCars(list, "凯美瑞 2023款 2.0G 豪华版");
    }

    @Test
    public void advancedOptionsSearchAnotherStore() {
        openHome();
        // Only the pick-up store changes; the return store stays the default 国贸CBD店, and the list
        // shows both.
        pickStore(R.id.tv_pick_up_address, "首都机场店");
        click(main.findViewById(R.id.tv_high_detail));
        HighDetailActivity options = nextActivity(HighDetailActivity.class);
        // The advanced-options screen is submitted with its defaults straight into a search of the
        // picked store.
        click(options.findViewById(R.id.tv_submit_feedback));
        SelectCarActivity list = nextActivity(SelectCarActivity.class);
        assertEquals("首都机场店", text(list, R.id.tv_pick_up_address));
        assertEquals("国贸CBD店", text(list, R.id.tv_return_address));
        waitForFirstList(list);
        tapText(list.findViewById(R.id.rv_menu_left), "SUV");
        waitForCars(list, "RAV4荣放 2023款 2.0L 四驱");
    }

    @Test
    public void chipsNarrowTheList() {
        addBenz();
        openHome();
        SelectCarActivity list = searchCars(LAVIDA, SAGITAR, BENZ);
        // Each chip toggles: a first tap filters and a second tap on the same chip brings back all
        // three cars. The 朗逸 is the Zhima-score car; the 速腾 and the Benz, its copy, are
        // WeChat-score and manual.
        chip(list, "芝麻分免押金", LAVIDA);
        chip(list, "芝麻分免押金", LAVIDA, SAGITAR, BENZ);
        chip(list, "微信支付免押金", SAGITAR, BENZ);
        chip(list, "微信支付免押金", LAVIDA, SAGITAR, BENZ);
        chip(list, "手动档", SAGITAR, BENZ);
        chip(list, "自动档", LAVIDA);
        chip(list, "自动档", LAVIDA, SAGITAR, BENZ);
        // A chip no car matches leaves the list empty.
        chip(list, "开业大吉");
    }

    @Test
    public void popupsFilterByPriceSortBrandAndOptions() {
        addBenz();
        openHome();
        SelectCarActivity list = searchCars(LAVIDA, SAGITAR, BENZ);
        // Confirmed untouched, the price takes the slider's 0-1000.
        click(popup(list, R.id.ll_car_price).findViewById(R.id.tv_submit));
        // With the 0-1000 range, the Benz at 1500 drops out.
        waitForCars(list, LAVIDA, SAGITAR);
        View price = popup(list, R.id.ll_car_price);
        tapText(price, "650以上");
        click(price.findViewById(R.id.tv_submit));
        waitForCars(list, BENZ);
        click(popup(list, R.id.ll_car_price).findViewById(R.id.tv_clear_all));
        waitForCars(list, LAVIDA, SAGITAR, BENZ);

        // Low to high orders the daily prices 108, 128, 1500; high to low reverses that order.
        tapText(popup(list, R.id.ll_select_sort), "价格从低到高");
        waitForCars(list, SAGITAR, LAVIDA, BENZ);
        tapText(popup(list, R.id.ll_select_sort), "价格从高到低");
        waitForCars(list, BENZ, LAVIDA, SAGITAR);

        View brands = popup(list, R.id.ll_select_brand);
        // The Benz is a copy of the 速腾's row, so it shares that car's brand and passes the 一汽-大众
        // choice. The list keeps the high-to-low order chosen before.
        tapText(brands, "大众");
        tapText(brands, "一汽-大众");
        click(brands.findViewById(R.id.tv_submit));
        waitForCars(list, BENZ, SAGITAR);
        brands = popup(list, R.id.ll_select_brand);
        // With 丰田 chosen, no car at this store is left.
        tapText(brands, "丰田");
        click(brands.findViewById(R.id.tv_submit));
        waitForCars(list);
        click(popup(list, R.id.ll_select_brand).findViewById(R.id.tv_clear_all));
        waitForCars(list, BENZ, LAVIDA, SAGITAR);

        View more = popup(list, R.id.ll_select_more);
        // Of the three cars, only the 朗逸 has 无钥匙进入.
        tapText(more, "无钥匙进入");
        click(more.findViewById(R.id.tv_submit));
        waitForCars(list, LAVIDA);
        click(popup(list, R.id.ll_select_more).findViewById(R.id.tv_clear_all));
        waitForCars(list, BENZ, LAVIDA, SAGITAR);
        // The options, bound again by the clearing, keep one spacing between them.
        RecyclerView options = popup(list, R.id.ll_select_more).findViewById(R.id.rv_item_data);
        // Each option group is a row holding its own list; that inner list must still carry
        // exactly one item decoration.
        assertEquals(1, ((RecyclerView) options.getChildAt(0).findViewById(R.id.rv_item_data)).getItemDecorationCount());
    }

    @Test
    public void choosingACarNeedsALoginAndBothTimes() {
        openHome();
        SelectCarActivity list = searchCars(LAVIDA, SAGITAR);
        // Before any login, tapping a car opens the login screen.
        tapRow(list.findViewById(R.id.rv_car_list), LAVIDA);
        nextActivity(LoginActivity.class);
        logIn();
        tapRow(list.findViewById(R.id.rv_car_list), LAVIDA);
        // After login the same tap first asks for the start time, since no dates were picked.
        assertEquals("选择开始时间", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pickview_title)).getText().toString());
        pickDates(list);
        // The two picked times span exactly two days, shown as 2天00:00.
        assertEquals("2天00:00", text(list, R.id.tv_car_duration).trim());
        SubmitOrderActivity order = openOrder(list, SAGITAR);
        // The 速腾 at 108 a day plus the basic cover over two days: 2 x 108 + 2 x 40 = 296.00.
        assertEquals("2天总价 ￥296.00", text(order, R.id.tv_order_price));
    }

    @Test
    public void aQuoteForATokenTheBackendNoLongerKnowsOpensTheLoginScreen() {
        logIn();
        openHome();
        pickDates(main);
        SelectCarActivity list = searchCars(LAVIDA, SAGITAR);
        // Settling lets the list's own requests finish before the backend loses the token.
        settle();
        server.reset();   // the backend starts again from its seed, which knows no token
        tapRow(list.findViewById(R.id.rv_car_list), LAVIDA);
        // The confirmation opens, its quote is refused with code 10001, and the app then starts
        // the login screen.
        nextActivity(SubmitOrderActivity.class);
        waitUntil("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextActivity(LoginActivity.class);
        assertTrue(logged("order/create -> 10001"));
    }

    @Test
    public void reviewsShowTheCountRateAndPages() {
        // The added copies of comment 1 bring the 凯美瑞's reviews to 13: a first page of ten and a
        // second page of three.
        copies("comments", 1, 11);
        logIn();
        openHome();
        pickDates(main);
        SelectCarActivity list = searchCars(LAVIDA, SAGITAR);
        tapText(list.findViewById(R.id.rv_menu_left), "舒适型");
        waitForCars(list, "凯美瑞 2023款 2.0G 豪华版");
        OrderEvaluationActivity reviews = reviews(openOrder(list, "凯美瑞"));
        // All 13 reviews of the 凯美瑞 count as good, giving 100%.
        assertEquals("100%", text(reviews, R.id.tv_good_comment_rate));
        assertEquals("共13条评论", text(reviews, R.id.tv_good_comment_count));
        RecyclerView rows = reviews.findViewById(R.id.rv_user_list);
        assertEquals(10, adapter(rows).getData().size());
        // Scrolling to the last row asks for the second page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil("the second page", () -> adapter(rows).getData().size() == 13);

        tapText(list.findViewById(R.id.rv_menu_left), "经济型");
        waitForCars(list, LAVIDA, SAGITAR);
        reviews = reviews(openOrder(list, LAVIDA));
        // The 朗逸's single review is not a good one, so its rate is 0%.
        assertEquals("0%", text(reviews, R.id.tv_good_comment_rate));
        assertEquals("共1条评论", text(reviews, R.id.tv_good_comment_count));
        waitForText(reviews.findViewById(R.id.rv_user_list), "车不错，但是取车排队等了半小时。");
    }

    @Test
    public void eachChoiceRequotesAndTheSubmittedOrderIsListed() {
        logIn();
        SubmitOrderActivity order = rav4Order();
        assertEquals("2天总价 ￥616.00", text(order, R.id.tv_order_price));   // 2 x 268 + 2 x 40 basic cover

        click(order.findViewById(R.id.ll_insurance));
        InsuranceActivity covers = nextActivity(InsuranceActivity.class);
        tapText(covers.findViewById(R.id.rv_data), "优享保障");
        returnTo(order, covers);
        // 优享保障 raises the cover to 80 a day: 2 x 268 + 2 x 80 = 696.00.
        waitForText(order.findViewById(R.id.tv_order_price), "696.00");
        tapText(order.findViewById(R.id.rv_added_services), "五环内送车上门");
        // The 五环内送车上门 service adds 100: 696 + 100 = 796.00.
        waitForText(order.findViewById(R.id.tv_order_price), "796.00");
        click(order.findViewById(R.id.tv_coupon_content));
        SelectCouponActivity coupons = nextActivity(SelectCouponActivity.class);
        tapText(coupons.findViewById(R.id.rv_data), "周末特惠券");
        returnTo(order, coupons);
        // The 周末特惠券 takes 80 off: 796 - 80 = 716.00.
        waitForText(order.findViewById(R.id.tv_order_price), "716.00");
        click(order.findViewById(R.id.tv_details_expenses));
        String details = screenText(ShadowDialog.getLatestDialog().findViewById(R.id.ll_content));
        // The breakdown lists rent 536.00, cover 2 x 80 = 160.00, services 100.00, the coupon as
        // -￥80.00 and the total 716.00.
        for (String part : new String[]{"536.00", "160.00", "100.00", "-￥80.00", "716.00"}) {
            assertTrue(part + " in " + details, details.contains(part));
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog_close));
        // Another service drops the coupon: the price goes up by 50 + 80.
        tapText(order.findViewById(R.id.rv_added_services), "ISOFIX接口");
        waitForText(order.findViewById(R.id.tv_order_price), "846.00");
        // With the coupon dropped, the field offers the available coupons again.
        waitForText(order.findViewById(R.id.tv_coupon_content), "3张优惠券可用");

        chooseDriver(order, R.id.ll_driver, "张三");
        chooseDriver(order, R.id.tv_additional_driver, "李四");
        // The additional driver's row shows that driver's ID number.
        waitForText(order.findViewById(R.id.rv_additional_driver), "110108198805124560");
        type(order, R.id.et_driver_address, "北京市海淀区中关村大街1号");
        // The balance deposit and the ticked agreement are the last two conditions before the
        // submit goes through.
        tapText(order.findViewById(R.id.rv_deposit_method), "押金余额免押");
        click(order.findViewById(R.id.iv_agreement));
        click(order.findViewById(R.id.tv_submit_order));
        waitUntil("back on the main screen", order::isFinishing);
        // After the submit, the main screen shows its second page, where the RAV4's order is
        // listed; the log confirms the 846.00 total.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        waitForText(main.findViewById(R.id.main_view_pager), "RAV4荣放 2023款 2.0L 四驱");
        assertTrue(logged("car 4, 2 days, 846.00"));
    }

    @Test
    public void submitChecksTheFormInOrder() {
        table("insurances").clear();   // so the quotes carry no insurance
        logIn();
        SubmitOrderActivity order = rav4Order();
        click(order.findViewById(R.id.tv_submit_order));
        // Each failing tap stops at the first unmet condition, in this order: driver, phone, phone
        // format, address, deposit way, agreement.
        assertEquals("请选择驾驶人", toast());
        click(order.findViewById(R.id.ll_driver));
        SelectDriverActivity drivers = nextActivity(SelectDriverActivity.class);
        SmartRefreshLayout refresh = drivers.findViewById(R.id.refresh_layout);
        pull(refresh);
        // The pull makes the driver list load a second time. Waiting for the idle state keeps the
        // row tap from landing during the refresh.
        waitUntil("the refresh to end", () -> count("driving_license/lists") == 2 && refresh.getState() == RefreshState.None);
        tapText(drivers.findViewById(R.id.rv_data), "李四");
        returnTo(order, drivers);
        EditText phone = order.findViewById(R.id.et_driver_phone);
        // The chosen driver fills the phone field, so it is emptied to reach the phone check.
        phone.setText("");
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请输入联系电话", toast());
        // Seven digits fail the format check, while the eleven below pass it.
        phone.setText("1380000");
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请输入正确联系电话", toast());
        phone.setText("13900000001");
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请输入家庭地址", toast());
        type(order, R.id.et_driver_address, "北京市顺义区");
        tapText(order.findViewById(R.id.rv_deposit_method), "芝麻信用免押金");   // not yet usable
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请选择押金方式", toast());
        tapText(order.findViewById(R.id.rv_deposit_method), "押金余额免押");
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请阅读示例租车规则与条款", toast());
        click(order.findViewById(R.id.iv_agreement));
        // Two taps tick and untick the agreement, so the submit is still refused; the third tap
        // below ticks it.
        click(order.findViewById(R.id.iv_agreement));
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请阅读示例租车规则与条款", toast());
        click(order.findViewById(R.id.iv_agreement));
        click(order.findViewById(R.id.tv_submit_order));
        // With no cover in the quotes, the total is rent only: 2 x 268 = 536.00.
        waitUntil("the order", () -> logged("car 4, 2 days, 536.00"));
    }

    /** The confirmation of the RAV4 of 首都机场店 for two days. */
    private SubmitOrderActivity rav4Order() {
        // The airport store, the picked dates and the SUV class lead to the RAV4, whose
        // confirmation is returned.
        openHome();
        pickStore(R.id.tv_pick_up_address, "首都机场店");
        pickDates(main);
        SelectCarActivity list = searchCars();
        tapText(list.findViewById(R.id.rv_menu_left), "SUV");
        waitForCars(list, "RAV4荣放 2023款 2.0L 四驱");
        return openOrder(list, "RAV4荣放");
    }

    /**
     * Opens the driver list from the given button, taps the named driver and returns to the same
     * confirmation.
     */
    private static void chooseDriver(SubmitOrderActivity order, int buttonId, String name) {
        click(order.findViewById(buttonId));
        SelectDriverActivity drivers = nextActivity(SelectDriverActivity.class);
        tapText(drivers.findViewById(R.id.rv_data), name);
        returnTo(order, drivers);
    }

    private static OrderEvaluationActivity reviews(SubmitOrderActivity order) {
        click(order.findViewById(R.id.tv_user_review_more));
        OrderEvaluationActivity reviews = nextActivity(OrderEvaluationActivity.class);
        // Returns only once the count text has arrived, so callers can read the counts right away.
        waitUntil("the counts", () -> !text(reviews, R.id.tv_good_comment_count).isEmpty());
        return reviews;
    }

    /** A third economy car at 国贸CBD店: a manual WeChat-score car above 1000 a day. */
    private static void addBenz() {
        // The copy of car 2 keeps that car's other fields; only its name and its daily price
        // change.
        Object benz = copies("cars", 2, 1).get(0);
        ReflectionHelpers.setField(benz, "name", BENZ);
        ReflectionHelpers.setField(benz, "price", new BigDecimal(1500));
    }

    /**
     * Taps a chip in the top menu and expects exactly the given cars; no names means an empty
     * list.
     */
    private static void chip(SelectCarActivity list, String chip, String... cars) {
        tapText(list.findViewById(R.id.rv_menu_top), chip);
        waitForCars(list, cars);
    }

    /** Scrolls to the end of the car list, which asks for the next page. */
    private static void loadMore(SelectCarActivity list, int total) {
        RecyclerView rows = list.findViewById(R.id.rv_car_list);
        // Reaching the last row is what asks for the next page, which then must bring the total up
        // to the given count.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil(total + " cars", () -> cars(list).size() == total);
    }

    /** Opens a filter tab's drop-down and gives its content. */
    private static View popup(SelectCarActivity list, int tabId) {
        click(list.findViewById(tabId));
        // The drop-down is the latest popup window. Its content is returned only once shown, so
        // taps reach live views.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("the drop-down", () -> content.isShown());
        return content;
    }
}
