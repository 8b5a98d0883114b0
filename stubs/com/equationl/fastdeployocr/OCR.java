// Stand-in for the FastDeploy/Paddle OCR engine (native, not served here): it hands recognition
// on to Debian's tesseract (packages tesseract-ocr, tesseract-ocr-chi-sim).
package com.equationl.fastdeployocr;

import android.content.Context;
import android.graphics.Bitmap;

import com.equationl.fastdeployocr.bean.OcrResult;
import com.equationl.fastdeployocr.callback.OcrRunCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class OCR {
    private final Context context;

    public OCR(Context context) {
        this.context = context;
    }

    /** Reads the text of the bitmap and hands it to the callback, on the calling thread. */
    public void run(Bitmap bitmap, OcrRunCallback callback) {
        File image = null;
        try {
            image = File.createTempFile("ocr", ".png", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim", "--psm", "6")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract exited with " + tesseract.exitValue());
            }
            callback.onSuccess(new OcrResult(text));
        } catch (IOException | InterruptedException e) {
            callback.onFail(e);
        } finally {
            if (image != null) {
                image.delete();
            }
        }
    }
}
