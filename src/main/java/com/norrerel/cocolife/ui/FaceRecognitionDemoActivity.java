package com.norrerel.cocolife.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.ActivityFaceRecognitionBinding;
import com.norrerel.cocolife.viewmodel.FaceRecognitionViewModel;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Face check with the older Camera API: front camera preview, a picture taken on the button,
 * sent to the server (Base64 JPEG) once a face is found in it, then the user is reloaded.
 */
public class FaceRecognitionDemoActivity extends BaseActivity<ActivityFaceRecognitionBinding, FaceRecognitionViewModel>
        implements View.OnClickListener, SurfaceHolder.Callback, Camera.PictureCallback {
    private Camera camera;
    private int orientionOfCamera;//picture rotation of the camera
    private FaceDetector.Face[] faces;
    private int faceNumber;
    // Set once a picture with a face is sent, so only one goes out.
    boolean isPhotoSuccess = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_face_recognition;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public FaceRecognitionViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(FaceRecognitionViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        registRxbus();
        binding.btCamera.setOnClickListener(this);
        binding.preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The front camera, or the last one when there is none.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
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
            camera.setPreviewDisplay(holder);
            // A front camera's preview is mirrored, so it turns the other way (portrait screen).
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - orientionOfCamera) % 360 : orientionOfCamera);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("相机打开失败!");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (camera != null && !isPhotoSuccess) {
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        faceNumber = 0;
        if (photo != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientionOfCamera);
            photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
            // FaceDetector wants an upright RGB_565 bitmap of even width.
            Bitmap bitmap565 = Bitmap.createBitmap(photo, 0, 0, photo.getWidth() & ~1, photo.getHeight())
                    .copy(Bitmap.Config.RGB_565, false);
            faces = new FaceDetector.Face[1];
            faceNumber = new FaceDetector(bitmap565.getWidth(), bitmap565.getHeight(), faces.length).findFaces(bitmap565, faces);
        }
        if (faceNumber > 0) {
            isPhotoSuccess = true;
            binding.ivPhoto.setImageBitmap(photo);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
            viewModel.faceRecognition(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } else {
            ToastUtils.showShort("未检测到人脸,请重新拍照!");
            camera.startPreview();
        }
    }

    private void registRxbus() {
        RxSubscriptions.add(RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject jo = new JSONObject(s);
                    switch (jo.optString("msgType")) {
                        case "faceRecognitionSuccess":
                            ToastUtils.showShort("实名认证成功!");
                            // Reloads and stores the user, then the view model closes this screen.
                            viewModel.getUserInfo();
                            break;
                        case "faceRecognitionFail":
                            ToastUtils.showShort(jo.optString("data"));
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
        }));
    }
}
