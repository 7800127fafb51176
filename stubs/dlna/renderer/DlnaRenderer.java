package renderer;

import app.argument.DlnaDevice;

/**
 * Stand-in for the media-renderer control of the casting library (not served): play, stop and
 * volume through a device's AVTransport and RenderingControl services. No renderer is reachable
 * from this machine, so the device keeps the address it was told to play; a device without those
 * services refuses every command.
 */
public class DlnaRenderer {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /** Hands the media address to the device, which then plays it. */
    public boolean play(DlnaDevice device, String url) {
        boolean sent = device != null && url != null && has(device, AV_TRANSPORT);
        if (sent) {
            device.setMediaUrl(url);
        }
        return sent;
    }

    public boolean stop(DlnaDevice device) {
        boolean sent = device != null && has(device, AV_TRANSPORT);
        if (sent) {
            device.setMediaUrl(null);
        }
        return sent;
    }

    public boolean setVolume(DlnaDevice device, int volume) {
        return device != null && volume >= 0 && has(device, RENDERING_CONTROL);
    }

    private static boolean has(DlnaDevice device, String type) {
        return device.getService(type) != null;
    }
}
