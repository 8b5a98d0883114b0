// Stand-in for the FastDeploy/Paddle OCR engine's result (the engine is native and not served
// here): the recognised text.
package com.equationl.fastdeployocr.bean;

public class OcrResult {
    private final String simpleText;

    public OcrResult(String simpleText) {
        this.simpleText = simpleText;
    }

    public String getSimpleText() {
        return simpleText;
    }
}
