/*
 * Drives the app from its launcher intent through the start-up ad, with its countdown and skip
 * view, into the login page, which shows its form only after its requested permissions are
 * granted. Two more tests cover fetches that yield no ad: an unreachable server and a local
 * HttpServer whose ad list is empty. In both, the ad page finishes and starts the next page with
 * pageType "2". Both redirect the static RetrofitClient.baseUrl and restore it in finally, so
 * later tests reach the usual server.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.utils.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Job 1, the start from the launcher: the start-up ad with its countdown, then the login page,
 * which asks for its permissions and, once they are granted, shows the login form. Also the
 * README's start command: it prints each screen's texts and writes screenshots (system property
 * start.shot, default target/start.png, for the login page; the ad beside it as *-ad.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    /** The app as the launcher starts it. */
    static Activity launch() throws Exception {
        // The intent comes from the manifest's launcher entry, so the test starts whatever
        // activity is declared there rather than a named class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    static void show(Activity activity, String suffix) throws Exception {
        System.out.println("Screen texts: " + screenTexts(activity.getWindow().getDecorView()));
        // Only a trailing ".png" is stripped before the suffix is added. For example, the default
        // "target/start.png" with suffix "-ad" becomes "target/start-ad.png", and with suffix ""
        // it stays "target/start.png".
        File shot = new File(System.getProperty("start.shot", "target/start.png").replaceAll("\\.png$", "") + suffix + ".png");
        screenshot(activity, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
        assertTrue(shot.length() > 0);
    }

    @Test
    public void launcherShowsStartAdThenLoginPageAfterPermissions() throws Exception {
        Activity adPage = launch();
        View ad = page(adPage);
        waitFor("the start ad", () -> ad.findViewById(R.id.iv_img_adv).getVisibility() == View.VISIBLE);
        // Advancing the main looper clock by one second lets the countdown tick. The pattern
        // accepts anything from 1S to 4S, so the test does not depend on the exact starting value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) ad.findViewById(R.id.tv_timer)).getText().toString().matches("[1-4]S"));
        assertEquals(View.GONE, ad.findViewById(R.id.tv_finish).getVisibility());
        show(adPage, "-ad");
        // Another five seconds of looper time carry the countdown past its end before tv_finish is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ad.findViewById(R.id.tv_finish).performClick();
        assertTrue(adPage.isFinishing());

        // The intent the finished ad page started is launched as the next screen.
        RegistAndLoginActivity activity = start(shadowOf(adPage).getNextStartedActivity());
        assertEquals("nothing is shown before the permissions", null,
                activity.getSupportFragmentManager().findFragmentById(R.id.rl_container));
        // The container stays empty until this point. Granting the requested permissions is what
        // lets the login fragment be added.
        grantRequestedPermissions(activity);
        waitFor("the login page", () -> activity.getSupportFragmentManager().findFragmentById(R.id.rl_container) instanceof LoginFragment);

        View page = activity.getSupportFragmentManager().findFragmentById(R.id.rl_container).getView();
        assertNotNull(page.findViewById(R.id.et_username));
        assertNotNull(page.findViewById(R.id.et_password));
        assertNotNull(page.findViewById(R.id.btn_login));
        show(activity, "");
        assertLeftScreensReleaseBus();
    }

    @Test
    public void startAdFetchFailureToastsAndOpensLoginPage() throws Exception {
        String url = RetrofitClient.baseUrl;
        // Nothing is expected to answer on this loopback port, so the ad fetch fails and takes the
        // error path.
        RetrofitClient.baseUrl = "http://127.0.0.1:9/";
        try {
            Activity failed = launch();
            waitFor("the failure", () -> failed.isFinishing());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取广告信息失败,"));
            assertEquals("2", shadowOf(failed).getNextStartedActivity().getStringExtra("pageType"));
        } finally {
            RetrofitClient.baseUrl = url;
        }
    }

    @Test
    public void startAdFetchWithNoAdsOpensLoginPage() throws Exception {
        // A server that has no start-up ad: its ad list comes back empty.
        HttpServer noAds = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server is bound to port 0 so the system picks a free port, which is read back below
        // to build the base URL.
        noAds.createContext("/", exchange -> {
            byte[] body = "{\"code\":200,\"status\":true,\"message\":\"\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Passing the body length sets a fixed Content-Length. close() then ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        noAds.start();
        String url = RetrofitClient.baseUrl;
        RetrofitClient.baseUrl = "http://127.0.0.1:" + noAds.getAddress().getPort() + "/";
        try {
            Activity adPage = launch();
            waitFor("the page to end", () -> adPage.isFinishing());
            assertEquals("2", shadowOf(adPage).getNextStartedActivity().getStringExtra("pageType"));
        } finally {
            RetrofitClient.baseUrl = url;
            // stop(0) shuts the server down without waiting for open exchanges.
            noAds.stop(0);
        }
    }
}
