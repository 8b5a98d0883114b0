// Stand-in for the FastDeploy/Paddle OCR engine's callback (the engine is native and not served
// here).
package com.equationl.fastdeployocr.callback;

import com.equationl.fastdeployocr.bean.OcrResult;

public interface OcrRunCallback {
    void onSuccess(OcrResult result);

    void onFail(Throwable e);
}
