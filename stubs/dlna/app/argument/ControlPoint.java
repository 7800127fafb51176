package app.argument;

import discovery.DeviceListener;
import events.DlnaEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UPnP/DLNA control point of the casting library (not served). No TV or media
 * renderer can be reached from this machine, so a search finds one stand-in TV with the transport
 * and rendering services; the listeners are kept and the subscriptions recorded.
 */
public class ControlPoint {
    private final List<DeviceListener> deviceListeners = new ArrayList<>();
    private final List<DlnaEventListener> eventListeners = new ArrayList<>();
    private final List<DeviceService> subscriptions = new ArrayList<>();
    private boolean running;

    public void addDeviceListener(DeviceListener listener) {
        deviceListeners.add(listener);
    }

    public void addEventListener(DlnaEventListener listener) {
        eventListeners.add(listener);
    }

    /** Starts listening and sends the first search request, as a control point's start does. */
    public boolean start() {
        running = true;
        search();
        return true;
    }

    public void stop() {
        running = false;
        subscriptions.clear();
    }

    /** Sends a search request; the one stand-in TV answers it. */
    public void search() {
        if (!running) {
            return;
        }
        DlnaDevice tv = new DlnaDevice("stand-in-tv", "Stand-in TV");
        tv.addService(new DeviceService("urn:schemas-upnp-org:service:AVTransport:1"));
        tv.addService(new DeviceService("urn:schemas-upnp-org:service:RenderingControl:1"));
        for (DeviceListener listener : deviceListeners) {
            listener.onDeviceAdded(tv);
        }
    }

    public boolean subscribe(DeviceService service) {
        if (!running || service == null) {
            return false;
        }
        subscriptions.add(service);
        return true;
    }

    public boolean unsubscribe(DeviceService service) {
        return subscriptions.remove(service);
    }
}
