package castmodel;

import app.argument.DlnaDevice;

/** A row of the cast device list: the device and its state (0 idle, 1 connecting, 2 casting). */
public class CastDeviceItem {
    private final DlnaDevice device;
    private int state;

    public CastDeviceItem(DlnaDevice device) {
        this.device = device;
    }

    public DlnaDevice getDevice() {
        return device;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
