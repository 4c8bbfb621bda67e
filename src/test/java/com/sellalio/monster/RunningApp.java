package com.sellalio.monster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvatec.common.uitls.ActivityTack;
import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app under Robolectric as a device runs it, against the replacement
 * backend, with waits that run the main looper until the app's replies have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

    /** The demo user of the backend's seed. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    /**
     * One backend for the run, since the app keeps its first base URL in a singleton; it is seeded
     * afresh for each test, so that no test sees another's changes.
     */
    protected static BackendServer server;

    @Before
    public void startBackendAndDevice() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("monster.baseUrl", server.baseUrl());
        }
        server.reset();
        // A device has an android_id, which the app sends as its device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        // The signed-in user is held in a static too.
        UserInfoManager.clearUser();
    }

    /**
     * Robolectric gives each test a new Application, but the app's singletons and ARouter keep the
     * first one's context, activities, subscribers and preferences in statics. They are dropped
     * here, as a new process would, so that the next App.onCreate starts them afresh.
     */
    @After
    public void endProcess() throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.setStaticField(SharedPreferencesHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ((List<?>) ReflectionHelpers.getField(ActivityTack.getInstanse(), "activities")).clear();
    }

    /** Signs in through the login screen, as a person does, and waits until the app holds the user. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.ll_agreement));
        click(login.findViewById(R.id.tv_submit_login));
        waitUntil("the login", UserInfoManager::isLogin);
        // Signing in starts MainActivity as a new task; the tests build the screens they need.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** Signs in as the demo user. */
    protected static void logIn() {
        logIn(PHONE, PASSWORD);
    }

    /**
     * Taps the view and lets the main looper run what the tap posted; ButterKnife takes one click
     * per frame, so each tap has to be let through before the next.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app has just started, created and shown as the system would. */
    protected static <T extends Activity> T nextActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the text into the field with this id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether the backend's log has a line with this text: a request it answered, an SMS, a mail. */
    protected static boolean logged(String text) {
        return server.log().stream().anyMatch(line -> line.contains(text));
    }

    /** Whether the app has called this endpoint (and had its answer). */
    protected static boolean sent(String path) {
        return logged("/api/travel/" + path + " ");
    }

    /** The view under root whose text is this one, or starts with it and a space. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || ((TextView) root).getText().toString().startsWith(text + " "))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text under root and taps it, or the row or button that holds it. */
    protected static void tapText(View root, String text) {
        waitUntil("\"" + text + "\" to tap", () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Waits until the backend has logged nothing new for ten turns, so that each answer it sent has reached the app. */
    protected static void settle() {
        int[] logged = {-1};
        int[] quiet = {0};
        waitUntil("the answers to land", () -> {
            quiet[0] = server.log().size() == logged[0] ? quiet[0] + 1 : 0;
            logged[0] = server.log().size();
            return quiet[0] >= 10;
        });
    }

    /** Waits until the app has had the endpoint's answer and put its progress away. */
    protected static void waitForReply(String path) {
        waitUntil(path, () -> sent(path) && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The list's adapter. */
    protected static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A noisy PNG in the cache, big enough for the app to compress, as a photo to pick. */
    protected static File picture(String name) throws IOException {
        int[] pixels = new int[300 * 200];
        Random random = new Random(name.hashCode());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt();
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 300, 200, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the main looper, moving its clock on 50 ms a turn so that frames and delayed posts run,
     * until the condition holds, or fails after thirty seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen under the view shows the text somewhere. */
    public static void waitForText(View view, String text) {
        waitUntil("\"" + text + "\" on screen", () -> screenText(view).contains(text));
    }

    /** The text of the view with this id, as the screen shows it. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All the texts under a view, in layout order, one a line; what a person reads there. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
