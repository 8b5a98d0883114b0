/*
 * Base for the screen tests. Before each test it declares camera 0 as a back camera at 90 degrees.
 * start builds and fully sets up OcrActivity and records the clock. runUntil and runFor advance
 * the main looper to an absolute time after start or by a relative amount. After each test all
 * DialogX dialogs are cleared and the activity is torn down.
 */
package com.symelia.camerapaddleocr;

import android.hardware.Camera;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts OcrActivity as the app does, on a host with a back camera mounted at 90 degrees, as in
 * most phones; reads what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    private ActivityController<OcrActivity> controller;
    /**
     * Uptime taken just before setup, the zero point for runUntil.
     */
    private long started;

    @Before
    public void declareBackCamera() {
        addBackCamera();
    }

    /** The host's camera 0: a back camera mounted at 90 degrees. */
    static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Must happen before start, since CameraUtils reads this info for the preview orientation.
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void destroy() {
        // Every test must call start, or controller is null here; clearing dialogs first keeps one
        // test's dialogs out of the next test's texts.
        BaseDialog.cleanAll();
        controller.pause().stop().destroy();
    }

    OcrActivity start() {
        started = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(OcrActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until ms after the screen was created (showing it takes clock time). */
    void runUntil(long ms) {
        // E.g. started at 1000 and now 1350: runUntil(500) idles the remaining 150 ms.
        ShadowLooper.idleMainLooper(started + ms - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    void runFor(long ms) {
        // runFor(0) runs only tasks already due, without moving the clock.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The texts of every view shown in the screen's window, dialogs included. */
    List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        collectTexts(controller.get().getWindow().getDecorView(), texts);
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        // isShown needs the view and all its ancestors visible, so hidden results and closed
        // dialogs are skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
