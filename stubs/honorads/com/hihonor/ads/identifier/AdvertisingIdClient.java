/*
 * Stand-in for Honor's advertising-id client (Honor's ads identifier SDK is not served; an ad
 * service is not rebuilt). The id comes from Honor's system service, which this host does not
 * have, so every query fails the way it does on a device without that service.
 */
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("the Honor advertising id service is not available");
    }

    /** The advertising id and whether the user limited ad tracking. */
    public static final class Info {
        public String id;
        public boolean isLimit;
    }
}
