/*
 * Drives OcrActivity in USB-camera mode, which is stored as typeMode 1 before each test.
 * Robolectric's ShadowUsbManager provides the attach and detach broadcasts. UVCCameraHelper's
 * capture reads the JPEG file named by a system property. The tests check the connection toasts,
 * that capture needs a running preview, the referee results, and how detach, denied permission, a
 * missing camera and a cancelled dialog are handled.
 */
package com.symelia.camerapaddleocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.jiangdg.usbcamera.UVCCameraHelper;
import com.symelia.camerapaddleocr.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class UsbRefereeTest extends ScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One device object per test, attached, detached and re-attached as the same device.
     */
    private final UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x046d, 0x0825, 0xef, 2, 1,
            "Logitech", "Webcam", "1.0", new UsbConfiguration[0], "0001", false, false, false, false, true)
            .build(new IUsbSerialReader.Default());
    private ShadowUsbManager usb;
    private OcrActivity activity;

    @Before
    public void useTheUsbCamera() {
        // Written before start so that the screen opens in USB mode.
        SPUtils.put(app, "typeMode", 1);
        usb = shadowOf(app.getSystemService(UsbManager.class));
    }

    /** The stand-in camera's sensor: the image file that the system property names. */
    private void frame(String pieces) throws IOException {
        File file = new File(app.getCacheDir(), "frame.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Unrotated, upright text, unlike the 90 degrees used for the phone camera.
            out.write(Pictures.jpeg(pieces, 0));
        }
        // The property is JVM-wide and the file is overwritten in place, so the latest frame call
        // decides every later capture.
        System.setProperty(UVCCameraHelper.FRAME_PROPERTY, file.getPath());
    }

    private void plugIn(boolean permitted) {
        // permitted sets whether UsbManager reports permission; the helper opens the device only
        // when it is granted.
        usb.addOrUpdateUsbDevice(camera, permitted);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        // runFor(0) delivers the broadcast to the registered receivers without moving the clock.
        runFor(0);
    }

    private void pullOut() {
        usb.removeUsbDevice(camera);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        runFor(0);
    }

    private TextureView.SurfaceTextureListener preview() {
        return ((TextureView) activity.findViewById(R.id.camera_view)).getSurfaceTextureListener();
    }

    private String results() {
        return ((TextView) activity.findViewById(R.id.tv_result1)).getText() + " " + ((TextView) activity.findViewById(R.id.tv_result2)).getText();
    }

    @Test
    public void connectsOncePreviewsAndReferees() throws IOException {
        frame("军长 师长");
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_aspect).getVisibility());
        plugIn(true);
        assertEquals("已连接", ShadowToast.getTextOfLatestToast());
        plugIn(true);
        // A second attach of the same device adds no toast, so the camera connects only once.
        assertEquals(1, ShadowToast.shownToastCount());
        SurfaceTexture texture = new SurfaceTexture(0);
        // The texture view's listener is driven by hand, as the host would on surface creation.
        preview().onSurfaceTextureAvailable(texture, 640, 480);
        activity.findViewById(R.id.bt_start).performClick();
        assertEquals("胜 败", results());
        // The capture was kept in the cache directory under an all-digit .jpg name.
        assertTrue(Arrays.stream(app.getCacheDir().list()).anyMatch(name -> name.matches("\\d+\\.jpg")));

        frame("地雷 工兵");
        // With the texture gone the capture finds no frame: the old pair stays and no in-progress
        // text remains after a second.
        preview().onSurfaceTextureDestroyed(texture);
        activity.findViewById(R.id.bt_start).performClick();
        runFor(1000);
        assertEquals("胜 败", results());
        assertFalse(shownTexts().contains("裁判中"));
        // A fresh texture brings the preview back, so the new frame gives the new, reversed
        // result.
        preview().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        activity.findViewById(R.id.bt_start).performClick();
        assertEquals("败 胜", results());
    }

    @Test
    public void pullingOutClosesTheCameraAndTheNextAttachAsksAgain() throws IOException {
        frame("军长 师长");
        activity = start();
        plugIn(true);
        pullOut();
        assertEquals(camera.getDeviceName() + " 拔出", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.bt_start).performClick();
        // After the camera is pulled out, capture reports that the camera failed to open.
        assertEquals("抱歉，摄像头打开失败", ShadowToast.getTextOfLatestToast());
        plugIn(false);
        // A denied attach reports that the connection failed.
        assertEquals("无法连接，请检查解析参数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captureWithoutACameraAndACanceledDialogOnlySaySo() {
        activity = start();
        activity.findViewById(R.id.bt_start).performClick();
        runFor(1000);
        assertEquals("抱歉，摄像头打开失败", ShadowToast.getTextOfLatestToast());
        assertFalse(shownTexts().contains("裁判中"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_result).getVisibility());
        // The dialog result is delivered directly; true is handled as a cancellation.
        activity.onDialogResult(true);
        assertEquals("取消操作", ShadowToast.getTextOfLatestToast());
    }
}
