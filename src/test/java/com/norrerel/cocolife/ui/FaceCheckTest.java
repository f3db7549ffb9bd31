/*
 * Tests the two face check screens on Robolectric's camera shadows. FaceRecognitionActivity opens
 * a camera2 device once its TextureView reports a surface, streams a preview to it and moves a
 * scan line up and down. FaceRecognitionDemoActivity is reached from MeFragment, uses the older
 * Camera API, takes a picture and has the user verified. Two nested shadows are installed per test
 * through @Config. One runs capture-session callbacks on the caller's looper when no handler is
 * given, and records the output surfaces. The other returns real JPEG bytes. Results are checked
 * in the toast, in the user stored by SPUtils and on the server.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Job 18: the face check screens, on Robolectric's camera shadows. */
public class FaceCheckTest extends AppTestBase {
    /**
     * The application supplies the camera service, permission grants and the intents for both
     * screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's session shadow posts to the given handler only; null means the caller's looper. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class CallerLooperCameraDevice extends ShadowCameraDeviceImpl {
        /**
         * A static field, so the test can read the surfaces after setup. It holds the list from
         * the most recent createCaptureSession call.
         */
        static List<Surface> outputs;

        @Implementation
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
            CallerLooperCameraDevice.outputs = outputs;
            // With no handler, the current thread's looper is used. On the test thread that is the
            // main looper, so idling it delivers the session callbacks.
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /** Robolectric's camera takes empty pictures; this one takes a JPEG, as a phone does. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The Camera instance this shadow stands for. It is handed back to the callback as its
         * camera argument.
         */
        @RealObject Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A blank 64x64 bitmap compressed at quality 90 gives non-empty JPEG bytes. Only the
            // jpeg callback is invoked, synchronously. The shutter and raw callbacks are ignored.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    @Test
    @Config(shadows = CallerLooperCameraDevice.class)
    public void scanScreenPreviewsCameraOnItsTextureWithMovingScanLine() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock: the scan line moves forever
        // Registers one camera with id "1" and default characteristics, so CameraManager lists
        // exactly that id.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        // CAMERA has not been granted yet, so when the surface becomes available no device is
        // opened.
        FaceRecognitionActivity denied = tracked(Robolectric.buildActivity(FaceRecognitionActivity.class).setup()).get();
        surfaceAvailable(denied);
        assertNull("no camera without the permission", denied.mCameraDevice);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FaceRecognitionActivity activity = tracked(Robolectric.buildActivity(FaceRecognitionActivity.class,
                FaceRecognitionActivity.createIntent(app)).setup()).get();
        surfaceAvailable(activity);
        // Camera "1" is the only one registered, so it must be the one opened.
        assertEquals("1", activity.mCameraDevice.getId());
        assertEquals("the preview streams to the texture's surface", 1, CallerLooperCameraDevice.outputs.size());

        ImageView line = activity.findViewById(R.id.iv_scan_line);
        // The scan line alternates between two Animation objects. Ending the down leg swaps in a
        // different up leg, and ending the up leg brings back the very same down instance.
        Animation down = line.getAnimation();
        assertNotNull(down);
        drawLeg(down);
        Animation up = line.getAnimation();
        assertNotSame("the line turns back at the bottom", down, up);
        drawLeg(up);
        assertSame(down, line.getAnimation());
        assertLeftScreensReleaseBus();
    }

    @Test
    @Config(shadows = CallerLooperCameraDevice.class)
    public void leavingScanScreenClosesTheCamera() {
        ShadowChoreographer.setPaused(true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<FaceRecognitionActivity> screen = Robolectric.buildActivity(FaceRecognitionActivity.class,
                FaceRecognitionActivity.createIntent(app)).setup();
        surfaceAvailable(screen.get());
        CameraDevice camera = screen.get().mCameraDevice;
        assertNotNull(camera);

        // After the back press, the activity is driven through pause, stop and destroy. Using the
        // device afterwards must throw one of the two caught exceptions, and fail() runs only if
        // the request goes through.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        try {
            camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            fail("the left screen still holds the camera");
        } catch (IllegalStateException | CameraAccessException closed) {
            // a closed camera takes no more requests
        }
    }

    /** The frames a screen draws over one 1.5 s leg of the scan line (the host draws none itself). */
    private static void drawLeg(Animation leg) {
        // Getting the transformation at the start time and again 1500 ms later carries the leg to
        // its end. The asserts above show that this end is what makes the screen switch legs.
        long start = AnimationUtils.currentAnimationTimeMillis();
        leg.getTransformation(start, new Transformation());
        leg.getTransformation(start + 1500, new Transformation());
    }

    private static void surfaceAvailable(FaceRecognitionActivity activity) {
        ((TextureView) activity.findViewById(R.id.texture_view)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lifts the layout's barrier
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void faceCheckFromMeScreenMarksUserVerified() throws Exception {
        // The user is registered with login password pw1234 and pay password 666666. The token is
        // kept to query the server afterwards.
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "666666", "");
        String token = signIn(mobile, "pw1234");
        FaceRecognitionDemoActivity activity = openFaceCheck();
        // Camera id 1 is the front-facing camera that openFaceCheck registers.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // The click takes a picture. The JpegCamera shadow supplies the bytes, and the screen
        // sends them for verification.
        activity.findViewById(R.id.bt_camera).performClick();
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable());
        // identityLevel 1 must hold both in the stored user and on the server. The server's record
        // is fetched by the member_id from the stored login info.
        assertEquals(1, new JSONObject(SPUtils.getInstance().getString("entityUser")).getInt("identityLevel"));
        JSONObject user = call("GET", "api/coco/v1/member/member/view?id="
                + new JSONObject(SPUtils.getInstance().getString("entityLoginInfo")).get("member_id"), null, token);
        assertEquals(1, user.getJSONObject("data").getInt("identityLevel"));
        assertLeftScreensReleaseBus();
    }

    @Test
    public void emptyPictureIsRefusedAndScreenCloses() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "666666", "");
        signIn(mobile, "pw1234");
        FaceRecognitionDemoActivity activity = openFaceCheck();

        activity.findViewById(R.id.bt_camera).performClick();
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("识别失败,未检测到人脸图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new JSONObject(SPUtils.getInstance().getString("entityUser")).getInt("identityLevel"));
    }

    /** Shows the older me screen, taps its message button and starts the face check with its camera up. */
    private FaceRecognitionDemoActivity openFaceCheck() throws Exception {
        // Camera index 0 is a default back camera. Index 1 is front-facing with orientation 270,
        // and the screen is expected to open index 1.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // MeFragment is hosted in a ContainerActivity, and its ib_msg button starts the face check
        // screen.
        ContainerActivity host = start(new Intent(app, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MeFragment.class.getCanonicalName()));
        host.findViewById(R.id.ib_msg).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        FaceRecognitionDemoActivity activity = start(intent);
        SurfaceView preview = activity.findViewById(R.id.preview);
        // Each callback on the preview's fake holder is told the surface exists, which lets the
        // screen start its camera preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return activity;
    }
}
