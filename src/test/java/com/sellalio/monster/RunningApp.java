package com.sellalio.monster;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obvatec.common.uitls.ActivityTack;
import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.mine.MyAccountActivity;
import com.sellalio.monster.util.ChoiceImageDealUtil;
import com.sellalio.monster.util.wxpay.Wxpay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
     * here, as a new process would, so that the next App.onCreate starts them afresh. Answers still
     * on their way land first: one that reached the main looper after the test would run in the next
     * test's start, before its Application is there.
     */
    @After
    public void endProcess() throws ClassNotFoundException {
        settle();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.setStaticField(SharedPreferencesHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(Wxpay.class, "wxpay", null);
        ((List<?>) ReflectionHelpers.getField(ActivityTack.getInstanse(), "activities")).clear();
    }

    /**
     * Every request the app hands to the WeChat SDK from here on, with the SDK's answer; the real
     * SDK still takes each (with no WeChat app it declines).
     */
    protected static List<Map.Entry<BaseReq, Boolean>> watchWeChat() {
        List<Map.Entry<BaseReq, Boolean>> sent = new CopyOnWriteArrayList<>();
        IWXAPI real = Wxpay.getInstance().getApi();
        ReflectionHelpers.setField(Wxpay.getInstance(), "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    Object answer = method.invoke(real, args);
                    if (method.getName().equals("sendReq")) {
                        sent.add(new AbstractMap.SimpleEntry<>((BaseReq) args[0], (Boolean) answer));
                    }
                    return answer;
                }));
        return sent;
    }

    /** Signs in through the login screen, as a person does, and waits until the app holds the user. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_password, password);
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

    /** My account, reached from the My tab, once it shows the user. */
    protected static ActivityController<MyAccountActivity> openAccount(String phone, String password) {
        logIn(phone, password);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(openTab(R.id.ll_fourth).findViewById(R.id.rl_user_info));
        ActivityController<MyAccountActivity> account = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitUntil("the account", () -> text(account.get(), R.id.tv_mobile).equals(phone));
        return account;
    }

    /** Opens the screen behind one of my account's rows, with the account paused under it. */
    protected static <T extends Activity> T openFromAccount(ActivityController<MyAccountActivity> account, int row, Class<T> type) {
        click(account.get().findViewById(row));
        account.pause();
        return nextActivity(type);
    }

    /**
     * Taps the view and lets the main looper run what the tap posted; ButterKnife takes one click
     * per frame, so each tap has to be let through before the next.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps and returns the toast the tap gave. */
    protected static String tapForToast(View view) {
        click(view);
        return toast();
    }

    /** The activity the app has just started, created and shown as the system would. */
    protected static <T extends Activity> T nextActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Comes back to the screen, as after closing the one it opened. */
    protected static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Types the text into the field with this id. */
    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Types the text into the field with this id under root. */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** How many lines of the backend's log have this text. */
    protected static long count(String text) {
        return server.log().stream().filter(line -> line.contains(text)).count();
    }

    /** Whether the backend's log has a line with this text: a request it answered, an SMS, a mail. */
    protected static boolean logged(String text) {
        return count(text) > 0;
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

    /** Taps the item with this text in the latest dialog (a photo source sheet, a row menu, a prompt). */
    protected static void choose(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The confirm dialog now shown, or null. */
    protected static CustomDialog shownDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialog && dialog.isShowing()) {
                return (CustomDialog) dialog;
            }
        }
        return null;
    }

    /** Checks the shown confirm dialog's message, taps 确定 and answers the message. */
    protected static String confirm(String message) {
        waitUntil("the dialog", () -> shownDialog() != null);
        Dialog dialog = shownDialog();
        String text = ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString();
        assertTrue(text, text.startsWith(message));
        TextView ok = dialog.findViewById(R.id.custom_dialog_negative);
        assertEquals("确定", ok.getText().toString());
        click(ok);
        return text;
    }

    /**
     * Pulls the list down once earlier answers have landed (a late one would replace the refreshed
     * list), and waits until it refreshes: the layout ignores a pull while it still moves, and an
     * answer that lands during the pull cancels it, so it pulls again once at rest.
     */
    protected static void pull(View refresh) {
        settle();
        SmartRefreshLayout layout = (SmartRefreshLayout) refresh;
        waitUntil("the list to refresh", () -> {
            RefreshState state = layout.getState();
            if (state == RefreshState.None) {
                layout.autoRefresh();
            }
            return state == RefreshState.Refreshing || state == RefreshState.RefreshFinish;
        });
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

    /**
     * Takes the step, then waits until the backend has logged one more line with this text than
     * before it, and until every answer it sent has reached the app; gives the step's result.
     */
    protected static <T> T whenAnswered(String logged, Supplier<T> step) {
        long before = count(logged);
        T result = step.get();
        waitUntil("\"" + logged + "\" logged", () -> count(logged) > before);
        settle();
        return result;
    }

    /** Waits until the app has had the endpoint's answer and put its progress away. */
    protected static void waitForReply(String path) {
        waitUntil(path, () -> sent(path) && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The list's adapter. */
    protected static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The row at this position, once scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the pager's page now shown. */
    protected static View currentPage(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The fragment of this type the manager holds, once its view is made; null if there is none. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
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

    /** A file of 2048 bytes in the cache, as a video to pick. */
    protected static File video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    /** Answers the album or camera the screen has just started with this file. */
    protected static void answer(Activity activity, File file) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Picks "相册" in the source sheet and answers the album with this file. */
    protected static void pickFromAlbum(Activity activity, File file) {
        choose("相册");
        answer(activity, file);
    }

    /**
     * Gives the screen the camera's permission answer (code 1) with these results, CAMERA not yet
     * asked for, and checks that it asks again under the camera's code, so that granting it opens
     * the camera.
     */
    protected static void assertCameraAskedAgainOpensTheCamera(Activity screen, int... firstResults) {
        screen.onRequestPermissionsResult(1, ChoiceImageDealUtil.needPermission, firstResults);
        ShadowActivity.PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, again.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    /** A backend table of the seed (stores, cars, comments...), to set up what a test needs. */
    protected static List<Object> table(String name) {
        Object db = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "db");
        return ReflectionHelpers.getField(db, name);
    }

    /** Until the next test the backend answers the endpoint with an HTTP 500, as a broken server does. */
    protected static void breakEndpoint(String path) {
        Map<String, BackendServer.Endpoint> routes = ReflectionHelpers.getField(server, "routes");
        routes.put(path, call -> new BackendServer.Raw(500, "text/plain", new byte[0]));
    }

    /** Adds copies of a backend row under new ids, and returns them. */
    protected static List<Object> copies(String tableName, int id, int count) {
        List<Object> rows = table(tableName);
        Object original = rows.stream().filter(r -> (int) ReflectionHelpers.getField(r, "id") == id).findFirst().get();
        List<Object> made = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Object copy = new Gson().fromJson(new Gson().toJson(original), original.getClass());
            ReflectionHelpers.setField(copy, "id", 1000 + rows.size());
            rows.add(copy);
            made.add(copy);
        }
        return made;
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
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the view with this id under root, as the screen shows it. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
