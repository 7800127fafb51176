/*
 * Process-wide holder for the sign-key data and the app id, each cached in memory and persisted in
 * MMKV under its own key. The getters load lazily from storage while the memory value is missing.
 * The setters write memory first, then storage. Every method prints and swallows its exceptions.
 */
package app.network;

import android.text.TextUtils;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;

public class SignKeyManager {
    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile SignKeyManager instance;
    private String appId = null;
    private SignKeyData signKeyData = null;

    public static SignKeyManager getInstance() {
        if (instance == null) {
            synchronized (SignKeyManager.class) {
                if (instance == null) {
                    instance = new SignKeyManager();
                }
            }
        }
        return instance;
    }

    public SignKeyData getSignKeyData() {
        try {
            if (this.signKeyData == null) {
                // Storage is read only while the field is null; after a load that returns an
                // object, or after a set, later calls use memory.
                this.signKeyData = JsonUtils2.fromJson(MmkvUtils.getString("SIGN_KEY", ""), SignKeyData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.signKeyData;
    }

    public String getAppId() {
        try {
            if (TextUtils.isEmpty(this.appId)) {
                this.appId = MmkvUtils.getString("SIGN_KEY_APPID", "");
            }
            if (TextUtils.isEmpty(this.appId)) {
                // The default app id is returned but not cached, so each call rereads storage
                // until an id is set.
                return ResourceUtils.getDefaultAppId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.appId;
    }

    public void setSignKeyData(SignKeyData signKeyData) {
        try {
            this.signKeyData = signKeyData;
            // If persisting throws, the new value stays in memory only.
            MmkvUtils.putString("SIGN_KEY", JsonUtils2.toJson(signKeyData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAppId(String appId) {
        try {
            this.appId = appId;
            // As with the key data, a failed write keeps the id in memory only.
            MmkvUtils.putString("SIGN_KEY_APPID", appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
