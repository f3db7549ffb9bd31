/*
 * Shows a live Camera2 preview in a TextureView, with a scan line sweeping up and down over it,
 * and reacts to face-recognition results posted as JSON strings on RxBus. initData registers the
 * bus subscription, starts the scan animation and installs the texture listener. When the texture
 * becomes available, camera "1" is opened, a capture session is built with the preview surface as
 * its single output, and a repeating preview request keeps frames flowing. The device, session and
 * surface are set by these callbacks and read by later steps. A success message makes the view
 * model load user info, and the page closes on getUserInfoSuccess or on a recognition failure.
 * onDestroy closes the camera and removes the subscription.
 */
package com.norrerel.cocolife.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.FaceDetector;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.ActivityFaceRecognition2Binding;
import com.norrerel.cocolife.viewmodel.FaceRecognitionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 人脸识别认证界面
 * Camera2 API
 */
public class FaceRecognitionActivity extends BaseActivity<ActivityFaceRecognition2Binding, FaceRecognitionViewModel>  implements View.OnClickListener {
        private Button bt_camera;
        private ImageView iv_photo;
        private Surface mPreviewSurface;
        private SurfaceView preview;
        private Camera camera;
        private Camera.Parameters parameters;
        private int orientionOfCamera;//图片角度
        private FaceDetector.Face[] faces;
        private int faceNumber;
        boolean isPhotoSuccess = false;

        /**
         * Builds a plain intent with no extras.
         */
        public static Intent createIntent(Context context){
            return new Intent(context, FaceRecognitionActivity.class);
        }

        @Override
        public int initContentView(Bundle savedInstanceState) {
            return R.layout.activity_face_recognition2;
        }

