/*
 * Exercises the user-info screen opened from the me tab's avatar: the nickname and gender dialogs,
 * an avatar picked from the album or taken with the camera, and a change refused because of a
 * stale token. Each change is checked on the page once the server replies, and also where it is
 * kept: the "entityUser" JSON in SPUtils, and the member view on the server that serverAvatar
 * reads. png writes the small image that the album and camera results hand back.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Job 11, user info: nickname, gender and avatar (album or camera), each shown after the server's reply. */
public class UserInfoTest extends MeLinkTestBase {

    /**
     * Casts the view found under the id to a TextView; an id missing from the page fails with a
     * NullPointerException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 4x4 ARGB bitmap as a PNG at full quality; the try closes the stream it is given, so
     * each call needs a new stream.
     */
    private static void png(OutputStream out) throws Exception {
        try (OutputStream o = out) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** The avatar the server holds now. */
    private String serverAvatar() throws Exception {
        // Asks for member id 0 with the test's token and reads data.head_portrait from the reply.
        return call("GET", "api/coco/v1/member/member/view?id=0", null, token).getJSONObject("data").getString("head_portrait");
    }

    @Test
    public void nicknameGenderAndAvatarChangeAfterServerReply() throws Exception {
        newUser();
        MainActivity main = meTab();
        Activity a = open(main, main.me2Fragment.getView().findViewById(R.id.iv_user_photo));
        View page = page(a);
        // A new user starts with these default gender and level labels.
        assertEquals("未知", text(page, R.id.tv_sex));
        assertEquals("普通用户", text(page, R.id.tv_level));

        page.findViewById(R.id.ll_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("小椰");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the new nickname", () -> text(page, R.id.tv_nickname).equals("小椰"));
        // The nickname dialog closes only after the reply, so it is checked once the new name is
        // shown.
        assertFalse(dialog.isShowing());

        page.findViewById(R.id.ll_sex).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_female).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the new gender", () -> text(page, R.id.tv_sex).equals("女"));

        // album: the picked image comes back through ContainerActivity's onActivityResult
        page.findViewById(R.id.ll_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_local).performClick();
        // Choosing the album starts an activity for result with ACTION_PICK; the test answers it
        // with a file Uri in the cache folder.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(a.getCacheDir(), "album.png");
        png(new FileOutputStream(picked));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The file name appears in the stored user only after the upload and the update reply, so
        // waiting here also orders the server check after it.
        waitFor("the album avatar", () -> SPUtils.getInstance().getString("entityUser").contains("album.png"));
        assertTrue(serverAvatar().endsWith("album.png"));

        // camera: it writes the picture where the app's FileProvider address points. Constant's
        // folder was fixed when the class loaded, in an earlier test's storage: use that storage.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constant.APP_CACHE_ROOT_PATH).getParent());
        page.findViewById(R.id.ll_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_take_photo).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera gets a FileProvider content Uri rather than a file path; the test must write
        // the picture where that Uri points.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.norrerel.cocolife.fileprovider", output.getAuthority());
        // Strips the "/external/" root from the Uri path and resolves the rest against external
        // storage; for example, "/external/x/p.jpg" becomes storage/x/p.jpg.
        png(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""))));
        // The camera result carries no data, so the app has to read the picture from the output
        // file.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor("the camera avatar", () -> SPUtils.getInstance().getString("entityUser").contains("_userPhoto.jpg"));
        assertTrue(serverAvatar().endsWith("_userPhoto.jpg"));

        // back on the me tab the header shows the changes
        a.finish();
        // Pausing and resuming the main screen makes the me tab show the header again with the new
        // nickname.
        mainScreen.pause().resume();
        assertTrue(screenTexts(main.me2Fragment.getView()).contains("小椰"));
    }

    @Test
    public void genderConfirmedWithoutAPickKeepsTheSavedOne() throws Exception {
        newUser();
        // The gender is set to "2" directly on the server, and signing in again makes the app load
        // it as the saved value 女.
        call("POST", "api/coco/v1/member/member/update-user", new JSONObject().put("gender", "2").toString(), token);
        signIn(mobile, PWD);
        MainActivity main = meTab();
        View page = page(open(main, main.me2Fragment.getView().findViewById(R.id.iv_user_photo)));
        assertEquals("女", text(page, R.id.tv_sex));
        page.findViewById(R.id.ll_sex).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming without picking either option must keep the saved gender, both on the page
        // and on the server.
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the reply", () -> !dialog.isShowing());
        assertEquals("女", text(page, R.id.tv_sex));
        assertEquals("2", call("GET", "api/coco/v1/member/member/view?id=0", null, token).getJSONObject("data").getString("gender"));
    }

    @Test
    public void refusedChangeIsShown() throws Exception {
        newUser();
        MainActivity main = meTab();
        View page = page(open(main, main.me2Fragment.getView().findViewById(R.id.iv_user_photo)));
        // Replaces only access_token in the stored login info, so the next change is refused; the
        // page keeps 未知 and the dialog stays open.
        SPUtils.getInstance().put("entityLoginInfo", new JSONObject(SPUtils.getInstance().getString("entityLoginInfo")).put("access_token", "gone").toString());
        page.findViewById(R.id.ll_sex).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_male).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitToast("修改失败,登录已失效,请重新登录");
        assertEquals("未知", text(page, R.id.tv_sex));
        assertTrue(dialog.isShowing());
    }
}
