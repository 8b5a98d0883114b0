/*
 * Holds the process-wide Application: on creation it stores itself as the static instance,
 * initialises DialogX and builds the one OCR engine that getInstance().getOcr() hands out.
 */
package com.symelia.camerapaddleocr;

import android.app.Application;

import com.equationl.fastdeployocr.OCR;
import com.kongzue.dialogx.DialogX;

public class App extends Application {
    private static App instance;
    private OCR ocr;

    public static App getInstance() {
        return instance;
    }

    public OCR getOcr() {
        return ocr;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DialogX.init(this);
        ocr = new OCR(this);
    }
}
