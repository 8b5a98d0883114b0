package com.symelia.camerapaddleocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.symelia.camerapaddleocr.databinding.ActivityAdjustmentBinding;
import com.symelia.camerapaddleocr.databinding.ActivityLoginBinding;
import com.symelia.camerapaddleocr.databinding.ActivityMainBinding;
import com.symelia.camerapaddleocr.databinding.ActivityOcrBinding;
import com.symelia.camerapaddleocr.utils.SPUtils;
import com.symelia.camerapaddleocr.utils.cameraapi.CameraSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {
    private ActivityController<OcrActivity> controller;
    private long started;

    @Before
    public void declareBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private OcrActivity start() {
        started = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(OcrActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until ms after the screen was created (showing it takes clock time). */
    private void runUntil(long ms) {
        ShadowLooper.idleMainLooper(started + ms - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Test
    public void startsInPhoneModeAndAddsThePreviewAfterHalfASecond() {
        OcrActivity activity = start();
        FrameLayout frame = activity.findViewById(R.id.layout_aspect);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_exit_login).getVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        runUntil(499);
        assertEquals(0, frame.getChildCount());
        runUntil(500);
        assertTrue(frame.getChildAt(0) instanceof CameraSurfaceView);
    }

    @Test
    public void bindingsInflateTheirLayoutsAndBindNamesAMissingView() {
        LayoutInflater inflater = LayoutInflater.from(start());
        assertNotNull(ActivityOcrBinding.inflate(inflater).tvTip);
        assertNotNull(ActivityMainBinding.inflate(inflater).ivBg);
        assertNotNull(ActivityAdjustmentBinding.inflate(inflater).tvResult);
        ActivityLoginBinding login = ActivityLoginBinding.inflate(inflater);
        login.getRoot().removeView(login.etPassword);
        NullPointerException missing = assertThrows(NullPointerException.class, () -> ActivityLoginBinding.bind(login.getRoot()));
        assertEquals("Missing required view with ID: com.symelia.camerapaddleocr:id/et_password", missing.getMessage());
    }

    @Test
    public void exitWithNoResultClosesTheScreen() {
        OcrActivity activity = start();
        activity.findViewById(R.id.bt_exit_ocr).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutShowsWithTheTokenAndClearsIt() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "ok");
        OcrActivity activity = start();
        View logout = activity.findViewById(R.id.bt_exit_login);
        assertEquals(View.VISIBLE, logout.getVisibility());
        ShadowLooper.idleMainLooper(900000, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        logout.performClick();
        assertEquals("", SPUtils.get(activity, "token", "none"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trialClosesTheScreenAfterFifteenMinutes() {
        OcrActivity activity = start();
        runUntil(899999);
        assertFalse(activity.isFinishing());
        runUntil(900000);
        assertTrue(activity.isFinishing());
    }
}
