package com.sellalio.monster;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalio.monster.adapter.SelectCarAdapter;
import com.sellalio.monster.entity.CarEntity;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.home.SelectCarActivity;
import com.sellalio.monster.ui.home.SelectiveDotActivity;
import com.sellalio.monster.ui.home.SubmitOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The steps of the booking path from the Home tab, as a person takes them; shared by HomeTest and BookingTest. */
abstract class HomeSteps extends RunningApp {

    protected MainActivity main;

    /** The person stands by Zhongguancun and lets the app locate them. */
    @Before
    public void placeUser() {
        System.setProperty("amap.location.latitude", "39.99");
        System.setProperty("amap.location.longitude", "116.31");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forgetUser() {
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    protected void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the nearest store", () -> !text(main, R.id.tv_pick_up_address).isEmpty());
    }

    /** Opens the store picker from a Home label and waits for the stores nearest the user. */
    protected SelectiveDotActivity openStores(int labelId) {
        long asked = count("/api/travel/Public/stores ");
        click(main.findViewById(labelId));
        SelectiveDotActivity picker = nextActivity(SelectiveDotActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_dot_data);
        // The picker asks twice, before and after the position is known, and the two answers may
        // land in either order; once both have landed, a search asks again from the position.
        waitUntil("the position", () -> ReflectionHelpers.getField(picker, "mLocationEvent") != null
                && count("/api/travel/Public/stores ") >= asked + 2);
        settle();
        // Each answer replaces the list and clears the choice, so the search's must be in; it is counted
        // from here, as a picker opened before is still subscribed, hears the position and asks too.
        whenAnswered("/api/travel/Public/stores ", () -> {
            click(picker.findViewById(R.id.iv_search));
            return picker;
        });
        waitUntil("the stores by the user", () -> list.getChildCount() > 0 && screenText(list.getChildAt(0)).startsWith("中关村店"));
        return picker;
    }

    protected void pickStore(int labelId, String name) {
        SelectiveDotActivity picker = openStores(labelId);
        tapRow(picker.findViewById(R.id.rv_dot_data), name);
        click(picker.findViewById(R.id.tv_submit_dot));
    }

    /** Start: the 1st of this month next year, at this time of day; end: two days later. */
    protected static void pickDates(Activity screen) {
        click(screen.findViewById(R.id.tv_start_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker, R.id.pickview_year, ((NumberPicker) picker.findViewById(R.id.pickview_year)).getValue() + 1);
        turn(picker, R.id.pickview_day, 1);
        click(picker.findViewById(R.id.pickview_submit));
        click(screen.findViewById(R.id.tv_end_date));
        picker = ShadowDialog.getLatestDialog();
        turn(picker, R.id.pickview_day, 3);
        click(picker.findViewById(R.id.pickview_submit));
    }

    /** Turns a wheel of the time picker to the value, as a swipe does. */
    protected static void turn(Dialog picker, int wheelId, int value) {
        NumberPicker wheel = picker.findViewById(wheelId);
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        listener.onValueChange(wheel, old, value);
    }

    /** Searches from Home and waits for the first list (of the first level). */
    protected SelectCarActivity searchCars(String... expected) {
        long asked = count("/api/travel/car ");
        click(main.findViewById(R.id.tv_select_car));
        SelectCarActivity list = nextActivity(SelectCarActivity.class);
        waitUntil("the first cars", () -> count("/api/travel/car ") > asked);
        waitForFirstList(list);
        if (expected.length > 0) {
            waitForCars(list, expected);
        }
        return list;
    }

    /** Waits until the car list has shown its first answer: a filter tapped before it could be overtaken by it. */
    protected static void waitForFirstList(SelectCarActivity list) {
        waitUntil("the first list shown", () -> ReflectionHelpers.getField(list, "mCarEntity") != null);
    }

    /** The names of the cars the list holds, in order. */
    protected static List<String> cars(SelectCarActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.rv_car_list);
        for (CarEntity.DataDTO car : ((SelectCarAdapter) list.getAdapter()).getData()) {
            names.add(car.name);
        }
        return names;
    }

    protected static void waitForCars(SelectCarActivity screen, String... expected) {
        List<String> names = java.util.Arrays.asList(expected);
        waitUntil("the cars " + names + ", not " + cars(screen), () -> cars(screen).equals(names));
    }

    protected static SubmitOrderActivity openOrder(SelectCarActivity list, String car) {
        // The coupon label's default "暂无可用" reads as answered; the coupons are asked once the quote lands.
        return whenAnswered("order/coupons", () -> {
            tapRow(list.findViewById(R.id.rv_car_list), car);
            return nextActivity(SubmitOrderActivity.class);
        });
    }

    /** Taps the row of the list that shows the text, scrolling to it as a person would. */
    protected static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (screenText(row).contains(text)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    protected static void returnTo(Activity caller, Activity called) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }
}
