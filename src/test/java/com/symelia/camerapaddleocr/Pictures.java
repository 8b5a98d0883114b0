/*
 * Renders piece names as 48-pixel black text on white and compresses the result to JPEG, turned so
 * that a camera mounted at the given angle sees them as its sensor would.
 */
package com.symelia.camerapaddleocr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;

/** The cameras' input for the tests: piece names drawn side by side, black on white. */
final class Pictures {

    /**
     * The names as a sensor turned by degrees (a multiple of 90) sees them: the app's rotation by
     * the camera's orientation makes them upright again.
     */
    static byte[] jpeg(String text, int degrees) {
        // For 90 or 270 the sensor frame is portrait, 480x640; otherwise landscape, 640x480.
        boolean across = degrees % 180 != 0;
        Bitmap bitmap = Bitmap.createBitmap(across ? 480 : 640, across ? 640 : 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Rotating about the centre, then shifting the 640x480 drawing area onto the centre, turns
        // the text as the sensor sees it; e.g. degrees 90: bitmap 480x640, shift (-80, 80).
        canvas.rotate(-degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        canvas.translate((bitmap.getWidth() - 640) / 2f, (bitmap.getHeight() - 480) / 2f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        canvas.drawText(text, 80, 260, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
