/*
 * Checks start-up: the running Application is App, the launcher intent names MainActivity, and
 * MainActivity built from that intent loads the Home tab. Both the Home tab's pick-up and return
 * fields must then show the same first store.
 */
package com.sellalio.monster;

import android.app.Application;
import android.content.Intent;

import com.sellalio.monster.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.sellalio.monster.RunningApp.text;
import static com.sellalio.monster.RunningApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends RunningApp {

    @Test
    public void launcherStartsAppAndShowsHomeTabFromBackend() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, as a real launch from the
        // launcher would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The Home tab asks public/home for Beijing: its first store fills pick-up and return.
        waitUntil("the home store", () -> text(main, R.id.tv_pick_up_address).length() > 0);
        // The pick-up and return fields are filled from one store, so both hold the same name.
        assertEquals("国贸CBD店", text(main, R.id.tv_pick_up_address));
        assertEquals("国贸CBD店", text(main, R.id.tv_return_address));
    }
}
