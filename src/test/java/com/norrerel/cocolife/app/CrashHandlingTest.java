package com.norrerel.cocolife.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.ui.RegistAndLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import me.goldze.mvvmhabit.crash.DefaultErrorActivity;

/**
 * Issue 3: an uncaught exception goes through the crash handling AppApplication configures.
 * Robolectric's Process.killProcess only records the kill, so the test JVM lives on.
 */
public class CrashHandlingTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashShowsErrorScreenThatRestartsAtLoginOnceWithinMinTime() throws Exception {
        ActivityController<RegistAndLoginActivity> launcher = Robolectric.buildActivity(RegistAndLoginActivity.class).setup();
        // Drops the launches made during setup, so the next started activity read is the one the
        // crash starts.
        shadowOf(app).clearNextStartedActivities();
        crash();
        assertTrue("the crashed screen closes", launcher.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultErrorActivity.class.getName(), error.getComponent().getClassName());

        ActivityController<DefaultErrorActivity> errorScreen = Robolectric.buildActivity(DefaultErrorActivity.class, error).setup();
        DefaultErrorActivity screen = errorScreen.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, root.getChildCount()); // image, text, restart, details (showErrorDetails)
        // Child 2 is the restart button, by the order noted above; restarting must open the login
        // screen.
        root.getChildAt(2).performClick();
        assertEquals(RegistAndLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Another crash within minTimeBetweenCrashesMs (2000) is left to the system's handler: no error screen.
        crash();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Later, with no screen started (background), silent mode ends the app without one.
        Thread.sleep(2100);
        // With both screens stopped, no activity is in the foreground, so the handler takes its
        // background path.
        launcher.pause().stop();
        errorScreen.pause().stop();
        // Forgets the earlier kill, so the check below sees only this crash.
        ShadowProcess.clearKilledProcesses();
        crash();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** An exception nobody catches, on a thread of the app. */
    private static void crash() throws InterruptedException {
        // The exception must leave a thread of its own to reach the default uncaught handler; join
        // waits until that handler has finished.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
    }
}
