/*
 * Runs a one-shot face check. initData subscribes to the RxBus and hooks the button and the
 * preview surface. surfaceCreated opens a camera and starts the preview once CAMERA is granted. A
 * tap calls takePicture, and onPictureTaken shows the bytes and hands them to the view model as
 * Base64. Results come back as JSON strings on the bus, keyed by msgType, and onDestroy drops that
 * subscription.
 */
package com.norrerel.cocolife.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.ActivityFaceRecognitionBinding;
import com.norrerel.cocolife.viewmodel.FaceRecognitionViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Face check with the older Camera API: front camera preview, a picture taken on the button and
 * sent to the server as it comes (Base64 JPEG; the server checks the face), then the user is reloaded.
 */
public class FaceRecognitionDemoActivity extends BaseActivity<ActivityFaceRecognitionBinding, FaceRecognitionViewModel>
        implements View.OnClickListener, SurfaceHolder.Callback, Camera.PictureCallback {
    /**
     * Bus subscription for the activity's lifetime; created in registRxbus and removed in
     * onDestroy.
     */
    private Disposable subscription;

    private Camera camera;
    private Camera.Parameters parameters;
    /**
     * Degrees from CameraInfo (0, 90, 180 or 270), reused for both the picture rotation and the
     * preview orientation.
     */
    private int orientionOfCamera;//picture rotation of the camera
    // Set once a picture is sent, so only one goes out.
    boolean isPhotoSuccess = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_face_recognition;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FaceRecognitionViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(FaceRecognitionViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Subscribed before any picture can be taken, so no result message is missed.
        registRxbus();
        binding.btCamera.setOnClickListener(this);
        // The camera opens only from surfaceCreated, so nothing happens until the SurfaceView's
        // surface exists.
        binding.preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without CAMERA permission on Android 6 and later the method returns with camera still
        // null, and onClick then ignores taps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The front camera, or the last one when there is none.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        // Scans from the highest index down and stops at the first front camera. With camera 0
        // back and camera 1 front it stops at 1; with back cameras only it ends at i = 0, and info
        // then holds camera 0's data.
        for (int i = Camera.getNumberOfCameras() - 1; i >= 0; i--) {
            Camera.getCameraInfo(i, info);
            id = i;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        orientionOfCamera = info.orientation;
        try {
            camera = Camera.open(id);
            // Upright picture on a portrait screen.
            parameters = camera.getParameters();
            // Affects the captured picture, not the preview, which is turned separately below.
            parameters.setRotation(orientionOfCamera);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // A front camera's preview is mirrored, so it turns the other way.
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - orientionOfCamera) % 360 : orientionOfCamera);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure came after open, camera is already non-null, and surfaceDestroyed
            // still stops and releases it.
            ToastUtils.showShort("相机打开失败!");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera for other apps and for the next surfaceCreated, which
        // opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        // camera is null before surfaceCreated succeeds and after surfaceDestroyed, so taps in
        // those states do nothing.
        if (camera != null && !isPhotoSuccess) {
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        isPhotoSuccess = true;
        // Decoded only for display; the raw bytes, not the bitmap, go to the server.
        binding.ivPhoto.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        // NO_WRAP keeps the Base64 on one line instead of breaking it every 76 characters, so it
        // fits as a single string value.
        viewModel.faceRecognition(Base64.encodeToString(data, Base64.NO_WRAP));
    }

    private void registRxbus() {
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Every String event on the shared bus reaches this subscriber; text that is not
                // JSON throws here and is only logged.
                try {
                    JSONObject jo = new JSONObject(s);
                    // optString returns "" when msgType is absent, so such messages match no case
                    // and are ignored.
                    switch (jo.optString("msgType")) {
                        case "faceRecognitionSuccess":
                            ToastUtils.showShort("实名认证成功!");
                            // Reloads and stores the user, then the view model closes this screen.
                            viewModel.getUserInfo();
                            break;
                        case "faceRecognitionFail":
                            ToastUtils.showShort(jo.optString("data"));
                            // A failed check shows the server's text from data and then closes the
                            // screen.
                            finish();
                            break;
                        case "getUserInfoFail":
                            ToastUtils.showShort(jo.optString("data"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Removing the subscription stops bus messages from reaching a finished activity.
        RxSubscriptions.remove(subscription);
        super.onDestroy();
    }
}
