/*
 * Ties the shared camera in CameraUtils to this view's surface: the camera opens and previews once
 * the surface exists, and is released when the surface goes.
 */
package com.symelia.camerapaddleocr.utils.cameraapi;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 手机摄像头的预览界面：界面创建时打开摄像头预览，销毁时释放摄像头
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The cast requires an Activity context; any other Context throws ClassCastException.
        CameraUtils.openCamera(holder, (Activity) getContext());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraUtils.releaseCamera();
    }
}
