package com.sellalio.monster;

import android.view.View;

import com.sellalio.monster.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Each tab of the launcher opens with the backend's data. */
public class TabsTest extends RunningApp {

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View openTab(MainActivity main, int tabId) {
        click(main.findViewById(tabId));
        return main.findViewById(android.R.id.content);
    }

    @Test
    public void ordersTabListsTheUsersOrders() {
        logIn();
        MainActivity main = openMain();
        View screen = openTab(main, R.id.ll_second);
        waitForText(screen, "朗逸 2023款 1.5L 自动舒适版");
        waitForText(screen, "Model 3 后轮驱动版");
    }

    @Test
    public void customizeTabOpensWithShortRentChosenFromTheCustomPrice() {
        MainActivity main = openMain();
        openTab(main, R.id.ll_five);
        waitUntil("custom price", () -> server.log().stream().anyMatch(l -> l.contains("custom/price -> 1")));
        waitUntil("brands", () -> server.log().stream().anyMatch(l -> l.contains("Public/brands -> 1")));
    }

    @Test
    public void serviceTabShowsContactsAndQuestions() {
        MainActivity main = openMain();
        View screen = openTab(main, R.id.ll_third);
        waitForText(screen, "400-000-0000");
        waitForText(screen, "monster_kefu");
        waitForText(screen, "租车需要准备哪些证件？");
    }

    @Test
    public void myTabShowsTheSignedInUser() {
        logIn();
        MainActivity main = openMain();
        openTab(main, R.id.ll_fourth);
        waitUntil("the user's phone", () -> RunningApp.text(main, R.id.tv_user_tel).contains("138"));
        assertEquals("2600.00", RunningApp.text(main, R.id.tv_bal));
    }
}
