/*
 * Plays the referee end to end with the phone camera. A Robolectric shadow of Camera hands each
 * takePicture the JPEG of piece names that the test prepared. The start button or the auto switch
 * triggers the capture. The tests check the result texts and their colours, the tips shown and
 * when they go, the auto-capture period and the return to idle.
 */
package com.symelia.camerapaddleocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@Config(shadows = PhoneRefereeTest.PictureCamera.class)
public class PhoneRefereeTest extends ScreenTest {
    private OcrActivity activity;

    /** The host's camera, which hands takePicture the picture that the test puts before it. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instances; the picture must be set before
         * each capture.
         */
        static byte[] picture;
        /**
         * Counts captures; startWithPreview resets it because statics outlive a test.
         */
        static int taken;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            taken++;
            // The jpeg callback runs at once with no camera, so results can be asserted right
            // after the click.
            jpeg.onPictureTaken(picture, null);
        }
    }

    /** Starts the screen and, once its preview is added, creates the preview's surface as the host would. */
    private void startWithPreview() {
        PictureCamera.taken = 0;
        activity = start();
        // The preview view is only added 500 ms after creation, so it can't be found before this.
        runUntil(500);
        SurfaceView preview = (SurfaceView) ((FrameLayout) activity.findViewById(R.id.layout_aspect)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Firing surfaceCreated on every registered callback opens camera 0 through
        // CameraSurfaceView; CameraUtils.takePicture does nothing without an open camera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    private void referee(String pieces) {
        // 90 matches the back camera's mounting declared in ScreenTest, so the rotated names read
        // upright after the screen's orientation correction.
        PictureCamera.picture = Pictures.jpeg(pieces, 90);
        activity.findViewById(R.id.bt_start).performClick();
    }

    private void assertResult(String first, int firstColor, String second, int secondColor) {
        assertEquals(first + " " + second, text(R.id.tv_result1) + " " + text(R.id.tv_result2));
        // The result background must be a ColorDrawable; any other drawable fails the cast.
        assertEquals(firstColor, ((ColorDrawable) activity.findViewById(R.id.tv_result1).getBackground()).getColor());
        assertEquals(secondColor, ((ColorDrawable) activity.findViewById(R.id.tv_result2).getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_result).getVisibility());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void commanderBeatsGeneralThenTheScreenGoesBackToIdle() {
        startWithPreview();
        referee("司令 军长");
        assertResult("胜", Color.GREEN, "败", Color.RED);
        assertEquals("返回裁判", text(R.id.bt_exit_ocr));
        // At 9500 ms the in-progress text is gone but the exit button still reads the return text;
        // 500 ms later, ten seconds after the result, the screen is idle again with results
        // hidden.
        runFor(9500);
        assertFalse(shownTexts().contains("裁判中"));
        assertEquals("返回裁判", text(R.id.bt_exit_ocr));
        runFor(500);
        assertEquals("退出裁判", text(R.id.bt_exit_ocr));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void aPictureWithoutTwoPiecesShowsTheNotificationAndNoResult() {
        startWithPreview();
        // A single piece gives no pair to compare: within a second the notification shows and no
        // result appears.
        referee("司令");
        runFor(1000);
        assertTrue(shownTexts().contains("没有这样的棋子或图像不清，请微调位置后重试"));
        assertFalse(shownTexts().contains("裁判中"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void ruleBranchesAndTheirTips() {
        startWithPreview();
        referee("炸弹 司令");
        assertResult("败", Color.RED, "败", Color.RED);
        assertTrue(shownTexts().contains("司令已失，请亮军旗！"));
        // A tip is gone within 5500 ms; waiting before the next capture keeps shownTexts checking
        // only the newest tip.
        runFor(5500);
        assertFalse(shownTexts().contains("司令已失，请亮军旗！"));

        referee("地雷 工兵");
        // Here the second piece wins, showing that the sides are judged in order.
        assertResult("败", Color.RED, "胜", Color.GREEN);

        referee("师长 军旗");
        assertResult("胜", Color.GREEN, "败", Color.RED);
        assertTrue(shownTexts().contains("军旗已失，全盘结束，请休整后再战！"));
        // Waits only so that this tip is gone before the next pair; nothing is asserted.
        runFor(5500);

        referee("地雷 军旗");
        // Both sides show a win for this pair, together with its own tip.
        assertResult("胜", Color.GREEN, "胜", Color.GREEN);
        assertTrue(shownTexts().contains("地雷和军旗不能走动作战！"));
        runFor(5500);

        referee("军长 军长");
        // Equal pieces make both sides lose.
        assertResult("败", Color.RED, "败", Color.RED);
    }

    @Test
    public void autoModeCapturesEveryThreeSecondsUntilExit() {
        startWithPreview();
        // The picture is set before switching on, since the first capture follows at once.
        PictureCamera.picture = Pictures.jpeg("军长 师长", 90);
        Switch auto = activity.findViewById(R.id.s_auto);
        auto.setChecked(true);
        // runFor(0) runs what the switch posted without moving the clock: the first capture is
        // immediate.
        runFor(0);
        assertEquals(1, PictureCamera.taken);
        assertResult("胜", Color.GREEN, "败", Color.RED);
        runFor(2500);
        assertEquals(1, PictureCamera.taken);
        runFor(500);
        // Still one capture at 2500 ms and two at 3000 ms: the period is three seconds.
        assertEquals(2, PictureCamera.taken);

        // Exit in auto mode turns the switch off and hides results but keeps the screen open.
        activity.findViewById(R.id.bt_exit_ocr).performClick();
        runFor(0);
        assertFalse(auto.isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_result).getVisibility());
        assertFalse(activity.isFinishing());
        // Nine more seconds, three periods, bring no capture, so the auto timer stopped.
        runFor(9000);
        assertEquals(2, PictureCamera.taken);
    }

    @Test
    public void tipNotificationShows() {
        activity = start();
        // Calls the tip method directly with code -3, without any capture.
        activity.tipSeeDuyaoShitou(-3);
        assertTrue(shownTexts().contains("错误，地雷和军旗不能走动！"));
    }
}
