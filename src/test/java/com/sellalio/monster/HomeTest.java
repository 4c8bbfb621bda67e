/*
 * Checks the Home tab on top of HomeSteps. HomeSteps' setup places the user by a store, and its
 * helpers open Home, the store picker and the date pickers. The tests cover the notices and the
 * guide list opening their detail screens, and the coupon and deposit-free entries with and
 * without login. They also cover choosing pick-up and return stores, the store checks and search,
 * the rental length between picked dates, and the six-page novice guide dialog. Most tests begin
 * with openHome, which waits until the nearest pick-up store is filled in, so Home's addresses are
 * set before anything is tapped.
 */
package com.sellalio.monster;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.WebContentActivity;
import com.sellalio.monster.ui.home.CarRentalFreeActivity;
import com.sellalio.monster.ui.home.IntroductionDetailsActivity;
import com.sellalio.monster.ui.home.RecommendationGuidelineActivity;
import com.sellalio.monster.ui.home.SelectiveDotActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.mine.DiscountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home tab: notices, guides, stores on the map, dates, deposit-free options, the novice guide. */
public class HomeTest extends HomeSteps {

    @Test
    public void homeShowsNoticesGuidesAndTheNearestStoreAndRefreshes() {
        logIn();
        openHome();
        // The return address is already filled when Home opens, before any store is picked.
        assertEquals("国贸CBD店", text(main, R.id.tv_return_address));
        ViewFlipper notices = main.findViewById(R.id.vf_notice_content);
        // There are three notices; each of the first two opens a web page showing its text.
        assertEquals(3, notices.getChildCount());
        click(notices.getChildAt(0));
        waitForText(nextActivity(WebContentActivity.class).findViewById(android.R.id.content), "注册即得新人立减券");
        click(notices.getChildAt(1));
        waitForText(nextActivity(WebContentActivity.class).findViewById(android.R.id.content), "余额满2000元租车免押金");

        tapRow(main.findViewById(R.id.rv_list_data), "五天四晚自驾路线");
        // A guide row passes the guide's id in the extra named id, and 0 is the fallback when it
        // is absent.
        assertEquals(7, nextActivity(IntroductionDetailsActivity.class).getIntent().getIntExtra("id", 0));
        tapRow(main.findViewById(R.id.rv_list_data), "夜游司马台长城");
        assertEquals(2, nextActivity(IntroductionDetailsActivity.class).getIntent().getIntExtra("id", 0));
        click(main.findViewById(R.id.iv_getcoupo));
        nextActivity(DiscountActivity.class);
        click(main.findViewById(R.id.tv_recommendation_guideline));
        nextActivity(RecommendationGuidelineActivity.class);

        // A refresh asks again, and keeps the store the user chose.
        pickStore(R.id.tv_return_address, "北京西站店");
        assertEquals("北京西站店", text(main, R.id.tv_return_address));
        // The pull opens no screen, so the supplier returns null and the wrapper serves only to
        // wait for the home request's answer.
        whenAnswered("public/home", () -> {
            pull(main.findViewById(R.id.refresh_layout));
            return null;
        });
        // The chosen return store survives the refresh, while pick-up keeps the nearest store.
        assertEquals("北京西站店", text(main, R.id.tv_return_address));
        assertEquals("国贸CBD店", text(main, R.id.tv_pick_up_address));
    }

    @Test
    public void couponsAndDepositFreeOptionsAskALoggedOutUserToLogIn() {
        // While logged out, both entries start the login screen instead of their own screens.
        openHome();
        click(main.findViewById(R.id.iv_getcoupo));
        nextActivity(LoginActivity.class);
        click(main.findViewById(R.id.tv_look_immediately));
        nextActivity(LoginActivity.class);
    }

    @Test
    public void depositFreeOptionsOpenFromHomeAndTheMyTab() {
        logIn();
        openHome();
        click(main.findViewById(R.id.tv_look_immediately));
        CarRentalFreeActivity options = nextActivity(CarRentalFreeActivity.class);
        waitForText(options.findViewById(android.R.id.content), "芝麻信用分650分及以上");
        assertEquals("550", text(options, R.id.tv_wechat_pay_score));
        assertTrue(text(options, R.id.tv_deposit_content).contains("账户余额不低于2000元"));

        // The My tab's row opens the same deposit-free options screen as the Home entry.
        click(main.findViewById(R.id.ll_fourth));
        click(main.findViewById(R.id.rl_remit));
        waitForText(nextActivity(CarRentalFreeActivity.class).findViewById(android.R.id.content), "芝麻信用分650分及以上");
    }

