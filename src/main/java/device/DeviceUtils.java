package device;

import app.argument.DlnaDevice;

/** Which found devices can be cast to: those with a UUID that offer AVTransport (media renderers). */
public class DeviceUtils {

    public static boolean isSupported(DlnaDevice device) {
        return device != null && device.getUuid() != null
                && device.getService("urn:schemas-upnp-org:service:AVTransport:1") != null;
    }
}