        @Override
        public int initVariableId() {
            return BR.viewModel;
        }


        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            super.initData(savedInstanceState);
            registRxbus();
            // The scan animation starts at once, whether or not the camera opens.
            initAnimation();
            // Only installs the listener; the camera is opened later, when the TextureView's
            // surface becomes available.
            initCamera();
        }

        /**
         * Two one-shot animations form a loop: each one's onAnimationEnd starts the other. The
         * loop comes from these listeners, not from the repeat-mode settings.
         */
        Animation mTop2Bottom;
        Animation mBottom2Top;
        /**
         * 初始化扫描动画
         */
        private void initAnimation() {
            // Moves only along y, from 0 to 0.7 of the parent's height. For a 1000 px parent, the
            // line goes from 0 px to 700 px in 1500 ms.
            mTop2Bottom = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0.7f);//设置高度

            mBottom2Top = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0.7f,
                    Animation.RELATIVE_TO_PARENT, 0);//设置高度

            mBottom2Top.setRepeatMode(Animation.RESTART);
            mBottom2Top.setInterpolator(new LinearInterpolator());
            mBottom2Top.setDuration(1500);
            // Fill-after holds the line at its end position until the next sweep starts, so it
            // does not snap back in between.
            mBottom2Top.setFillEnabled(true);
            mBottom2Top.setFillAfter(true);

            mBottom2Top.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The upward sweep has ended, so the downward sweep starts again.
                    binding.ivScanLine.startAnimation(mTop2Bottom);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            mTop2Bottom.setRepeatMode(Animation.RESTART);
            mTop2Bottom.setInterpolator(new LinearInterpolator());
            mTop2Bottom.setDuration(1500);
            mTop2Bottom.setFillEnabled(true);
            mTop2Bottom.setFillAfter(true);

            mTop2Bottom.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The downward sweep has ended, so the upward sweep starts.
                    binding.ivScanLine.startAnimation(mBottom2Top);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The loop begins with the downward sweep.
            binding.ivScanLine.startAnimation(mTop2Bottom);
        }


        private void initCamera() {
            binding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    // This one Surface is both the session's output and the request's target.
                    // addTarget only accepts surfaces that were configured as outputs of the
                    // session.
                    mPreviewSurface = new Surface(surfaceTexture);

                    CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                    try {
                        // On API 23 and above, if the CAMERA permission has not been granted, the
                        // method returns without opening the camera, and the preview stays blank.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                                return;
                            }
                        }
                        // Passing a null handler delivers the device callbacks on the current
                        // thread's looper, which here is the UI thread that called
                        // onSurfaceTextureAvailable.
                        cameraManager.openCamera("1", new CameraDevice.StateCallback() {
                            @Override
                            public void onOpened(@NonNull CameraDevice cameraDevice) {
                                // Kept in a field so that onDestroy can close the device.
                                mCameraDevice = cameraDevice;
                                try {
                                    // The session is configured with the preview surface as its
                                    // only output.
                                    mCameraDevice.createCaptureSession(Arrays.asList(mPreviewSurface), new CameraCaptureSession.StateCallback() {
                                        @Override
                                        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                                            mCameraCaptureSession = cameraCaptureSession;
                                            try {
                                                CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                                builder.addTarget(mPreviewSurface);
                                                // No capture callback or handler is given. The
                                                // request repeats until the session or the device is
                                                // closed.
                                                mCameraCaptureSession.setRepeatingRequest(builder.build(),null,null);
                                            } catch (CameraAccessException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {

                                        }
                                    },null);
                                } catch (CameraAccessException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDisconnected(@NonNull CameraDevice cameraDevice) {
                                // The device is closed when it disconnects or reports an error,
                                // but mCameraDevice still refers to it afterwards.
                                cameraDevice.close();
                            }

                            @Override
                            public void onError(@NonNull CameraDevice cameraDevice, int error) {
                                cameraDevice.close();
                            }
                        },null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // Returning true lets TextureView release the SurfaceTexture; the Surface made
                    // from it is released here.
                    mPreviewSurface.release();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });
        }

        /**
         * Both fields are null until the camera opens and the session is configured.
         */
        private CameraCaptureSession mCameraCaptureSession;
        CameraDevice mCameraDevice;

        @Override
        public FaceRecognitionViewModel initViewModel(){
            AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
            return ViewModelProviders.of(this,factory).get(FaceRecognitionViewModel.class);
        }

        Disposable mSubscription;

        /**
         * 注册RxBus数据流
         */
        private void registRxbus(){
            // The subscription is made on the io scheduler and results are observed on the main
            // thread, so the toasts and finish() calls run on the UI thread.
            mSubscription = RxBus.getDefault().toObservable(String.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                @Override
                public void accept(String message) throws Exception {
                    try {
                        JSONObject msgObj = new JSONObject(message);
                        String msgType = msgObj.optString("msgType");
                        switch (msgType){
                            // On a recognition success the page stays open and user info is
                            // requested. The page only finishes when a getUserInfoSuccess message
                            // arrives, and a getUserInfoFail message leaves it open.
                            case "faceRecognitionSuccess":
                                ToastUtils.showShort("实名认证成功!");
                                viewModel.getUserInfo();
                                break;
                            case "faceRecognitionFail":
                                // A recognition failure shows a toast and closes the page
                                // immediately.
                                ToastUtils.showShort("认证失败,请检查输入信息!");
                                finish();
                                break;
                            case "getUserInfoSuccess":
                                ToastUtils.showShort("获取用户信息成功!");
                                finish();
                                break;
                            case "getUserInfoFail":
                                break;
                        }
                    }catch(Exception e){
                        // Catching here keeps the subscription alive when a message is not valid
                        // JSON.
                        e.printStackTrace();
                    }
                }
            });
            // Adding the subscription to RxSubscriptions lets it be removed when the activity
            // goes.
            RxSubscriptions.add(mSubscription);
        }

        @Override
        protected void onDestroy() {
            // Closing the camera also closes its capture session.
            if (mCameraDevice != null) {
                // Skipped when the camera never opened, for example when permission was missing or
                // the texture never became available.
                mCameraDevice.close();
            }
            // Unregistered before super.onDestroy(), so that later bus messages no longer reach
            // this activity.
            RxSubscriptions.remove(mSubscription);
            super.onDestroy();
        }



        @Override
        public void onClick(View view) {

        }
    }
