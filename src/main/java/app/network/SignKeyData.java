/*
 * Gson model of the sign-key response; each field's JSON key matches its name.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public class SignKeyData {
    @SerializedName("appId")
    private String appId;
    @SerializedName("infoOpenFlag")
    private boolean infoOpenFlag = false;
    @SerializedName("infoPublicKey")
    private String infoPublicKey;
    @SerializedName("timeThreshold")
    private int timeThreshold;

    public String getAppId() {
        return this.appId;
    }

    public String getInfoPublicKey() {
        return this.infoPublicKey;
    }

    public int getTimeThreshold() {
        return this.timeThreshold;
    }

    public boolean isInfoOpenFlag() {
        return this.infoOpenFlag;
    }

    @Override
    public String toString() {
        // Includes the public key; onSignKeyLoaded logs this string.
        return "SignKeyData{infoOpenFlag=" + this.infoOpenFlag + ", infoPublicKey='" + this.infoPublicKey + '\'' + ", timeThreshold=" + this.timeThreshold + ", appId='" + this.appId + '\'' + '}';
    }
}
