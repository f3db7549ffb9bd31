/*
 * Drives the pay-management and invite screens opened from the me tab against the test server. The
 * pay test fills two account fields and answers the image pick with a file of its own. It confirms
 * through a pay-password dialog that first refuses one password and then accepts another. It then
 * reads the stored record back over the API and downloads the uploaded image. The invite test
 * decodes the shown QR bitmap with ZXing and compares it, and the share intent's text, with the
 * share link cached in SPUtils under entityUser. NATIVE graphics mode gives bitmaps real pixels,
 * which the QR decoding depends on.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrerel.cocolife.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Pay management and the invite page, from the me tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayInviteTest extends MeLinkTestBase {

    @Test
    public void payManagementSavesAccountsAndPickedImage() throws Exception {
        String a = newUser("");
        // verify yields the token that the later direct GET of the stored record needs.
        String token = verify(a);
        Activity pay = openFromMe(a, R.id.ll_pay_management);
        EditText realName = pay.findViewById(R.id.et_real_name);
        realName.setText("张三");
        ((EditText) pay.findViewById(R.id.et_ali_pay)).setText("a@pay.example");

        // Clicking the first account's image starts a pick activity for a result. The test answers
        // that request itself, so no gallery app is involved.
        pay.findViewById(R.id.iv_ali_img).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(pay.getCacheDir(), "code.png");
        // Three known bytes let the upload be checked later by its length. The content need not be
        // a real image for this test.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // receiveResult hands the pick intent back with RESULT_OK and a file URI, as a gallery
        // would.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // The screen's confirm opens a dialog asking for the pay password. The save request
        // follows that dialog's own confirm button.
        pay.findViewById(R.id.btn_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.et_pay_password);
        password.setText("123456");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The test expects a wrong pay password to give the refusal toast while the dialog stays
        // open for another try. The same EditText is reused for the retry.
        waitFor("refusal", () -> "修改失败,支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        password.setText("666666");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // After the accepted password the success toast appears and the dialog is dismissed.
        waitFor("saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        // Reads the record straight from the server with the token, so the check does not depend
        // on what the screen shows.
        JSONObject stored = call("GET", "api/coco/v1/member/memberpay/index", null, token).getJSONObject("data");
        assertEquals("张三", stored.getString("RealName"));
        assertEquals("a@pay.example", stored.getString("AliPay"));
        // Only one image was picked, so the record must not carry the other image URL.
        assertFalse(stored.has("ImgWxUrl"));
        // Downloads the file at the URL the server reported. Its length of 3 matches the bytes
        // written above, so the picked file was sent whole.
        byte[] uploaded = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(stored.getString("ImgAliUrl")).build())
                .execute().body().bytes();
        assertEquals(3, uploaded.length);

        // A later visit shows the stored accounts.
        Activity again = openFromMe(a, R.id.ll_pay_management);
        // The fields fill only after the server's reply, so the test waits instead of reading them
        // at once.
        waitFor("stored accounts", () -> "张三".equals(((TextView) again.findViewById(R.id.et_real_name)).getText().toString()));
        assertEquals("a@pay.example", ((TextView) again.findViewById(R.id.et_ali_pay)).getText().toString());        assertLeftScreensReleaseBus();
    }

    @Test
    public void inviteShowsQrCodeOfShareLinkAndShares() throws Exception {
        String a = newUser("");
        Activity invite = openFromMe(a, R.id.ll_invite);
        // The inviter label shows the value newUser returned for this user.
        assertEquals("邀请人: " + a, ((TextView) invite.findViewById(R.id.tv_inviter)).getText().toString());
        // The expected link is taken from the cached user JSON, not from the screen, so the QR
        // code and the share text are both checked against it.
        String link = new JSONObject(me.goldze.mvvmhabit.utils.SPUtils.getInstance().getString("entityUser")).getString("sharelink");

        // The QR view holds a BitmapDrawable. Its pixels are copied row by row into an ARGB int
        // array, the form RGBLuminanceSource takes.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_qrc)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // HybridBinarizer turns luminance into black and white. QRCodeReader.decode throws if no
        // code is found, which fails the test.
        assertEquals(link, new QRCodeReader().decode(bits).getText());

        invite.findViewById(R.id.ib_share).performClick();
        // Share starts a chooser, and the ACTION_SEND intent is wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        // The back button finishes the invite screen.
        invite.findViewById(R.id.ib_back).performClick();
        assertTrue(invite.isFinishing());
    }
}
