/*
 * Drives the Customize tab's custom-car request form as a user would. It fills the form's date,
 * brand and store pickers, submits it, and checks the toast, the server log and the emptied
 * fields. Every test gets the form through openForm, so field lookups stay inside the
 * CustomizeFragment's view. pickTime, pickBrand and pickStore each open a picker from a form
 * field, act on the latest dialog or the next started activity, and confirm. pickBrand and
 * pickStore then assert that the choice landed in the field. The validation test depends on the
 * form checking login first and then one field at a time.
 */
package com.sellalio.monster;

import android.view.View;
import android.widget.NumberPicker;

import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.fragment.CustomizeFragment;
import com.sellalio.monster.ui.home.SelectiveDotActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.mine.CustomOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Customize tab's request for a custom car, its checks, and my custom requests. */
public class CustomizeTest extends RunningApp {

    @Test
    public void customRequestIsSentAndTheFormResets() {
        logIn();
        View form = openForm();
        click(form.findViewById(R.id.iv_long_rent_select));
        pickTime(form, R.id.tv_start_date, 0);
        // The end date's year is moved one past the start's, so the end falls a year later; the
        // validation test passes 0 for both and the form still accepts that pair, so an end equal
        // to the start is allowed.
        pickTime(form, R.id.tv_end_date, 1);
        pickBrand(form, "丰田", "一汽丰田");
        pickStore(form, R.id.tv_car_pick_up, "中关村店");
        pickStore(form, R.id.tv_car_return, "首都机场店");
        click(form.findViewById(R.id.iv_driving_service_02));
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_mobile, "13800000000");
        click(form.findViewById(R.id.tv_submit_customize));
        waitUntil("the reply", () -> "提交成功，客服将尽快与您联系".equals(toast()));
        // The log line names the model picked on the sheet's right-hand list, not the brand, so
        // the model is what the request carries.
        assertTrue(logged("custom request 2 from user 1: 一汽丰田"));
        // A successful submit empties the form; brand, start date, pick-up store and name stand
        // for the whole reset.
        assertEquals("", text(form, R.id.tv_car_brand));
        assertEquals("", text(form, R.id.tv_start_date));
        assertEquals("", text(form, R.id.tv_car_pick_up));
        assertEquals("", text(form, R.id.et_name));
    }

    @Test
    public void customRequestChecksLoginThenEachFieldInOrder() {
        // While logged out, submitting starts the login screen instead of validating; the check
        // reads the next activity started on the application's shadow.
        click(openForm().findViewById(R.id.tv_submit_customize));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        logIn();
        View form = openForm();
        View submit = form.findViewById(R.id.tv_submit_customize);
        // Each tap reports only the first unmet rule, and filling that field moves the message on,
        // which pins the order: start, end, brand, pick-up, return, name, phone, phone format.
        assertEquals("请选择开始时间", tapForToast(submit));
        pickTime(form, R.id.tv_start_date, 0);
        assertEquals("请选择结束时间", tapForToast(submit));
        pickTime(form, R.id.tv_end_date, 0);
        assertEquals("请选择汽车品牌", tapForToast(submit));
        pickBrand(form, "宝马", "华晨宝马");
        assertEquals("请选择取车网点", tapForToast(submit));
        pickStore(form, R.id.tv_car_pick_up, "国贸CBD店");
        assertEquals("请选择还车网点", tapForToast(submit));
        // The same store is accepted for both pick-up and return.
        pickStore(form, R.id.tv_car_return, "国贸CBD店");
        assertEquals("请输入联系人", tapForToast(submit));
        type(form, R.id.et_name, "张三");
        assertEquals("请输入联系电话", tapForToast(submit));
        // Seven digits fail the format check, where the eleven-digit number in the first test
        // passed.
        type(form, R.id.et_mobile, "1380000");
        assertEquals("请输入正确联系电话", tapForToast(submit));
    }

    @Test
    public void myCustomRequestsListTheSeededRequest() {
        CustomOrderActivity orders = openFromMy(R.id.rl_order, CustomOrderActivity.class);
        View list = orders.findViewById(R.id.rv_data);
        // Waiting for the brand first means the later contains checks read a loaded list rather
        // than an empty one.
        waitForText(list, "宝马");
        assertTrue(screenText(list).contains("日租"));
        assertTrue(screenText(list).contains("国贸CBD店"));
    }

    // ---- helpers ----

    /** The Customize tab's form (the Home tab has views of the same ids). */
    private static View openForm() {
        // The tab switch runs inside whenAnswered with the brands path, so the brand sheet has its
        // data before pickBrand opens it.
        MainActivity main = whenAnswered("Public/brands", () -> openTab(R.id.ll_five));
        CustomizeFragment form = fragment(main.getSupportFragmentManager(), CustomizeFragment.class);
        // A missing fragment would otherwise surface as a NullPointerException on getView instead
        // of a named failure.
        assertNotNull("no Customize tab", form);
        return form.getView();
    }

    /** Opens the date picker, moves its year on and confirms. */
    private static void pickTime(View form, int field, int years) {
        click(form.findViewById(field));
        // The picker is a dialog, so its wheels are found through the latest dialog's decor view,
        // not through the form.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = picker.findViewById(R.id.pickview_year);
        // With the wheel at year Y, years 0 leaves Y and years 1 sets Y+1; NumberPicker.setValue
        // does not call the change listener, so unlike HomeSteps.turn nothing reacts before submit
        // is tapped.
        year.setValue(year.getValue() + years);
        click(picker.findViewById(R.id.pickview_submit));
    }

    private static void pickBrand(View form, String brand, String model) {
        click(form.findViewById(R.id.tv_car_brand));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The model is looked up in the right-hand list only after the brand on the left has been
        // tapped.
        tapText(sheet.findViewById(R.id.rv_brand_dialog_left), brand);
        tapText(sheet.findViewById(R.id.rv_brand_dialog_right), model);
        click(sheet.findViewById(R.id.tv_brand_dialog_submit));
        assertEquals(model, text(form, R.id.tv_car_brand));
    }

    private static void pickStore(View form, int field, String store) {
        // Opening the store picker is wrapped so the stores answer is in before a store name is
        // looked for in rv_dot_data.
        SelectiveDotActivity dots = whenAnswered("Public/stores", () -> {
            click(form.findViewById(field));
            return nextActivity(SelectiveDotActivity.class);
        });
        tapText(dots.findViewById(R.id.rv_dot_data), store);
        click(dots.findViewById(R.id.tv_submit_dot));
        // Confirming writes the store name into whichever field opened the picker, so one helper
        // serves both pick-up and return.
        assertEquals(store, text(form, field));
    }
}
