package discovery;

import app.argument.DlnaDevice;

/** Stand-in (casting library, not served): told when a search finds or loses a device. */
public interface DeviceListener {
    void onDeviceAdded(DlnaDevice device);

    void onDeviceRemoved(DlnaDevice device);
}