    @Test
    public void pickUpAndReturnStoresComeFromTheMapNearestFirst() {
        openHome();
        SelectiveDotActivity picker = openStores(R.id.tv_return_address);
        assertEquals("还车网点", text(picker, R.id.base_title));
        RecyclerView list = picker.findViewById(R.id.rv_dot_data);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(5, ((MapView) picker.findViewById(R.id.map_view)).getMap().getMarkers().size());
        tapRow(list, "北京西站店");
        click(picker.findViewById(R.id.tv_submit_dot));
        assertTrue(picker.isFinishing());
        assertEquals("北京西站店", text(main, R.id.tv_return_address));
        assertEquals("国贸CBD店", text(main, R.id.tv_pick_up_address));

        picker = openStores(R.id.tv_pick_up_address);
        assertEquals("取车网点", text(picker, R.id.base_title));
        tapRow(picker.findViewById(R.id.rv_dot_data), "首都机场店");
        click(picker.findViewById(R.id.tv_submit_dot));
        assertEquals("首都机场店", text(main, R.id.tv_pick_up_address));
        assertEquals("北京西站店", text(main, R.id.tv_return_address));
    }

    @Test
    public void storeChecksAndSearch() {
        // With every store's status set to 0, Home fills in no store, so the test waits on the
        // logged home request instead of on an address.
        table("stores").forEach(s -> ReflectionHelpers.setField(s, "status", 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("a home with no store", () -> logged("public/home -> 1"));
        click(main.findViewById(R.id.tv_select_car));
        // Both the car search and the detail entry are refused until a pick-up store is chosen.
        assertEquals("请选择取车门店", toast());
        click(main.findViewById(R.id.tv_high_detail));
        assertEquals("请选择取车门店", toast());

        // The stores are turned back on before the picker opens, so it has stores to list.
        table("stores").forEach(s -> ReflectionHelpers.setField(s, "status", 1));
        SelectiveDotActivity picker = openStores(R.id.tv_pick_up_address);
        click(picker.findViewById(R.id.tv_submit_dot));
        // Submitting the picker with no store selected is refused.
        assertEquals("请选择网点", toast());
        type(picker, R.id.et_search, "南站");
        click(picker.findViewById(R.id.iv_search));
        RecyclerView list = picker.findViewById(R.id.rv_dot_data);
        // The search narrows the list to exactly one store.
        waitUntil("the found store", () -> list.getAdapter().getItemCount() == 1);
        tapRow(list, "北京南站店");
        click(picker.findViewById(R.id.tv_submit_dot));
        click(main.findViewById(R.id.tv_select_car));
        // With only the pick-up store chosen, the car search now asks for a return store.
        assertEquals("请选择还车车门店", toast());
    }

    @Test
    public void startAndEndTimesShowTheRentalLength() {
        openHome();
        pickDates(main);
        // pickDates puts the start on day 1 of this month one year on and the end on day 3, at the
        // same time of day, so in March the fields read 03月01日 and 03月03日 and the length is
        // 2天00:00.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        String month = String.format("%02d月", Calendar.getInstance().get(Calendar.MONTH) + 1);
        assertEquals(month + "01日", text(main, R.id.tv_start_date));
        assertEquals(month + "03日", text(main, R.id.tv_end_date));
        assertEquals("2天00:00", text(main, R.id.tv_car_duration).trim());

        // The end can't be set before the start, nor the start after the end.
        click(main.findViewById(R.id.tv_end_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The end picker cannot go below the start: its minimums are the start's year and day 1.
        assertEquals(year, ((NumberPicker) picker.findViewById(R.id.pickview_year)).getMinValue());
        assertEquals(1, ((NumberPicker) picker.findViewById(R.id.pickview_day)).getMinValue());
        click(main.findViewById(R.id.tv_start_date));
        picker = ShadowDialog.getLatestDialog();
        // The start picker cannot go past the end: its maximums are the end's year and day 3.
        assertEquals(year, ((NumberPicker) picker.findViewById(R.id.pickview_year)).getMaxValue());
        assertEquals(3, ((NumberPicker) picker.findViewById(R.id.pickview_day)).getMaxValue());
    }

    @Test
    public void noviceGuideHasSixPagesAndClosesFromItsButtons() {
        openHome();
        click(main.findViewById(R.id.iv_novice_instruction));
        Dialog guide = ShadowDialog.getLatestDialog();
        ViewPager pages = guide.findViewById(R.id.m_view_pager);
        RecyclerView dots = guide.findViewById(R.id.rv_indicator);
        // The pager and the indicator dots both count 6.
        assertEquals(6, pages.getAdapter().getCount());
        assertEquals(6, dots.getAdapter().getItemCount());
        click(guide.findViewById(R.id.iv_close));
        assertFalse(guide.isShowing());

        click(main.findViewById(R.id.iv_novice_instruction));
        guide = ShadowDialog.getLatestDialog();
        pages = guide.findViewById(R.id.m_view_pager);
        pages.setCurrentItem(5);
        BaseQuickAdapter<?, ?> lit = adapter(guide.findViewById(R.id.rv_indicator));
        // The indicator holds one boolean per page, and showing page index 5 sets only the sixth
        // one.
        waitUntil("the last dot lit", () -> lit.getData().equals(Arrays.asList(false, false, false, false, false, true)));
        View last = ((FragmentPagerAdapter) pages.getAdapter()).getItem(5).getView();
        assertTrue(screenText(last).contains("准备好了吗？"));
        // The last page's select-car button closes the dialog, as the close icon did.
        click(last.findViewById(R.id.tv_select_car));
        assertFalse(guide.isShowing());
    }
}
