/*
 * Opens the tabs of MainActivity by their bottom-bar view ids and waits for text or request-log
 * lines. ll_second is checked for orders, ll_five for the custom price, ll_third for contacts and
 * questions, and ll_fourth for the signed-in user. The orders and My tests call logIn before
 * opening the tab.
 */
package com.sellalio.monster;

import android.view.View;

import com.sellalio.monster.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Each tab of the launcher opens with the backend's data. */
public class TabsTest extends RunningApp {

    @Test
    public void ordersTabListsTheUsersOrders() {
        logIn();
        View screen = openTab(R.id.ll_second).findViewById(android.R.id.content);
        waitForText(screen, "朗逸 2023款 1.5L 自动舒适版");
        waitForText(screen, "Model 3 后轮驱动版");
    }

    @Test
    public void customizeTabOpensWithShortRentChosenFromTheCustomPrice() {
        openTab(R.id.ll_five);
        // This tab is checked through the request log, not the screen: custom/price and then
        // Public/brands must each appear with "-> 1".
        waitUntil("custom price", () -> logged("custom/price -> 1"));
        waitUntil("brands", () -> logged("Public/brands -> 1"));
    }

    @Test
    public void serviceTabShowsContactsAndQuestions() {
        View screen = openTab(R.id.ll_third).findViewById(android.R.id.content);
        waitForText(screen, "400-000-0000");
        waitForText(screen, "monster_kefu");
        waitForText(screen, "租车需要准备哪些证件？");
    }

    @Test
    public void myTabShowsTheSignedInUser() {
        logIn();
        MainActivity main = openTab(R.id.ll_fourth);
        waitUntil("the user's phone", () -> text(main, R.id.tv_user_tel).contains("138"));
        // The balance is expected with two decimals, "2600.00".
        assertEquals("2600.00", text(main, R.id.tv_bal));
    }
}
