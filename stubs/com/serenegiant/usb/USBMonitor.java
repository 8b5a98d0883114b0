// Stand-in for the UVC camera library's USBMonitor (a device stack in native code, not served
// here): it watches Android's UsbManager for cameras plugged in and pulled out.
package com.serenegiant.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class USBMonitor {
    /** Told of each device plugged in or pulled out. */
    public interface OnDeviceListener {
        /**
         * Only attach and detach exist here; the library's listener also has onConnect,
         * onDisconnect and onCancel, which this stub never calls.
         */
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);
    }

    private final Context context;
    private final UsbManager manager;
    private final OnDeviceListener listener;
    private BroadcastReceiver receiver;

    public USBMonitor(Context context, OnDeviceListener listener) {
        this.context = context;
        this.manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
    }

    /** Reports the devices attached now, then each later attach and detach, until unregister. */
    public void register() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                    listener.onAttach(device);
                } else {
                    listener.onDettach(device);
                }
            }
        };
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(receiver, filter);
        for (UsbDevice device : getDeviceList()) {
            listener.onAttach(device);
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public List<UsbDevice> getDeviceList() {
        return new ArrayList<>(manager.getDeviceList().values());
    }

    public boolean hasPermission(UsbDevice device) {
        return manager.hasPermission(device);
    }

    /**
     * Returns only whether UsbManager could open the device, where the library returns a
     * UsbControlBlock and throws SecurityException when permission is missing.
     */
    public boolean openDevice(UsbDevice device) {
        return manager.openDevice(device) != null;
    }
}
