package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Job 1, the start: the launcher asks for its permissions and, once they are granted, shows the
 * login page. Also the README's start command: it prints the screen's texts and writes a
 * screenshot (system property start.shot, default target/start.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsLoginPageAfterPermissions() throws Exception {
        RegistAndLoginActivity activity = Robolectric.buildActivity(RegistAndLoginActivity.class).setup().get();
        assertEquals("nothing is shown before the permissions", null,
                activity.getSupportFragmentManager().findFragmentById(R.id.rl_container));

        grantRequestedPermissions(activity);
        waitFor("the login page", () -> activity.getSupportFragmentManager().findFragmentById(R.id.rl_container) instanceof LoginFragment);

        View page = activity.getSupportFragmentManager().findFragmentById(R.id.rl_container).getView();
        assertNotNull(page.findViewById(R.id.et_username));
        assertNotNull(page.findViewById(R.id.et_password));
        assertNotNull(page.findViewById(R.id.btn_login));

        List<String> texts = screenTexts(activity.getWindow().getDecorView());
        System.out.println("Screen texts: " + texts);
        File shot = new File(System.getProperty("start.shot", "target/start.png"));
        screenshot(activity, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
        assertTrue(shot.length() > 0);
    }
}
