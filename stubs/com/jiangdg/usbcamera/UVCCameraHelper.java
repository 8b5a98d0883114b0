// Stand-in for the USB camera library's UVCCameraHelper (a UVC camera driven through native
// code, not served here). It finds devices through Android's real UsbManager; its "sensor" is the
// image file named by the system property uvccamera.frame, seen while the preview runs.
package com.jiangdg.usbcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;

import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class UVCCameraHelper {
    public static final int FRAME_FORMAT_YUYV = 0;
    public static final String FRAME_PROPERTY = "uvccamera.frame";
    private static UVCCameraHelper instance;

    private int width;
    private int height;
    private USBMonitor usbMonitor;
    private CameraViewInterface cameraView;
    private OnMyDevConnectListener listener;
    private UsbDevice openedDevice;
    private boolean previewing;

    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);
    }

    public static UVCCameraHelper getInstance(int width, int height) {
        if (instance == null) {
            instance = new UVCCameraHelper();
        }
        instance.width = width;
        instance.height = height;
        return instance;
    }

    /** The stand-in's frames are decoded from an image file, whatever the format asked for. */
    public void setDefaultFrameFormat(int format) {
    }

    public void initUSBMonitor(Activity activity, CameraViewInterface cameraView, OnMyDevConnectListener listener) {
        this.cameraView = cameraView;
        this.listener = listener;
        usbMonitor = new USBMonitor(activity, new USBMonitor.OnDeviceListener() {
            @Override
            public void onAttach(UsbDevice device) {
                listener.onAttachDev(device);
            }

            @Override
            public void onDettach(UsbDevice device) {
                listener.onDettachDev(device);
            }
        });
    }

    public void registerUSB() {
        usbMonitor.register();
    }

    public void unregisterUSB() {
        usbMonitor.unregister();
    }

    /** Opens the device at index when the UsbManager grants it, then starts the preview. */
    public void requestPermission(int index) {
        // An empty device list throws here, while the library's helper returns without asking.
        UsbDevice device = usbMonitor.getDeviceList().get(index);
        // Permission is only checked, never requested, and the connect callback comes at once; the
        // library shows the system permission request and reports the connection later.
        if (!usbMonitor.hasPermission(device) || !usbMonitor.openDevice(device)) {
            listener.onConnectDev(device, false);
            return;
        }
        openedDevice = device;
        listener.onConnectDev(device, true);
        startPreview(cameraView);
    }

    public boolean isCameraOpened() {
        return openedDevice != null;
    }

    public void closeCamera() {
        if (openedDevice != null) {
            UsbDevice device = openedDevice;
            openedDevice = null;
            previewing = false;
            listener.onDisConnectDev(device);
        }
    }

    public void startPreview(CameraViewInterface view) {
        // Only a flag is set and the view is ignored; the library draws the camera's frames onto
        // the view's surface.
        previewing = isCameraOpened();
    }

    public void stopPreview() {
        previewing = false;
    }

    /** Writes the picture the running preview sees to path as JPEG; "" when there is none. */
    public void capturePicture(String path, AbstractUVCCameraHandler.OnCaptureListener captureListener) {
        Bitmap frame = previewing ? BitmapFactory.decodeFile(System.getProperty(FRAME_PROPERTY, "")) : null;
        if (frame == null) {
            captureListener.onCaptureResult("");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createScaledBitmap(frame, width, height, true).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            captureListener.onCaptureResult("");
            return;
        }
        captureListener.onCaptureResult(path);
    }

    public void release() {
        closeCamera();
        unregisterUSB();
        instance = null;
    }

    public USBMonitor getUSBMonitor() {
        return usbMonitor;
    }
}
