/*
 * Holds one device's identifiers for JSON through Gson, and each field's SerializedName sets its
 * JSON key. toEntity builds an instance from a list of key-value maps. channel is never taken from
 * those maps; its initializer fills it from ResourceUtils.getChannel() whenever an instance is
 * constructed. Plain getters and setters expose each field.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

public class DeviceEntity {

    @SerializedName("androidId")
    private String androidId;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("imei")
    private String imei;
    @SerializedName("ip")
    private String ip;
    @SerializedName("mac")
    private String mac;
    @SerializedName("oaid")
    private String oaid;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("userAgent")
    private String userAgent;
    /**
     * Gson uses the implicit no-arg constructor when it creates an instance, so this initializer
     * runs first, and any channel value in the incoming JSON then replaces it.
     */
    @SerializedName("channel")
    private String channel = ResourceUtils.getChannel();

    /**
     * Walks the maps in list order and copies each recognised key into its field, so the later map
     * wins when two maps share a key. For example, [{mac: a}, {mac: b, ip: x}] gives mac b and ip
     * x. The map keys user_agent and android_id use snake case, unlike osVersion and deviceModel.
     * Keys that never appear leave their field null, and an empty list gives an entity with only
     * channel set. A key with a null value sets null, and a value that is not a String makes the
     * cast throw ClassCastException.
     */
    public static DeviceEntity toEntity(List<HashMap<String, Object>> hashMaps) {
        DeviceEntity deviceBean = new DeviceEntity();
        for (int i = 0; i < hashMaps.size(); i++){
            HashMap<String, Object> entity = hashMaps.get(i);
            if (entity.containsKey("mac")){
                deviceBean.setMac((String) entity.get("mac"));
            }
            if (entity.containsKey("imei")){
                deviceBean.setImei((String) entity.get("imei"));
            }
            if (entity.containsKey("user_agent")){
                deviceBean.setUserAgent((String) entity.get("user_agent"));
            }
            if (entity.containsKey("ip")){
                deviceBean.setIp((String) entity.get("ip"));
            }
            if (entity.containsKey("android_id")){
                deviceBean.setAndroidId((String) entity.get("android_id"));
            }
            if (entity.containsKey("oaid")){
                deviceBean.setOaid((String) entity.get("oaid"));
            }
            if (entity.containsKey("osVersion")){
                deviceBean.setOsVersion((String) entity.get("osVersion"));
            }
            if (entity.containsKey("deviceModel")){
                deviceBean.setDeviceModel((String) entity.get("deviceModel"));
            }
        }
        return deviceBean;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getImei() { return this.imei; }

    public String getIp() {
        return this.ip;
    }

    public String getMac() {
        return this.mac;
    }

    public String getOaid() {
        return this.oaid;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Prints all nine fields, showing null for any field that was never set.
     */
    public String toString() {
        return "DeviceEntity{androidId='" + this.androidId + "', channel='" + this.channel + "', imei='" + this.imei + "', ip='" + this.ip + "', mac='" + this.mac + "', oaid='" + this.oaid + "', userAgent='" + this.userAgent + "', osVersion='" + this.osVersion + "', deviceModel='" + this.deviceModel + "'}";
    }
}
