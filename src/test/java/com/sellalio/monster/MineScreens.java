package com.sellalio.monster;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.sellalio.monster.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the My, Customize and Service jobs share: the tabs, taps, pictures, the log. */
abstract class MineScreens extends RunningApp {

    /** The launcher with one of its tabs open. */
    protected static MainActivity openTab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tabId));
        return main;
    }

    /** Signs in, opens the My tab and taps one of its entries. */
    protected static <T extends Activity> T openFromMy(int entryId, Class<T> screen) {
        logIn();
        click(openTab(R.id.ll_fourth).findViewById(entryId));
        return nextActivity(screen);
    }

    /** Comes back to the screen, as after closing the one it opened. */
    protected static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Taps and returns the toast the tap gave. */
    protected static String tapForToast(View view) {
        click(view);
        return toast();
    }

    /** The view of the pager's page now shown. */
    protected static View currentPage(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Picks "相册" in the source sheet and answers the album with this file. */
    protected static void pickFromAlbum(Activity activity, File file) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sheet, "相册");
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

}
