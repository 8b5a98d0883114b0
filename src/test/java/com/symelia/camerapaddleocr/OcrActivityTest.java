/*
 * Drives OcrActivity through ScreenTest in the default phone-camera mode. It checks the starting
 * layout and that the camera preview is added exactly 500 ms after creation. It checks that the
 * view bindings inflate and that bind rejects a missing required view. It also checks that the
 * exit button, the logout button (shown only when a token is stored) and the fifteen-minute trial
 * timer each finish the screen.
 */
package com.symelia.camerapaddleocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.symelia.camerapaddleocr.databinding.ActivityAdjustmentBinding;
import com.symelia.camerapaddleocr.databinding.ActivityLoginBinding;
import com.symelia.camerapaddleocr.databinding.ActivityMainBinding;
import com.symelia.camerapaddleocr.databinding.ActivityOcrBinding;
import com.symelia.camerapaddleocr.utils.SPUtils;
import com.symelia.camerapaddleocr.utils.cameraapi.CameraSurfaceView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OcrActivityTest extends ScreenTest {

    @Test
    public void startsInPhoneModeAndAddsThePreviewAfterHalfASecond() {
        OcrActivity activity = start();
        FrameLayout frame = activity.findViewById(R.id.layout_aspect);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_exit_login).getVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // 499 ms is the last moment before the delayed add, so the frame must still be empty; the
        // step to 500 pins the boundary.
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
        // Removing a required child makes bind fail, with the view's full resource name in the
        // message.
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
        // The token is stored before start so that the screen sees it when created and shows
        // logout.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "ok");
        OcrActivity activity = start();
        View logout = activity.findViewById(R.id.bt_exit_login);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // With a token stored, passing the 900000 ms trial limit does not finish the screen.
        runUntil(900000);
        assertFalse(activity.isFinishing());
        logout.performClick();
        // Logout stores an empty token rather than removing the key, so the default "none" does
        // not come back.
        assertEquals("", SPUtils.get(activity, "token", "none"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trialClosesTheScreenAfterFifteenMinutes() {
        OcrActivity activity = start();
        // 900000 ms is fifteen minutes: the screen must still be open at 899999 and finishing at
        // 900000.
        runUntil(899999);
        assertFalse(activity.isFinishing());
        runUntil(900000);
        assertTrue(activity.isFinishing());
    }
}
