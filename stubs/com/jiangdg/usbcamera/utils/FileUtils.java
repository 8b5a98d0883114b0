// Stand-in for the USB camera library's FileUtils (a device stack, not served here). The
// stand-in camera records no video, so there is no file to release.
package com.jiangdg.usbcamera.utils;

public class FileUtils {
    public static void releaseFile() {
    }
}
