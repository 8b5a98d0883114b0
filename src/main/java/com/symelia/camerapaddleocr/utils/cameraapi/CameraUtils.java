/*
 * Wraps one static Camera, camera 0, shared by every caller. openCamera opens it if needed and
 * starts a rotated preview on a holder. The preview and capture calls act only while it is open,
 * and releaseCamera frees it so that the next openCamera opens it afresh.
 */
package com.symelia.camerapaddleocr.utils.cameraapi;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 手机摄像头（android.hardware.Camera）工具类。没有打开的摄像头时，各方法什么也不做。
 */
public class CameraUtils {
    private static final int CAMERA_ID = 0;
    private static Camera mCamera;

    /**
     * 预览界面创建时打开后置摄像头，并在该界面上开始预览
     */
    public static void openCamera(SurfaceHolder holder, Activity activity) {
        if (mCamera == null) {
            // The camera is opened once; a repeat call reuses it and only rebinds the holder and
            // the orientation.
            mCamera = Camera.open(CAMERA_ID);
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed bind is only logged, and the preview is still started.
            Log.e("CameraUtils", "setPreviewDisplay", e);
        }
        mCamera.setDisplayOrientation(calculateCameraPreviewOrientation(activity));
        mCamera.startPreview();
    }

    public static void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    public static void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public static void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            // Nulling the field lets openCamera and the guards in the other methods see that no
            // camera is held.
            mCamera = null;
        }
    }

    public static void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback,
                                   Camera.PictureCallback jpegCallback) {
        if (mCamera != null) {
            mCamera.takePicture(shutterCallback, rawCallback, jpegCallback);
        }
    }

    /**
     * 由摄像头的安装方向和屏幕的旋转方向算出预览（及拍得图片）需要旋转的角度
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CAMERA_ID, info);
        // getRotation gives 0 to 3 for ROTATION_0 to ROTATION_270, so degrees is 0, 90, 180 or
        // 270.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera mirrors, so the sum is negated; e.g. orientation 270 on an upright
            // screen: (360 - 270 % 360) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // E.g. a back camera at 90, as ScreenTest declares: upright screen (90 - 0 + 360) % 360 =
        // 90; screen turned 90 gives 0. Adding 360 keeps the value non-negative before the modulo.
        return (info.orientation - degrees + 360) % 360;
    }
}
