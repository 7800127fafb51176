package app.argument;

/** Stand-in for a service of a DLNA device in the casting library (not served): its type. */
public class DeviceService {
    private final String serviceType;

    public DeviceService(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }
}
