// Stand-in for the UVC camera library's camera chooser (a device stack, not served here): only
// the parent interface that the app implements.
package com.serenegiant.usb;

public class CameraDialog {
    public interface CameraDialogParent {
        USBMonitor getUSBMonitor();

        void onDialogResult(boolean canceled);
    }
}
