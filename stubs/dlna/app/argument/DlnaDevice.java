package app.argument;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a DLNA device description of the casting library (not served): its UUID, UDN,
 * name, services by type, and the media address it plays.
 */
public class DlnaDevice {
    private final String uuid;
    private final String name;
    private final Map<String, DeviceService> services = new HashMap<>();
    private String mediaUrl;

    public DlnaDevice(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUdn() {
        return "uuid:" + uuid;
    }

    public String getName() {
        return name;
    }

    public void addService(DeviceService service) {
        services.put(service.getServiceType(), service);
    }

    public DeviceService getService(String serviceType) {
        return services.get(serviceType);
    }

    /** The media address that the device was told to play (renderer.DlnaRenderer), null when stopped. */
    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
