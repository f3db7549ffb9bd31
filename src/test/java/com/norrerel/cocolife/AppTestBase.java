package com.norrerel.cocolife;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.data.source.db.DBDataSourceImpl;
import com.norrerel.cocolife.data.source.db.IntelligentPatrolDatabase;
import com.norrerel.cocolife.data.source.http.HttpDataSourceImpl;
import com.norrerel.cocolife.data.source.local.LocalDataSourceImpl;
import com.norrerel.cocolife.utils.RetrofitClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ActivityCollectUtil;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in (stubs/server) on this machine;
 * RetrofitClient.baseUrl, the app's server setting, points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Started once per JVM and shared by every test class.
        if (server == null) server = StubServer.start(0);
        // Set before any test of the class runs, so the app talks to the stub server.
        RetrofitClient.baseUrl = server.url();
    }

    private static int mobiles;

    /**
     * A fresh process per test, as on a phone: the app's singletons (which hold the previous
     * test's context and stores) are dropped, and the bus subscriptions of its screens disposed.
     */
    @After
    public void dropAppProcessState() throws Exception {
        // Only static, non-final fields whose type is the class itself, that is its singleton, are
        // cleared. Other static fields such as baseUrl survive.
        for (Class<?> c : new Class<?>[]{SPUtils.class, DemoRepository.class, HttpDataSourceImpl.class,
                LocalDataSourceImpl.class, DBDataSourceImpl.class, IntelligentPatrolDatabase.class,
                AppViewModelFactory.class, RetrofitClient.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field subscriptions = RxSubscriptions.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((CompositeDisposable) subscriptions.get(null)).clear();
        ActivityCollectUtil.getInstance().finishAll();
        // Controllers of this test are forgotten, so the next test's assertLeftScreensReleaseBus
        // only sees its own screens.
        screens.clear();
    }

    /** A mobile number no account has yet. */
    protected static String newMobile() {
        // The counter separates two calls in the same nanosecond. Example: nanoTime ending in
        // 12345678 with counter 1 gives "13912345679".
        return String.format("139%08d", System.nanoTime() % 100000000L + ++mobiles);
    }

    /** Test fixture: calls the server stand-in directly and returns its reply. */
    protected static JSONObject call(String method, String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (token != null) request.header("x-api-key", token);
        // Without a body the request stays an OkHttp GET, whatever method says.
        if (json != null) request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        // try-with-resources closes the response and its connection.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Test fixture: opens an account through the server's API (SMS code, then sign-up). */
    protected static void registerUser(String mobile, String password, String payPassword, String referrer) throws Exception {
        // The reply is ignored; the code is read back from the stub server below.
        call("POST", "api/v1/site/sms-code", new JSONObject().put("mobile", mobile).put("usage", "register").toString(), null);
        JSONObject reply = call("POST", "api/coco/v1/site/signup", new JSONObject().put("mobile", mobile).put("username", mobile)
                .put("password", password).put("paypassword", payPassword).put("RefereeUser", referrer)
                .put("code", server.lastSmsCode(mobile)).toString(), null);
        // optBoolean reads a missing status as false, so it counts as a refusal.
        if (!reply.optBoolean("status")) throw new AssertionError("sign-up refused: " + reply);
    }

    /**
     * Test fixture: logs in through the server and stores the login info and the user under the
     * keys the app's login screen stores them ("entityLoginInfo", "entityUser"). Returns the token.
     */
    protected static String signIn(String mobile, String password) throws Exception {
        // A refused login has no "data", so getJSONObject throws and the test fails here.
        JSONObject login = call("POST", "api/v1/site/login", new JSONObject().put("username", mobile).put("password", password).toString(), null);
        JSONObject info = login.getJSONObject("data");
        String token = info.getString("access_token");
        JSONObject user = call("GET", "api/coco/v1/member/member/view?id=" + info.get("member_id"), null, token);
        // Written before any screen starts, so screens that read these keys find a signed-in user.
        SPUtils.getInstance().put("entityLoginInfo", info.toString());
        SPUtils.getInstance().put("entityUser", user.getJSONObject("data").toString());
        return token;
    }

    /** Runs the main looper until the condition holds; replies arrive on OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs every task posted to the main looper so far, including those posted by
            // OkHttp's threads.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked before the deadline, so a condition met on the last pass still succeeds.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The pause lets the network threads make progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Answers the activity's last permission request as a user who grants every permission. */
    protected static void grantRequestedPermissions(Activity activity) {
        // Call only after the activity has asked for permissions. Otherwise there is no request to
        // answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grant first, so permission checks made inside the callback already see the grants.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs the work that the callback posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the intent names, as the system would. */
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        return AppTestBase.<T>startScreen(intent).get();
    }

    /** The same, keeping the screen's controller. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> startScreen(Intent intent) throws Exception {
        // The intent must name its component explicitly. setup takes the screen through create,
        // start, resume and visible.
        return tracked(Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup());
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Keeps the set-up screen's controller, so that the test can leave it later. */
    protected static <T extends Activity> ActivityController<T> tracked(ActivityController<T> screen) {
        screens.add(screen);
        return screen;
    }

    /**
     * Leaves every screen the test started, newest first, as the system destroys them when the
     * user goes back; then no screen of theirs may still listen on the app bus.
     */
    protected static void assertLeftScreensReleaseBus() throws Exception {
        // Newest first, like going back. Screens the app has already destroyed are skipped.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // hasObservers stays true while any subscription on the bus is undisposed.
        assertFalse("a left screen still listens on the bus", ((Subject<?>) bus.get(RxBus.getDefault())).hasObservers());
    }

    /** Clicks the view and starts the activity that the click started. */
    protected static <T extends Activity> T open(Activity from, View view) throws Exception {
        view.performClick();
        // Takes the next started intent off the queue. The click must have started an activity.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The page a container activity shows, once it has its view. */
    protected static View page(Activity container) {
        FragmentActivity a = (FragmentActivity) container;
        // The fragment transaction and its view creation run on the main looper, so wait until the
        // view exists.
        waitFor("the page", () -> a.getSupportFragmentManager().findFragmentById(R.id.rl_container).getView() != null);
        return a.getSupportFragmentManager().findFragmentById(R.id.rl_container).getView();
    }

    /** The texts of the shown TextViews (buttons and fields included), in layout order. */
    protected static List<String> screenTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field is represented by its hint. If both are empty, nothing is added.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    protected static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The window must be laid out first: createBitmap refuses a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates any missing parent directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
