package com.lorleno.sports.user.data;

public class GenDeviceData {

    public void bindDeviceRecord() {
    }

    public void bindDevices() {
    }

    public void cacheDeviceData() {
    }

    public void cacheDeviceInfo() {
    }

    public void checkDeviceState() {
    }

    public void clearDeviceCache() {
    }

    public void closeDeviceChannel() {
    }

    public void flushDeviceData() {
    }

    public void genDeviceStep() {
    }

    public void listDevices() {
    }

    public void loadDevice() {
    }

    public void loadDeviceConfig() {
    }

    public void loadDeviceData() {
    }

    public void loadDeviceInfo() {
    }

    public void loadDeviceList() {
    }

    public void loadDeviceProfile() {
    }

    public void loadDeviceSnapshot() {
    }

    public void locateDevice() {
    }

    public void pairDevices() {
    }

    public void pollDeviceStatus() {
    }

    public void prepareDeviceData() {
    }

    public void probeDeviceState() {
    }

    public void readDeviceInfo() {
    }

    public void refreshDeviceConfig() {
    }

    public void refreshDeviceData() {
    }

    public void refreshDeviceInfo() {
    }

    public void refreshDeviceState() {
    }

    public void relayDeviceState() {
    }

    public void releaseDeviceData() {
    }

    public void reportDevices() {
    }

    public void resetDeviceBuffer() {
    }

    public void resetDeviceFlags() {
    }

    public void resetDeviceState() {
    }

    public void runDeviceCheck() {
    }

    public void runDeviceCycle() {
    }

    public void scanDeviceBus() {
    }

    public void scanDevices() {
    }

    public void sortDevices() {
    }

    public void syncDevice() {
    }

    public void syncDeviceData() {
    }

    public void syncDeviceInfo() {
    }

    public void syncDeviceState() {
    }

    public void updateDeviceCache() {
    }

    public void updateDeviceState() {
    }

    public void validateDeviceData() {
    }

    public void warmDeviceCache() {
    }

    public void init() {
    }
}
