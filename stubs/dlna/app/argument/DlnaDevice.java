package app.argument;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a DLNA device description of the casting library (not served): its UUID, UDN,
 * name and services by type.
 */
public class DlnaDevice {
    private final String uuid;
    private final String name;
    private final Map<String, DeviceService> services = new HashMap<>();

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
}
