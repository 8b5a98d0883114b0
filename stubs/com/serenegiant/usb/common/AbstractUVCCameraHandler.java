// Stand-in for the UVC camera library's camera handler (a device stack, not served here): only
// the capture listener that the app implements.
package com.serenegiant.usb.common;

public abstract class AbstractUVCCameraHandler {
    public interface OnCaptureListener {
        void onCaptureResult(String path);
    }
}
